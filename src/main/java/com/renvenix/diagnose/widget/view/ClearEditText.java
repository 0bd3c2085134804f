/*
 * An edit text that watches its own text changes and shows the end drawable only while the field
 * is enabled and non-empty. When a touch is released over that drawable's area, it empties the
 * text, notifies the listener and consumes the event. The icon's visibility is driven entirely by
 * text changes.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.renvenix.x431.diag.R;

/** A text field with a clear icon at its end while it holds text; tapping the icon empties it. */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    public interface OnClearLister {
        void onClearLister();
    }

    private Drawable clearIcon;
    private OnClearLister onClearLister;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes editTextStyle as the default style attribute, so a field built in code still
        // looks like a normal EditText.
        super(context, attrs, android.R.attr.editTextStyle);
        clearIcon = getResources().getDrawable(R.drawable.icon_clear_text, context.getTheme());
        // Bounds must be set before setCompoundDrawables, which uses the drawable's existing
        // bounds and doesn't measure it.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(this);
        // Starts hidden; the icon is shown on the next text change that leaves text in the field.
        setClearIconVisible(false);
    }

    public void setOnClearLister(OnClearLister lister) {
        onClearLister = lister;
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // Keeps the start, top and bottom drawables and replaces only the end one at index 2.
        setCompoundDrawables(d[0], d[1], visible ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The release must land right of width minus right padding minus icon width; for example,
        // width 400, padding 16 and icon 48 means x must exceed 336.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            setText("");
            if (onClearLister != null) {
                onClearLister.onClearLister();
            }
            // Returns without calling super, so the base class doesn't also handle this release.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A disabled field never shows the icon, even when it has text.
        setClearIconVisible(isEnabled() && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
