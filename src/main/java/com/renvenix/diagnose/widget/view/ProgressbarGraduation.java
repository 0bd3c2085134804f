/*
 * Draws a horizontal progress bar as a rounded outline with a filled part proportional to progress
 * between a minimum and a maximum. It can also draw a bitmap just after the end of the fill, the
 * progress as percent text, and evenly spaced numeric labels under the bar. onDraw first calls
 * drawProgressbar, which returns the outline rectangle, and then passes that rectangle to
 * drawProgressbarLabels to place the labels. The helpers share one Paint and save and restore its
 * color and style around their own changes. Setters other than setProgress only store values and
 * show on the next redraw.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;

import com.renvenix.x431.diag.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ProgressbarGraduation extends View {
    private Context mContext = null;
    private Paint mPaint;
    /**
     * 进度的最大值
     */
    private float mProgressMax = 10;
    /**
     * 进度的最小值
     */
    private float mProgressMin = 0;
    /**
     * 当前进度
     */

    private float mProgress = 0;
    /**
     * 进度条颜色
     */
    private int mColor = Color.argb(255, 246, 139, 00);
    /**
     * 进度条背景颜色
     */
    private int mBacgroundColor = 0;
    /**
     * 圆角
     */
    private float mRadius = 0;
    /**
     * 显示标签的数量
     */
    private int mLabelCount = 0;
    /**
     * 标签文字的大小
     */
    private float mLabelTextSize = 11;
    /**
     * 标签字符的颜色
     */
    private int mLabelTextColor = Color.BLACK;
    /**
     * 开始结束的边界距离
     */
    private float mMargin = 2;
    /**
     * 文字和进度条的间距
     */
    private float mLabelTopSpacing = 2;
    /**
     * Created in the constructor with grouping turned off, so 1000 prints as "1000"; it follows
     * the default locale for decimals.
     */
    private NumberFormat mNumberFormat = null;
    /**
     * When true, the truncated progress value is drawn with a "%" sign inside the bar.
     */
    private boolean textIsDisplayable = false;
    /**
     * Drawn right after the end of the fill; its width is taken off the bar width to leave room
     * for it.
     */
    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setmRadius(float mRadius) {
        this.mRadius = mRadius;
    }

    public void setTextIsDisplayable(boolean textIsDisplayable) {
        this.textIsDisplayable = textIsDisplayable;
    }

    public ProgressbarGraduation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Must run after mContext is assigned, because setAttributes reads the attributes through
        // mContext.
        setAttributes(attrs);

        mNumberFormat = NumberFormat.getInstance();
        mNumberFormat.setGroupingUsed(false);
    }

    private void setAttributes(AttributeSet attrs) {
        // 根据传入的参数，设置
        TypedArray array = mContext.obtainStyledAttributes(attrs,
                R.styleable.ProgressbarGraduationAttributes);
        mProgressMax = array.getFloat(
                R.styleable.ProgressbarGraduationAttributes_graduation_max, 10f);
        mProgressMin = array.getFloat(
                R.styleable.ProgressbarGraduationAttributes_graduation_min,
                0f);
        mProgress = array.getFloat(
                R.styleable.ProgressbarGraduationAttributes_graduation_progress,
                0f);
        mColor = array
                .getColor(
                        R.styleable.ProgressbarGraduationAttributes_graduation_color,
                        Color.argb(255, 246, 139, 00));
        // Stored as a resource id, 0 when the attribute is absent, not as a color value.
        mBacgroundColor = array
                .getResourceId(
                        R.styleable.ProgressbarGraduationAttributes_graduation_background,
                        0);
        // The corner radius defaults to 5 px when the attribute is absent.
        mRadius = array
                .getDimension(
                        R.styleable.ProgressbarGraduationAttributes_graduation_radius,
                        5.0f);
        mLabelCount = array
                .getInt(R.styleable.ProgressbarGraduationAttributes_graduation_label_count,
                        0);
        // Read as a plain float and later passed to Paint.setTextSize, so it is in raw pixels with
        // no density scaling.
        mLabelTextSize = array
                .getFloat(
                        R.styleable.ProgressbarGraduationAttributes_graduation_label_textSize,
                        11);
        mLabelTextColor = array.getInt(
                R.styleable.ProgressbarGraduationAttributes_graduation_label_textColor,
                Color.BLACK);
        array.recycle();

    }

    /**
     * WRAP_CONTENT 时使用默认的宽高
     */
    @ViewDebug.ExportedProperty(deepExport=true, prefix="layout_")
    public ViewGroup.LayoutParams getLayoutParams() {
        // Changes the returned params in place, so layout sees fixed pixel sizes: a WRAP_CONTENT
        // height becomes 45 and a WRAP_CONTENT width becomes 150, each checked on its own.
        ViewGroup.LayoutParams params = super.getLayoutParams();
        if (params == null) {
            return null;
        }
        if (params.height== ViewGroup.LayoutParams.WRAP_CONTENT){
            params.height = 45;
        }
        if (params.width== ViewGroup.LayoutParams.WRAP_CONTENT){
            params.width = 150;
        }
        return params;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF progressBar = drawProgressbar(getWidth(), getHeight(), canvas,
                mPaint);

        // Labels need a positive count, since the label spacing divides by it.
        if (getLabelCount() > 0) {
            drawProgressbarLabels(progressBar, canvas, mPaint);
        }
    }

    private void drawProgressbarLabels(RectF progressBar, Canvas canvas,
                                       Paint paint) {
        // The list holds count + 1 values, so ticks fall on both ends of the bar; for width 100
        // and count 4 they sit at left + 0, 25, 50, 75 and 100.
        List<String> labels = getProgressbarLabels();
        int labelSize = labels.size();
        float mLabelWidth = progressBar.width() / getLabelCount();

        for (int i = 0; i < labelSize; i++) {
            String curString = labels.get(i);
            float textLength = paint.measureText(curString);
            float mCurX = progressBar.left + i * mLabelWidth;
            if (i == 0) {
                // The first label starts at the left tick, so it does not stick out past the bar.
                mCurX = mCurX - 0;
            } else if (labelSize - 1 == i) {
                // The last label ends at the right tick, and the middle labels are centered on
                // their ticks.
                mCurX = mCurX - textLength;
            } else {
                mCurX = mCurX - textLength / 2;
            }
            // Labels sit under the outline, with mLabelTopSpacing of gap.
            float mCurY = progressBar.bottom + mLabelTopSpacing;
            drawXLabelTextAlignCenter(curString, getLabelTextSize(),
                    getLabelTextColor(), false, mCurX, mCurY, canvas, paint);
        }
    }

    private RectF drawProgressbar(float width, float height, Canvas canvas,
                                  Paint paint) {
        // Color, style and stroke width are saved here and restored at the end, because the same
        // Paint is used later for the labels.
        int mColorBeforeOutside = paint.getColor();
        Paint.Style mOldStyle = paint.getStyle();

        float mStrokeWidth = paint.getStrokeWidth();// 记录原0值

        float mStartX = this.mMargin + 0;
        float mStartY = this.mMargin + 0;
        // Width minus a margin on each side and minus the bitmap width; for width 150, margin 2
        // and no bitmap this gives 146.
        float mWidthX = width - this.mMargin * 2 - (bitmap == null ? 0 : bitmap.getWidth());
        // Room for the labels is kept below the bar; for height 45, margin 2, text size 11 and
        // spacing 2 the bar is 45 - 4 - 11 - 2 = 28 tall.
        float mHeightY = height - this.mMargin * 2 - getLabelTextSize()
                - mLabelTopSpacing;

        // With no labels the bar uses the full height minus the margins.
        if (getLabelCount() <= 0) {
            mHeightY = height - this.mMargin * 2;
        }

        // draw outside
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        RectF mRectOutside = new RectF(mStartX, mStartY, mStartX + mWidthX,
                mStartY + mHeightY);
        // mPaint is the same object that onDraw passes in as paint.
        canvas.drawRoundRect(mRectOutside, this.mRadius, this.mRadius, mPaint);

        // draw fill progress
        float mCurProgress = getProgress();
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);

        // The fill is inset 2 px inside the outline, matching the outline's stroke width of 2.
        float mCurX = mStartX + 2;
        float mCurY = mStartY + 2;
        // The fraction is scaled by the bar's right edge x, not its width. With min 0, max 10,
        // progress 5 and a right edge of 148, mWidth = 74 and the fill runs from x 4 to 78.
        float mWidth = (mCurProgress - getProgressMin())
                / (getProgressMax() - getProgressMin()) * (mStartX + mWidthX);

        float mCurXR = mCurX + mWidth;
        // Inset 2 px from the outline at both top and bottom.
        float mCurYB = mCurY + mHeightY - 2 - 2;
        // Progress below min gives a negative width, which is clamped to zero. Past the right edge
        // the fill stops 2 px short: progress 10 in the example above gives 152, which becomes
        // 146.
        if (mCurXR < mCurX)
            mCurXR = mCurX;
        else if (mCurXR > mStartX + mWidthX)
            mCurXR = mStartX + mWidthX - 2;

        RectF mRectProgress = new RectF(mCurX, mCurY, mCurXR, mCurYB);
        // The corners use radius - 1 horizontally and the full radius vertically.
        canvas.drawRoundRect(mRectProgress, this.mRadius - 1.0f, this.mRadius,
                paint);
        if (bitmap != null) {
            Rect showRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The bitmap is drawn at its own size, starting where the fill ends and at the top of
            // the view.
            canvas.drawBitmap(bitmap, showRect, new RectF(mCurXR,
                    0.0f, bitmap.getWidth() + mCurXR, bitmap.getHeight()), paint);
        }
        //文字输出进度值
        if (textIsDisplayable) {
            paint.setColor(mLabelTextColor);
            paint.setTextSize(mLabelTextSize);
            // Shows the raw progress cut to an int, whatever min and max are, so 7.8 prints "7%";
            // x is the bar's midpoint and y is half the bar height plus half the text size.
            canvas.drawText((int) mCurProgress + "%", mStartX + mWidthX / 2f, mHeightY / 2f + mLabelTextSize / 2, paint);
        }
        paint.setColor(mColorBeforeOutside);
        paint.setStyle(mOldStyle);
        paint.setStrokeWidth(mStrokeWidth);

        return mRectOutside;
    }

    private void drawXLabelTextAlignCenter(String text, float textSize,
                                           float color, boolean bold, float mCurX, float mCurY,
                                           Canvas canvas, Paint paint) {
        int mColorBeforeOutside = paint.getColor();
        Paint.Style mOldStyle = paint.getStyle();
        Paint.Align mOldAlign = paint.getTextAlign();
        int mOldFlag = paint.getFlags();
        paint.setTextAlign(Paint.Align.CENTER);
        if (bold) {
            // Replaces all paint flags with underline only; this class calls it only with bold
            // false.
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        paint.setColor((int) color);
        paint.setTextSize(textSize);

        float textLength = paint.measureText(text);
        RectF mRect = new RectF(mCurX, mCurY, mCurX + textLength, mCurY
                + textSize);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centers the font's top-to-bottom box in a rectangle one text size tall. For size 11, top
        // -12 and bottom 3, b = mCurY + (11 - 15) / 2 + 12 = mCurY + 10.
        float b = mRect.top
                + (mRect.bottom - mRect.top - fontMetrics.bottom + fontMetrics.top)
                / 2 - fontMetrics.top;
        canvas.drawText(text, mRect.centerX(), b, paint);

        paint.setStyle(mOldStyle);
        paint.setTextAlign(mOldAlign);
        paint.setFlags(mOldFlag);
        paint.setColor(mColorBeforeOutside);
    }

    private String getLabel(NumberFormat formatter, float value) {
        if (formatter != null) {
            return formatter.format(value);
        } else {
            // Only used when no formatter is given; whole values drop the ".0", so 5.0 prints "5"
            // and 2.5 prints "2.5". getProgressbarLabels always passes mNumberFormat, which the
            // constructor sets.
            if (value == Math.round(value)) {
                return Math.round(value) + "";
            } else {
                return value + "";
            }
        }
    }

    private List<String> getProgressbarLabels() {
        List<String> mLabels = new ArrayList<String>();
        // For min 0, max 10 and count 4 the step is 2.5, giving labels 0, 2.5, 5, 7.5 and 10.
        float mBetweenMaxMin = (getProgressMax() - getProgressMin())
                / getLabelCount();

        for (int i = 0; i < getLabelCount() + 1; i++) {
            float curValue = getProgressMin() + i * mBetweenMaxMin;
            mLabels.add(getLabel(mNumberFormat, curValue));
        }
        return mLabels;
    }

    /**
     * @return the mProgressMax
     */
    public float getProgressMax() {
        return mProgressMax;
    }

    /**
     * @param mProgressMax the mProgressMax to set
     */
    public void setProgressMax(float mProgressMax) {
        this.mProgressMax = mProgressMax;
    }

    /**
     * @return the mProgressMin
     */
    public float getProgressMin() {
        return mProgressMin;
    }

    /**
     * @param mProgressMin the mProgressMin to set
     */
    public void setProgressMin(float mProgressMin) {
        this.mProgressMin = mProgressMin;
    }

    /**
     * @return the mProgress
     */
    public float getProgress() {
        return mProgress;
    }

    /**
     * @param progress the mProgress to set
     */
    public void setProgress(float progress) {
        // The value is stored without limits; drawProgressbar clamps the fill when it draws.
        mProgress = progress;
        invalidate();// 立刻刷新
    }

    /**
     * @return the mColor
     */
    public int getColor() {
        return mColor;
    }

    /**
     * @param color the mColor to set
     */
    public void setColor(int color) {
        mColor = color;
    }

    /**
     * @return the mLabelCount
     */
    public int getLabelCount() {
        return mLabelCount;
    }

    /**
     * @param labelCount the mLabelCount to set
     */
    public void setLabelCount(int labelCount) {
        mLabelCount = labelCount;
    }

    public float getLabelTextSize() {
        return mLabelTextSize;
    }

    public void setLabelTextSize(float size) {
        mLabelTextSize = size;
    }

    /**
     * @return the mLabelTextColor
     */
    public float getLabelTextColor() {
        return mLabelTextColor;
    }

    /**
     * @param labelTextColor the mLabelTextColor to set
     */
    public void setLabelTextColor(int labelTextColor) {
        mLabelTextColor = labelTextColor;
    }
}
