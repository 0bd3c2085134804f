/*
 * Inflated from XML, the button first gets its normal framework values, then re-reads its raw
 * attributes and swaps text, text colour and background for the same-named resources of the
 * externally loaded package held by LcResources. Text goes through LcResources.getLcResourceText,
 * while colour and background go through the shared LcResources instance. When the external
 * package is not loaded, or any lookup throws, the value the framework already applied stays in
 * place.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 本地化Button
 */
public class LcButton extends Button {
    /**
     * Without attributes there is nothing to localize; text set later in code is not redirected
     * here.
     */
    public LcButton(Context context) {
        super(context);
    }

    public LcButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so it overrides what the framework inflated; attrs must be non-null on
        // this path.
        setDefaultText(context, attrs);
    }

    public LcButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultText(context, attrs);
    }

    private void setDefaultText(Context context, AttributeSet attrs) {
        // Without loaded external resources there is nothing to swap, so the inflated values are
        // kept.
        if (LcResources.isResourceNotReady()) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("text")) {
                try {
                    setText(LcResources.getLcResourceText(context, attrs, i), BufferType.NORMAL);
                } catch (Exception e) {
                }
            } else if (attrs.getAttributeName(i).equals("textColor")) {
                // getAttributeResourceValue returns 0 when the attribute is a literal such as a
                // hex colour rather than a reference; the lookup of id 0 then throws inside the
                // helper and is swallowed, so the literal stays.
                setTextViewColor(attrs.getAttributeResourceValue(i, 0));
            } else if (attrs.getAttributeName(i).equals("background")) {
                setButtonBackground(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void setTextViewColor(int attributeResourceValue) {
        try {
            LcResources resources = LcResources.getInstance();
            setTextColor(resources.getColorStateList(attributeResourceValue));
        } catch (Exception e) {
        }
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void setButtonBackground(int attributeResourceValue) {
        try {
            LcResources resources = LcResources.getInstance();
            // The type comes from the app's own resources for the original id; a color reference
            // becomes a flat colour, anything else is loaded as a drawable.
            String typeName = LcResources.getLcResourceTypeName(getResources(), attributeResourceValue);
            if (typeName.equals("color")) {
                setBackgroundColor(resources.getColor(attributeResourceValue));
            } else {
                // setBackground exists only from API 16; older devices take the deprecated
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= 16) {
                    setBackground(resources.getDrawable(attributeResourceValue));
                } else {
                    setBackgroundDrawable(resources.getDrawable(attributeResourceValue));
                }
            }
        } catch (Exception e) {
        }
    }
}
