/*
 * Draws a speed gauge as a custom view: a grey 240-degree track, a coloured arc over it filled in
 * proportion to the speed, and three centred lines of text for speed, engine speed and
 * temperature. Each setter stores its value and calls postInvalidate, which may be called from any
 * thread, and onDraw repaints everything from the stored fields.
 */
package com.hw.baseproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hw.baseproject.R;

import java.util.Locale;

/**
 * A speed gauge: an arc filled up to the speed (0 to 240), the speed in its middle, the engine
 * speed (in thousands) and the coolant temperature below it.
 */
public class DashboardView extends View {
    /**
     * Angles are degrees clockwise from the 3 o'clock position, so the track starts at lower left
     * (150) and ends at lower right (150 + 240 = 390, which is 30).
     */
    private static final int START_ANGLE = 150;
    private static final int SWEEP_ANGLE = 240;
    private static final int MAX_SPEED = 240;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private int mSpeedValue;
    private float mRmpValue;
    /**
     * Boxed so that null can mean no reading yet; onDraw then prints N/A.
     */
    private Float mTemperature;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.text_color_black));
    }

    public void setSpeedValue(int speed) {
        // Clamped to 0..240, so 300 becomes 240 and -5 becomes 0, and the filled arc never runs
        // past the track.
        mSpeedValue = Math.max(0, Math.min(MAX_SPEED, speed));
        postInvalidate();
    }

    /** Engine speed in thousands of rpm. */
    public void setRmpValue(float rmp) {
        mRmpValue = rmp;
        postInvalidate();
    }

    public void setTemperature(float temperature) {
        mTemperature = temperature;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gauge fits the shorter side and is centred, and the rect is inset by the stroke
        // width so the thick round-capped arc stays inside the view. For a 320x400 view: size 320,
        // stroke 20, rect from (20,60) to (300,340).
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 16f;
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        mArcRect.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setColor(ContextCompat.getColor(getContext(), R.color.dashboard_number_gray));
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mArcPaint);
        mArcPaint.setColor(ContextCompat.getColor(getContext(), R.color.dashboard_unit_color));
        // The sweep scales linearly with speed: speed 120 gives 240 * 120 / 240 = 120 degrees,
        // half the track.
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE * mSpeedValue / (float) MAX_SPEED, false, mArcPaint);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mTextPaint.setTextSize(size / 6f);
        canvas.drawText(String.valueOf(mSpeedValue), cx, cy, mTextPaint);
        mTextPaint.setTextSize(size / 14f);
        // Shows two decimals. For example, 2.5 prints "2.50 x1000 " followed by the rpm label.
        canvas.drawText(String.format(Locale.US, "%.2f x1000 %s", mRmpValue,
                getResources().getString(R.string.dashborad_rpm)), cx, cy + size / 6f, mTextPaint);
        canvas.drawText(getResources().getString(R.string.dashboard_temperation) + " "
                + (mTemperature == null ? "N/A" : String.format(Locale.US, "%.0f", mTemperature)), cx, cy + size / 4f, mTextPaint);
    }
}
