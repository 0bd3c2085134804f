/*
 * Builds small views for menu and title bar slots from Android resource IDs or plain text. The
 * constructor uses reflection on the generated R inner classes to work out ID ranges for strings,
 * drawables and layouts. getView, getButtonView and getResType compare an ID against those ranges
 * to decide whether to make an image, a marquee text label or an inflated layout. The text builder
 * getView(String, int, int...) is shared by the ID-based and bottom-button methods, so font size,
 * padding and marquee settings are set in one place.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.widget.view.MarqueeScrollView;
import com.renvenix.x431.diag.R;

public class MenuCreate {

	/**
	 * Binary names of the generated resource classes, read by typeMinMax. The dollar sign selects
	 * the nested string, drawable and layout classes.
	 */
	private static final String R_STRING_TYPE = "com.renvenix.x431.diag.R$string";

	private static final String R_DRAWABLE_TYPE = "com.renvenix.x431.diag.R$drawable";

	private static final String R_LAYOUT_TYPE = "com.renvenix.x431.diag.R$layout";

	private Context context;

	private Resources resources;

	private int dp_16;

	private int button_bg;

	private LayoutInflater inflater;

	/**
	 * Each range array holds {min, max} from typeMinMax, or null when that lookup failed.
	 */
	int[] stringType;

	int[] drawableType;

	int[] layoutType;

	private boolean isNeedDecreasedFontSize = false;

	public MenuCreate(Context context, LayoutInflater inflater) {
		this.context = context;
		this.resources = context.getResources();
		this.inflater = inflater;
		// Default text size that getView(String, int, int...) uses when no size is passed.
		this.dp_16 = CommonUtils.getXmlDef(context, R.dimen.sp_16);
		this.button_bg = R.drawable.title_button_bg_selector;
		this.stringType = typeMinMax(R_STRING_TYPE);
		this.drawableType = typeMinMax(R_DRAWABLE_TYPE);
		this.layoutType = typeMinMax(R_LAYOUT_TYPE);
	}

	/**
	 * Reads the value of the second public field of the named class and keeps its top four hex
	 * digits as a prefix. For example, a field value of 0x7f0a0012 gives the prefix 7f0a, so the
	 * range is 0x7f0a0000 to 0x7f0affff. Any reflection, cast or parse error is caught and null is
	 * returned.
	 */
	int[] typeMinMax(String clazzName) {
		if (StringUtils.isEmpty(clazzName)) {
			return null;
		}
		Class<?> clazz = null;
		try {
			clazz = Class.forName(clazzName);
			if (clazz != null) {
				int id = (Integer) (clazz.getFields()[1].get(clazz));
				String idString = Integer.toHexString(id);
				String flag = idString.substring(0, 4);
				int min = Integer.parseInt(flag + "0000", 16);
				int max = Integer.parseInt(flag + "ffff", 16);
				return new int[] { min, max };
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public View getView(int id, int... sp) {

		try {
			// Drawables are checked first, then strings, then layouts. An ID in none of the ranges
			// returns null, and a null range array makes the comparison throw, which the catch
			// also turns into null.
			if (id >= drawableType[0] && id <= drawableType[1]) {
				ImageView button = new ImageView(context);
				button.setImageResource(id);
				return button;
			} else if (id >= stringType[0] && id <= stringType[1]) {
				String title = context.getString(id);
				// Passes sp through, so a first sp value sets the text size; otherwise the default
				// is used.
				return this.getView(title, R.color.white, sp);
			} else if (id >= layoutType[0] && id <= layoutType[1]) {

				// Inflated with no parent, so the layout root's own layout params are not applied.
				return inflater.inflate(id, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * Returns 1 only for string IDs. Drawables, layouts, unknown IDs and failed lookups all give
	 * 0, so 0 alone does not identify a drawable.
	 */
	public int getResType(int id) {
		try {
			if (id >= drawableType[0] && id <= drawableType[1]) {
				return 0;
			} else if (id >= stringType[0] && id <= stringType[1]) {
				return 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public View getButtonView(int id) {
		try {
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			RelativeLayout layout = new RelativeLayout(context);
			layout.setBackgroundResource(button_bg);
			// A drawable ID returns the bare ImageView, without the background layout built above.
			// String and layout IDs are centered inside that layout.
			if (id >= drawableType[0] && id <= drawableType[1]) {
				ImageView button = new ImageView(context);
				button.setImageResource(id);
				return button;
			} else if (id >= stringType[0] && id <= stringType[1]) {
				// Text in this path is white at a fixed size of 16.
				layout.addView(this.getView(context.getString(id),
						R.color.white, 16), params);
				return layout;
			} else if (id >= layoutType[0] && id <= layoutType[1]) {

				layout.addView(inflater.inflate(id, null), params);
				return layout;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * Returns an empty ImageView centered in a RelativeLayout, with no image or background set.
	 */
	public View getImageView() {
		try {

			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			RelativeLayout layout = new RelativeLayout(context);
			layout.addView(new ImageView(context), params);
			return layout;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * 根据R.string.xxx返回按钮
	 * 
	 * @param id
	 * @return
	 */
	public View getBottomButtonView(int id) {

		try {

			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			RelativeLayout layout = new RelativeLayout(context);
			layout.setBackgroundResource(R.drawable.selector_common_btn_bg_tcar);
			layout.setMinimumHeight((int) context.getResources()
					.getDimension(R.dimen.bottom_btn_hight));
			// No size is passed, so the label falls back to dp_16.
			layout.addView(
					this.getView(context.getString(id), R.color.white),
					params);
			layout.setPadding(0, 0, 0, (int) context.getResources()
			        .getDimension(R.dimen.dp_10));
			return layout;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * 引用String字符
	 * 
	 * @param text
	 * @return
	 */
	public View getBottomButtonView(String text) {

		try {

			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			RelativeLayout layout = new RelativeLayout(context);
			layout.setBackgroundResource(R.drawable.selector_common_btn_bg_tcar);
			layout.setMinimumHeight((int) context.getResources()
					.getDimension(R.dimen.bottom_btn_hight));
			// Unlike the ID overload, this one takes its text color from color_selector_dtc
			// instead of white.
			layout.addView(this.getView(text, R.color.color_selector_dtc),
					params);
			layout.setPadding(0, 0, 0, (int) context.getResources()
			        .getDimension(R.dimen.dp_10));
			return layout;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * Only the first value in sp is read. With the decrease flag set, sizes of 40 or more drop by
	 * 5, so 44 becomes 39. Bold applies when the first value, before any reduction, equals the
	 * title_left_textsize dimension truncated to an int.
	 */
	public TextView getView(String text, int colorId, int... sp) {
		MarqueeScrollView view = new MarqueeScrollView(context);
		if (sp != null && sp.length > 0) {
			int textSize = sp[0];
			if (isNeedDecreasedFontSize && textSize >= 40) {
				textSize = textSize - 5;
			}
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			if (sp[0] == (int) context.getResources().getDimension(
					R.dimen.title_left_textsize)) {
				view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			}
		} else {
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, dp_16);
		}
		view.setText(text);
		view.setSingleLine(true);
		view.setPadding(
				CommonUtils.getXmlDef(context, R.dimen.home_page_item_margin),
				0,
				CommonUtils.getXmlDef(context, R.dimen.home_page_item_margin),
				CommonUtils.getXmlDef(context, R.dimen.dp_5));
		view.setEllipsize(TruncateAt.MARQUEE);
		// A marquee ellipsis only scrolls while the view is selected, so selecting it here starts
		// scrolling for single-line text that overflows.
		view.setSelected(true);
		view.setTextColor(ContextCompat.getColor(context,colorId));
		view.setGravity(Gravity.CENTER);

		return view;
	}

}
