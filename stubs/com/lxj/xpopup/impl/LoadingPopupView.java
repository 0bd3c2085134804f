// Stand-in for XPopup (com.lxj:xpopup, not served): a centred spinner with a "Loading…" line.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Extends BasePopupView directly and builds its views in code, unlike XPopup, where
 * LoadingPopupView is a CenterPopupView.
 */
public class LoadingPopupView extends BasePopupView {
    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(Color.argb(0xCC, 0x22, 0x22, 0x22));
        box.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setText("Loading…");
        text.setTextColor(Color.WHITE);
        box.addView(text);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(box, params);
    }
}
