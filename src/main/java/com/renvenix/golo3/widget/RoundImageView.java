/*
 * An ImageView that shows its image clipped to a rounded rectangle or circle, with optional inner
 * and outer border rings. init reads the attributes, clamps the transparency percentage and turns
 * it into a 0–255 alpha for the paints. onLayout sizes an outer rect covering the view and an
 * inner rect inset by the border thickness. draw paints the borders, then stacks a zone layer
 * holding the shape and a SRC_IN mask layer that receives super.draw, and finally restores to its
 * starting save count.
 */
package com.renvenix.golo3.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.renvenix.golo3.lib.R;

/**
 * 自定义圆角图片
 */
public class RoundImageView extends androidx.appcompat.widget.AppCompatImageView {
	/**
	 * Both rects are filled in onLayout; roundinsideRect is inset by borderThickness on every
	 * side, and draw clips the image to it.
	 */
	private final RectF roundoutsideRect = new RectF();
	private final RectF roundinsideRect = new RectF();
	/**
	 * Without attributes this is treated as dp and scaled by density in init; with attributes, 5
	 * is the pixel default.
	 */
	private int roundRadius = 5; // 圆角半径
	private boolean isCircle = false;
	/**
	 * Has zero alpha; rectangle mode treats a border color equal to this as unset, while circle
	 * mode treats 0 as unset.
	 */
	private int defaultColor = 0xFFFFFF;
	private int borderOutSideColor = 0xFFFFFF;// 外层的颜色
	private int borderInSideColor = 0xFFFFFF;// 里层的颜色
	/**
	 * In pixels; used both as the inset of the inner rect and as the border stroke width.
	 */
	private int borderThickness = 0;
	/**
	 * 透明度
	 */
	private int transvalue = 100;
	/**
	 * 遮罩的颜色
	 */
	private final int color = 0xdd424242;
	/**
	 * SRC_IN keeps the image only where the zone layer below it already has pixels.
	 */
	private final Paint maskPaint = new Paint();
	private final Paint zonePaint = new Paint();
	/**
	 * Shared by the setters and drawRoundBorder; drawRoundBorder sets every property again on each
	 * call.
	 */
	private final Paint boardPaint = new Paint();

	private int layoutW;
	private int layoutH;

	public RoundImageView (Context context) {
		super(context);

		init(context, null);
	}

