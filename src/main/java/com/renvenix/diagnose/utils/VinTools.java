/*
 * Builds small pieces of the VIN screen: lists of random single characters, a one-character
 * TextView, a scrolling UpDownTextview built from a list of strings, and a check on the serial
 * number prefix. The methods share no state and can be called in any order.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvenix.diagnose.widget.view.UpDownTextview;

import java.util.ArrayList;
import java.util.Random;

public class VinTools {
    /**
     * 随机得到几个数或char
     *
     * @param number 个数
     */
    public ArrayList<String> getStringRandom(int number) {

        ArrayList<String> vins = new ArrayList<>();
        Random random = new Random();

        for (int i = 0; i < number; i++) {
            String vin = "";
            // A coin flip picks the kind; a letter is 65 plus 0 to 25, giving 'A' to 'Z', and a
            // digit is '0' to '9'. Each entry is one character, and a number of 0 or less gives an
            // empty list.
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(charOrNum)) // 字符
            {
                int choice = 65; // 大写字母起始值
                vin += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) // 数字
            {
                vin += String.valueOf(random.nextInt(10));
            }
            vins.add(vin);
        }
        return vins;
    }

    /**
     * 创建单个字符的textview
     */
    public TextView createVinTextView(Context mContext, char c, int color, int... size) {
        TextView mTextView = new TextView(mContext);
        String text = String.valueOf(c);
        // Only the first size value is used, in sp and bold; with no value the text is 16 sp and
        // not bold.
        if (size != null && size.length > 0) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size[0]);
            mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        mTextView.setText(text);
        mTextView.setSingleLine(true);
        mTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTextView.setSelected(true);
        // color is a color resource id resolved through ContextCompat.
        mTextView.setTextColor(ContextCompat.getColor(mContext, color));
        mTextView.setGravity(Gravity.CENTER);
        return mTextView;
    }

    /**
     * 创建滚动列表textview
     *
     * @param mContext 上下文
     */
    public UpDownTextview createScrollTextView(Context mContext, ArrayList<String> list, int textColor, int... textSize) {

        UpDownTextview mTextView = new UpDownTextview(mContext, null);
        // Only the first textSize value is used, and the text is then bold; with no value the size
        // is 16.
        if (textSize != null && textSize.length > 0) {
            mTextView.setTextSize(textSize[0]);
            mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTextView.setTextSize(16);
        }

        mTextView.setTextList(list);
        mTextView.setSingleLine();
        mTextView.setSelected(true);
        mTextView.setTextColor(ContextCompat.getColor(mContext, textColor));
        mTextView.setGravity(Gravity.CENTER);
        return mTextView;
    }

    public static boolean is1SDevice(String sn) {
        // True for serials starting with 98961, 98962 or 98963; a null serial throws
        // NullPointerException.
        return sn.startsWith("98963") || sn.startsWith("98962") || sn.startsWith("98961");
    }
}
