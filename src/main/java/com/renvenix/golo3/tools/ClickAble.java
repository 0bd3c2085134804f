package com.renvenix.golo3.tools;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span that hands the click to a listener, with or without the link underline.
 */
public class ClickAble extends ClickableSpan {
    private final View.OnClickListener listener;
    private final boolean underline;

    public ClickAble(View.OnClickListener listener, boolean underline) {
        this.listener = listener;
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    /**
     * Keeps the colour already set on the text, so a colour span on the same range still shows.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(underline);
    }
}
