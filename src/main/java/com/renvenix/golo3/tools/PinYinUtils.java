/*
 * Builds a letter-led string by converting each CJK character in U+4E00–U+9FA5 to pinyin through
 * CharacterParser and keeping other characters as they are.
 */
package com.renvenix.golo3.tools;

public final class PinYinUtils {

	/**
	 * 获取拼音字符串
	 * 
	 * @param str
	 *            待转换的字符串
	 * @return 转换后的拼音字符串
	 */
	public static String getPingYin(String str) {

		StringBuilder sb = new StringBuilder();
		for (char curr : str.toCharArray()) {
			String rex = "[\\u4E00-\\u9FA5]+";
			String s = String.valueOf(curr);
			if (s.matches(rex)) {
				try {
					//curr中文转换成拼音
					CharacterParser characterParser = CharacterParser
							.getInstance();

					String ar = characterParser.convert(curr+"");

                    sb.append(ar);

				} catch (Exception e) {
					System.out.print("getPingYin---"+"exception=" + e.toString());
					e.printStackTrace();
					// A character whose conversion throws is replaced by a single #.
					sb.append("#");
				}
			} else {
				sb.append(curr);
			}
		}

		// Input must be non-empty, because for "" the builder is empty and charAt(0) throws. If
		// the result does not start with an ASCII letter, # is added in front; e.g. "3a" becomes
		// "#3a".
		String s0 = String.valueOf(sb.charAt(0));

		String rex = "[a-zA-Z]+";
		if (!s0.matches(rex)) {
			sb.insert(0, "#");
		}

		return sb.toString();
	}

}
