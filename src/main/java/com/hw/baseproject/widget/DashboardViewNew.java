/*
 * Draws a dashboard: a background bitmap scaled to the screen width, a speed arc painted with a
 * sweep gradient, and text for speed, rpm, MIL state, fault code, temperature and voltage. All
 * geometry is fixed once during construction from the display size, not from the view's measured
 * size: zoomImg sets the width and center, and initRect derives the arc rectangle and radii from
 * them. Callers push readings with setValues and labels with setUnit or resetUnit, and onDraw
 * repaints the stored fields using a shared Paint for bitmap and text and a separate stroked
 * arcPaint.
 */
package com.hw.baseproject.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.hw.baseproject.R;

public class DashboardViewNew extends View {

    private int screenWidth, screenHeight;
    /**
     * Given in dp here; initViews overwrites it with pixels, so after construction it holds
     * pixels.
     */
    private int marginLeftRight = 50;
    private int marginTop = 50;
    private float centerX;
    private float centerY;
    private Drawable thumb_double;
    private Paint mPaint;
    private Bitmap mBmpBg;
    private RectF mRectFBlock;
    /**
     * 仪表盘开始的角度
     */
    private int mStartAngle = 150;
    /**
     * 仪表盘划过的范围
     */
    private int mSweepAngle = 240;
    private int mSpeedValue = 0;
    /**
     * 速度单位 0=km/h，1=mi/h
     */
    private int unitMeasuresion = 0;
    private int mSection = 10;
    private String mSpeedUnit = "km/h";
    private int mMaxValue = 240;
    private int mMinValue = 0;

    private int mRmpValue = 0;
    private String mRmpUnit = "";
    /**
     * Placeholder for missing readings; drawText also compares against it to decide whether to
     * draw the temperature and voltage unit suffixes.
     */
    private String mDefaultValue = "N/A";
    private int mDefaultTextSize = 10;
    private String mMilValue = "N/A";
    private String mMilUnit = "";
    private String mFaultValue = "N/A";
    private String mFaultUnit = "";
    private String mTempValue = "N/A";
    private String mTempUnit = "°C";
    private String mTempText = "";

    private String mValtageValue = "N/A";
    private String mValtageUnit = "V";
    private String mValtageText = "";

    int textColor = Color.BLACK;
    private RectF mRectFSpeed;
    private int[] outSideGradient;
    private int[] innerGradient;

    private float rectWidth;
    private float mSmallRadius;
    private float mBigRadius;

    private float mOusideRadius;
    private Paint arcPaint;

    public DashboardViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DashboardViewNew(Context context) {
        super(context);
        initViews();
    }

    /**
     * Order matters: margins become pixels and the screen size is read before zoomImg, which uses
     * them and sets rectWidth, centerX and centerY as side effects; initRect reads those, so it
     * must come after the bitmap is scaled.
     */
    private void initViews() {
        marginLeftRight = dp2px(marginLeftRight);
        marginTop = dp2px(marginTop);
        getAndroiodScreenProperty();
        initText();
        mBmpBg = zoomImg(BitmapFactory.decodeResource(getResources(), R.mipmap.bg_dashboard_white), screenWidth - marginLeftRight * 2, screenHeight);


        thumb_double = getResources().getDrawable(R.mipmap.guang);

        mPaint = new Paint();
        initRect();
        //画实际的速度
        innerGradient = new int[]{0xFF997DFF, 0xFF00CEC4, 0xFF03B097};

        initArcPaint();
    }

    private void initText() {
        mTempText = getResources().getString(R.string.dashboard_temperation);

        mRmpUnit = getResources().getString(R.string.dashborad_rpm);
        mFaultUnit = getResources().getString(R.string.dashborad_fault_code);
        mMilUnit = getResources().getString(R.string.dashborad_mil_state);

        mValtageText = getResources().getString(R.string.dashborad_valtage);
    }

    /**
     * The arc circle has a radius of 60% of half the bitmap width and is centered 15dp above
     * centerY; a 1000 px wide bitmap gives radius 300. The other radii scale with centerX, which
     * includes the left margin, e.g. centerX 600 gives an outside radius of about 507.7.
     */
    private void initRect() {
        mRectFSpeed = new RectF();
        mSmallRadius = rectWidth / 2 * 0.60f;
        mRectFSpeed.set(centerX - mSmallRadius, centerY - mSmallRadius - dp2px(15), centerX + mSmallRadius, centerY + mSmallRadius - dp2px(15));

        mBigRadius = centerX * 2 / 3 - getDimenValue(R.dimen.dp_5);
        mOusideRadius = centerX * 11 / 13;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn at the same margin offsets that zoomImg added into centerX and centerY, so text
        // and arc line up with the bitmap.
        canvas.drawBitmap(mBmpBg, marginLeftRight, marginTop, mPaint);

        //初始化文字
        drawText(canvas);

        //绘制实时的速度
        initInnerArc(canvas);
    }

