/*
 * Draws a circular gauge in three strokes: a thick colored arc that shrinks as progress rises, a
 * 2-degree white notch at its moving end, and a thin white outer arc that grows over the part
 * already used. Styled attributes set the stroke width, color, progress range and angles.
 * setProgress stores a new value and invalidates the view, so onDraw recomputes every arc from the
 * current fields. All angles are in degrees, measured clockwise from three o'clock as
 * Canvas.drawArc uses them.
 */
package com.hw.golocar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.hw.golocar.R;

public class MyProgressView extends View {


    /**
     * Shared by all three arcs; each drawing step resets width, color and style before it draws.
     */
    private Paint paint;    // 画笔对象
    private int progress = 0;  // 目前进度
    private int roundW;   // 进度条宽度
    private int progressColor;      // 进度条颜色
    private int maxProgress = 100;  //  总进度

    /**
     * Start angle of the colored arc, which is drawn counterclockwise from here.
     */
    private int initialValue = 40;
    /**
     * Total sweep in degrees that full progress spans; progress maps onto it linearly.
     */
    private int maxValue = 260;
    /**
     * Start angle of the outer ring; with the defaults, 140 equals 40 - 260 + 360, the far end of
     * the colored arc at zero progress.
     */
    private int circleStartValue = 140;
    private int circleRadius = 30;
 


    public MyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public MyProgressView(Context context) {
        this(context, null);
    }

    public MyProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs) {


        // Load attributes
        paint = new Paint();
        roundW = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

        final TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.MyProgressBarSytle);
        // Read in pixels, falling back to 15dp converted for the screen density.
        roundW = (int) attributes.getDimension(R.styleable.MyProgressBarSytle_milk_progresshRoundWidth
               , TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
        progress = attributes.getInt(R.styleable.MyProgressBarSytle_milk_progress,0);
        progressColor = attributes.getColor(R.styleable.MyProgressBarSytle_milk_progressColor,Color.parseColor("#339ED4"));
        maxProgress = attributes.getInt(R.styleable.MyProgressBarSytle_milk_maxprogress,100);

        initialValue = attributes.getInt(R.styleable.MyProgressBarSytle_milk_initialValue,40);
        maxValue = attributes.getInt(R.styleable.MyProgressBarSytle_milk_maxValue,260);
        circleStartValue = attributes.getInt(R.styleable.MyProgressBarSytle_milk_circleStartValue,140);
        circleRadius = attributes.getInt(R.styleable.MyProgressBarSytle_milk_circleRadius,140);


        attributes.recycle();


    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // 画布的中心点坐标
        int centre = getWidth() / 2;
        // Pulled in by half the stroke so the outer edge of the thick arc stays within the width;
        // both the x and the y centre come from the width.
        int radius = centre - roundW / 2; // 半径


        // 画进度圆弧
        paint.setStrokeWidth(roundW);      //  设置圆弧宽度
        paint.setColor(progressColor);     //  设置圆弧颜色
        // 用于定义的圆弧的形状和大小的界限
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius,
                centre + radius);
        paint.setStyle(Paint.Style.STROKE);
        // The sweep is negative, so the arc runs counterclockwise over what remains: with the
        // defaults and progress 50, sweep = -(260 - 130) = -130, from 40 to -90.
        canvas.drawArc(oval, initialValue, -(maxValue - ((float) maxValue * progress / maxProgress)), false, paint);

        // 画白色间隔
        paint.setStrokeWidth(roundW);                    //  设置圆弧宽度
        paint.setColor(getResources().getColor(R.color.color_white));   //  设置圆弧颜色
        RectF oval2 = new RectF(centre - radius, centre - radius, centre + radius,
                centre + radius);
        paint.setStyle(Paint.Style.STROKE);
        // Starts where the colored arc ends (40 - 130 = -90 at progress 50) and cuts a 2-degree
        // white mark back into it.
        canvas.drawArc(oval2, (initialValue - (maxValue - ((float) maxValue * progress / maxProgress))), -2, false, paint);

        // 画外圈圆环
        paint.setStrokeWidth(3);                         //  设置圆弧宽度
        paint.setColor(getResources().getColor(R.color.color_white));   //  设置圆弧颜色
        // Grown by roundW/2 - 0.5 so the 3px ring runs along the outer edge of the thick stroke.
        RectF oval3 = new RectF((float) (centre - radius - (roundW/2-0.5)), (float) (centre - radius - (roundW/2-0.5)), (float) (centre + radius + (roundW/2-0.5)),
                (float) (centre + radius + (roundW/2-0.5)));
        paint.setStyle(Paint.Style.STROKE);
        // Sweeps clockwise by the used share, 130 degrees at progress 50, so it ends at 270, the
        // same point as the end of the colored arc.
        canvas.drawArc(oval3, circleStartValue, ((float) maxValue * progress / maxProgress), false, paint);


    }


    public void setProgress(int progress) {

        // Negative input is clamped to 0; values above maxProgress are stored as given.
        if (progress < 0) {
            this.progress = 0;
        } else {
            this.progress = progress;
        }

        // 重绘
        invalidate();
    }


}
