/*
 * After framework inflation, the edit text re-reads its XML attributes and swaps hint, text
 * colour, hint colour and background for same-named resources from the external package held by
 * LcResources. It also resets the typeface for plain password fields, before the check for loaded
 * resources, so that reset happens even when nothing else is swapped. Each swap is wrapped so a
 * failed lookup leaves the inflated value.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 本地化EditText
 */
public class LcEditText extends EditText {
    public LcEditText(Context context) {
        super(context);
    }

    public LcEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultHint(context, attrs);
    }

    public LcEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultHint(context, attrs);
    }

    private void setDefaultHint(Context context, AttributeSet attrs) {
        //密码隐藏挑转字体会变
        if (getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            // The comparison is against the combined flags exactly, so only a field of class text
            // with the password variation and no other flags gets the default normal typeface.
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Everything below needs the external package; without it the field keeps its inflated
        // hint, colours and background.
        if (LcResources.isResourceNotReady()) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("hint")) {
                // A hint that inflated to null is skipped, so only fields already showing a hint
                // get the packaged one.
                if (getHint() == null) continue;
                try {
                    setHint(LcResources.getLcResourceText(context, attrs, i));
                } catch (Exception e) {
                }
            } else if (attrs.getAttributeName(i).equals("textColor")) {
                setTextViewColor(attrs.getAttributeResourceValue(i, 0));
            } else if (attrs.getAttributeName(i).equals("textColorHint")) {
                // Hint colour is read as a colour state list, so both plain colours and selectors
                // go through the same lookup.
                setTextViewHintColor(attrs.getAttributeResourceValue(i, 0));
            } else if (attrs.getAttributeName(i).equals("background")) {
                // 0 here means a literal background value; the lookup of 0 throws and the literal
                // stays.
                setEditTextBackground(attrs.getAttributeResourceValue(i, 0));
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

    @SuppressWarnings("deprecation")
    private void setTextViewHintColor(int attributeResourceValue) {
        try {
            LcResources resources = LcResources.getInstance();
            setHintTextColor(resources.getColorStateList(attributeResourceValue));
        } catch (Exception e) {
        }
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void setEditTextBackground(int attributeResourceValue) {
        try {
            LcResources resources = LcResources.getInstance();
            String typeName = LcResources.getLcResourceTypeName(getResources(), attributeResourceValue);
            // A color reference becomes a flat background colour; any other type is loaded as a
            // drawable.
            if (typeName.equals("color")) {
                setBackgroundColor(resources.getColor(attributeResourceValue));
            } else {
                // setBackground exists only from API 16.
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
