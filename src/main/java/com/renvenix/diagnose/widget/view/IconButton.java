/*
 * Builds a compound button from a TextView and an optional ImageView inside a linear layout,
 * configured from XML attributes. The constructor looks for one icon in the order left, top,
 * right, bottom. It uses a horizontal layout for a left or right icon and a vertical one
 * otherwise, and adds the icon before or after the text to match. The public methods then pass
 * enabled, checked (as activated), visibility, text and image changes on to these two children,
 * and checked can also swap the label between two strings read from attributes.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.diagnose.widget.view.lcview.LcLinearLayout;
import com.renvenix.x431.diag.R;

public class IconButton extends LcLinearLayout {

    final static String MATERIALDESIGNXML = "http://schemas.android.com/apk/res-auto";

    final static String ANDROIDXML = "http://schemas.android.com/apk/res/android";

    final String NAMESPACE = "http://schemas.android.com/apk/res/com.renvenix.padII";

    private TextView textView = null;
    private ImageView imageView = null;

    /**
     * Holds the attributes only while the constructor runs; it is recycled at the end of the
     * constructor and must not be read after that.
     */
    TypedArray typedArray = null;
    TypedArray defaultArray = null;

    /**
     * Records the single icon that was found and its side; image stays null when no icon attribute
     * is set.
     */
    private DrawableInfo drawableInfo;
    /**
     * On/off labels used by setChecked; both stay null unless the text_on and text_off attributes
     * are present.
     */
    private String onStr = null;
    private String offStr = null;

    public IconButton(Context context, AttributeSet set) {
        super(context, set);

        typedArray = context.obtainStyledAttributes(set, R.styleable.IconButton);
        drawableInfo = new DrawableInfo();
        int minHeight = typedArray.getDimensionPixelOffset(R.styleable.IconButton_button_minheight, -2);
        setMinimumHeight(minHeight);


        // The first side with a drawable wins, so if drawableleft and drawabletop are both set
        // only the left one is used. If none is set, image stays null and location keeps its
        // default 0, which equals LEFT.
        drawableInfo.image = typedArray.getDrawable(R.styleable.IconButton_drawableleft);
        if (drawableInfo.image != null)
            drawableInfo.location = DrawableInfo.LEFT;
        else {
            drawableInfo.image = typedArray.getDrawable(R.styleable.IconButton_drawabletop);
            if (drawableInfo.image != null)
                drawableInfo.location = DrawableInfo.TOP;
            else {
                drawableInfo.image = typedArray.getDrawable(R.styleable.IconButton_drawableright);
                if (drawableInfo.image != null)
                    drawableInfo.location = DrawableInfo.RIGHT;
                else {
                    drawableInfo.image = typedArray.getDrawable(R.styleable.IconButton_drawablebottom);
                    if (drawableInfo.image != null)
                        drawableInfo.location = DrawableInfo.BOTTOM;
                }
            }
        }

        // With no icon, location is 0 (LEFT), so the layout is horizontal and the else branch
        // below adds only the text view.
        if (drawableInfo.location == DrawableInfo.LEFT || drawableInfo.location == DrawableInfo.RIGHT)
            setOrientation(HORIZONTAL);
        else
            setOrientation(VERTICAL);

        // Shared by the text view in both branches, so the text is sized to its content.
        LayoutParams linearLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Icon on the right or bottom: text goes first, icon after it
        if (drawableInfo.location == DrawableInfo.RIGHT || drawableInfo.location == DrawableInfo.BOTTOM) {
            // Passing the button's own AttributeSet lets the inner TextView read the android:
            // attributes from the same XML tag, such as its text and text size.
            textView = new TextView(context, set);
            PaddingInfo paddingInfo = new PaddingInfo();
            // Per-side paddings are read only when no single drawablepadding is given; when
            // drawablepadding is set, all four stay 0 and the sum check below skips setPadding.
            if (typedArray.getDimensionPixelOffset(R.styleable.IconButton_drawablepadding, -1) == -1) {

                paddingInfo.left = typedArray.getDimensionPixelOffset(R.styleable.IconButton_drawablepaddingleft, 0);
                paddingInfo.top = typedArray.getDimensionPixelOffset(R.styleable.IconButton_drawablepaddingtop, 0);
                paddingInfo.right = typedArray.getDimensionPixelOffset(R.styleable.IconButton_drawablepaddingright, 0);
                paddingInfo.boottom = typedArray.getDimensionPixelOffset(R.styleable.IconButton_drawablepaddingbottom, 0);

            }
            // A total of zero leaves alone the padding the TextView took from the shared
            // attributes.
            if (paddingInfo.left + paddingInfo.top + paddingInfo.right + paddingInfo.boottom > 0)
                textView.setPadding(paddingInfo.left, paddingInfo.top, paddingInfo.right, paddingInfo.boottom);
            // The shared attributes would also give the TextView the button's background, so it is
            // cleared and only the outer background shows.
            textView.setBackgroundResource(R.color.transparent);

            onStr = typedArray.getString(R.styleable.IconButton_text_on);
            offStr = typedArray.getString(R.styleable.IconButton_text_off);


            // Text is added before the icon here, so it sits left of or above the image.
            addView(textView, linearLayoutParams);

            if (!drawableInfo.isEmpty()) {
                imageView = new ImageView(context);
                imageView.setImageDrawable(drawableInfo.image);

                // The default -2 is LayoutParams.WRAP_CONTENT, so without iconwidth or iconheight
                // the image takes its drawable's size.
                int width = typedArray.getDimensionPixelOffset(R.styleable.IconButton_iconwidth, -2);
                int height = typedArray.getDimensionPixelOffset(R.styleable.IconButton_iconheight, -2);
                LayoutParams layoutParams = new LayoutParams(width, height);
                addView(imageView, layoutParams);
            }

        } else {
            // Left icon, top icon or no icon: the image, if any, is added first and the text after
            // it, the reverse of the branch above.
            if (!drawableInfo.isEmpty()) {
                imageView = new ImageView(context);
                imageView.setImageDrawable(drawableInfo.image);

                int width = typedArray.getDimensionPixelOffset(R.styleable.IconButton_iconwidth, -2);
                int height = typedArray.getDimensionPixelOffset(R.styleable.IconButton_iconheight, -2);
                LayoutParams layoutParams = new LayoutParams(width, height);
                addView(imageView, layoutParams);
            }

            textView = new TextView(context, set);
            PaddingInfo paddingInfo = new PaddingInfo();
            if (typedArray.getDimensionPixelOffset(R.styleable.IconButton_drawablepadding, -1) == -1) {

                paddingInfo.left = typedArray.getDimensionPixelOffset(R.styleable.IconButton_drawablepaddingleft, 0);
                paddingInfo.top = typedArray.getDimensionPixelOffset(R.styleable.IconButton_drawablepaddingtop, 0);
                paddingInfo.right = typedArray.getDimensionPixelOffset(R.styleable.IconButton_drawablepaddingright, 0);
                paddingInfo.boottom = typedArray.getDimensionPixelOffset(R.styleable.IconButton_drawablepaddingbottom, 0);

            }
            if (paddingInfo.left + paddingInfo.top
                    + paddingInfo.right + paddingInfo.boottom > 0)
                textView.setPadding(paddingInfo.left, paddingInfo.top, paddingInfo.right, paddingInfo.boottom);
            textView.setBackgroundResource(R.color.transparent);

            onStr = typedArray.getString(R.styleable.IconButton_text_on);
            offStr = typedArray.getString(R.styleable.IconButton_text_off);
            addView(textView, linearLayoutParams);
        }

        // Comes after the last attribute read; typedArray still refers to the recycled array
        // afterwards.
        typedArray.recycle();
    }

    class PaddingInfo {
        int left = 0;
        int right = 0;
        int top = 0;
        int boottom = 0;
    }

    class DrawableInfo {
        final static int LEFT = 0;
        final static int TOP = 1;
        final static int RIGHT = 2;
        final static int BOTTOM = 3;

        Drawable image = null;
        int location;

        /**
         * Emptiness depends only on image; location is not checked.
         */
        boolean isEmpty() {
            return image == null;
        }
    }

    /**
     * Children get the new state first so their state-list colors and drawables follow the
     * button's enabled state.
     */
    public void setEnabled(boolean enabled)

    {
        if (textView != null)
            textView.setEnabled(enabled);
        if (imageView != null)
            imageView.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public void setChecked(boolean checked) {
        if ((textView != null)) {
            // The text is swapped only when both labels are non-empty; otherwise the current text
            // stays and only the activated state changes.
            if (!TextUtils.isEmpty(onStr) && !TextUtils.isEmpty(offStr)) {
                textView.setText(checked ? onStr : offStr);
            }
            // Checked is shown through the activated state, so selectors on these views must use
            // state_activated.
            textView.setActivated(checked);
        }
        if (imageView != null)
            imageView.setActivated(checked);
        setActivated(checked);
    }

    public CharSequence getText() {
        if (textView != null)
            return textView.getText();
        else
            return null;
    }

    public void setText(CharSequence text) {
        if (textView != null)
            textView.setText(text);
    }

    public void setText(int resid) {
        if (textView != null)
            textView.setText(resid);
    }

    public void setTextColor(int color) {
        if (textView != null)
            textView.setTextColor(color);
    }

    /**
     * The layout and both children all get the same visibility value.
     */
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (textView != null)
            textView.setVisibility(visibility);
        if (imageView != null)
            imageView.setVisibility(visibility);
    }

    /**
     * Does nothing when the constructor found no icon, since imageView is then null.
     */
    public void setImage(Drawable drawable) {
        if (imageView != null)
            imageView.setImageDrawable(drawable);
    }
}
