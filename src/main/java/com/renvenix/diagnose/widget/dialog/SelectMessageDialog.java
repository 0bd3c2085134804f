/*
 * Builds two-button MessageDialog instances whose confirm (alpha) button calls the abstract
 * yesOnClickListener and whose cancel (beta) button calls noOnClickListener, so a subclass
 * supplies only the two reactions. Every show method creates a fresh dialog, wires both buttons,
 * applies button background 2 and shows it. Only showDifDialog(Context, int, int, boolean) and the
 * View overload store the dialog in the messageDialog field. The others keep it in a local of the
 * same name, so closeDialog and isShowing only ever see a dialog from one of those two calls.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.renvenix.x431.diag.R;

public abstract class SelectMessageDialog {

	/**
	 * Holds the dialog from the last field-storing showDifDialog call; null until one of them
	 * runs.
	 */
	public MessageDialog messageDialog;

	/**
	 * String resource id of the message passed to showDifDialog(Context, int, int, boolean). It
	 * stays 0 until that call, and the other overloads never change it.
	 */
	private int messageId;

	public void showDialog(Context context, String title, String message, boolean canceble) {
		// This local shadows the field, so closeDialog and isShowing never see this dialog.
		MessageDialog messageDialog = new MessageDialog(context, title, message, canceble);
		messageDialog.setButtonBackground(2);
		messageDialog.setAlphaOnClickListener(R.string.btn_confirm, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						yesOnClickListener();
					}
				});
		messageDialog.setBetaOnClickListener(R.string.btn_canlce, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						noOnClickListener();
					}
				});
		messageDialog.show();
	}

	public void showDialog(Context context, int title, int content, boolean canceble) {
		MessageDialog messageDialog = new MessageDialog(context, title, content, canceble);
		messageDialog.setButtonBackground(2);
		messageDialog.setAlphaOnClickListener(R.string.btn_confirm, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						yesOnClickListener();
					}
				});
		messageDialog.setBetaOnClickListener(R.string.btn_canlce, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						noOnClickListener();
					}
				});

		messageDialog.show();
	}

	/**
	 * Forwards to the four-argument resource overload with the same title, content and cancel
	 * flag.
	 */
	public void showDialog(Context context, int title, int content, int position, boolean canceble) {
		showDialog(context, title, content, canceble);
	}

	public abstract void yesOnClickListener();

	public abstract void noOnClickListener();

	/**
	 * Dismisses only a stored, showing dialog that was opened with the exit message. After
	 * showDifDialog(ctx, t, R.string.dialog_diagnose_exit, false) this closes it; any other
	 * message id leaves it on screen.
	 */
	public void closeDialog() {
	    if (messageDialog !=null && messageDialog.isShowing()) {
            if (messageId == R.string.dialog_diagnose_exit) {
                messageDialog.dismiss();
            }
        }
    }

	public void showDifDialog(Context context, int title, int messages, boolean canceble) {
		// Recorded before the dialog is built, so closeDialog can decide whether this dialog may
		// be closed from outside.
		messageId = messages;
		messageDialog = new MessageDialog(context, title, messages, canceble);
		messageDialog.setAlphaOnClickListener(R.string.btn_confirm, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						yesOnClickListener();
					}
				});
		messageDialog.setBetaOnClickListener(R.string.btn_canlce, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						noOnClickListener();
					}
				});
		messageDialog.setButtonBackground(2);
		messageDialog.show();
	}

	public void showDifDialog(Context context,int title,int messages,int positive,int nagative,boolean canceble){
		MessageDialog messageDialog = new MessageDialog(context, title, messages, canceble);
		// Zero means no label was given and falls back to the default confirm text; any nonzero
		// value is used as a string resource id.
		if(positive==0)
			positive = R.string.btn_confirm;
		if(nagative==0)
			nagative = R.string.btn_canlce;

		messageDialog.setAlphaOnClickListener(positive, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						yesOnClickListener();
					}
				});
		messageDialog.setBetaOnClickListener(nagative, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						noOnClickListener();
					}
				});
		messageDialog.setButtonBackground(2);
		// Unlike the seven-argument overload, a touch outside always cancels this dialog.
		messageDialog.setCanceledOnTouchOutside(true);
		messageDialog.show();
	}
	public void showDifDialog(Context context,int title,int messages,int positive,int nagative,boolean canceble,boolean canceledOnTouchOutside ){
		MessageDialog messageDialog = new MessageDialog(context, title, messages, canceble);
		if(positive==0)
			positive = R.string.btn_confirm;
		if(nagative==0)
			nagative = R.string.btn_canlce;

		messageDialog.setAlphaOnClickListener(positive, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						yesOnClickListener();
					}
				});
		messageDialog.setBetaOnClickListener(nagative, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						noOnClickListener();
					}
				});
		messageDialog.setButtonBackground(2);
		messageDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		messageDialog.show();
	}

	public void showDifDialog(Context context, String title, String message, boolean canceble) {
		MessageDialog messageDialog = new MessageDialog(context, title, message, canceble);
		messageDialog.setAlphaOnClickListener(R.string.btn_confirm, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						yesOnClickListener();
					}
				});
		messageDialog.setBetaOnClickListener(R.string.btn_canlce, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						noOnClickListener();
					}
				});
		messageDialog.setButtonBackground(2);
		messageDialog.show();
	}

	public void showDifDialog(Context context, View view, String title, String message, boolean canceble) {
		// Stored in the field, so isShowing and closeDialog see it. messageId keeps whatever the
		// last resource-id showDifDialog call set.
		messageDialog = new MessageDialog(context, title, message, canceble);
		messageDialog.setAlphaOnClickListener(R.string.btn_confirm, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						yesOnClickListener();
					}
				});
		messageDialog.setBetaOnClickListener(R.string.btn_canlce, true,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						noOnClickListener();
					}
				});

		messageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

			}
		});

		messageDialog.setButtonBackground(2);
		messageDialog.show();
	}

	/**
	 * Returns false when no dialog has been stored; otherwise returns the stored dialog's own
	 * showing state.
	 */
	public boolean isShowing(){
	    if (messageDialog !=null) {
            return messageDialog.isShowing();
        }
	    return false;
    }

}
