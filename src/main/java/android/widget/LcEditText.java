/*
 * Edit field whose layout hint is replaced by the string of the same name from the external
 * package, once that package is loaded into LcResources.rs. The one-argument constructor is left
 * as the superclass builds it.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 使用LC的资源替换Demo的资源
 */
public class LcEditText extends AppCompatEditText {

	public LcEditText(Context context) {
		super(context);
	}

	public LcEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDefaultHint(context, attrs);
	}

	public LcEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setDefaultHint(context, attrs);
	}

	private void setDefaultHint(Context context, AttributeSet attrs) {
		if (LcResources.rs == null) {
			return;
		}
		// Skips the lookup when the layout gave no hint, so a field without one is never given
		// one.
		if (getHint() == null) {
			return;
		}
		for (int i = 0; i < attrs.getAttributeCount(); i++) {
			String attName = attrs.getAttributeName(i);
			if (attName.equals("hint")) {
				try {
					// If the lookup throws, the hint from the layout stays.
					setHint(LcResources.getResourceText(context, attrs, i));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
