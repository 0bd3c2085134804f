/*
 * Shows a centered XPopup dialog with a title, message, progress bar and cancel and confirm
 * buttons. The setters store texts, flags and listeners and return this for chaining, and onCreate
 * looks up the views from down_custom_popup and applies the stored values, so settings made before
 * showing take effect then. Methods that touch views directly check them for null, because the
 * views only exist after onCreate. Cancelling, by button or through dismissView, calls the cancel
 * listener and then dismisses.
 */
package com.hw.golocar.modules.special.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hw.golocar.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class DownloadPopupView extends CenterPopupView implements View.OnClickListener {
    TextView tvTitle,tvContent,tvCancel,tvConfirm;
    View view3;
    ProgressBar mProgressBar;
    CharSequence title,content,cancelText,confirmText;
    OnCancelListener cancelListener;
    OnConfirmListener confirmListener;
    boolean isHideCancel = false, isHideConfirm = false;
    public DownloadPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvMessage);
        mProgressBar = findViewById(R.id.progressBar);
        tvCancel = findViewById(R.id.tvBack);
        tvConfirm = findViewById(R.id.tvEnter);
        view3 = findViewById(R.id.view3);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // An empty title keeps the layout's own text, but an empty message hides the message view;
        // a later setTitleContent updates that view's text without changing its visibility.
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        if(!TextUtils.isEmpty(content)){
            tvContent.setText(content);
        }else {
            tvContent.setVisibility(GONE);
        }
        if(!TextUtils.isEmpty(cancelText)){
            tvCancel.setText(cancelText);
        }
        if(!TextUtils.isEmpty(confirmText)){
            tvConfirm.setText(confirmText);
        }
        if(isHideCancel){
            tvCancel.setVisibility(GONE);
        }
        if(isHideConfirm){
            tvConfirm.setVisibility(GONE);
        }
    }

    public DownloadPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Works both before and after creation: existing views are updated at once, and the values are
     * also stored so onCreate applies them if the popup is not built yet.
     */
    public DownloadPopupView setTitleContent(CharSequence title,CharSequence content) {
        if(tvTitle!=null) {
            tvTitle.setText(title);
        }
        if(tvContent!=null) {
            tvContent.setText(content);
        }
        this.title = title;
        this.content = content;
        return this;
    }

    public DownloadPopupView setCancelText(CharSequence cancelText){
        this.cancelText = cancelText;
        return this;
    }

    public DownloadPopupView setConfirmText(CharSequence confirmText){
        this.confirmText = confirmText;
        return this;
    }

    public DownloadPopupView hideCancelBtn(){
        isHideCancel = true;
        return this;
    }

    /**
     * Before creation only the flag is set and onCreate later hides the confirm button; after
     * creation this also hides view3 and the confirm button immediately.
     */
    public DownloadPopupView hideConfirmBtn(){
        isHideConfirm = true;
        if(view3 != null){
            view3.setVisibility(GONE);
        }
        if(tvConfirm != null){
            tvConfirm.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Has no effect before onCreate, since the bar is still null; afterwards each call makes the
     * bar visible and sets it, e.g. setProgressBar(40) shows 40 within the layout's range.
     */
    public DownloadPopupView setProgressBar(int progress) {
        if(mProgressBar != null){
            mProgressBar.setVisibility(VISIBLE);
            mProgressBar.setProgress(progress);
        }
        return this;
    }

    /**
     * Programmatic close with the same effect as tapping cancel: the cancel listener runs first,
     * then the popup is dismissed.
     */
    public DownloadPopupView dismissView() {
        if(this.cancelListener!=null) {
            cancelListener.onCancel();
        }
        dismiss();
        return this;
    }

    /**
     * The clicked view is matched by identity against the stored buttons; on cancel the listener
     * runs before dismissing, so it can still read the popup's state.
     */
    @Override
    public void onClick(View v) {
        if(v == tvCancel){
            if(cancelListener !=null) {
                cancelListener.onCancel();
            }
            dismiss();
        }else if(v == tvConfirm){
            if(confirmListener !=null){
                confirmListener.onConfirm();
            }
            if(popupInfo.autoDismiss) {
            }
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.down_custom_popup;
    }
}
