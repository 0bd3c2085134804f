/*
 * Draws a pannable ECU network map on a canvas: a middle row of shared ECUs, one bus with its ECUs
 * hanging below and another bus with its ECUs rising above, each ECU a colored rounded box with
 * its title and optional status dots. The constructor stores the caller's lists and sets up sizes
 * and paints. onDraw then lays everything out from the view size plus a pan offset, in the order
 * middle row, lower group, upper group, long-press popup. Touch handling is split:
 * dispatchTouchEvent tracks tap, long-press and drag state, while onTouchEvent turns drags into
 * the pan offset. Each redraw hit-tests the boxes against the last down point, sets the selected
 * ECU and, after a quick tap, fires the down listener from inside the drawing pass.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.renvenix.diagnose.Common.CommonTools;
import com.renvenix.diagnosemodule.bean.BasicEcuNetWorkLayoutBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * 双层数据拓扑的view，主要实现本层、上一层、下一层拓扑关系的展示
 */
public class DualTopoView extends View {
    private Context mContext;
    private Paint rectPaint;
    private Paint thickLinkPaint;
    private Paint selectedRectPaint;
    private Paint textPaint;
    /**
     * Sizes are in pixels. width and height are refreshed from the view on every onDraw, and the
     * rest are fixed in initData. recDistance elsewhere splits the usable width into six steps, so
     * seven box centers fit between the side paddings.
     */
    private int width, height, recWidth, recHeght, lineWidth, lineHeght, padding;
    //下列2个用于记录手指最后一次点击
    private long lastClickTime = 0;
    private long currentClickTime = 0;
    /**
     * The current pan offset is added to every drawn x and y. lastoffsetX/Y hold the offset
     * committed at the end of the previous drag, so a new drag continues from it.
     */
    private float offsetX = 0;
    private float offsetY = 0;
    private float lastoffsetX = 0;
    private float lastoffsetY = 0;
    /**
     * isLongPress is set by the delayed runnable and makes onDraw show the help popup. isPress is
     * set on a quick release and makes the next draw report the hit box to the down listener.
     */
    private boolean isLongPress = false;
    private boolean isPress = false;
    private Paint popRectPaint;
    private Paint popTextPaint;
    private int popRecWidth;
    private int popRecHeght;
    private Paint updateCirclePaint;//ECU左上角的指示圆圈
    private Paint codeCirclePaint;//ECU右上角的指示圆圈
    private int updateCircleR;
    private int codeCircleR;
    /**
     * Written during drawing by the hit test in drawRectAndString and cleared by the touch
     * handlers; the popup reads its help text from it.
     */
    private BasicEcuNetWorkLayoutBean selectedBean;
    private Runnable mLongPressRunnable;
    private String title, help;
    private onDownActionListener mDown = null;
    /**
     * These lists are read by index: index 0 belongs to the bus below the shared row and index 1
     * to the bus above it. When an outer list is null or too short, that part is simply not drawn.
     */
    private ArrayList<String> arLayoutLineTitle;
    private ArrayList<Integer> arLayoutLineColor;
    private ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> arLayoutLineECUs;
    private ArrayList<BasicEcuNetWorkLayoutBean> arPublicECUs;
    /**
     * isMoved turns true once the finger leaves the slop square around the down point.
     * mLastMotionX/Y keep that down point for the whole gesture and serve both as the hit-test
     * point and as the pan origin.
     */
    private boolean isMoved;
    private float mLastMotionX;
    private float mLastMotionY;
    /**
     * Pixel distance, in either axis, that a finger may drift from the down point before the
     * gesture counts as a drag.
     */
    private static final int TOUCH_SLOP = 20;

    /**
     * Only one listener is kept; passing null stops the callbacks.
     */
    public void setonDownActionListener(onDownActionListener listener) {
        this.mDown = listener;
    }

    /**
     * Called from inside onDraw, with the down coordinates in view space, when a quick tap lands
     * on an ECU box.
     */
    public interface onDownActionListener {
        void onDown(float startX, float startY);
    }

