/*
 * Shows one app-wide loading dialog, anchored at the bottom, through static show and dismiss
 * methods. The live instance is kept in loadDialog and a parked one in preLoadDialog. Each show
 * overload returns early on a null context or a finishing Activity, and does nothing while
 * loadDialog is showing. Otherwise it closes any parked dialog, then builds and shows a new one.
 * The three constructors differ in layout, message view id and cancel handling, and share one
 * window setup.
 */
package com.renvenix.diagnose.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.x431.diag.R;

public class LoadDialog extends Dialog{
	/**
	 * Dialog from the last successful show; isShow and dismiss act only on this one. While it is
	 * showing, further show calls are ignored, so their text is never applied.
	 */
	private static LoadDialog loadDialog;
	/**
	 * Holds a dialog that dismiss skipped because its Activity was finishing; every show overload
	 * dismisses and clears it before building the next dialog.
	 */
	private static LoadDialog preLoadDialog;
	
	/**
	 * 加载中动画
	 * 
	 * @param context
	 * @param cancelable
	 *            为 true 时对话框不可取消
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("InlinedApi")
	public LoadDialog(Context context, boolean cancelable, String loading) {
		super(context);
		getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
		
		setContentView(R.layout.layout_dialog_loading);
		// Worked case: show(context) and show(context, loading) pass false here, so setCancelable
		// receives true and the back key can cancel.
		setCancelable(!cancelable);
		
		TextView loadingTv = (TextView) findViewById(android.R.id.message);
		if (!StringUtils.isEmpty(loading)) {
			loadingTv.setText(loading);
		}
		Window window = getWindow();
		if (window != null) {

			// The window sits at the bottom edge, spans the full width and is only as tall as its
			// content. Alpha 0 on the decor background hides the default dialog frame, so only the
			// layout is drawn.
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(params);
			
			window.getDecorView().getBackground().setAlpha(0);
		}
	}

	public LoadDialog(Context context, String message, boolean cancelable) {
		super(context);
		getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);

		// Title-less layout used by showWithoutTitle; its message view is the app's R.id.message,
		// not the android.R.id.message used by the other two layouts.
		setContentView(R.layout.layout_dialog_loading_without_title);
		setCancelable(!cancelable);

		TextView messageTv = (TextView) findViewById(R.id.message);
		if (!StringUtils.isEmpty(message)) {
			messageTv.setText(message);
		}
		Window window = getWindow();
		if (window != null) {

			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(params);

			window.getDecorView().getBackground().setAlpha(0);
		}
	}

	public LoadDialog(Context context, String loading, final DialogInterface.OnCancelListener onCancelListener) {
		super(context);
		getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
		setContentView(R.layout.layout_dialog_loading);
		// Always cancelable, so a back press cancels the dialog and reaches the listener given by
		// show(context, loading, listener).
		setCancelable(true);
		TextView loadingTv = (TextView) findViewById(android.R.id.message);
		if (!StringUtils.isEmpty(loading)) {
			loadingTv.setText(loading);
		}
		setOnCancelListener(onCancelListener);
		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(params);

			window.getDecorView().getBackground().setAlpha(0);
		}
	}
	
	private void handleAnimation(boolean animation, ImageView animationView) {
		AnimationDrawable anim = (AnimationDrawable) animationView
				.getDrawable();
		if (anim == null) {
			throw new IllegalArgumentException(
					"load animation not be null");
		}
		if (animation) {
			if (!anim.isRunning()) {
				anim.start();
			}
		} else {
			if (anim.isRunning()) {
				anim.stop();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Touches outside never cancel, even where setCancelable(true) lets the back key do so.
		this.setCanceledOnTouchOutside(false);
	}

    public static void show(Context context){
	  show(context,null,false);
    }
    
    public static void show(Context context,String loading){
        show(context,loading,false);
    }

	public static void showWithoutTitle(Context context, String loading){
		showWithoutTitle(context,loading,false);
	}
    
    public static void showWithoutTitle(Context context,String loading,boolean cancelable){
		if (null == context) {
			return;
		}
		// For a finishing Activity nothing is shown, and the stored reference is dropped so isShow
		// reports false.
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			loadDialog = null;
			return;
		}

		if (loadDialog != null && loadDialog.isShowing()) {
			return;
		}
		if (preLoadDialog != null) {
			preLoadDialog.dismiss();
			preLoadDialog = null;
		}
		loadDialog = new LoadDialog(context, loading,cancelable);
		loadDialog.show();
	}
    
    public static void show(Context context,int loadingId){
  	  show(context,context.getResources().getString(loadingId),false);
    }

    public static void show(Context context, String loading, boolean cancelable) {
        if (null == context) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            loadDialog = null;
            return;
        }

        if (loadDialog != null && loadDialog.isShowing()) {
            return;
        }
        if (preLoadDialog != null) {
			// Only this overload catches a failing dismiss; preLoadDialog then keeps its value and
			// the next show tries again.
			try {
				preLoadDialog.dismiss();
				preLoadDialog = null;
			}catch (Exception e){
				e.printStackTrace();
			}
        }
        loadDialog = new LoadDialog(context, cancelable, loading);
        loadDialog.show();
    }

	public static void show(Context context, String loading,final DialogInterface.OnCancelListener onCancelListener) {
		if (null == context) {
			return;
		}
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			loadDialog = null;
			return;
		}

		if (loadDialog != null && loadDialog.isShowing()) {
			return;
		}
		if (preLoadDialog != null) {
			preLoadDialog.dismiss();
			preLoadDialog = null;
		}
		loadDialog = new LoadDialog(context, loading,onCancelListener);
		loadDialog.show();
	}

    public static void dismiss(Context context) {
		try {
			// With no context to check, only the reference is dropped; the dialog itself is not
			// dismissed.
			if (null == context) {
				loadDialog = null;
				return;
			}
			// The caller's activity is finishing, so nothing is dismissed now. The dialog is
			// parked and closed by the next show. loadDialog is cleared, so isShow() reports
			// false.
			if (context instanceof Activity
					&& (((Activity) context).isFinishing())) {
				if (loadDialog != null) {
					preLoadDialog = loadDialog;
				}
				loadDialog = null;
				return;
			}
			if (loadDialog != null && loadDialog.isShowing()) {
				// The dialog's own Activity may finish apart from the caller's; in that case the
				// reference is dropped without calling dismiss.
				Context loadingDialogContext = loadDialog.getContext();
				if (null != loadingDialogContext
						&& loadingDialogContext instanceof Activity
						&& ((Activity) loadingDialogContext).isFinishing()) {
					loadDialog = null;
					return;
				}
				loadDialog.dismiss();
				loadDialog = null;
			}
		} catch (Exception e) {
			// Any failure clears the reference, so the next show builds a fresh dialog instead of
			// returning early.
			e.printStackTrace();
			loadDialog = null;
		}
    }
    
    public static boolean isShow(){
    	if (loadDialog != null) {
    		return loadDialog.isShowing();
    	} else {
    		return false;
    	}
    }
}
