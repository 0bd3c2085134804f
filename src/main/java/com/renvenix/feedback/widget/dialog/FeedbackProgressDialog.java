/*
 * Provides a download progress dialog with a status line and a progress bar, and leaves
 * skipDownLoad to subclasses. Each setter posts its update to the target view, so background
 * download code can call it and the change runs on the UI thread. A plain dismiss() closes the
 * dialog and, unless that is turned off, opens a yes/no prompt whose answer reaches skipDownLoad
 * through dismissDialogEx. finishDialog and dismissWithNote close the dialog without asking.
 */
package com.renvenix.feedback.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenix.diagnose.widget.dialog.BaseDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.x431.diag.R;

/**
 * 软件更新的进度对话框
 */
public abstract class FeedbackProgressDialog extends BaseDialog {

	private View mContentView;
	private ProgressBar mProgressBar;
	private TextView mTvState;
	private Context context;
	private MessageDialog noticeDialog;
	/**
	 * Starts as true, so dismiss() prompts unless setIsNeedNoticeWhenDismissDiaglog(false) is
	 * called first.
	 */
	private boolean isNeedNoticeWhenDismiss = true;

	public FeedbackProgressDialog(Context context) {
		super(context);
		this.context = context;
		setTitle(R.string.soft_download);
		// The views are inflated in the constructor, so the setters can reach them before the
		// dialog is first shown.
		mContentView = LayoutInflater.from(context).inflate(
				R.layout.layout_progress_dialog, null);
		mProgressBar = (ProgressBar) mContentView
				.findViewById(R.id.pb_progress_item);
		mTvState = (TextView) mContentView.findViewById(R.id.tv_state_item);
	}

	@Override
	public View createContentView() {
		return mContentView;
	}

	public void setState(final String state) {
		if (mTvState != null) {
			mTvState.post(new Runnable() {
				@Override
				public void run() {
					mTvState.setText(state);
				}
			});
		}
	}

	public void setState(final int strId) {
		if (mTvState != null) {
			mTvState.post(new Runnable() {
				@Override
				public void run() {
					mTvState.setText(strId);
				}
			});
		}
	}

	public void setProgress(final int progress) {
		if (mProgressBar != null) {
			mProgressBar.post(new Runnable() {

				@Override
				public void run() {
					mProgressBar.setProgress(progress);
				}
			});
		}
	}

	public void setProgressDrawable(final int drawableId) {
		if (mProgressBar != null) {
			mProgressBar.post(new Runnable() {

				@Override
				public void run() {
					mProgressBar.setProgressDrawable(getContext().getResources().getDrawable(drawableId));
				}
			});
		}
	}
	
	public void setIsNeedNoticeWhenDismissDiaglog(boolean isNeedNoticeWhenDismiss){
		this.isNeedNoticeWhenDismiss = isNeedNoticeWhenDismiss;
	}
	
	public void settvStateColor(final int colorId){
		if(mTvState!=null){
			mTvState.post(new Runnable() {
				
				@Override
				public void run() {
					mTvState.setTextColor(getContext().getResources().getColor(colorId));
				}
			});
		}
	}
	
	/**
	 * Closes this dialog without the prompt and passes needDown straight to skipDownLoad.
	 */
	public void dismissDialogEx(boolean needDown){
		super.dismiss();
		skipDownLoad(needDown);
	}
	
	public void finishDialog(){
		super.dismiss();
	}
	
	@Override
	   public void dismiss() {
			super.dismiss();
			// The progress dialog is already closed when the prompt appears. Only the prompt's
			// buttons lead to skipDownLoad.
			if(isNeedNoticeWhenDismiss){
		     showSkipDiaglog();
			}
	  
	}

	private void showSkipDiaglog() {
		// Returning early keeps a second prompt from stacking over one that is already visible.
		if(noticeDialog!=null&&noticeDialog.isShowing()){
			return;
		}
		noticeDialog = new MessageDialog(context, R.string.skip_soft_download_tip);
		noticeDialog.setButtonBackground(2);
		noticeDialog.setBetaOnClickListener(R.string.no, false, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noticeDialog.dismiss();
				// No leads to skipDownLoad(false) and yes to skipDownLoad(true). dismissDialogEx
				// calls super.dismiss, so the prompt does not reopen.
				dismissDialogEx(false);
			}
		});
		noticeDialog.setAlphaOnClickListener(R.string.yes, true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				noticeDialog.dismiss();
				dismissDialogEx(true);
			}
		});
		noticeDialog.setCancelable(false);
		noticeDialog.show();
	}

	public abstract void skipDownLoad(boolean needDown);

	/**
	 *  关闭跳过下载的提示对话框
	 */
	public void closeNoticeDiaglog() {
		if(noticeDialog!=null&&noticeDialog.isShowing()){
			noticeDialog.dismiss();
		}
	}

	public String getState(){
		if(mTvState!=null){
			return mTvState.getText().toString();
		}
		// Falls back to an empty string when the status view was not found in the layout.
		return "";
	}

	/**
	 * Closes this dialog and any visible prompt without reaching skipDownLoad.
	 */
	public void dismissWithNote() {
		if(isShowing()){
			super.dismiss();
		}
		if(noticeDialog!=null&&noticeDialog.isShowing()){
			noticeDialog.dismiss();
		}
	}
}
