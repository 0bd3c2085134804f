/*
 * Adds loading, failure, progress-dialog and toast helpers on top of PermissionBaseActivity.
 * Loading and failure views go through one LoadView created lazily over bodyLayout, so bodyLayout
 * must be set, through an initView, before the first such call. The progress dialog goes through
 * GoloProgressDialog and is dismissed again in onDestroy.
 */
package com.renvenix.golo3.six.control;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.lib.databinding.SixLoadingViewLayoutBinding;
import com.renvenix.golo3.tools.Utils;
import com.renvenix.golo3.view.GoloProgressDialog;
import com.renvenix.golo3.view.fail.ILoadFailView;

public class BaseWithLoadingActivity extends PermissionBaseActivity {

    /**
     * 主体布局
     */
    protected ViewGroup bodyLayout;

    /**
     * Created on first use and then kept, so it stays tied to whatever bodyLayout was at that
     * moment.
     */
    private LoadView loadView;

    /**
     * 显示加载中视图
     *
     * @param res 显示的文字资源
     */
    public void showLoadView(@StringRes int res) {
        showLoadView(getString(res));
    }

    /**
     * 显示加载中视图
     *
     * @param text 显示的文字
     */
    public void showLoadView(String text) {
        checkLoadView();
        // A fresh loading layout is inflated on every call; LoadView removes the previous one
        // before adding this.
        SixLoadingViewLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.six_loading_view_layout, null, false);
        binding.loadText.setText(text);
        loadView.showLoadingView(binding.getRoot());
    }

    /**
     * 显示加载中视图
     *
     * @param view 加载中视图
     */
    public void showLoadView(View view) {
        checkLoadView();
        loadView.showLoadingView(view);
    }

    /**
     * 消除加载
     */
    public void dismissLoadView() {
        checkLoadView();
        loadView.dismissLoadView();
    }

    /**
     * 失败
     *
     * @param failView 失败视图
     */
    public void loadFail(ILoadFailView failView) {
        // A null fail view is ignored and the current state stays as it is.
        if (failView != null) {
            checkLoadView();
            loadView.loadFail(failView.getView());
        }
    }

    void checkLoadView() {
        if (loadView == null) {
            if (bodyLayout == null) {
                throw new NullPointerException("please init view");
            }
            loadView = new LoadView(bodyLayout);
        }
    }

    /**
     * 显示加载对话框
     *
     * @param res             显示的信息资源
     * @param dialogDismissed 当对话框消失的时候回调
     */
    public void showProgressDialog(@StringRes int res, Runnable dialogDismissed) {
        showProgressDialog(getString(res), dialogDismissed);
    }

    /**
     * 显示加载对话框
     *
     * @param msg                显示的信息
     * @param dialogDismissed 当对话框消失的时候回调
     */
    public void showProgressDialog(String msg, Runnable dialogDismissed) {
        GoloProgressDialog.showProgressDialog(this, msg, dialogDismissed);
    }

    public final void dismissProgressDialog() {
        GoloProgressDialog.dismissProgressDialog();
    }


    public void showToast(@StringRes int res) {
        showToast(getString(res));
    }

    /**
     * 显示吐司
     *
     * @param msg 显示的信息
     */
    public void showToast(String msg) {
        Utils.showToast(this, msg);
    }


    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, while the activity is still in its destroy call.
        dismissProgressDialog();
        super.onDestroy();
    }
}
