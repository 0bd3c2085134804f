/*
 * EditText with a clear icon on the right and a line drawn under the text. A text watcher shows
 * the remembered right drawable only while the field holds text. A release over the icon area
 * posts a message to the Handler given through removeListener and does not edit the text itself.
 * The overridden setCompoundDrawables remembers the icon in dRight and ignores a null right
 * drawable, so the icon can be hidden and shown again.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;

import com.renvenix.x431.diag.R;

/**
 * 一个带删除符号的EditText
 *
 */
public class CanRemoveEdit extends EditText {
    /**
     * The what code of the tap message; receivers compare against this value to pick out an icon
     * tap.
     */
    private final int REMOVE_KEY = 123123;
    private Paint mPaint;
    private Drawable dRight;
    private Rect rBounds;
    private Handler handler;

    public CanRemoveEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initEditText();
    }

    public CanRemoveEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText();
    }

    public CanRemoveEdit(Context context) {
        super(context);
        initEditText();
        // Only the code-only constructor sets this size; views inflated from XML keep the size
        // from their attributes.
        setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.textsize_small_S));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The base text is drawn first, then the underline goes on top, 6dp in from each side and
        // 5dp above the bottom edge, with mPaint's 2px stroke.
        super.onDraw(canvas);
        // 画出底部的线
        canvas.drawLine(
                getResources().getDimension(R.dimen.dp_6),
                this.getHeight() - getResources().getDimension(R.dimen.dp_5),
                this.getWidth() - getResources().getDimension(R.dimen.dp_6),
                this.getHeight() - getResources().getDimension(R.dimen.dp_5),
                mPaint);
    }

    private void initEditText() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(2);
        mPaint.setStyle(Paint.Style.STROKE);
        // Runs once at creation so the icon matches any initial text before the watcher sees an
        // edit.
        setEditTextDrawable();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setEditTextDrawable();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    // 设置删除图片
    public void setEditTextDrawable() {
        if (getText().toString().length() == 0) {
            // Passing all nulls hides the icon but keeps dRight, because the override below
            // replaces dRight only for a non-null right drawable.
            setCompoundDrawables(null, null, null, null);
        } else {
            setCompoundDrawables(null, null, dRight, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach no icon is remembered, so taps stop reaching the handler and the icon stays
        // hidden until a new right drawable is set.
        dRight = null;
        rBounds = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dRight != null && event.getAction() == MotionEvent.ACTION_UP) {
            rBounds = dRight.getBounds();
            final int x = (int) event.getX();
            // A release past the view's width minus three icon widths counts as a tap on the icon; with
            // a 24px icon that margin is 72px. The event then becomes a cancel, so EditText skips
            // its normal tap handling.
            if (x > getWidth() - 3 * rBounds.width()) {
                if (handler != null) {
                    // The view's tag travels as obj so one handler can tell which field was
                    // tapped; with no handler set, the tap is still swallowed by the cancel below.
                    Message msg = handler.obtainMessage(REMOVE_KEY, getTag());
                    handler.sendMessage(msg);
                }
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(
            Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (right != null) {
            dRight = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    public void removeListener(Handler _mHandler) {
        this.handler = _mHandler;
    }
}
