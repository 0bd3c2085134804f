/*
 * Builds a bottom sheet popup from a Builder. The constructor inflates the layout, fills or hides
 * its three text rows, wires the click handlers and creates the PopupWindow. show dims the
 * activity window to the chosen alpha. The dismiss listener resets it to 1, so the dim is undone
 * however the popup closes: by hide, an outside tap or back. with(activity) must be called before
 * build, because the constructor inflates with that activity.
 */
package com.hw.baseproject.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hw.baseproject.R;

/**
 * A sheet at the bottom of the screen: a line of text (item1), an action (item2) and a cancel
 * (bottom). The screen behind dims to backgroundAlpha while it shows.
 */
public class ActionPopupWindow {
    private final Activity mActivity;
    private final PopupWindow mPopupWindow;
    /**
     * Window alpha used while the popup shows; the Builder's default of 1 means no dimming.
     */
    private final float mAlpha;

    private ActionPopupWindow(Builder builder) {
        mActivity = builder.activity;
        mAlpha = builder.backgroundAlpha;
        View content = LayoutInflater.from(mActivity).inflate(R.layout.base_popup_action, null);
        TextView item1 = content.findViewById(R.id.base_tv_popup_item1);
        TextView item2 = content.findViewById(R.id.base_tv_popup_item2);
        TextView bottom = content.findViewById(R.id.base_tv_popup_bottom);
        // A null string hides its row, so a sheet can show any subset of the three rows.
        setText(item1, builder.item1Str);
        setText(item2, builder.item2Str);
        setText(bottom, builder.bottomStr);
        // 0 means no colour was given, so the layout's own colour is kept.
        if (builder.item2Color != 0) {
            item2.setTextColor(builder.item2Color);
        }
        // The click lambdas capture these locals rather than the Builder.
        final ActionPopupWindowItem2ClickListener item2Listener = builder.item2ClickListener;
        final ActionPopupWindowBottomClickListener bottomListener = builder.bottomClickListener;
        // The action row does not close the popup; its listener must call hide if it should.
        item2.setOnClickListener(v -> {
            if (item2Listener != null) {
                item2Listener.onItemClicked();
            }
        });
        // With no bottom listener the cancel row just closes the popup. With one, closing is left
        // to that listener.
        bottom.setOnClickListener(v -> {
            if (bottomListener != null) {
                bottomListener.onItemClicked();
            } else {
                hide();
            }
        });
        // Full width and content height. The last argument makes the popup focusable, so it takes
        // key input such as back.
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.isFocus);
        mPopupWindow.setOutsideTouchable(builder.isOutsideTouch);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    private void setWindowAlpha(float alpha) {
        // Lowering alpha on the activity's window attributes dims the whole screen behind the
        // popup; for example, 0.5 halves its opacity. The attributes must be set back for the
        // change to apply.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void show() {
        // Nothing is shown over an activity that is finishing.
        if (mActivity.isFinishing()) {
            return;
        }
        setWindowAlpha(mAlpha);
        // Anchored to the decor view with bottom gravity and no offset, so the sheet sits on the
        // screen's bottom edge.
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void hide() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public interface ActionPopupWindowItem2ClickListener {
        void onItemClicked();
    }

    public interface ActionPopupWindowBottomClickListener {
        void onItemClicked();
    }

    public static final class Builder {
        private Activity activity;
        private String item1Str;
        private String item2Str;
        private String bottomStr;
        private int item2Color;
        /**
         * Defaults: outside taps close the popup, it is focusable, and the screen is not dimmed.
         */
        private boolean isOutsideTouch = true;
        private boolean isFocus = true;
        private float backgroundAlpha = 1f;
        private ActionPopupWindowItem2ClickListener item2ClickListener;
        private ActionPopupWindowBottomClickListener bottomClickListener;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder item1Str(String text) {
            this.item1Str = text;
            return this;
        }

        public Builder item2Str(String text) {
            this.item2Str = text;
            return this;
        }

        public Builder bottomStr(String text) {
            this.bottomStr = text;
            return this;
        }

        public Builder item2Color(int color) {
            this.item2Color = color;
            return this;
        }

        public Builder isOutsideTouch(boolean outsideTouch) {
            this.isOutsideTouch = outsideTouch;
            return this;
        }

        public Builder isFocus(boolean focus) {
            this.isFocus = focus;
            return this;
        }

        public Builder backgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        public Builder item2ClickListener(ActionPopupWindowItem2ClickListener listener) {
            this.item2ClickListener = listener;
            return this;
        }

        public Builder bottomClickListener(ActionPopupWindowBottomClickListener listener) {
            this.bottomClickListener = listener;
            return this;
        }

        public ActionPopupWindow build() {
            return new ActionPopupWindow(this);
        }
    }
}
