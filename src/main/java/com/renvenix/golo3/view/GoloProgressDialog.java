/*
 * Keeps one shared progress dialog with an indeterminate spinner in a static field. Showing a
 * dialog replaces any that is already showing, and dismissing it clears the field. When an onBack
 * runnable is given, the dialog becomes cancellable, and a cancel dismisses it and then runs the
 * runnable.
 */
package com.renvenix.golo3.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.six.utils.L;

/**
 * ProgressDialog工具类
 */
public class GoloProgressDialog {
	public static MaterialDialog dialog;

	public static void showProgressDialog(Context context, int msg, final Runnable onBack) {
		// Here msg is a string resource id that is resolved before delegating.
		showProgressDialog(context, context.getString(msg), onBack);
	}
	/**
	 * 根据参数显示dialog
	 */
	public static void showProgressDialog(Context context, String msg, final Runnable onBack) {
			// The context is cast to Activity, so callers must pass one. A null or finishing
			// context shows nothing new.
			if(context != null && !((Activity)context).isFinishing()){
				if(dialog != null && dialog.isShowing()){
					try{
						// Any exception from dismiss is ignored, and the field is cleared either
						// way.
						dialog.dismiss();
					}catch(Exception e){
					}
					dialog = null;
				}
				dialog = new MaterialDialog.Builder(context)
						 .content(msg)
						.progress(true, 0)
						.progressIndeterminateStyle(false)
						.canceledOnTouchOutside(false)
						.cancelable(false)
						.show();

			}
		// This check sits outside the context guard. If nothing new was shown, the cancel handling
		// goes onto whatever dialog the field still holds.
		if (onBack != null && dialog != null) {
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					L.d(GoloProgressDialog.class.getSimpleName(),"onCancel");
					// The field is cleared before onBack runs, so onBack may show a fresh dialog.
					dismissProgressDialog();
					onBack.run();
				}
			});
		}
	}

	/**
	 * Returns true only when a showing dialog was dismissed without an exception; the field is
	 * null afterwards in every case.
	 */
	public static boolean dismissProgressDialog() {

		if(dialog != null && dialog.isShowing()){
			try{
				dialog.dismiss();
				dialog = null;

				return true;
			}catch(Exception e){
			}
		}
		dialog = null;
		return false;
	}
}
