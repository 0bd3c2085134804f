/*
 * Draws a progress marker made of a background bitmap and a time label, placed across the view's
 * width in proportion to progress over maxProgress. setProgress stores both values and asks for a
 * redraw, and onDraw works out the x position, holding it back from either edge. onDraw divides by
 * maxProgress, so setMaxProgress, which turns zero or negative into 1, is meant to run before the
 * first draw.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.renvenix.x431.diag.R;

public class TimeProgress extends View {
    Bitmap mBitmap;
    private Context mContext;
    private Paint mPaint;
    private String mTimeText = "";
    private int progress;
    private int maxProgress;
    /**
     * Measured with the system display metrics when the field is set up, so it is a pixel count
     * and not a view-specific density.
     */
    private int padding = dp2px(10);

    public TimeProgress(Context context) {
        super(context);
        initViews(context);
    }

    public TimeProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        mContext = context;
        mPaint = new Paint();
        mPaint.setColor(mContext.getResources().getColor(R.color.gray_text_color));
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(dp2px(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.timebg);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer arithmetic: width 300, progress 50, max 100 gives startX 150.
        float startX = getWidth() * progress / maxProgress;
        float textWidth = mPaint.measureText(mTimeText);
        float tempX;
        // Text baseline sits 3dp above the bottom edge, while the bitmap's top sits 3dp below the
        // top edge.
        float tempY = getHeight() - dp2px(3);
        // Right clamp: once half the label plus padding would pass the right edge, the label is
        // pinned a fixed distance from that edge.
        if ((startX + textWidth / 2 + padding) > getWidth()) {
            tempX = getWidth() - textWidth / 2 - padding * 2;
        } else if ((startX - textWidth / 2) <= padding) {
            tempX = padding * 2;
        } else {
            // Middle case shifts left by a share of twice the padding equal to the progress
            // fraction. With padding 20 and progress at half, the shift is 20.
            tempX = startX - padding * 2.0F * progress / maxProgress;
        }

        // Bitmap starts two paddings left of tempX, and the centred text lands one padding right
        // of it, so the label sits inside the bitmap.
        canvas.drawBitmap(mBitmap, tempX - padding * 2, dp2px(3), mPaint);
        canvas.drawText(mTimeText, tempX + padding, tempY, mPaint);
    }

    /**
     * 更新进度和时间文本并重绘
     */
    public void setProgress(int mProgress, String text) {
        progress = mProgress;
        mTimeText = text;
        // postInvalidate lets this be called off the UI thread.
        postInvalidate();
    }

    public void setMaxProgress(int max) {
        maxProgress = max <= 0 ? 1 : max;
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }
}
