/*
 * The image view swaps its src drawable for the same-named drawable from the external package held
 * by LcResources, both at inflation and whenever code calls setImageResource or
 * setBackgroundResource. Each override lets the framework apply the app resource first and then
 * tries to replace it, so a failed lookup or a missing shared instance leaves the app's drawable
 * showing.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 本地化ImageView
 */
public class LcImageView extends ImageView {
    public LcImageView(Context context) {
        super(context);
    }

    public LcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultDrawable(attrs);
    }

    public LcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultDrawable(attrs);
    }

    @Override
    public void setImageResource(int resId) {
        // The app's image goes in first; setImageViewDrawable then replaces it when the external
        // drawable resolves.
        super.setImageResource(resId);
        setImageViewDrawable(resId);
    }

    @Override
    public void setBackgroundResource(int resId) {
        // Unlike the layout classes, the background here is always treated as a drawable; a color
        // id is looked up as type drawable.
        super.setBackgroundResource(resId);
        setImageViewBackground(resId);
    }

    private void setDefaultDrawable(AttributeSet attrs) {
        if (LcResources.isResourceNotReady()) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // Only src is redirected at inflation; a background written in XML keeps the framework
            // value.
            if (attrs.getAttributeName(i).equals("src")) {
                setImageViewDrawable(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void setImageViewDrawable(int attributeResourceValue) {
        try {
            LcResources resources = LcResources.getInstance();
            // If the shared instance is null, the resulting exception is swallowed and the current
            // image stays.
            setImageDrawable(resources.getDrawable(attributeResourceValue));
        } catch (Exception e) {
        }
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void setImageViewBackground(int attributeResourceValue) {
        try {
            LcResources resources = LcResources.getInstance();
            // setBackground exists only from API 16.
            if (Build.VERSION.SDK_INT >= 16) {
                setBackground(resources.getDrawable(attributeResourceValue));
            } else {
                setBackgroundDrawable(resources.getDrawable(attributeResourceValue));
            }
        } catch (Exception e) {
        }
    }
}
