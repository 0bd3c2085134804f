package com.hw.baseproject.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.hw.baseproject.R;

/**
 * A button that shows it is working: while loading it reads "..." and takes no taps.
 */
public class LoadingButton extends Button {
    private CharSequence mText;

    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts (true) or ends (false) the loading state. */
    public void handleAnimation(boolean loading) {
        if (loading) {
            if (mText == null) {
                mText = getText();
            }
            setText(R.string.base_loading);
            setEnabled(false);
        } else {
            if (mText != null) {
                setText(mText);
                mText = null;
            }
            setEnabled(true);
        }
    }
}
