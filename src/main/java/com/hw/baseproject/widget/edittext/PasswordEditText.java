/*
 * Puts an eye icon at the field's end and switches between hidden and visible password input when
 * a touch is released over it. applyInputType sets the input type from mShown, dims the eye while
 * hidden and puts the cursor back where it was after the type changes.
 */
package com.hw.baseproject.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.hw.baseproject.R;

/**
 * A password field with an eye at its end: tapping it shows or hides the password.
 */
public class PasswordEditText extends EditText {
    private final Drawable mEye;
    private boolean mShown;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEye = getResources().getDrawable(R.drawable.base_ic_eye, null);
        mEye.setBounds(0, 0, mEye.getIntrinsicWidth(), mEye.getIntrinsicHeight());
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], mEye, d[3]);
        applyInputType();
    }

    private void applyInputType() {
        // getSelectionEnd is -1 without a selection, so the cursor is restored only when it is 0
        // or more, clamped to the text length.
        int selection = getSelectionEnd();
        setInputType(InputType.TYPE_CLASS_TEXT | (mShown ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Alpha 255 is fully opaque while shown; 120 is roughly half while hidden.
        mEye.setAlpha(mShown ? 255 : 120);
        if (selection >= 0) {
            setSelection(Math.min(selection, length()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The eye reacts even when the field is empty, and the event is consumed so the tap does
        // not move the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - mEye.getIntrinsicWidth()) {
            mShown = !mShown;
            applyInputType();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
