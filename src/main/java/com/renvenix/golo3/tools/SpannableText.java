/*
 * Adds styles to a string: for each given substring it finds the next occurrence in order and
 * attaches a size, text color, background color or click span over it. Lookups run on a plain
 * StringBuilder copy of the text; its indexes match the SpannableStringBuilder because neither
 * text is ever edited. Each style method returns this so calls chain, and builder() returns the
 * styled text.
 */
package com.renvenix.golo3.tools;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

/**
 * 字符串样式设置
 *
 *
 */
public class SpannableText {

    /**
     * Plain copy of the text, used only for indexOf.
     */
    StringBuilder builder;
    private SpannableStringBuilder spannableStringBuilder;

    public SpannableText(String str) {
        builder = new StringBuilder(str);
        spannableStringBuilder = new SpannableStringBuilder(builder);
    }

    /**
     * 设置字体大小
     * 
     * @param size         所需字体大小
     * @param spannableStr 需要设置的字符串
     * @return
     */
    public SpannableText getSizeSpannable(int size, String... spannableStr) {
        // The size travels through the shared enum constant and is read back in getThemeSpannable,
        // so every SpannableText object shares this value.
        SpannableText.Theme.SIZE.setCount(size);
        return getThemeSpannable(Theme.SIZE, spannableStr);
    }

    /*
     * 设置字体颜色
     */
    public SpannableText getColorSpannable(int color, String... spannableStr) {
        SpannableText.Theme.COLOR.setCount(color);
        return getThemeSpannable(Theme.COLOR, spannableStr);
    }

    public SpannableText getBackgroundSpannable(int color, String... spannableStr) {
        SpannableText.Theme.BACKGROUND.setCount(color);
        return getThemeSpannable(Theme.BACKGROUND, spannableStr);
    }
    
    
    /**
     * 设置点击事件
     * @param click
     * @param spannableStr
     * @return
     */
    public SpannableText getClickSpannable(ClickAble click, String... spannableStr ) {
        if (spannableStr != null) {
            int length = spannableStr.length;
            if (length > 0) {
                int start = 0 - spannableStr[0].length();
                int end;
                String before = "";
                for (int i = 0; i < length; i++) {
                    if (i == 0) {
                        start = builder.indexOf(spannableStr[i], 0);
                    } else {
                        // Each search starts after the previous substring's match: in "a-b-a" with
                        // "a","a" the second search starts at 1 and finds 4. If the previous one
                        // was not found, start is -1 and the search starts near the beginning.
                        start = builder.indexOf(spannableStr[i], start + before.length());
                    }
                    // A substring that is not found gets no span, and the other substrings still
                    // get theirs.
                    if (start != -1) {

                        end = start + spannableStr[i].length();
                        // A span set again moves, so each further substring gets its own span.
                        spannableStringBuilder.setSpan(i == 0 ? click : new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        click.onClick(widget);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        click.updateDrawState(ds);
                                    }
                                }, start,
                                end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    before = spannableStr[i];
                }
            }
        }
        return this;
    }

    private SpannableText getThemeSpannable(Theme them, String... spannableStr) {
        if (spannableStr != null) {
            int length = spannableStr.length;
            if (length > 0) {
                int start = 0 - spannableStr[0].length();
                int count = 0;
                int end;
                String before = "";
                for (int i = 0; i < length; i++) {
                    if (i == 0) {
                        start = builder.indexOf(spannableStr[i], 0);
                    } else {
                        start = builder.indexOf(spannableStr[i], start + before.length());
                    }
                    if (start != -1) {
                        // Read for each match, so every span in one call gets the value just set.
                        count = them.getCount();

                        end = start + spannableStr[i].length();
                        // Exactly one span type is made, chosen by which Theme constant was
                        // passed.
                        if (them == Theme.COLOR) {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(count), start,
                                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (them == Theme.SIZE) {
                            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(count), start,
                                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (them == Theme.BACKGROUND) {
                            spannableStringBuilder.setSpan(new BackgroundColorSpan(count), start,
                                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                    }
                    before = spannableStr[i];
                }
            }
        }
        return this;
    }

    public SpannableStringBuilder builder() {
        return spannableStringBuilder;
    }


    /**
     * Each constant is one global slot that holds the last size or color set, not one value per
     * SpannableText.
     */
    private enum Theme {
        /** 设置字体大小 */
        SIZE(0),
        /** 设置字体颜色 */
        COLOR(0),
        /** 设置背景颜色 */
        BACKGROUND(0);
        int count;

        Theme(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

}