    /**
     * 实际圆弧角度
     */
    float angle;

    private void initArcPaint() {
        arcPaint = new Paint();
        arcPaint.setColor(Color.RED);
        arcPaint.setStrokeWidth(dp2px(5));
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }
    /**
     * 渐变色渲染
     */
    private void getarcPainSweep() {
        // The stops are fractions of a full turn (0°, about 40°, about 158°), and the final color
        // holds past the last stop; rotating by mStartAngle puts the first stop where the arc
        // starts, so the colors change between 150° and about 308°.
        SweepGradient sweepGradient_out = new SweepGradient(centerX, centerY-dp2px(15), innerGradient, new float[]{0, 0.11f, 0.44f});
        Matrix matrix1 = new Matrix();
        matrix1.setRotate(mStartAngle, centerX, centerY-dp2px(15));
        sweepGradient_out.setLocalMatrix(matrix1);
        arcPaint.setShader(sweepGradient_out);
    }

    /**
     * The speed is used directly as degrees of sweep and capped at mSweepAngle: a speed of 100
     * draws 100° from 150°, and 300 is cut to 240°.
     */
    private void initInnerArc(Canvas canvas) {

        angle = mSpeedValue;
        if (angle > mSweepAngle) {
            angle = mSweepAngle;
        }
        getarcPainSweep();
        //注意第四个参数,
        canvas.drawArc(mRectFSpeed, mStartAngle, angle, false, arcPaint);



    }


    private void drawText(Canvas canvas) {
        //绘制当前速度数字
        mPaint.setShader(null);
        // Clears the settings the previous frame left on the shared paint; the CENTER alignment
        // set next makes every x below the horizontal middle of its string.
        mPaint.reset();
        mPaint.setTextSize(dp2px(40));
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mPaint.setAntiAlias(true);
        canvas.drawText(String.valueOf(mSpeedValue), centerX, centerY, mPaint);

        //绘制速渡单位
        mPaint.setTextSize(dp2px(12));
        canvas.drawText(mSpeedUnit, centerX, centerY + dp2px(15), mPaint);

        //绘制上方的转速
        mPaint.setColor(textColor);
        mPaint.setTextSize(dp2px(16));
        // Top row: values 20dp above the outside radius with labels 10dp lower, at x = centerX for
        // rpm, centerX/2 for MIL and 1.5 × centerX for the fault code.
        canvas.drawText(String.valueOf(mRmpValue), centerX, centerY - mOusideRadius - dp2px(20), mPaint);
        //绘制rpm
        mPaint.setColor(getResources().getColor(R.color.dashboard_unit_color));
        mPaint.setTextSize(dp2px(10));
        canvas.drawText(String.valueOf(mRmpUnit), centerX, centerY - mOusideRadius - dp2px(10), mPaint);

        //绘制故障灯
        mPaint.setTextSize(dp2px(16));
        mPaint.setColor(textColor);
        canvas.drawText(String.valueOf(mMilValue), centerX / 2, centerY - mOusideRadius - dp2px(20), mPaint);
        //绘制mil unit
        mPaint.setTextSize(dp2px(10));
        mPaint.setColor(getResources().getColor(R.color.dashboard_unit_color));
        canvas.drawText(mMilUnit, centerX / 2, centerY - mOusideRadius - dp2px(10), mPaint);

        //绘制故障码
        mPaint.setTextSize(dp2px(16));
        mPaint.setColor(textColor);
        canvas.drawText(String.valueOf(mFaultValue), centerX + centerX / 2, centerY - mOusideRadius - dp2px(20), mPaint);
        //绘制fault unit
        mPaint.setTextSize(dp2px(10));
        mPaint.setColor(getResources().getColor(R.color.dashboard_unit_color));
        canvas.drawText(mFaultUnit, centerX + centerX / 2, centerY - mOusideRadius - dp2px(10), mPaint);

        //绘制温度值
        mPaint.setTextSize(dp2px(16));
        mPaint.setColor(textColor);
        // Bottom row: values half the big radius plus 10dp below center, temperature 52dp left of
        // center and voltage 50dp right, with captions at 22dp instead of 10dp.
        canvas.drawText(mTempValue, centerX - dp2px(52), centerY + mBigRadius / 2 + dp2px(mDefaultTextSize), mPaint);
        //绘制温度的单位
        if (!mTempValue.equalsIgnoreCase(mDefaultValue)) {
            // The suffix is skipped while the value equals "N/A" (ignoring case); otherwise it is
            // shifted right by the value's width, measured at the current paint size, plus a small
            // gap.
            mPaint.setTextSize(dp2px(mDefaultTextSize));
            canvas.drawText(mTempUnit, centerX - dp2px(52) + mPaint.measureText(mTempValue) - dp2px(4) + 10, centerY + mBigRadius / 2 + dp2px(mDefaultTextSize), mPaint);
        }
        mPaint.setTextSize(dp2px(10));
        mPaint.setColor(getResources().getColor(R.color.dashboard_unit_color));
        canvas.drawText(mTempText, centerX - dp2px(52), centerY + mBigRadius / 2 + dp2px(22), mPaint);

        //绘制电压值
        mPaint.setTextSize(dp2px(16));
        mPaint.setColor(textColor);
        canvas.drawText(mValtageValue, centerX + dp2px(50), centerY + mBigRadius / 2 + dp2px(mDefaultTextSize), mPaint);
        //绘制电压的单位
        if (!mValtageValue.equalsIgnoreCase(mDefaultValue)) {
            mPaint.setTextSize(dp2px(mDefaultTextSize));
            canvas.drawText(mValtageUnit, centerX + dp2px(50) + mPaint.measureText(mValtageValue) + dp2px(4), centerY + mBigRadius / 2 + dp2px(mDefaultTextSize), mPaint);
        }
        mPaint.setTextSize(dp2px(10));
        mPaint.setColor(getResources().getColor(R.color.dashboard_unit_color));
        canvas.drawText(mValtageText, centerX + dp2px(50), centerY + mBigRadius / 2 + dp2px(22), mPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Scales both axes by the width ratio, so the aspect ratio is kept: a 500×300 bitmap with
     * newWidth 1000 gives scale 2.0 and a 1000×600 result.
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        // Side effects: records the scaled width and derives the center from the scaled size plus
        // the margins; the half-dp offset truncates to 0 or 1 px depending on density.
        rectWidth = newbm.getWidth();
        centerX = newbm.getWidth() / 2 - dp2px(0.5f) + marginLeftRight;
        centerY = newbm.getHeight() / 2 + dp2px(15) + marginTop;
        return newbm;
    }

    public void getAndroiodScreenProperty() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Uses the system display metrics and truncates toward zero, e.g. 15dp at density 2.625 gives
     * 39 px.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    private int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }

