/*
 * After framework inflation, the relative layout looks through its XML attributes for background
 * and swaps that reference for the same-named colour or drawable in the external package held by
 * LcResources. It keeps the framework background whenever the package is absent or resolution
 * throws.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 本地化RelativeLayout
 */
public class LcRelativeLayout extends RelativeLayout {
    public LcRelativeLayout(Context context) {
        super(context);
    }

    public LcRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needs non-null attrs; overwrites the inflated background only on success.
        setDefaultBackground(attrs);
    }

    public LcRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultBackground(attrs);
    }

    private void setDefaultBackground(AttributeSet attrs) {
        if (LcResources.isResourceNotReady()) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("background")) {
                // A literal background value yields id 0, and the lookup of 0 fails silently.
                setLayoutBackground(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void setLayoutBackground(int attributeResourceValue) {
        try {
            LcResources resources = LcResources.getInstance();
            // A color reference becomes a flat colour; every other type is loaded as a drawable.
            String typeName = LcResources.getLcResourceTypeName(getResources(), attributeResourceValue);
            if (typeName.equals("color")) {
                setBackgroundColor(resources.getColor(attributeResourceValue));
            } else {
                // API 16 introduced setBackground; earlier releases use the deprecated call.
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
