/*
 * Converts Chinese text to pinyin with pinyin4j, either as the first letter of each reading or as
 * full lowercase readings without tones. The single-reading methods take the first reading of each
 * character. The multi-tone methods build every combination of readings, one position at a time,
 * in a map from character index to the combinations ending there. They output the combinations,
 * each followed by "-", after any characters that had no reading. Caught exceptions end the
 * conversion, and the text built so far is returned.
 */
package com.renvenix.diagnose.utils;

import android.text.TextUtils;

import com.renvenix.framework.utils.NLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {
  /**
   * Uses pinyin4j's default output format and appends the first letter of each character's first
   * reading. A character with no reading is copied as is, so null or empty input gives "".
   */
  public static String getPinYinHeadChar(String str) {
    String convert = "";
    try {
      if (!TextUtils.isEmpty(str)) {
        for (int j = 0; j < str.length(); j++) {
          char word = str.charAt(j);
          String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
          if (pinyinArray != null) {
            convert += pinyinArray[0].charAt(0);
          } else {
            convert += word;
          }
        }
      }
    } catch (Exception e) {
      NLog.e(e);
    }

    return convert;
  }

  /**
   * If the first character has readings starting with x and y and the second has one starting with
   * c, the result is "xc-yc-". A character with no reading is appended before the list, so "1"
   * followed by those characters gives "1xc-yc-".
   */
  public static String getPinYinHeadCharMultiTone(String str) {

    Map<Integer, List<String>> words = new HashMap<Integer, List<String>>();

    String convert = "";
    try {
      if (!TextUtils.isEmpty(str)) {
        for (int j = 0; j < str.length(); j++) {
          char word = str.charAt(j);
          String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
          if (pinyinArray != null) {
            List<String> wordString = new ArrayList<String>();
            for (int i = 0; i < pinyinArray.length; i++) {
              // Only the reading just before is compared, so a first letter that repeats in
              // non-adjacent readings still produces a duplicate combination.
              if (i > 0) {
                if (String.valueOf(pinyinArray[i].charAt(0)).equals(
                    String.valueOf(pinyinArray[i - 1].charAt(0)))) {
                  continue;
                }
              }
              // words holds, for each index, the combinations ending there. A character without a
              // reading carries the list before it forward; with no list before, combinations start
              // here.
              if (j > 0) {
                List<String> lastWords = words.get(j - 1);
                if (lastWords != null) {
                  for (int h = 0; h < lastWords.size(); h++) {
                    // Results are grouped by the current reading: previous [x,y] with letters c
                    // then d gives xc, yc, xd, yd.
                    wordString.add(lastWords.get(h) + String.valueOf(pinyinArray[i].charAt(0)));
                  }
                } else {
                  wordString.add(String.valueOf(pinyinArray[i].charAt(0)));
                }
              } else {
                wordString.add(String.valueOf(pinyinArray[i].charAt(0)));
              }

            }
            words.put(j, wordString);
          } else {
            convert += word;
            // At index 0, get(-1) finds nothing, so null is stored and the next character starts
            // fresh.
            words.put(j, words.get(j - 1));
          }
        }
        // Only the list for the last index is output. It has entries if any character has a
        // reading.
        List<String> lastWords = words.get(str.length() - 1);
        if (lastWords != null) {
          for (int h = 0; h < lastWords.size(); h++) {
            convert += lastWords.get(h) + "-";
          }

        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return convert;
  }

  /**
   * toHanyuPinyinString
   */
  public static String getPingYin(String str) {
    // Null or empty input returns "" before pinyin4j is touched.
    if (TextUtils.isEmpty(str)) {
      return "";
    }
    String convert = "";
    try {
      char[] chars = str.toCharArray();
      String[] pinyin = new String[chars.length];
      HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
      // 设置小写
      defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
      // 设置不加声调
      defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
      // V用v表示
      defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
      for (char c : chars) {
        // Only characters in the range U+4E00 to U+9FA5 are converted; Latin letters, digits and
        // punctuation stay in place.
        if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
          pinyin = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);
          // Only the first reading is used. If pinyin4j returns no array, the exception is caught
          // and the partial result is returned.
          convert += pinyin[0];
        } else {
          convert += Character.toString(c);
        }
      }

    } catch (BadHanyuPinyinOutputFormatCombination e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return convert;
  }

  /**
   * 汉字转拼音 可以多音转
   */
  public static String getPingYinMultiTone(String str) {
    if (TextUtils.isEmpty(str)) {
      return "";
    }
    Map<Integer, List<String>> words = new HashMap<Integer, List<String>>();

    String convert = "";
    try {
      char[] chars = str.toCharArray();
      String[] pinyin = new String[chars.length];
      HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
      // 设置小写
      defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
      // 设置不加声调
      defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
      // V用v表示
      defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
      for (int j = 0; j < chars.length; j++) {
        if (Character.toString(chars[j]).matches("[\\u4E00-\\u9FA5]+")) {
          String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(chars[j], defaultFormat);
          List<String> wordString = new ArrayList<String>();
          for (int i = 0; i < pinyinArray.length; i++) {
            if (i > 0) {
              // Tones are dropped, so adjacent readings that differ only by tone are equal here
              // and collapse to one combination.
              if (pinyinArray[i].equals(pinyinArray[i - 1])) {
                continue;
              }
            }
            if (j > 0) {
              List<String> lastWords = words.get(j - 1);
              if (lastWords != null) {
                for (int h = 0; h < lastWords.size(); h++) {
                  wordString.add(lastWords.get(h) + pinyinArray[i]);
                }
              } else {
                wordString.add(pinyinArray[i]);
              }
            } else {
              wordString.add(pinyinArray[i]);
            }
          }
          words.put(j, wordString);
        } else {
          // Unconverted characters go straight into convert, so they come before all combinations
          // instead of keeping their position.
          convert += Character.toString(chars[j]);
          words.put(j, words.get(j - 1));
        }
      }

      // Null when no character was converted, and the result is then only the unconverted
      // characters, with no "-".
      List<String> lastWords = words.get(chars.length - 1);
      if (lastWords != null) {
        for (int h = 0; h < lastWords.size(); h++) {
          convert += lastWords.get(h) + "-";
        }

      }
    } catch (BadHanyuPinyinOutputFormatCombination e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return convert;
  }
}
