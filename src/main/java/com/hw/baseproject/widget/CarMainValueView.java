/*
 * Shows one labelled reading as three text views (name, value and unit) inflated from a layout
 * into this LinearLayout. The setValue methods show an empty value as "N/A", and setValue(value,
 * unit) or setUnit hides the unit view when the unit is empty. Colors start from the defaults
 * applied at construction and can be overridden per view.
 */
package com.hw.baseproject.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hw.baseproject.R;

public class CarMainValueView extends LinearLayout {
    private TextView mTvName;
    private TextView mTvValue;
    private TextView mTvUnit;

    private Context mContext;


    public CarMainValueView(Context context) {
        super(context);
        initView(context);
    }

    public CarMainValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflating with this as root adds the layout's children to this view, so the lookups below
     * must follow inflate; setDefaultColor needs the found TextViews, so it runs last.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.car_main_value_view, this);
        mTvName = (TextView) findViewById(R.id.car_main_view_name);
        mTvValue = (TextView) findViewById(R.id.car_main_view_value);
        mTvUnit = (TextView) findViewById(R.id.car_main_view_unit);
        setDefaultColor();
    }

    /**
     * Unlike setValue, an empty value is written as is and not replaced with "N/A".
     */
    public void setNameValue(String value, String name) {
        mTvName.setText(name);
        mTvValue.setText(value);
    }

    public void setValue(String value, String unit) {
        if (TextUtils.isEmpty(value)) {
            mTvValue.setText("N/A");
        } else {
            mTvValue.setText(value);
        }

        if (TextUtils.isEmpty(unit)) {
            mTvUnit.setVisibility(GONE);
        } else {
            mTvUnit.setVisibility(VISIBLE);
            mTvUnit.setText(unit);
        }
    }

    public void setValue(String value) {
        if (TextUtils.isEmpty(value)) {
            mTvValue.setText("N/A");
        } else {
            mTvValue.setText(value);
        }
    }

    public void setName(String name) {
        mTvName.setText(name);
    }

    /**
     * Sets the unit text but leaves its visibility alone, so a unit hidden earlier by setUnit or
     * setValue stays hidden.
     */
    public void setName(String name, String unit) {
        mTvName.setText(name);
        mTvUnit.setText(unit);
    }
    public void setUnit(String unit) {
        if (!TextUtils.isEmpty( unit)) {
            mTvUnit.setText( unit);
            mTvUnit.setVisibility(VISIBLE);
        } else {
            mTvUnit.setVisibility(GONE);
        }
    }

    public void setValueColor(int color) {
        mTvValue.setTextColor(color);
    }

    public void setUnitColor(int color) {
        mTvUnit.setTextColor(color);
    }

    /**
     * Resets both colors from resources, overriding any earlier setValueColor or setUnitColor
     * call.
     */
    public void setDefaultColor() {
        mTvValue.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_black));
        mTvUnit.setTextColor(ContextCompat.getColor(mContext, R.color.dashboard_number_gray));
    }

}
