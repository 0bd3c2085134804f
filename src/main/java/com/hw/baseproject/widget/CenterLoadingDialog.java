package com.hw.baseproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.hw.baseproject.R;

/**
 * A loading spinner with a line of text, in the middle of the screen.
 */
public class CenterLoadingDialog {
    private final Dialog mDialog;
    private final TextView mTvState;

    public CenterLoadingDialog(Context context) {
        mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.base_center_loading);
        mTvState = mDialog.findViewById(R.id.base_tv_loading_state);
    }

    /** Shows the spinner with this text; cancelable lets the user close it. */
    public void showStateIng(String text, boolean cancelable) {
        mTvState.setText(text);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void hide() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
