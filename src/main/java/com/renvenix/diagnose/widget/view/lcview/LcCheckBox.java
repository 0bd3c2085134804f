/*
 * When inflated with the two-argument constructor, the check box replaces its text with the string
 * of the same entry name from the externally loaded package, via LcResources.getLcResourceText. It
 * keeps the inflated text when that package is absent or the lookup throws.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 本地化CheckBox
 */
public class LcCheckBox extends CheckBox {
    public LcCheckBox(Context context) {
        super(context);
    }

    public LcCheckBox(Context context, AttributeSet attrs, int defStyle) {
        // This path keeps the framework-inflated text and does no lookup.
        super(context, attrs, defStyle);
    }

    public LcCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (LcResources.isResourceNotReady()) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("text")) {
                try {
                    // A literal text attribute has no resource id, so the lookup throws and the
                    // inflated text remains.
                    setText(LcResources.getLcResourceText(context, attrs, i), BufferType.NORMAL);
                } catch (Exception e) {
                }
            }
        }
    }
}
