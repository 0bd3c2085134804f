/*
 * Draws a half-gauge: three coloured 60-degree stroke arcs run clockwise from the left edge over
 * the top to the right edge, with a filled upper half-disc in the middle, an optional text line
 * below it and a needle drawable rotated about the view centre. Sizes and colours come from styled
 * attributes in init. onMeasure makes the view square and builds the two rectangles that draw
 * reads, so no drawing works before a measure pass. setPointArc moves the needle on a pool thread
 * that steps the shared currentArc one degree at a time and repaints through postInvalidate.
 * onDestroy cancels those pool tasks by TAG.
 */
package com.renvenix.golo.partner.battery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo3.tools.ThreadPoolManager;
import com.renvenix.golo3.tools.WindowUtils;

/**
 * 电池测试结果view
 *
 */
public class BatteryTestResultView extends View {
    /**
     * Used both as the thread-pool key in setPointArc and as the cancel key in onDestroy, so the
     * two calls reach the same pool.
     */
    private static String TAG = BatteryTestResultView.class.getSimpleName();
    private Paint mPaint;
    /**
     * 覆盖颜色
     */
    private int leftColor = Color.parseColor("#EC4B4B"), middleColor = Color.parseColor("#FFBE00"), rightColor = Color.parseColor("#03B097");
    /**
     * 圆心底色
     */
    private int centerBgColor;
    /**
     * 指针范围
     */
    private RectF viewRect;
    /**
     * Square box of the half-disc, centred in the measured square; built in onMeasure from
     * centerRadius.
     */
    private RectF centerRect;

    /**
     * Needle image whose intrinsic size, read once in init, fixes its bounds in drawPoint.
     */
    private Drawable pointDrawable;
    /**
     * 指针宽
     */
    private int dWith;

    /**
     * Needle image height, used with dWith in drawPoint to place the pivot point.
     */
    private int dHeight;
    /**
     * 内圆半径
     */
    private int centerRadius;
    /**
     * 指针初始角度
     */
    private final int pointStartArc = 270;
    /**
     * 当前角度
     */
    private int currentArc = pointStartArc;
    /**
     * 中间显示的数值字符串
     */
    private String content;
    /**
     * Text colour, white unless the attribute sets one.
     */
    private int contentColor;
    /**
     * Text size in pixels, defaulting to the sp_16 dimension.
     */
    private int contentSize;
    /**
     * 外围弧形宽度
     */
    private int out_arc_width;

    public BatteryTestResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryTestResultView(Context context) {
        this(context, null);
    }