    /**
     * The lists are kept by reference, so the caller's later changes to them show up on the next
     * redraw.
     */
    public DualTopoView(Context context, String title, String help,
                        ArrayList<String> arLayoutLineTitle, ArrayList<Integer> arLayoutLineColor,
                        ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> arLayoutLineECUs,
                        ArrayList<BasicEcuNetWorkLayoutBean> arPublicECUs) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.help  = help;
        this.arLayoutLineTitle = arLayoutLineTitle;
        this.arLayoutLineColor = arLayoutLineColor;
        this.arLayoutLineECUs = arLayoutLineECUs;
        this.arPublicECUs = arPublicECUs;
        // initData runs before any drawing because the layout math needs the sizes. The long-press
        // runnable is built once so the same instance can be both posted and removed.
        initData();
        initPaint();
        longPressEvent();
    }

    private void longPressEvent() {
        // Posted 500 ms after each down and removed on up, move or cancel, so it only fires when
        // the finger stays put that long; it then redraws to show the popup.
        mLongPressRunnable = new Runnable() {
            @Override
            public void run() {

                isLongPress = true;
                invalidate();
            }
        };
    }

    private void initPaint() {
        // Most of these paints are reset and reconfigured right before each use while drawing, so
        // the settings here mainly matter for the selection outline and the popup paints, which
        // are never reset.
        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setColor(getResources().getColor(R.color.green));
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setStrokeWidth(2);

        thickLinkPaint = new Paint();
        thickLinkPaint.setAntiAlias(true);
        thickLinkPaint.setColor(getResources().getColor(R.color.red));
        thickLinkPaint.setStyle(Paint.Style.STROKE);
        thickLinkPaint.setStrokeWidth(4);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.black));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(26);

        selectedRectPaint = new Paint();
        selectedRectPaint.setAntiAlias(true);
        selectedRectPaint.setColor(getResources().getColor(R.color.black));
        selectedRectPaint.setStyle(Paint.Style.STROKE);
        selectedRectPaint.setStrokeWidth(2);

        popRectPaint = new Paint();
        popRectPaint.setAntiAlias(true);
        popRectPaint.setColor(getResources().getColor(R.color.white));
        popRectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        popRectPaint.setStrokeWidth(2);

        popTextPaint = new Paint();
        popTextPaint.setAntiAlias(true);
        popTextPaint.setColor(getResources().getColor(R.color.black));
        popTextPaint.setTextAlign(Paint.Align.CENTER);
        popTextPaint.setTextSize(26);
        
        updateCirclePaint = new Paint();
        updateCirclePaint.setAntiAlias(true);
        updateCirclePaint.setColor(getResources().getColor(R.color.yellow));
        updateCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        updateCirclePaint.setStrokeWidth(2);

		codeCirclePaint = new Paint();
	    codeCirclePaint.setAntiAlias(true);
	    codeCirclePaint.setColor(getResources().getColor(R.color.red));
	    codeCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
	    codeCirclePaint.setStrokeWidth(2);

    }


    private void initData() {
        // Example with width 1080: recDistance = (1080 - 2*28 - 160)/6 = 144, so box centers run
        // from 108 to 972 in steps of 144. The last center equals width - recWidth/2 - padding,
        // where the bus paths turn.
        padding = 28;
        lineWidth = 50;
        lineHeght = 50;
        recWidth = 160;
        recHeght = 80;

        popRecWidth = 400;
        popRecHeght = 160;
        
        // The left-corner dot has radius 10 and the right-corner dot has radius 16. The right dot
        // is centered on the box corner, so it overhangs the box.
        updateCircleR = 10;
        codeCircleR = 16;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        if (rectPaint == null || thickLinkPaint == null || textPaint == null) {
            initPaint();
        }
        // The draw order matters. Each bus block resets thickLinkPaint to its own color just
        // before its ECU drops, which reuse that paint. The popup comes last so it covers the
        // boxes.
        canvas.drawRGB(235, 238, 240);//背景
        drawPublicRectAndString(canvas, width, height);//公共ECU
        drawBottomRectAndString(canvas, width, height);
        drawTopRectAndString(canvas, width, height);
        drawLongPressRectAndString(canvas, width, height);
    }

    /**
     * 绘制公共ECU布局
     *
     * @param canvas
     * @param width
     * @param height
     */
    private void drawPublicRectAndString(Canvas canvas, int width, int height) {
        // recStartY puts the shared row's vertical center at height/2 plus the pan offset; with
        // height 1000 and recHeght 80 the boxes span y 460 to 540.
        if (arPublicECUs != null && arPublicECUs.size() > 0) {
            int recStartX = (int) (padding + offsetX);
            int recStartY = (int) (height / 2 - recHeght / 2 + offsetY);
            int recDistance = (width - 2 * padding - recWidth) / 6;
            for (int i = 0; i < arPublicECUs.size(); i++) {
                BasicEcuNetWorkLayoutBean bean = arPublicECUs.get(i);
                // At most seven shared ECUs are drawn. The box at the last index, or at index 6 if
                // the list is longer, is pinned to the right edge and the loop returns there;
                // earlier boxes step right by recDistance from the left padding. With a single
                // entry, that entry lands at the right edge. The pinned box gets no stub lines
                // here, because the bus paths end at its center x instead.
                if (i < 7) {
                    if (i == arPublicECUs.size() - 1 || i == 6) {
                        drawRectAndString(canvas, width - recWidth - padding + offsetX, recStartY, width - padding + offsetX,
                                recStartY + recHeght, bean);
                        return;
                    } else {
                        publicRectAndString(canvas, recStartX, recStartY, bean);
                        recStartX = recStartX + recDistance;
                    }

                }
            }
        }
    }

    /**
     * 绘制公共ECU的矩形框及文字
     *
     * @param canvas
     * @param recStartX
     * @param recStartY
     * @param bean
     */
    private void publicRectAndString(Canvas canvas, int recStartX, int recStartY, BasicEcuNetWorkLayoutBean bean) {
        // Stubs are drawn only when both colors exist. Color 0 goes from the box's bottom edge
        // down lineHeght to the lower bus, and color 1 goes from the top edge up to the upper bus.
        if (arLayoutLineColor != null && arLayoutLineColor.size() > 1) {
            thickLinkPaint.reset();
            thickLinkPaint.setAntiAlias(true);
            thickLinkPaint.setColor(Color.parseColor(CommonTools.toHexEncoding(arLayoutLineColor.get(0))));//设置线的颜色
            thickLinkPaint.setStyle(Paint.Style.STROKE);
            thickLinkPaint.setStrokeWidth(4);
            thickLinkPaint.setStrokeJoin(Paint.Join.MITER);//平滑度
            canvas.drawLine(recStartX + recWidth / 2, recStartY + recHeght, recStartX + recWidth / 2,
                    recStartY + recHeght + lineHeght, thickLinkPaint);

            thickLinkPaint.reset();
            thickLinkPaint.setAntiAlias(true);
            thickLinkPaint.setColor(Color.parseColor(CommonTools.toHexEncoding(arLayoutLineColor.get(1))));//设置线的颜色
            thickLinkPaint.setStyle(Paint.Style.STROKE);
            thickLinkPaint.setStrokeWidth(4);
            thickLinkPaint.setStrokeJoin(Paint.Join.MITER);//平滑度
            canvas.drawLine(recStartX + recWidth / 2, recStartY, recStartX + recWidth / 2, recStartY - lineHeght, thickLinkPaint);


        }
        drawRectAndString(canvas, recStartX, recStartY, recStartX + recWidth, recStartY + recHeght, bean);

    }

    /**
     * 绘制底部ECU布局
     *
     * @param canvas
     * @param width
     * @param height
     */
    private void drawBottomRectAndString(Canvas canvas, int width, int height) {
        /* 第一行 */
        int recStartX = (int) (padding + recWidth / 2 + offsetX);
        // The lower group starts at the bottom edge of the shared row, 540 in the 1000-pixel
        // example. Here recStartX is a box center, not a left edge as in drawPublicRectAndString.
        int recStartY = (int) (height / 2 + recHeght / 2 + offsetY);
        int recDistance = (width - 2 * padding - recWidth) / 6;
        /* 第二行 */
        int recStartX1 = (int) (padding + recWidth / 2 + recDistance / 2 + offsetX);
        /**
         * 绘制折线
         */
        if (arLayoutLineColor != null && arLayoutLineColor.size() > 0) {
            // The bus leaves the left box center, drops lineHeght to y 590 in the example, runs to
            // the right center x and climbs back to the shared row, forming a U under it.
            Path path = new Path();
            thickLinkPaint.reset();
            thickLinkPaint.setAntiAlias(true);
            thickLinkPaint.setColor(Color.parseColor(CommonTools.toHexEncoding(arLayoutLineColor.get(0))));//设置线的颜色
            thickLinkPaint.setStyle(Paint.Style.STROKE);
            thickLinkPaint.setStrokeWidth(4);
            thickLinkPaint.setStrokeJoin(Paint.Join.MITER);//平滑度
            path.moveTo(recStartX, recStartY);
            path.lineTo(recStartX, recStartY + lineHeght);
            path.lineTo(width - recWidth / 2 - padding + offsetX, recStartY + lineHeght);
            path.lineTo(width - recWidth / 2 - padding + offsetX, recStartY);
            canvas.drawPath(path, thickLinkPaint);


        }


        // The title uses text size 32. getTextBaseline places it just below the shared row,
        // between the row and the bus.
        if (arLayoutLineTitle != null && arLayoutLineTitle.size() > 0) {
            textPaint.reset();
            textPaint.setAntiAlias(true);
            textPaint.setColor(getResources().getColor(R.color.black));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(32);

            String textStr0 = arLayoutLineTitle.get(0);
            float textLayoutBaseline = getTextBaseline(textPaint, recStartY);
            canvas.drawText(textStr0, (int) (width / 2 + offsetX), textLayoutBaseline, textPaint);
        }

        // ECUs 0 to 6 take the first row under the bus, at the same x steps as the shared row.
        // Every later ECU goes into a second row pushed down by recHeght + 50 and shifted right by
        // half a step, with no limit on its length. In the 1080-pixel example the second row's
        // centers start at 180, then 324, and so on.
        if (arLayoutLineECUs != null && arLayoutLineECUs.size() > 0) {
            int changeY = 0;

            ArrayList<BasicEcuNetWorkLayoutBean> arDualRecECUs = arLayoutLineECUs.get(0);
            for (int i = 0; i < arDualRecECUs.size(); i++) {
                BasicEcuNetWorkLayoutBean bean = arDualRecECUs.get(i);
                if (i <= 6) {

                    bottomRectAndString(canvas, recStartX, recStartY, changeY, bean);
                    recStartX = recStartX + recDistance;
                } else {
                    changeY = recHeght + 50;
                    bottomRectAndString(canvas, recStartX1, recStartY, changeY, bean);
                    recStartX1 = recStartX1 + recDistance;
                }

            }

        }

    }

    /**
     * 绘制底部矩形框及文字
     *
     * @param recStartX
     * @param recStartY
     * @param changeY
     * @param bean
     */
    private void bottomRectAndString(Canvas canvas, int recStartX, int recStartY, int changeY, BasicEcuNetWorkLayoutBean bean) {
        // Draws the drop from the bus line (recStartY + lineHeght) to the box top in whatever
        // color thickLinkPaint currently holds, then the box centered on recStartX. In the example
        // a first-row box spans y 640 to 720; a changeY of 130 puts a second-row box at 770 to
        // 850.
        Path path = new Path();
        path.moveTo(recStartX, recStartY + lineHeght);
        path.lineTo(recStartX, recStartY + lineHeght * 2 + changeY);

        canvas.drawPath(path, thickLinkPaint);
        drawRectAndString(canvas, recStartX - recWidth / 2, recStartY + lineHeght * 2 + changeY,
                recStartX + recWidth / 2, recStartY + lineHeght * 2 + recHeght + changeY, bean);

    }

    /**
     * 绘制上半部分拓扑布局
     *
     * @param canvas
     * @param width
     * @param height
     */
    private void drawTopRectAndString(Canvas canvas, int width, int height) {
        int recStartX = (int) (padding + recWidth / 2 + offsetX);
        // Uses the shared row's top edge, 460 in the example; everything here mirrors the lower
        // group upward.
        int recStartY = (int) (height / 2 - recHeght / 2 + offsetY);
        int recDistance = (width - 2 * padding - recWidth) / 6;

        int recStartX1 = (int) (padding + recWidth / 2 + recDistance / 2 + offsetX);

        /**
         * 绘制折线
         */
        if (arLayoutLineColor != null && arLayoutLineColor.size() > 1) {
            // Draws a U-shaped bus above the row in color 1, at y 410 in the example.
            Path path = new Path();
            thickLinkPaint.reset();
            thickLinkPaint.setAntiAlias(true);
            thickLinkPaint.setColor(Color.parseColor(CommonTools.toHexEncoding(arLayoutLineColor.get(1))));//设置线的颜色
            thickLinkPaint.setStyle(Paint.Style.STROKE);
            thickLinkPaint.setStrokeWidth(4);
            thickLinkPaint.setStrokeJoin(Paint.Join.MITER);//平滑度

            path.moveTo(recStartX, recStartY);
            path.lineTo(recStartX, recStartY - lineHeght);
            path.lineTo(width - recWidth / 2 - padding + offsetX, recStartY - lineHeght);
            path.lineTo(width - recWidth / 2 - padding + offsetX, recStartY);

            canvas.drawPath(path, thickLinkPaint);

        }
        if (arLayoutLineTitle != null && arLayoutLineTitle.size() > 1) {
            textPaint.reset();
            textPaint.setAntiAlias(true);
            textPaint.setColor(getResources().getColor(R.color.black));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(32);

            String textStr1 = arLayoutLineTitle.get(1);
            float textLayoutBaseline = getTextBaseline(textPaint, recStartY);
            // Uses the same baseline helper, lifted by recHeght/2, which puts the title center at
            // about 436 in the example, between the bus at 410 and the row top at 460.
            canvas.drawText(textStr1, (int) (width / 2 + offsetX), textLayoutBaseline - recHeght / 2, textPaint);
        }


        // Splits the ECUs the same way as the lower group: the first seven sit directly above the
        // bus, and the rest form a higher row shifted right by half a step.
        if (arLayoutLineECUs != null && arLayoutLineECUs.size() > 1) {
            int changeY = 0;

            ArrayList<BasicEcuNetWorkLayoutBean> arDualRecECUs1 = arLayoutLineECUs.get(1);
            for (int i = 0; i < arDualRecECUs1.size(); i++) {
                BasicEcuNetWorkLayoutBean bean = arDualRecECUs1.get(i);
                if (i <= 6) {
                    topRectAndString(canvas, recStartX, recStartY, changeY, bean);
                    recStartX = recStartX + recDistance;
                } else {
                    changeY = recHeght + 50;
                    topRectAndString(canvas, recStartX1, recStartY, changeY, bean);
                    recStartX1 = recStartX1 + recDistance;
                }

            }

        }


    }

    /**
     * 绘制上半部分矩形框及文字
     *
     * @param recStartXecStartX
     * @param recStartY
     * @param changeY
     * @param bean
     */
    private void topRectAndString(Canvas canvas, int recStartXecStartX, int recStartY, int changeY, BasicEcuNetWorkLayoutBean bean) {
        // Mirrors bottomRectAndString: the drop rises from the bus to the box's bottom edge, and
        // the box sits above it. In the example the first row spans y 280 to 360 and the second
        // row 150 to 230.
        Path path = new Path();
        path.moveTo(recStartXecStartX, recStartY - lineHeght);
        path.lineTo(recStartXecStartX, recStartY - lineHeght * 2 - changeY);

        canvas.drawPath(path, thickLinkPaint);
        drawRectAndString(canvas, recStartXecStartX - recWidth / 2, recStartY - lineHeght * 2 - recHeght - changeY,
                recStartXecStartX + recWidth / 2, recStartY - lineHeght * 2 - changeY, bean);

    }

    /**
     * 根据获取到传过来的数据来绘制矩形框和矩形框内的文字
     *
     * @param canvas
     * @param recStartX
     * @param recStartY
     * @param recEndX
     * @param recEndY
     * @param bean
     */
    private void drawRectAndString(Canvas canvas, float recStartX, float recStartY, float recEndX, float recEndY, BasicEcuNetWorkLayoutBean bean) {
        // The fill color comes from the bean's int color, passed through CommonTools.toHexEncoding
        // into a string that Color.parseColor reads.
        RectF rectF = new RectF(recStartX, recStartY, recEndX, recEndY);
        rectPaint.reset();
        rectPaint.setAntiAlias(true);//去除锯齿
        rectPaint.setColor(Color.parseColor(CommonTools.toHexEncoding(bean.getBgColor())));//设置矩形框的颜色
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setStrokeWidth(2);
        canvas.drawRoundRect(rectF, 5, 5, rectPaint);

        // The hit test uses the down point kept from the last ACTION_DOWN, cast to int, and runs
        // on every redraw. A held finger therefore outlines the box and marks it selected, and a
        // quick tap (isPress) also reports it to the listener.
        if (rectF.contains((int) mLastMotionX, (int) mLastMotionY) && !isMoved) {
            RectF rectFour = new RectF(recStartX, recStartY, recEndX, recEndY);
            canvas.drawRoundRect(rectFour, 5, 5, selectedRectPaint);
            setSelectedBean(bean);
            if (mDown != null && isPress) {
                mDown.onDown(mLastMotionX, mLastMotionY);

            }
        }
        // The left dot's center sits 8 + updateCircleR = 18 pixels in from the box's top-left
        // corner; the right dot is centered exactly on the top-right corner.
        float circle2X = recStartX + 8;
        float circle2Y = recStartY + 8;
        drawCircles(canvas, bean.getArSubColor(), bean.getBgColor(), circle2X+updateCircleR, circle2Y+updateCircleR, recEndX, recStartY);

        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor(CommonTools.toHexEncoding(bean.getTextColor())));//设置字体颜色
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(26);
        // getBaseline gives an offset from the box top, so adding recStartY turns it into a canvas
        // y. The x position assumes the box is recWidth wide, which holds for every caller here.
        float baseline = getBaseline(textPaint, rectF);
        canvas.drawText(bean.getTitle(), recStartX + recWidth / 2, baseline + recStartY, textPaint);
    }

    /**
     * 绘制ECU左上角和右上角的指示圆圈，颜色与背景色相同时不绘制
     * @param arSubColor
     * @param BegColor
     */
    private void drawCircles(Canvas canvas,ArrayList<Integer> arSubColor, int BegColor, float updateX, float updateY, float codeX, float codeY) {
        // Index 0 is the left dot and index 1 the right dot. Each dot is skipped when its entry is
        // null or equals the box fill, and the comparison unboxes the Integer to int.
        if (arSubColor != null && arSubColor.size() > 0) {
            if (arSubColor.get(0) != null && arSubColor.get(0) != BegColor) {
                updateCirclePaint.reset();
                updateCirclePaint.setAntiAlias(true);
                updateCirclePaint.setColor(Color.parseColor(CommonTools.toHexEncoding(arSubColor.get(0))));
                updateCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                updateCirclePaint.setStrokeWidth(2);
                canvas.drawCircle(updateX, updateY, updateCircleR, updateCirclePaint);
            }
            if (arSubColor.size() > 1 && arSubColor.get(1) != null && arSubColor.get(1) != BegColor) {
				codeCirclePaint.reset();
			    codeCirclePaint.setAntiAlias(true);
			    codeCirclePaint.setColor(Color.parseColor(CommonTools.toHexEncoding(arSubColor.get(1))));
			    codeCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
			    codeCirclePaint.setStrokeWidth(2);
			    canvas.drawCircle(codeX, codeY, codeCircleR, codeCirclePaint);

            }
        }
    }

    private void drawLongPressRectAndString(Canvas canvas, int width, int height) {
        // The popup appears only while a long press is active and the hit test has found a box
        // under the finger.
        if (isLongPress && getSelectedBean() != null) {
            String help =  getSelectedBean().getHelp();

            // The width is measured with textPaint, in whatever state the last box left it (size
            // 26), while the text is drawn with popTextPaint. The rect gets 20 pixels of margin on
            // each side and the fixed height popRecHeght, and it is centered on the view
            // regardless of the pan offset.
            int textWidth = getTextWidth(textPaint, help);
            RectF rectFour = new RectF(width / 2  - textWidth / 2 - 20,
                    height / 2  - popRecHeght / 2,
                    width / 2  + textWidth / 2 + 20,
                    height / 2 + popRecHeght / 2);

            canvas.drawRoundRect(rectFour, 5, 5, popRectPaint);

            float textRecBaseline = getBaseline(popTextPaint, rectFour);
            // getBaseline returns an offset from the rect top, and height/2 - popRecHeght/2 is
            // that top, so the help text is vertically centered in the popup.
            canvas.drawText(help,width / 2,height / 2 + textRecBaseline - popRecHeght/2,  popTextPaint);

        }
    }

    /**
     * 获取字体baseline,在绘制字符串的时候用到
     *
     * @param paint
     * @param y
     * @return
     */
    private float getTextBaseline(Paint paint, int y) {
        // Computes y + textSize/2 - top/2 - bottom/2, with the halves in integer math. The glyph
        // box center lands about half a text size below y; with textSize 32 and y 540 that is
        // about 556.
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        return y + paint.getTextSize() / 2f - fmi.top / 2 - fmi.bottom / 2;
    }


    /**
     * 获取baseline
     *
     * @param paint
     * @param rect
     * @return
     */
    private float getBaseline(Paint paint, RectF rect) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Gives the baseline offset from the rect top that centers the font box vertically. For a
        // height of 80 with illustrative metrics top -28 and bottom 7: (80 - 7 - 28)/2 + 28 =
        // 50.5, so the glyphs span 22.5 to 57.5 around the middle at 40.
        return (rect.height() - fontMetricsInt.bottom + fontMetricsInt.top) / 2f - fontMetricsInt.top;
    }

    /**
     * 求出字符串显示时的宽度
     *
     * @param paint
     * @param text
     * @return
     */
    public static int getTextWidth(Paint paint, String text) {
        // Sums the per-character widths, each rounded up, so the total can be slightly larger than
        // the exact width; null or empty text gives 0.
        float iRet = 0;
        if (text != null && !text.equals("")) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int k = 0; k < len; k++) {
                iRet += Math.ceil(widths[k]);
            }
            return (int) iRet;
        }
        return (int) iRet;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            // Returns true without calling super, so the view claims the gesture. onTouchEvent
            // never sees this down, and pans relative to the mLastMotionX/Y stored here.
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = x;
                mLastMotionY = y;
                isMoved = false;
                isPress = false;
                lastClickTime = System.currentTimeMillis();
                // Starts the 500 ms long-press timer and redraws so the box under the finger is
                // outlined and selected.
                this.postDelayed(mLongPressRunnable, 500L);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                currentClickTime = System.currentTimeMillis();
                // A release within 500 ms of the down, without a drag, counts as a tap. isPress
                // then stays true until the next down, a move past the slop or a cancel.
                if (!isMoved &&currentClickTime - lastClickTime< 500) {
                    isPress = true;
                }
                lastClickTime = 0;
                currentClickTime = 0;
                isMoved = false;
                isLongPress = false;
                // Selection and long press are cleared first. On a tap, the redraw below re-runs
                // the hit test with isPress set, which re-selects the tapped box and fires the
                // down listener.
                setSelectedBean(null);
                removeCallbacks(mLongPressRunnable);
                if (isPress) {
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Drift is measured against the down point, not the previous move, so slow drift
                // adds up. Once past 20 pixels, tap, long press and selection are all cancelled
                // for the rest of the gesture.
                if (!isMoved) {
                    if (Math.abs(mLastMotionX - x) > TOUCH_SLOP
                            || Math.abs(mLastMotionY - y) > TOUCH_SLOP) {
                        isMoved = true;
                        isLongPress = false;
                        isPress=false;
                        setSelectedBean(null);
                        removeCallbacks(mLongPressRunnable);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is treated like a drag so no tap can follow, and the redraw
                // removes the outline and popup.
                isMoved = true;
                isPress = false;
                isLongPress = false;
                setSelectedBean(null);
                removeCallbacks(mLongPressRunnable);
                invalidate();
                break;
        }
        // Move, up and cancel continue through the default dispatch, which is how onTouchEvent
        // receives them for panning.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The offset is the drag distance from the down point plus the offset left by earlier
            // drags. With lastoffsetX 100, a down at x 300 and the finger at 250, offsetX becomes
            // 50.
            offsetX = x - mLastMotionX + lastoffsetX;
            offsetY = y - mLastMotionY + lastoffsetY;

            // Redraws only after the slop is exceeded, so tiny jitter neither pans visibly nor
            // disturbs a tap, though offsetX is still updated meanwhile.
            if (Math.abs(mLastMotionX - x) > TOUCH_SLOP
                    || Math.abs(mLastMotionY - y) > TOUCH_SLOP) {
                invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Commits the pan so the next drag starts from where this one ended.
            lastoffsetX = offsetX;
            lastoffsetY = offsetY;
        }

        return super.onTouchEvent(event);
    }


    public BasicEcuNetWorkLayoutBean getSelectedBean() {
        return selectedBean;
    }

    public void setSelectedBean(BasicEcuNetWorkLayoutBean selectedBean) {
        this.selectedBean = selectedBean;
    }
}
