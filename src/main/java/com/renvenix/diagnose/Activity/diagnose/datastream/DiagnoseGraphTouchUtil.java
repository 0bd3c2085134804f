/*
 * Turns touch gestures on a data-stream chart view into chart actions, and always consumes the
 * events. A tap reports a single click to the listener, and one vertical swipe per gesture shifts
 * the Y position through DataStreamUpdatingUtils. A two-finger pinch either doubles or halves the
 * renderer's X grid range, or calls the Y zoom helpers, depending on whether the fingers are
 * spread more sideways or more vertically. A small mode state machine holds the gesture state
 * across callbacks, with timestamps and distance thresholds between them.
 */
package com.renvenix.diagnose.Activity.diagnose.datastream;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.renvenix.achartengineslim.DataStreamGraphicalView;
import com.renvenix.achartengineslim.renderer.DefaultRenderer;
import com.renvenix.diagnose.Common.DataStreamUpdatingUtils;
import com.renvenix.diagnose.module.diagnose.GraphConfiguration;

/**
 * 实时数据流 图形上下滑动的触摸事件
 * <p>
 * 1. 未滑动时，抬起算为单击
 * <p>
 * 2. 滑动后显示的Y值改变，X值不变
 * <p>
 * 3. 双指缩放：按两触点方向缩放X轴范围或Y轴
 */
public class DiagnoseGraphTouchUtil implements View.OnTouchListener {

    /**
     * Gesture modes: ACTION_DOWN sets DRAG, the first move turns it into DRAG_MOVE, and a second
     * finger down sets ZOOM.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int DRAG_MOVE = 3;
    DefaultRenderer mRenderer;
    private int mode = NONE;
    /**
     * Limits the Y shift to once per gesture; only ACTION_DOWN clears it.
     */
    private boolean isChagePos = false;
    /**
     * Milliseconds. The Y shift waits this long after the first touch, zoom steps are spaced at
     * least this far apart, and cancel uses it to decide on a click.
     */
    private int spanTime = 100;
    private PointF startPoint = new PointF();
    /**
     * Baseline finger distance for the zoom ratio; each applied zoom step resets it, so every step
     * compares against the previous step.
     */
    private float oriDis = 1f;
    /**
     * Written by distance() as a side effect: true when the fingers are further apart vertically
     * than horizontally.
     */
    private boolean changeForY = false;
    /**
     * Time of the first touch, which ZOOM mode then reuses as the time of the last zoom step.
     */
    private long fristActionDown = 0;
    DataStreamGraphicalView graphView;
    OnDiagnoseGraphTouchUtilListener mListener;

    public void setOnDiagnoseGraphTouchUtilListener(OnDiagnoseGraphTouchUtilListener mListener) {
        this.mListener = mListener;
    }

    public void setDefaultRenderer(DefaultRenderer renderer) {
        this.mRenderer = renderer;
    }

    /**
     * Replaces any renderer given through setDefaultRenderer with the chart's own; a null view
     * keeps the previous renderer.
     */
    public void setDataStreamGraphicalView(DataStreamGraphicalView graph) {
        this.graphView = graph;
        if (graph != null)
            mRenderer = graph.getChart().getRenderer();
    }

    /**
     * 设置单击间隔时间
     */
    public void setSpenTime(int spenTime) {
        this.spanTime = spenTime;
    }

    /**
     * 设置最小滑动距离的阀值
     */
    public void setLestMoveDis(float lestMoveDis) {
        this.lestMoveDis = lestMoveDis;
    }

