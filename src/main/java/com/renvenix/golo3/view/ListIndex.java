/*
 * Draws a vertical strip of the 27 index letters, "#" followed by A to Z, and reports the letter
 * under the finger while it is touched. onTouchEvent maps the touch height to a letter with
 * getIndex, shows that letter in a ToastText inside a small dialog, and calls the listener.
 * Pressing shades the strip's rounded background and shows the dialog; lifting or cancelling
 * clears the shade and dismisses it. init builds the paints, path and dialog, so both constructors
 * run it before any draw or touch.
 */
package com.renvenix.golo3.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.renvenix.golo3.lib.R;

/**
 * 字母索引
 *
 */
public class ListIndex extends View {

    /**
     * 索引选择改变
     *
     */
    public interface OnIndexChangeListener {
        public void onIndexChange(String index);
    }

    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 索引选择改变监听器
     */
    private OnIndexChangeListener indexChangeListener;

    /**
     * A square overlay that paints a translucent rounded rectangle and centres one white letter
     * whose text size is half the overlay's width.
     */
    class ToastText extends View {

        /**
         * 路径
         */
        private Path path;
        /**
         * 文字画笔
         */
        private Paint textPaint;
        /**
         * 背景画笔
         */
        private Paint bgPaint;
        /**
         * 文字
         */
        private String text;

        /**
         * 构造函数
         */
        public ToastText(Context context) {
            super(context);
            init();
        }

        public void init() {
            path = new Path();
            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setColor(getResources().getColor(R.color.color_white));
            bgPaint = new Paint();
            bgPaint.setAntiAlias(true);
            bgPaint.setColor(Color.argb(127, 0, 0, 0));
            text = null;
        }

        public void setText(String text) {
            this.text = text;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float width = getWidth();
            float height = getHeight();
            path.reset();
            path.addRoundRect(new RectF(0, 0, width, height), 10, 10, Path.Direction.CCW);
            canvas.drawPath(path, bgPaint);
            if (this.text != null) {
                textPaint.setTextSize(width / 2);
                textPaint.setTextAlign(Paint.Align.CENTER);
                // Subtracting ascent and descent from the height and halving puts the text's
                // vertical middle at the view's centre, since ascent is negative.
                canvas.drawText(this.text, width / 2,
                        (height - textPaint.ascent() - textPaint.descent()) / 2, textPaint);
            }
        }

    }

    /**
     * 文字画笔
     */
    private Paint textPaint;
    /**
     * 背景画笔
     */
    private Paint bgPaint;

    /**
     * 索引
     */
    private String[] index = {"#", "A",
            "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z"};
    private Path path;
    private WindowManager wm;
    private DisplayMetrics display;
    private ToastText toast;
    private Dialog dialog;

    public ListIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * @param context 上下文
     */
    public ListIndex(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.TRANSPARENT);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.argb(255, 34, 34, 34));
        path = new Path();
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(display);
        toast = new ToastText(context);
        LinearLayout ll = new LinearLayout(context);
        // The overlay is a square whose sides are a quarter of the screen width, and the dialog
        // window is given the same width.
        ll.addView(toast, display.widthPixels / 4, display.widthPixels / 4);
        dialog = new Dialog(context);
        dialog.setContentView(ll);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Zero dim and a transparent window background leave only the overlay's own rounded shape
        // visible over the screen behind.
        lp.dimAmount = 0.0f;
        lp.width = display.widthPixels / 4;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 设置索引改变监听
     */
    public void setIndexChangeListener(OnIndexChangeListener indexChangeListener) {
        this.indexChangeListener = indexChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        // This runs for every touch action, so moves keep updating the overlay and may call the
        // listener again with the same letter.
        this.toast.setText(this.index[getIndex(y)]);
        if (this.indexChangeListener != null) {
            this.indexChangeListener.onIndexChange(this.index[getIndex(y)]);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                bgPaint.setColor(Color.argb(127, 0, 0, 0));
                invalidate();
                dialog.show();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                bgPaint.setColor(Color.TRANSPARENT);
                invalidate();
                dialog.dismiss();
                break;
        }

        // Returning true keeps the rest of the gesture, its moves and the final up, coming to this
        // view.
        return true;
    }

    /**
     * Splits the height into one slot per letter, adds 0.2 before rounding, then subtracts one.
     * The result is clamped to the array bounds, so touches outside the view still hit the first
     * or last letter. With a height of 820 and y of 100, 100/820*27 is about 3.29; adding 0.2
     * rounds to 3, and subtracting one gives 2, which is B.
     */
    private int getIndex(float y) {
        int index = Math.round(y / getHeight() * this.index.length + 0.2f) - 1;
        if (index > this.index.length - 1) {
            index = this.index.length - 1;
        }
        if (index < 0) {
            index = 0;
        }
        return index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float xc = width / 2;
        float height = getHeight();
        // Each letter takes three units of len: two for its text size and one for the gap. 27
        // letters times three, plus one leading unit, gives 82, hence the height divided by 82.
        float len = height / 82;
        path.reset();
        path.addRoundRect(new RectF(0, 0, width, height), width / 2, width / 2, Path.Direction.CCW);
        canvas.drawPath(path, bgPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(2 * len);
        for (int i = 0; i < this.index.length; i++) {
            float y = (i * 3 + 1) * len - (textPaint.ascent() + textPaint.descent());
            canvas.drawText(this.index[i], xc, y, textPaint);
        }
    }

}
