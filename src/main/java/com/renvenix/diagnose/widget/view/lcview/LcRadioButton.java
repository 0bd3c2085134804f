/*
 * When inflated with attributes, the radio button replaces its text with the same-named string
 * from the external package via LcResources.getLcResourceText. Despite the helper's name, only the
 * text attribute is touched, not a hint. The inflated text remains when the package is not loaded
 * or the lookup throws.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 本地化RadioButton
 */
public class LcRadioButton extends RadioButton {
    public LcRadioButton(Context context) {
        super(context);
    }

    public LcRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called after super so the packaged text overrides the inflated one; attrs must be
        // non-null.
        setDefaultHint(context, attrs);
    }

    public LcRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultHint(context, attrs);
    }

    private void setDefaultHint(Context context, AttributeSet attrs) {
        if (LcResources.isResourceNotReady()) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("text")) {
                try {
                    // A literal text has resource value 0, so the lookup throws and is ignored.
                    setText(LcResources.getLcResourceText(context, attrs, i), BufferType.NORMAL);
                } catch (Exception e) {
                }
            }
        }
    }
}
