/*
 * A text view that works as a toggle. A checked flag drives a background drawable and a text
 * colour. The flag starts from the XML ischecked attribute, flips on each click and can be forced
 * with setChecked. An optional listener learns the new state after each click. A free string
 * value, taken from the XML value attribute or from setValue, travels with the view for callers to
 * read.
 */
package com.renvenix.golo3.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.renvenix.golo3.lib.R;

public class CheckTextView extends AppCompatTextView {
	public interface OnCheckedListener {
		public void onChecked(CheckTextView v, boolean b);
	}

	/**
	 * It is called only for user clicks, never from setChecked.
	 */
	private OnCheckedListener clicklistener;

	private String value;

	private boolean checked = false;

	public CheckTextView(Context context) {
		this(context, null);
	}

	@SuppressLint("CustomViewStyleable")
	public CheckTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.checkedTextView);

			// The current false is passed as the default, so the view stays unchecked when the
			// attribute is absent.
			checked = ta.getBoolean(R.styleable.checkedTextView_ischecked, checked);

			value = ta.getString(R.styleable.checkedTextView_value);

			ta.recycle();
		}

		if (checked) {
			setBackgroundResource(R.drawable.six_check_text_pres);
			setTextColor(0xFF029387);
		} else {
			setBackgroundResource(R.drawable.six_check_text_def);
			setTextColor(0xFF959595);
		}

		// This registers the internal toggle handler. Calling setOnClickListener from outside
		// replaces it and stops the toggling.
		setOnClickListener(listener);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Field initialisers run after super() and before the constructor body, so this is already
	 * non-null when the constructor registers it.
	 */
	private final OnClickListener listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (checked) {
				CheckTextView.this.setBackgroundResource(R.drawable.six_check_text_def);
				((TextView) v).setTextColor(0xFF959595);
				checked = false;
			} else {
				CheckTextView.this.setBackgroundResource(R.drawable.six_check_text_pres);
				((TextView) v).setTextColor(0xFF029387);
				checked = true;
			}

			if (clicklistener != null) {
				// The listener gets the state after the flip, so clicking an unchecked view
				// reports true.
				clicklistener.onChecked((CheckTextView) v, checked);
			}
		}
	};

	public boolean isChecked() {
		return checked;
	}

	/**
	 * This applies the same drawable and colour as a click but does not notify the listener.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
		if (checked) {
			setBackgroundResource(R.drawable.six_check_text_pres);
			setTextColor(0xFF029387);
		} else {
			setBackgroundResource(R.drawable.six_check_text_def);
			setTextColor(0xFF959595);
		}
	}

	public void setOnCheckedListener(OnCheckedListener clicklistener) {
		this.clicklistener = clicklistener;
	}
}
