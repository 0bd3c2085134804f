/*
 * A text view that changes only how focus is handled; the constructors pass straight through to
 * LcTextView.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.renvenix.diagnose.widget.view.lcview.LcTextView;

/**
 * Text view that always reports itself as focused, so marquee text keeps scrolling.
 */
public class MarqueeScrollView extends LcTextView {

    public MarqueeScrollView(Context context) {
        super(context);
    }

    public MarqueeScrollView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public MarqueeScrollView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    public boolean isFocused() {

        return true;

    }

    /**
     * Skipping the parent's handling means that losing real focus never reaches the code that
     * starts or stops the scrolling.
     */
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {

    }

}