    /**
     * Used both as the minimum vertical swipe and as the minimum change in finger distance that
     * counts as a zoom step.
     */
    private float lestMoveDis = 5f;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        long currentTime = System.currentTimeMillis();
        // Masking strips the pointer-index bits, so that POINTER_DOWN and POINTER_UP match their
        // cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                fristActionDown = currentTime;
                startPoint.set(event.getX(), event.getY());
                if (mListener != null)
                    mListener.onACTION_DOWNListener(v, true);
                mode = DRAG;
                isChagePos = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                if (mListener != null)
                    mListener.onACTION_DOWNListener(v, false);
                // A release in either drag mode counts as a click and leaves mode as it is until
                // the next ACTION_DOWN. Lifting one finger of a pinch lands in the else branch and
                // ends the zoom.
                if (mode == DRAG || (mode == DRAG_MOVE)) {
                    if (mListener != null)
                        mListener.OnSingleClickListener(v);
                } else {
                    mode = NONE;
                }
                break;
            case MotionEvent.ACTION_MOVE:  //缩放 或  @ 坐标系窜动
                // The first move only changes the mode, so no shift happens on that event.
                if (mode == DRAG) {
                    mode = DRAG_MOVE;
                } else if (mode == DRAG_MOVE) //@ 坐标系窜动 只支持滑动一次
                {
                    if (!isChagePos) {
                        // With spanTime 100, a move 60 ms after the first touch is ignored.
                        long span = currentTime - fristActionDown;
                        if (span < spanTime)
                            break;
                        // The flag is set after the direction check, so a move that is too short
                        // or too sideways leaves this gesture's shift for a later move.
                        PointF currentPoint = new PointF();
                        currentPoint.set(event.getX(), event.getY());
                        // From start (100,200) to (103,215): dy 15 is larger than dx 3 and at
                        // least 5, which gives 1 and moveYPos(v, true).
                        int valueNeedMove = ValueNeedMoveYPos(currentPoint, startPoint);
                        if (valueNeedMove == 0)
                            break;
                        isChagePos = true;
                        DataStreamUpdatingUtils.moveYPos(v, valueNeedMove == 1 ? true : false);
                    }

                } else if (mode == ZOOM) {
                    long span = currentTime - fristActionDown;
                    if (span < spanTime)
                        break;
                    // Restarting the timer spaces zoom steps at least spanTime apart.
                    fristActionDown = currentTime;
                    float newDist = distance(event);
                    float lestMove = Math.abs(newDist - oriDis);
                    // With oriDis 200 and newDist 150, the change of 50 exceeds 5 and scale is
                    // 0.75. A sideways pinch then doubles an X range of 60 to 120, if 60 is below
                    // the max stream count.
                    if (lestMove > lestMoveDis) {
                        float scale = newDist / oriDis;
                        int mXRange = mRenderer.getXGridRange();
                        if (scale < 1) {
                            if (!changeForY) {
                                if (mXRange < GraphConfiguration.getMaxDataStreamNum())
                                    mRenderer.setXGridRange(mXRange * 2);
                            } else {
                                DataStreamUpdatingUtils.ZoomInY(v);
                            }
                        } else {
                            //放大：X 轴范围减半
                            if (!changeForY) {
                                // Halves only while the range is above the FPS-based bound.
                                if (mXRange > GraphConfiguration.getMaxGraphFPSNum())
                                    mRenderer.setXGridRange(mXRange / 2);
                            } else {
                                DataStreamUpdatingUtils.ZoomOutY(v);
                            }
                        }
                        oriDis = newDist;
                        v.invalidate();   //刷新页面
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null)
                    mListener.onACTION_DOWNListener(v, false);
                // Time since the first touch, or since the last zoom step.
                long s = currentTime - fristActionDown;
                if (s > spanTime) {
                    if (mode == DRAG || (mode == DRAG_MOVE)) {
                        if (mListener != null)
                            mListener.OnSingleClickListener(v);
                        break;
                    }
                } else if (s > spanTime / 2 && mode == DRAG_MOVE) {
                    PointF currentPoint = new PointF();
                    currentPoint.set(event.getX(), event.getY());
                    if (currentPoint.equals(startPoint))
                        if (mListener != null)
                            mListener.OnSingleClickListener(v);
                    break;
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Also sets changeForY, which fixes the zoom axis until a later distance() call.
                oriDis = distance(event);
                mode = ZOOM;
                break;
        }
        // Returning true consumes every event, so the view keeps receiving the rest of the
        // gesture.
        return true;
    }

    public interface OnDiagnoseGraphTouchUtilListener {
        //响应点击
        public void OnSingleClickListener(View v);

        //响应触点按下/抬起事件
        public void onACTION_DOWNListener(View view, boolean isTouchDown);
    }

    /**
     * @return 两触点距离
     */
    private float distance(MotionEvent event) {
        try {
            // getX(1) throws IllegalArgumentException when there is no second pointer. Returning
            // oriDis then gives a zero change, so no zoom step happens.
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            changeForY = Math.abs(y) > Math.abs(x) ? true : false;
            return (float) Math.sqrt(x * x + y * y);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return oriDis;
        }

    }

    /**
     * @return 当前y坐标变换结果
     *
     * <p>
     * 1 向下滑动 0 不需要 -1 向上滑动
     */
    private int ValueNeedMoveYPos(PointF currentPoint, PointF startPoint) {
        // View Y grows downward, so a positive distanceY means a downward swipe.
        float distanceY = (currentPoint.y - startPoint.y);
        float distancex = (currentPoint.x - startPoint.x);
        //纵向位移须大于横向位移且不小于最小滑动距离
        if (Math.abs(distanceY) <= Math.abs(distancex) || Math.abs(distanceY) < lestMoveDis)
            return 0;
        return distanceY > 0 ? 1 : -1;
    }
}
