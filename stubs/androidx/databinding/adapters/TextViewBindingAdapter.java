// Stand-in for the androidx.databinding runtime (databinding-adapters, not served): sets a bound
// text, leaving the view alone when its text is already the same (so a cursor or span is kept).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        CharSequence now = text == null ? "" : text;
        if (TextUtils.equals(old == null ? "" : old.toString(), now.toString())) {
            return;
        }
        view.setText(text);
    }
}
