/*
 * Radio button that, when built from a layout and the external package in LcResources.rs is
 * loaded, replaces its text attribute with the string of the same name from that package.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 使用LC的资源替换Demo的资源
 */
public class LcRadioButton extends AppCompatRadioButton {

	public LcRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With no package loaded, the text from the layout stays.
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
