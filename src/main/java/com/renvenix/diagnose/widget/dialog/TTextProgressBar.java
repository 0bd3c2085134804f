/*
 * Draws a percentage label on a ProgressBar and can also draw a bitmap stripe behind it.
 * setProgress caches the raw value and builds the label from it; onDraw then places the label near
 * the progress point. Drawing positions treat progress as a 0..100 percentage, while the label
 * divides by getMax, so both only agree when max is 100.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.renvenix.x431.diag.R;

/**
 * 显示百分比的进度条
 */
public class TTextProgressBar extends ProgressBar {
    private String text;
    private Paint mPaint;
    private int progress;
    private boolean isWhiteLine = false;

    public TTextProgressBar(Context context) {
        super(context);
        initText(context);
    }

    public TTextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText(context);
    }

    public TTextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initText(context);
    }

    @Override
    public synchronized void setProgress(int progress) {
        this.progress = progress;
        // The label is rebuilt before the superclass update, so any redraw that setProgress
        // triggers already sees the new text.
        setText(progress);
        super.setProgress(progress);

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawableWhite(canvas);
        Rect rect = new Rect();
        mPaint.getTextBounds(this.text, 0, this.text.length(), rect);
        int textWidth = (int) mPaint.measureText(this.text);

        // rect is measured relative to the baseline, so its centerY is negative for glyphs above
        // it. With height 40 and bounds from -14 to 0, y = 20-(-7) = 27, which vertically centres
        // the text.
        int y = getHeight() / 2 - rect.centerY();

        // The paint is centre-aligned, so x is the text's centre. It is moved left of the progress
        // point by half the text width plus 10. For example: width 500, progress 50, text 30px
        // gives 250-15-10=225.
        int x = getWidth() * progress / 100 - textWidth / 2 - 10;
        // At small progress the label is pinned at 4% of the width, for example 20 on a 500px bar,
        // so it cannot run off the left edge.
        if (progress <= 8) {//进度较小时文字固定在左侧
            x = (getWidth() * 4 / 100);
        }
        canvas.drawText(this.text, x, y, this.mPaint);
    }

    //初始化，画笔
    private void initText(Context context) {
        this.mPaint = new Paint();
        this.mPaint.setColor(Color.WHITE);
        this.mPaint.setTextAlign(Paint.Align.CENTER);
        this.mPaint.setTextSize(context.getResources().getDimension(R.dimen.dp_14));
    }

    //设置文字内容
    private void setText(int progress) {
        // Integer division truncates: progress 37 with max 200 gives 18%.
        int i = (progress * 100) / this.getMax();
        this.text = String.valueOf(i) + "%";
    }

    private void drawableWhite(Canvas canvas) {
        int x = getWidth() * progress / 100;

        if (!isWhiteLine) {
            return;
        }

        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.baitiao);
        android.graphics.Rect src1 = new Rect(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
        // The stripe's left edge moves from 20px at progress 0 to 0 at progress 100, losing one
        // pixel per five points. Its right edge is the progress point.
        int start = 20 - progress / 5;
        android.graphics.Rect dst1 = new Rect(start, 0, x, getHeight());
        canvas.drawBitmap(bitmap1, src1, dst1, mPaint);

    }

    public void showWhiteLine(boolean isShowWhite) {
        isWhiteLine = isShowWhite;
    }
}
