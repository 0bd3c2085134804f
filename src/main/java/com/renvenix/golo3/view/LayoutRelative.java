/*
 * Resizes the children of a RelativeLayout in proportion to the screen, the same way LayoutFrame
 * does. It adds keys for a text view's maximum width and for each side of padding. On each pass,
 * onMeasure parses the JSON in every child's content description. For a "base" of "width" or
 * "height" it passes that screen dimension to resize, which writes pixel values into the child's
 * RelativeLayout params, padding and size limits. Screen metrics are cached on first use, and the
 * params are set before super.onMeasure so the same measure pass uses them.
 */
package com.renvenix.golo3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 自适应RelativeLayout
 * 子View的contentDescription放置json类型的字符串，按屏幕宽或高自动适应自身尺寸。
 *
 */
public class LayoutRelative extends RelativeLayout {
    /**
     * Screen metrics, read once from the default display and then reused by both size getters.
     */
    private DisplayMetrics display;

    public LayoutRelative(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutRelative(Context context) {
        super(context);
    }

    private DisplayMetrics getDisplayMetrics() {
        if (display == null) {
            display = new DisplayMetrics();
            WindowManager wm = (WindowManager) getContext().getSystemService(
                    Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(display);
        }
        return display;
    }

    private int getDisplayWidth() {
        if (getDisplayMetrics().widthPixels > 0) {
            return getDisplayMetrics().widthPixels;
        } else {
            return 480;
        }
    }

    private int getDisplayHeight() {
        // Uses 800 pixels if the metrics report no height, which keeps height-based fractions
        // nonzero.
        if (getDisplayMetrics().heightPixels > 0) {
            return getDisplayMetrics().heightPixels;
        } else {
            return 800;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDisplayWidth();
        int height = getDisplayHeight();

        for (int i = 0; i < getChildCount(); i++) {
            View cv = getChildAt(i);
            // Parsing runs for every child on every measure pass; children without a description
            // are left untouched.
            String cd = (String) cv.getContentDescription();
            if (cd != null) {
                JsonParser jp = new JsonParser();
                JsonObject json = jp.parse(cd).getAsJsonObject();
                if (json.has("base")) {
                    if (json.get("base").getAsString().equals("width")) {
                        resize(cv, json, width);
                    } else if (json.get("base").getAsString().equals("height")) {
                        resize(cv, json, height);
                    }
                }
            }

        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Each key that is present is a fraction of the base, scaled and truncated to whole pixels:
     * 0.05 of an 800-pixel height gives 40. The parameter named width carries the screen height
     * when the base is "height", so every key, horizontal ones too, scales by that one dimension.
     */
    protected void resize(View view, JsonObject json, int width) {
        RelativeLayout.LayoutParams flp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (json.has("width")) {
            flp.width = (int) (width * json.get("width").getAsDouble());
        }
        if (json.has("height")) {
            flp.height = (int) (width * json.get("height").getAsDouble());
        }
        if (json.has("left")) {
            flp.leftMargin = (int) (width * json.get("left").getAsDouble());
        }
        if (json.has("right")) {
            flp.rightMargin = (int) (width * json.get("right").getAsDouble());
        }
        if (json.has("top")) {
            flp.topMargin = (int) (width * json.get("top").getAsDouble());
        }
        if (json.has("bottom")) {
            flp.bottomMargin = (int) (width * json.get("bottom").getAsDouble());
        }
        if (json.has("minWidth")) {
            view.setMinimumWidth((int) (width * json.get("minWidth").getAsDouble()));
        }
        if (json.has("minHeight")) {
            view.setMinimumHeight((int) (width * json.get("minHeight").getAsDouble()));
        }
        if (json.has("textSize")) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (width * json.get("textSize").getAsDouble()));
        }
        // The maxW and textSize keys require the child to be a TextView, since both cast it.
        if (json.has("maxW")) {
            ((TextView) view).setMaxWidth((int) (width * json.get("maxW").getAsDouble()));
        }
        // Each padding side is set in its own call, which rereads the other three current values.
        // Any mix of padding keys therefore combines, and sides without a key keep their existing
        // padding.
        if (json.has("paddingRight")) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                    (int) (width * json.get("paddingRight").getAsDouble()),
                    view.getPaddingBottom());
        }
        if (json.has("paddingLeft")) {
            view.setPadding((int) (width * json.get("paddingLeft").getAsDouble()),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    view.getPaddingBottom());
        }
        if (json.has("paddingBottom")) {
            view.setPadding(view.getPaddingLeft(),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    (int) (width * json.get("paddingBottom").getAsDouble()));
        }
        if (json.has("paddingTop")) {
            view.setPadding(view.getPaddingLeft(),
                    (int) (width * json.get("paddingTop").getAsDouble()),
                    view.getPaddingRight(),
                    view.getPaddingBottom());
        }
        view.setLayoutParams(flp);
    }
}
