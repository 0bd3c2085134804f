// Stand-in for XPopup (com.lxj:xpopup, not served): a popup in the middle of the screen whose content
// is the layout getImplLayoutId() names.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    @Override
    protected void initPopupContent() {
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        if (content.getBackground() == null) {
            content.setBackgroundColor(Color.WHITE);
        }
        LayoutParams params = new LayoutParams(content.getLayoutParams());
        params.gravity = Gravity.CENTER;
        addView(content, params);
    }
}
