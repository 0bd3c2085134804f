/*
 * A progress bar that draws its progress as white percent text over itself. setProgress keeps its
 * own copy of the value, builds the text and then calls the framework setter. onDraw places the
 * text near the end of the fill once progress is above 8, and at a fixed spot before that.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

public class TextProgressBar extends ProgressBar {

   private String text;
    private Paint mPaint;
    private int progress;

    public TextProgressBar(Context context) {
        super(context);
        initText();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initText();
    }

    public synchronized void setProgress(int progress) {
        this.progress = progress;
        // The text is built before the framework setter runs, so the redraw that setter triggers
        // already sees the new percent.
        setText(progress);
        super.setProgress(progress);
    }

    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        this.mPaint.getTextBounds(this.text, 0, this.text.length(), rect);
        int textWidth = (int) this.mPaint.measureText(this.text);
        int x = 0;
        if (this.progress > 8){
            // Integer math, and the paint is center-aligned, so the text's right edge lands 10 px
            // before the end of the fill. For width 400, progress 50 of 100 and text width 30, x =
            // 200 - 15 - 10 = 175.
            x = getWidth() * this.progress / this.getMax() - textWidth/2 - 10;
        }else{
            //进度较小时固定位置
            x = getWidth()*4/100;
        }
        // Puts the middle of the text's bounds on the view's middle; for height 40 and bounds from
        // -10 to 0, y = 20 + 5 = 25.
        int y = getHeight() / 2 - rect.centerY();
        canvas.drawText(this.text, x, y, this.mPaint);
    }

    /**
     * 初始化
     */
    private void initText() {
        //paint初始化
        this.mPaint = new Paint();
        this.mPaint.setColor(Color.WHITE);
        this.mPaint.setTextAlign(Paint.Align.CENTER);
        // sp2px uses Resources.getSystem(), so the size follows the system display metrics rather
        // than this view's own resources.
        this.mPaint.setTextSize(sp2px(14));
    }

    /**
     * 格式化进度文本
     * @param progress 显示进度
     */
    private void setText(int progress) {
        // Integer division truncates: progress 33 of max 200 gives 16, shown as "16%". A max of 0
        // throws ArithmeticException here.
        int i = (progress * 100) / this.getMax();
        this.text = String.valueOf(i) + "%";
    }

    /**
     *	sp转成px
     */
    private int sp2px(int value){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                Resources.getSystem().getDisplayMetrics());
    }
}
