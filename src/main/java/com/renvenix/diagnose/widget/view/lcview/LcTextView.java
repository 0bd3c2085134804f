/*
 * After framework inflation, the text view re-reads its XML attributes and swaps text, the four
 * compound drawables, text colour and background for same-named resources in the external package
 * held by LcResources. Compound drawables are replaced one side per call, with the other sides
 * kept. The int overload of setCompoundDrawablesWithIntrinsicBounds is overridden so drawables set
 * from code also come from the external Resources. Failures are swallowed, leaving what the
 * framework or an earlier step applied.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 本地化TextView
 */
public class LcTextView extends TextView {
    public LcTextView(Context context) {
        super(context);
    }

    public LcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so packaged values overwrite inflated ones; attrs must be non-null.
        setDefaultValue(context, attrs);
    }

    public LcTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDefaultValue(context, attrs);
    }

    private void setDefaultValue(Context context, AttributeSet attrs) {
        if (LcResources.isResourceNotReady()) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("text")) {
                try {
                    setText(LcResources.getLcResourceText(context, attrs, i), BufferType.NORMAL);
                } catch (Exception e) {
                }
            } else if (attrs.getAttributeName(i).equals("drawableLeft")) {
                // Zero marks a side to keep. Example: drawableLeft and drawableTop arrive as two
                // calls, and the second keeps the left drawable set by the first.
                setTextViewCompoundDrawables(attrs.getAttributeResourceValue(i, 0), 0, 0, 0);
            } else if (attrs.getAttributeName(i).equals("drawableTop")) {
                setTextViewCompoundDrawables(0, attrs.getAttributeResourceValue(i, 0), 0, 0);
            } else if (attrs.getAttributeName(i).equals("drawableRight")) {
                setTextViewCompoundDrawables(0, 0, attrs.getAttributeResourceValue(i, 0), 0);
            } else if (attrs.getAttributeName(i).equals("drawableBottom")) {
                setTextViewCompoundDrawables(0, 0, 0, attrs.getAttributeResourceValue(i, 0));
            } else if (attrs.getAttributeName(i).equals("textColor")) {
                // Read as a colour state list, so selectors and plain colours both resolve.
                setTextViewColor(attrs.getAttributeResourceValue(i, 0));
            } else if (attrs.getAttributeName(i).equals("background")) {
                setTextViewBackground(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void setTextViewCompoundDrawables(int attributeResourceValue1, int attributeResourceValue2, int attributeResourceValue3, int attributeResourceValue4) {
        try {
            LcResources resources = LcResources.getInstance();
            // getCompoundDrawables returns left, top, right, bottom in that order, matching the
            // four parameters.
            Drawable[] current = getCompoundDrawables();
            // If the shared instance is null this throws, and the catch keeps all current
            // drawables.
            Drawable drawable1 = attributeResourceValue1 != 0 ? resources.getDrawable(attributeResourceValue1) : current[0];
            Drawable drawable2 = attributeResourceValue2 != 0 ? resources.getDrawable(attributeResourceValue2) : current[1];
            Drawable drawable3 = attributeResourceValue3 != 0 ? resources.getDrawable(attributeResourceValue3) : current[2];
            Drawable drawable4 = attributeResourceValue4 != 0 ? resources.getDrawable(attributeResourceValue4) : current[3];
            // This is the Drawable overload, not the overridden int one, so no second lookup
            // happens.
            setCompoundDrawablesWithIntrinsicBounds(drawable1, drawable2, drawable3, drawable4);
        } catch (Exception e) {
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
    private void setTextViewBackground(int attributeResourceValue) {
        try {
            LcResources resources = LcResources.getInstance();
            String typeName = LcResources.getLcResourceTypeName(getResources(), attributeResourceValue);
            // A color reference becomes a flat colour; anything else is loaded as a drawable.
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

    @SuppressWarnings("deprecation")
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        // The app's drawables are applied first, so if the external lookup throws, for instance
        // because rs is null, they remain.
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        try {
            // Ids go to the raw external Resources unchanged, without the name mapping of
            // getLcResourceId; a side given as 0 becomes null, clearing it.
            Drawable drawable1 = left != 0 ? LcResources.getLcResource().getDrawable(left) : null;
            Drawable drawable2 = top != 0 ? LcResources.getLcResource().getDrawable(top) : null;
            Drawable drawable3 = right != 0 ? LcResources.getLcResource().getDrawable(right) : null;
            Drawable drawable4 = bottom != 0 ? LcResources.getLcResource().getDrawable(bottom) : null;
            // Any side that fails throws before this line, so the external set is applied all
            // together or not at all.
            setCompoundDrawablesWithIntrinsicBounds(drawable1, drawable2, drawable3, drawable4);
        } catch (Exception e) {
        }
    }
}
