/*
 * Button that, when the external package is loaded into LcResources.rs, replaces its layout text
 * attribute with the string of the same name from that package. The one-argument constructor gets
 * no attributes and keeps its text as given.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 使用LC的资源替换Demo的资源
 */
public class LcButton extends AppCompatButton {

	public LcButton(Context context) {
		super(context);
	}

	public LcButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDefaultText(context, attrs);
	}

	public LcButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setDefaultText(context, attrs);
	}

	/**
	 * Scans every attribute for "text". A failed lookup is only printed, so the text already set
	 * by the superclass stays.
	 */
	private void setDefaultText(Context context, AttributeSet attrs) {
		if (LcResources.rs == null) {
			return;
		}
		for (int i = 0; i < attrs.getAttributeCount(); i++) {
			String attName = attrs.getAttributeName(i);
			if (attName.equals("text")) {
				try {
					setText(LcResources.getResourceText(context, attrs, i), BufferType.NORMAL);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
