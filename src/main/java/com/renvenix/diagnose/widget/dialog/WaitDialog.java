/*
 * Builds a translucent loading dialog in one of two layouts. The constructor chosen decides
 * whether there is a title, a spinning image or a horizontal bar, and whether message and progress
 * updates work later. Every constructor sets the same theme before inflating the layout and makes
 * the window background fully transparent. show and dismiss send a dialog-status broadcast through
 * Tools only when the showing state actually changes.
 */
package com.renvenix.diagnose.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.x431.diag.R;

/**
 * 耗时等待的提示对话框，如：连接服务器
 * 其它的加载中提示框也可以使用该等待框
 * 只能修改提示框文字内容，如果需要修改提示框的View则需重新创建。
 */
public class WaitDialog extends Dialog {

    /**
     * Non-null only when a constructor requested the horizontal bar, or when the three-argument
     * constructor was used.
     */
    private ProgressBar horiBar;
    /**
     * Bound only by the three-argument constructor; it is the only path that makes setMessage do
     * anything.
     */
    private TextView tv_show_message_new;

    public WaitDialog(Context context, boolean isCancelable, int titleId, int messageId) {
        super(context);
        // The theme is applied before setContentView so the inflated layout resolves its
        // attributes against it.
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.layout_dialog_loading);
        TextView message = (TextView) findViewById(android.R.id.message);
        message.setText(messageId);
        setCancelable(isCancelable);
        // Only the background alpha is cleared; the content view stays opaque.
        getWindow().getDecorView().getBackground().setAlpha(0);//把对话框的背景设置透明
    }

    public WaitDialog(Context context, boolean isCancelable, String title, String text) {
        super(context);
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.layout_dialog_loading);

        TextView message = (TextView) findViewById(android.R.id.message);
        setCancelable(isCancelable);
        // If StringUtils.isEmpty reports the text as empty, the layout's own placeholder text
        // stays.
        if (!StringUtils.isEmpty(text)){
            message.setText(text);
        }

        getWindow().getDecorView().getBackground().setAlpha(0);//把对话框的背景设置透明
    }

    public WaitDialog(Context context, boolean isCancelable, String title, String text, boolean isShowHoriBar) {
        super(context);
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.layout_dialog_loading);

        TextView message = (TextView) findViewById(android.R.id.message);
        setCancelable(isCancelable);
        message.setText(text);

        // The horizontal bar replaces the loading image, so only one progress indicator is
        // visible.
        if (isShowHoriBar) {
            horiBar = (ProgressBar) findViewById(R.id.horizontal_progress);
            horiBar.setVisibility(View.VISIBLE);
            findViewById(R.id.loading_img).setVisibility(View.GONE);
        }

        getWindow().getDecorView().getBackground().setAlpha(0);//把对话框的背景设置透明
    }

    /**
     * Without an isCancelable parameter, the dialog keeps the platform's default cancelability.
     */
    public WaitDialog(Context context, String title, String text, boolean isShowHoriBar) {
        super(context);
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.layout_dialog_loading);

        TextView titleView = ((TextView) findViewById(R.id.tv_title));
        titleView.setText(title);
        TextView message = (TextView) findViewById(android.R.id.message);
        message.setText(text);

        if (isShowHoriBar) {
            horiBar = (ProgressBar) findViewById(R.id.horizontal_progress);
            horiBar.setVisibility(View.VISIBLE);
            findViewById(R.id.loading_img).setVisibility(View.GONE);
        }

        getWindow().getDecorView().getBackground().setAlpha(0);//把对话框的背景设置透明
    }

    public WaitDialog(Context context, String title, String text) {
        super(context);
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        // This uses a separate progress layout with its own view ids. The bar is always bound here
        // but never made visible in code, so its visibility comes from the layout.
        setContentView(R.layout.layout_diaglog_loading_progress);

        TextView titleView = ((TextView) findViewById(R.id.tv_title));
        titleView.setText(title);
        tv_show_message_new = (TextView)findViewById(R.id.tv_show_message_new);
        tv_show_message_new.setText(text);

        horiBar = (ProgressBar) findViewById(R.id.horizontal_progress_new);

        getWindow().getDecorView().getBackground().setAlpha(0);//把对话框的背景设置透明
    }

    public void setMessage(String message) {
        if (tv_show_message_new != null) {
            tv_show_message_new.setText(message);
        }
    }

    public void setProgress(int progress) {
        // Values outside 0..100 are ignored, and so is any call when no bar was bound.
        if (horiBar != null && progress >= 0 && progress <= 100) {
            horiBar.setProgress(progress);
        }
    }

    public ProgressBar getHoriBar() {
        return horiBar;
    }

    @Override
    public void show() {
        // Checked before super.show so that showing an already visible dialog again does not send
        // a second "shown" broadcast.
        if(!isShowing()){
            Tools.sendBroadcastWithDialogShowStatus(getContext(),true);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Mirrors show: only a dialog that is actually visible sends the "hidden" broadcast, so
        // repeated dismiss calls stay silent.
        if(isShowing()){
            Tools.sendBroadcastWithDialogShowStatus(getContext(),false);
        }
        super.dismiss();
    }
}