    public BatteryTestResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        pointDrawable = context.getResources().getDrawable(R.drawable.b_point);
        dWith = pointDrawable.getIntrinsicWidth();
        dHeight = pointDrawable.getIntrinsicHeight();
        // The attribute set may be null when built from code, in which case every read below falls
        // back to its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.batteryTestResult, defStyleAttr, 0);
        centerBgColor = typedArray.getColor(R.styleable.batteryTestResult_centerBgColor, Color.parseColor("#C1C1C1"));
        // A default of 0 means no radius was set; onMeasure then replaces it with a quarter of the
        // side.
        centerRadius = (int) typedArray.getDimension(R.styleable.batteryTestResult_centerRadius, 0);
        content = typedArray.getString(R.styleable.batteryTestResult_text);
        contentColor = typedArray.getColor(R.styleable.batteryTestResult_content_color, Color.WHITE);
        contentSize = typedArray.getDimensionPixelSize(R.styleable.batteryTestResult_content_size, context.getResources().getDimensionPixelSize(R.dimen.sp_16));
        // The fallback 40 is taken as pixels, not dp.
        out_arc_width = (int) typedArray.getDimension(R.styleable.batteryTestResult_out_arc_width, 40);
        // Recycling returns the array to the framework, so no attribute reads may follow this
        // line.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidth = measureWidth(widthMeasureSpec);
        int mHeight = measureHeight(heightMeasureSpec);
        int mMin = Math.min(mWidth, mHeight);
        // Insetting by half the stroke width keeps the thick arc inside the view, e.g. side 300
        // and width 40 give a box from 20 to 280.
        viewRect = new RectF(out_arc_width / 2, out_arc_width / 2, mMin - out_arc_width / 2, mMin - out_arc_width / 2);
        // The default is written back into the field, so later measures with a new size keep the
        // first computed radius.
        if (centerRadius == 0) {
            centerRadius = mMin / 4;
        }
        // Integer maths centres the disc box: side 300 and radius 75 give (300 - 150) / 2 = 75, so
        // the box spans 75 to 225 on both axes.
        centerRect = new RectF((mMin - centerRadius * 2) / 2, (mMin - centerRadius * 2) / 2, (mMin - centerRadius * 2) / 2 + centerRadius * 2, (mMin - centerRadius * 2) / 2 + centerRadius * 2);
        // The smaller measured side is used for both, forcing a square view.
        setMeasuredDimension(mMin, mMin);
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int def_width = WindowUtils.getScreenWidthAndHeight()[0] / 3;
        // Any bounded spec uses the given size; only an unbounded spec falls back to a third of
        // the screen width.
        if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
            return size;
        } else {
            return def_width;
        }
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int def_height = WindowUtils.getScreenWidthAndHeight()[1] / 3;
        // Same rule as measureWidth, falling back to a third of the screen height.
        if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
            return size;
        } else {
            return def_height;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawLeftArc(canvas);
        drawMiddleArc(canvas);
        drawRightArc(canvas);
        drawCircle(canvas);
        drawContent(canvas);
        // The needle goes last because drawPoint rotates the canvas and never restores it, which
        // would turn anything drawn after it.
        drawPoint(canvas);
    }

    /**
     * ------------- 下面是一大堆 draw 方法 ------
     **/

    private void drawLeftArc(Canvas canvas) {
        Paint leftPaint = new Paint(mPaint);
        leftPaint.setStyle(Paint.Style.STROKE);
        leftPaint.setStrokeWidth(out_arc_width);
        leftPaint.setColor(leftColor);
        // Android angles run clockwise from three o'clock, so 180 to 240 covers the upper-left
        // sixth of the ring.
        canvas.drawArc(viewRect, 180, 60, false, leftPaint);
    }

    private void drawMiddleArc(Canvas canvas) {
        Paint midPaint = new Paint(mPaint);
        midPaint.setStyle(Paint.Style.STROKE);
        midPaint.setStrokeWidth(out_arc_width);
        midPaint.setColor(middleColor);
        // Covers 240 to 300, the top of the ring.
        canvas.drawArc(viewRect, 180 + 60, 60, false, midPaint);
    }

    private void drawRightArc(Canvas canvas) {
        Paint rightPaint = new Paint(mPaint);
        rightPaint.setStyle(Paint.Style.STROKE);
        rightPaint.setStrokeWidth(out_arc_width);
        rightPaint.setColor(rightColor);
        // Covers 300 to 360, ending at the right edge.
        canvas.drawArc(viewRect, 180 + 60 + 60, 60, false, rightPaint);
    }

    private void drawCircle(Canvas canvas) {
        Paint centerPaint = new Paint(mPaint);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(centerBgColor);
        // With a fill style and useCenter false, the 180-degree sweep closes along its chord and
        // gives a filled upper half-disc.
        canvas.drawArc(centerRect, 180, 180, false, centerPaint);
    }

    private void drawPoint(Canvas canvas) {
        int left = (getWidth() - dWith) / 2;
        // This puts the drawable's bottom dWith/2 below the view centre, so rotation pivots about
        // a point inside its base: height 300, dHeight 100 and dWith 20 give top 60 and bottom
        // 160, with the centre at 150.
        int top = (getHeight() - (dHeight - dWith / 2) * 2) / 2;
        pointDrawable.setBounds(left, top, dWith + left, dHeight + top);
        // Rotates clockwise by currentArc degrees about the view centre; the start value 270 is a
        // quarter turn short of upright.
        canvas.rotate(currentArc, getWidth() / 2, getHeight() / 2);
        pointDrawable.draw(canvas);
    }

    /**
     * 画内容
     *
     * @param canvas canvas
     */
    private void drawContent(Canvas canvas) {
        if (content == null) {
            return;
        }
        Paint contentPaint = new Paint(mPaint);
        contentPaint.setStyle(Paint.Style.FILL);
        contentPaint.setColor(contentColor);
        contentPaint.setTextSize(contentSize);
        float contentWidth = contentPaint.measureText(content);
        int startX = (int) ((getWidth() - contentWidth) / 2);
        // The baseline sits a fixed 32 pixels, not dp, below the bottom of the full disc box, e.g.
        // 225 + 32 = 257.
        int startY = (int) centerRect.bottom + 32;
        canvas.drawText(content, startX, startY, contentPaint);
    }

    /**
     * 设置当前角度，指针转动
     *
     * @param arc arc
     */
    public void setPointArc(final int arc) {
        // The angle is a relative turn, added to the current position; zero or negative values do
        // nothing.
        if (arc > 0) {
            ThreadPoolManager.getInstance(TAG).startTaskThread(() -> {
                try {
                    int max = arc;
                    // Each step is one degree and 20 ms, so arc 90 takes about 1.8 s; starting
                    // from 270, the last step goes past 359 and wraps to 0.
                    while (max > 0) {
                        currentArc++;
                        if (currentArc > 359) {
                            currentArc = 0;
                        }
                        max--;
                        // postInvalidate is used because this loop runs off the UI thread, where
                        // invalidate cannot be called.
                        postInvalidate();
                        Thread.sleep(20);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public void onDestroy() {
        // Should be called when the owner is torn down so a running needle loop is cancelled by
        // the TAG key.
        ThreadPoolManager.getInstance(TAG).cancelTaskThreads(TAG, true);
    }
}