    private float getDimenValue(int id) {
        return getResources().getDimension(id);
    }

    /**
     * Empty or null arguments keep the current unit. Nothing is invalidated here, so a change
     * appears at the next redraw.
     */
    public void setUnit(String speedUnit, String rmpUnit, String valtageUnit, String temperationUnit) {
        if (!TextUtils.isEmpty(speedUnit))
            mSpeedUnit = speedUnit;
        if (!TextUtils.isEmpty(rmpUnit))
            mRmpUnit = rmpUnit;
        if (!TextUtils.isEmpty(valtageUnit))
            mValtageUnit = valtageUnit;
        if (!TextUtils.isEmpty(temperationUnit))
            mTempUnit = temperationUnit;
    }

    /**
     * Ints are stored unchanged, and empty or null strings become the "N/A" placeholder.
     * postInvalidate schedules a redraw and may be called off the UI thread.
     */
    public void setValues(int speedValue, int rmp, String mlistate, String fault, String valtage, String temperature) {
        mSpeedValue = speedValue;
        mRmpValue = rmp;

        if (TextUtils.isEmpty(mlistate)) {
            mMilValue = mDefaultValue;
        } else {
            mMilValue = mlistate;
        }

        if (TextUtils.isEmpty(fault)) {
            mFaultValue = mDefaultValue;
        } else {
            mFaultValue = fault;
        }

        if (TextUtils.isEmpty(valtage)) {
            mValtageValue = mDefaultValue;
        } else {
            mValtageValue = valtage;
        }

        if (TextUtils.isEmpty(temperature)) {
            mTempValue = mDefaultValue;
        } else {
            mTempValue = temperature;
        }
        postInvalidate();
    }

    /**
     * unit 0=km/h, 1=mi/h
     */
    public void resetUnit(int unit) {
        // Any value other than 0 selects the imperial labels. Readings are cleared, so no old
        // value is drawn with the new unit.
        unitMeasuresion = unit;
        if (unitMeasuresion == 0) {
            mTempUnit = "°C";
            mSpeedUnit = "km/h";
        } else {
            mTempUnit = "°F";
            mSpeedUnit = "mi/h";
        }
        resetDashboard();
        postInvalidate();
    }

    /**
     * Does not invalidate; only resetUnit triggers a redraw after it here.
     */
    public void resetDashboard() {
        mSpeedValue = 0;
        mRmpValue = 0;
        mMilValue = mDefaultValue;
        mFaultValue = mDefaultValue;
        mTempValue = mDefaultValue;
        mValtageValue = mDefaultValue;
    }
}
