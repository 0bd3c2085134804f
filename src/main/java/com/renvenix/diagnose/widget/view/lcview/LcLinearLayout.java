/*
 * After framework inflation, the linear layout scans its XML attributes for a background reference
 * and replaces it with the same-named colour or drawable from the external package held by
 * LcResources. It leaves the inflated background when that package is absent or a lookup throws.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 本地化LinearLayout
 */
public class LcLinearLayout extends LinearLayout {
    public LcLinearLayout(Context context) {
        super(context);
    }

    public LcLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so success overwrites the framework background; attrs must be non-null.
        setDefaultBackground(attrs);
    }

    public LcLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultBackground(attrs);
    }

    private void setDefaultBackground(AttributeSet attrs) {
        if (LcResources.isResourceNotReady()) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("background")) {
                // 0 comes back for a literal background, and its failed lookup is swallowed.
                setLayoutBackground(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void setLayoutBackground(int attributeResourceValue) {
        try {
            LcResources resources = LcResources.getInstance();
            // The type name comes from the app's own table, deciding between a flat colour and a
            // drawable.
            String typeName = LcResources.getLcResourceTypeName(getResources(), attributeResourceValue);
            if (typeName.equals("color")) {
                setBackgroundColor(resources.getColor(attributeResourceValue));
            } else {
                // Below API 16 the deprecated setter is the only one present.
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
