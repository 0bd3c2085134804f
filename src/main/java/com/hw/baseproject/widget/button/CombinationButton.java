/*
 * Inflates a row layout into this LinearLayout and fills it from XML attributes: left and right
 * texts, an optional left icon, and a right icon that defaults to the arrow drawable. Only the
 * right text can be read or changed after construction.
 */
package com.hw.baseproject.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.baseproject.R;

/**
 * A settings row: an icon and a text on the left, a text and an arrow on the right
 * (attributes leftText, rightText, leftImage, rightImage).
 */
public class CombinationButton extends LinearLayout {
    private final TextView mTvLeft;
    private final TextView mTvRight;

    public CombinationButton(Context context) {
        this(context, null);
    }

    public CombinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_combination_button, this, true);
        ImageView ivLeft = findViewById(R.id.base_iv_combination_left);
        ImageView ivRight = findViewById(R.id.base_iv_combination_right);
        mTvLeft = findViewById(R.id.base_tv_combination_left);
        mTvRight = findViewById(R.id.base_tv_combination_right);
        // Makes the row itself clickable, so a click listener set on the whole button receives
        // taps.
        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CombinationButton);
        mTvLeft.setText(a.getString(R.styleable.CombinationButton_leftText));
        mTvRight.setText(a.getString(R.styleable.CombinationButton_rightText));
        // A missing leftImage yields 0, which later hides the left icon. A missing rightImage
        // falls back to the arrow drawable.
        int left = a.getResourceId(R.styleable.CombinationButton_leftImage, 0);
        int right = a.getResourceId(R.styleable.CombinationButton_rightImage, R.drawable.base_ic_arrow_right);
        // Recycled only after every attribute has been read, because values must not be read from
        // a recycled TypedArray.
        a.recycle();
        ivLeft.setVisibility(left == 0 ? GONE : VISIBLE);
        if (left != 0) {
            ivLeft.setImageResource(left);
        }
        ivRight.setImageResource(right);
    }



    public String getRightText() {
        return mTvRight.getText().toString();
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }
}