	public RoundImageView (Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context, attrs);
	}

	public RoundImageView (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context, attrs);
	}

	/**
	 * 初始化
	 * 
	 */
	private void init(Context context, AttributeSet attrs) {
		// Stays null when there are no attributes, so the recycle at the end is skipped.
		TypedArray a = null;
		if (attrs != null) {
			a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
			isCircle = a.getBoolean(R.styleable.RoundAngleImageView_isCircle, false);
			roundRadius = a.getDimensionPixelSize(R.styleable.RoundAngleImageView_round_radius, roundRadius);
			borderOutSideColor = a.getColor(R.styleable.RoundAngleImageView_round_border_outside_color, borderOutSideColor);
			borderInSideColor = a.getColor(R.styleable.RoundAngleImageView_round_border_inside_color, borderInSideColor);
			borderThickness = a.getDimensionPixelSize(R.styleable.RoundAngleImageView_round_border_thickness, borderThickness);
			transvalue = a.getInteger(R.styleable.RoundAngleImageView_round_transValue, transvalue);

		} else {
			// Only this code-created path scales roundRadius, e.g. 5 at density 2.0 becomes 10 px.
			float density = context.getResources().getDisplayMetrics().density;
			roundRadius = (int) (roundRadius * density);
			transvalue = 100;

		}
		Log.v("RoundedImageView", "RoundedImageView:" + transvalue);
		if (transvalue > 100)
			transvalue = 100;
		else if (transvalue < 0)
			transvalue = 0;
		// Integer scaling, e.g. 100 gives 255 and 50 gives 12750 / 100 = 127.
		transvalue = transvalue * 255 / 100;

		maskPaint.setAntiAlias(true);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		maskPaint.setColor(color);
		// Must follow setColor, which would otherwise reset the alpha from the color's high byte.
		maskPaint.setAlpha(transvalue);

		zonePaint.setAntiAlias(true);
		zonePaint.setColor(color);
		zonePaint.setAlpha(transvalue);

		if (a != null) {
			a.recycle();
		}
	}

	/**
	 * Returns this for chaining; draw reads the field, because drawRoundBorder overrides the paint
	 * color.
	 */
	public RoundImageView setBorderOutSideColor(int param) {
		borderOutSideColor = param;
		boardPaint.setColor(param);
		invalidate();
		return this;
	}

	public RoundImageView setBorderInSideColor(int param) {
		borderInSideColor = param;
		boardPaint.setColor(param);
		invalidate();
		return this;
	}

	/**
	 * Only invalidates, because onLayout builds the same rects in both modes.
	 */
	public void isCircle(boolean isCircle) {
		this.isCircle = isCircle;
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

		super.onLayout(changed, left, top, right, bottom);
		layoutW = getWidth();
		layoutH = getHeight();
		if (isCircle) {
			roundoutsideRect.set(0, 0, layoutW, layoutH);
			// For example, 100×80 with thickness 4 gives an inner rect of (4, 4, 96, 76).
			roundinsideRect.set(borderThickness, borderThickness, layoutW - borderThickness, layoutH - borderThickness);
		} else {

			roundoutsideRect.set(0, 0, layoutW, layoutH);
			roundinsideRect.set(borderThickness, borderThickness, layoutW - borderThickness, layoutH - borderThickness);
		}

	}

	/**
	 * <pre>
	 * 
	 * @title: drawRoundBorder
	 * @param rect
	 * @param canvas
	 * @param imsidecolor
	 * @return: void
	 *          </pre>
	 */
	private void drawRoundBorder(RectF rect, Canvas canvas, int imsidecolor) {
		boardPaint.setAntiAlias(true);
		boardPaint.setFilterBitmap(true);
		boardPaint.setDither(true);
		boardPaint.setColor(imsidecolor);
		boardPaint.setAlpha(transvalue);
		boardPaint.setStyle(Paint.Style.STROKE);
		boardPaint.setStrokeWidth(borderThickness);
		// The layer is not restored here; draw pops it through restoreToCount.
		canvas.saveLayer(rect, boardPaint, Canvas.ALL_SAVE_FLAG);
		if (isCircle) {
			// A corner radius of half the width turns a square rect into a circle.
			canvas.drawRoundRect(rect, rect.width() / 2, rect.width() / 2, boardPaint);
		} else {
			canvas.drawRoundRect(rect, roundRadius, roundRadius, boardPaint);
		}
	}

	/**
	 * <pre>
	 * 
	 * @title: drawCircleBorder
	 * @param cavas
	 * @param rounderColor
	 * @return: void
	 *          </pre>
	 */
	private void drawCircleBorder(Canvas cavas, int radius, int w, int h, int rounderColor) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		paint.setColor(rounderColor);
		paint.setAlpha(transvalue);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(borderThickness);
		// The stroke is centred on the radius, so half of borderThickness lies on each side of it.
		cavas.drawCircle(w / 2, h / 2, radius, paint);
	}

	@Override
	public void draw(Canvas canvas) {

		// Every layer pushed below is popped back to this count at the end.
		int saveCount = canvas.getSaveCount();
		measure(0, 0);
		int w = getWidth();
		int h = getHeight();
		if (isCircle) {
			/*****
			 * 设置内外颜色都是有的情况
			 */
			if (borderInSideColor != 0 && borderOutSideColor != 0) {
				// For 100×80 with thickness 4: radius 40 − 8 = 32, inner ring at 34 covers 32–36,
				// outer ring at 38 covers 36–40.
				int radius = w < h ? w / 2 : h / 2;
				// 画内层
				radius = radius - borderThickness * 2;
				drawCircleBorder(canvas, radius + borderThickness / 2, w, h, borderInSideColor);
				// 画外层
				drawCircleBorder(canvas, radius + borderThickness + borderThickness / 2, w, h, borderOutSideColor);
			}
			/*****
			 * 设置内层颜色的时候
			 */
			else if (borderInSideColor != 0 && borderOutSideColor == 0) {
				// For radius 40 and thickness 4, the ring is drawn at 38 and covers 36–40,
				// touching the view edge.
				int radius = w < h ? w / 2 : h / 2;
				// 画内层
				drawCircleBorder(canvas, radius - borderThickness + borderThickness / 2, w, h, borderInSideColor);
			}
			/****
			 * 设置外层颜色的时候
			 */
			else if (borderInSideColor == 0 && borderOutSideColor != 0) {
				int radius = w < h ? w / 2 : h / 2;
				// 画外层
				drawCircleBorder(canvas, radius - borderThickness + borderThickness / 2, w, h, borderOutSideColor);
			}
			/*****
			 * 都没设置的时候
			 */
			else {

			}

			// The zone layer takes the circle shape, then the mask layer on top receives the
			// image.
			canvas.saveLayer(roundinsideRect, zonePaint, Canvas.ALL_SAVE_FLAG);
			canvas.drawRoundRect(roundinsideRect, (float) (w / 2), (float) (w / 2), zonePaint);
			canvas.saveLayer(roundinsideRect, maskPaint, Canvas.ALL_SAVE_FLAG);
		} else {
			// With both colors left at their defaults, no border is drawn.
			if ((borderInSideColor != defaultColor && borderOutSideColor != defaultColor)) {
				drawRoundBorder(roundinsideRect, canvas, borderInSideColor);
				drawRoundBorder(roundoutsideRect, canvas, borderOutSideColor);
			} else if (borderInSideColor != defaultColor && borderOutSideColor == defaultColor) {
				drawRoundBorder(roundinsideRect, canvas, borderInSideColor);

			} else if (borderInSideColor == defaultColor && borderOutSideColor != defaultColor) {
				drawRoundBorder(roundoutsideRect, canvas, borderOutSideColor);
			}
			canvas.saveLayer(roundinsideRect, zonePaint, Canvas.ALL_SAVE_FLAG);

			if (isCircle) {
				canvas.drawRoundRect(roundinsideRect, (float) (w / 2), (float) (w / 2), zonePaint);
			} else {
				// Corner radius is roundRadius in pixels.
				canvas.drawRoundRect(roundinsideRect, roundRadius, roundRadius, zonePaint);
			}
			canvas.saveLayer(roundinsideRect, maskPaint, Canvas.ALL_SAVE_FLAG);

		}
		// The image is drawn into the topmost (mask) layer.
		super.draw(canvas);
		// Restoring composites the mask layer onto the zone shape with SRC_IN, then the result
		// onto the canvas.
		canvas.restoreToCount(saveCount);
	}

}
