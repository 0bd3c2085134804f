/*
 * Shows and hides one shared loading dialog: a spinner with an optional message on a transparent
 * window. The static show and showWithoutTitle entry points share one guard sequence. Each returns
 * on a null context, a finishing activity or a dialog that is already showing, dismisses any
 * dialog parked in preLoadDialog, then builds and shows a new one kept in loadDialog. dismiss
 * closes that dialog and clears the field, or parks it in preLoadDialog when the caller's activity
 * is finishing, so the next show call closes it.
 */
package com.renvenix.feedback.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.widget.view.ProgressBarCircularIndeterminate;
import com.renvenix.x431.diag.R;

public class LoadDialogForFeedback extends Dialog {
    /**
     * The dialog last shown through the static methods; while it is showing, further show calls do
     * nothing.
     */
    private static LoadDialogForFeedback loadDialog;
    /**
     * Set only by dismiss when the caller's activity is finishing; the next show call dismisses it
     * and sets it back to null.
     */
    private static LoadDialogForFeedback preLoadDialog;

    /**
     * Uses the titled layout and looks the text up by android.R.id.message; when message is empty
     * by StringUtils.isEmpty, the layout's own text stays.
     */
    public LoadDialogForFeedback(Context context, boolean cancelable, String message) {
        super(context);
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.layout_dialog_loading);
        setCancelable(!cancelable);
        TextView tv = (TextView) findViewById(android.R.id.message);
        if (!StringUtils.isEmpty(message)) {
            tv.setText(message);
        }
        // With the decor background at zero alpha, only the layout's own views are visible.
        getWindow().getDecorView().getBackground().setAlpha(0);
    }

    /**
     * Picked over the first constructor by argument order (String before boolean); uses the layout
     * without title and the app's own R.id.message, and gives the progress view a white background
     * when the layout has one.
     */
    public LoadDialogForFeedback(Context context, String message, boolean cancelable) {
        super(context);
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.layout_dialog_loading_without_title);
        setCancelable(!cancelable);
        ProgressBarCircularIndeterminate progressBarCircularIndeterDeterminate = (ProgressBarCircularIndeterminate) findViewById(R.id.loading_progress);
        if (progressBarCircularIndeterDeterminate != null) {
            progressBarCircularIndeterDeterminate.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        TextView tv = (TextView) findViewById(R.id.message);
        if (!StringUtils.isEmpty(message)) {
            tv.setText(message);
        }
        getWindow().getDecorView().getBackground().setAlpha(0);
    }

    /**
     * Always cancelable, with cancelListener called when the user cancels.
     */
    public LoadDialogForFeedback(Context context, String message, OnCancelListener cancelListener) {
        super(context);
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.layout_dialog_loading);
        setCancelable(true);
        TextView tv = (TextView) findViewById(android.R.id.message);
        if (!StringUtils.isEmpty(message)) {
            tv.setText(message);
        }
        setOnCancelListener(cancelListener);
        getWindow().getDecorView().getBackground().setAlpha(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Touching outside the dialog never closes it, even when the back key can.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Passes a null message, so the layout's own text is shown.
     */
    public static void show(Context context) {
        show(context, null, false);
    }

    public static void show(Context context, String message) {
        show(context, message, false);
    }

    public static void showWithoutTitle(Context context, String message) {
        showWithoutTitle(context, message, false);
    }

    public static void showWithoutTitle(Context context, String message, boolean cancelable) {
        if (context == null) {
            return;
        }
        // The dialog is not built on an activity that is going away, and the tracked dialog is
        // dropped without being dismissed.
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            LoadDialogForFeedback.loadDialog = null;
            return;
        }
        // A repeated call while a dialog is showing keeps the old dialog and its old message.
        if ((LoadDialogForFeedback.loadDialog != null) && LoadDialogForFeedback.loadDialog.isShowing()) {
            return;
        }
        if (LoadDialogForFeedback.preLoadDialog != null) {
            LoadDialogForFeedback.preLoadDialog.dismiss();
            LoadDialogForFeedback.preLoadDialog = null;
        }
        LoadDialogForFeedback.loadDialog = new LoadDialogForFeedback(context, message, cancelable);
        LoadDialogForFeedback.loadDialog.show();
    }

    /**
     * context must be non-null here, because getResources runs before the null check in the
     * three-argument show.
     */
    public static void show(Context context, int messageId) {
        String message = context.getResources().getString(messageId);
        show(context, message, false);
    }

    public static void show(Context context, String message, boolean cancelable) {
        if (context == null) {
            return;
        }
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            LoadDialogForFeedback.loadDialog = null;
            return;
        }
        if ((LoadDialogForFeedback.loadDialog != null) && LoadDialogForFeedback.loadDialog.isShowing()) {
            return;
        }
        if (LoadDialogForFeedback.preLoadDialog != null) {
            LoadDialogForFeedback.preLoadDialog.dismiss();
            LoadDialogForFeedback.preLoadDialog = null;
        }
        // Argument order (boolean, String) selects the titled constructor.
        LoadDialogForFeedback.loadDialog = new LoadDialogForFeedback(context, cancelable, message);
        LoadDialogForFeedback.loadDialog.show();
    }

    public static void show(Context context, String message, OnCancelListener cancelListener) {
        if (context == null) {
            return;
        }
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            LoadDialogForFeedback.loadDialog = null;
            return;
        }
        if ((LoadDialogForFeedback.loadDialog != null) && LoadDialogForFeedback.loadDialog.isShowing()) {
            return;
        }
        if (LoadDialogForFeedback.preLoadDialog != null) {
            LoadDialogForFeedback.preLoadDialog.dismiss();
            LoadDialogForFeedback.preLoadDialog = null;
        }
        // Builds the titled, always-cancelable dialog with cancelListener attached.
        LoadDialogForFeedback.loadDialog = new LoadDialogForFeedback(context, message, cancelListener);
        LoadDialogForFeedback.loadDialog.show();
    }

    /**
     * Description： Dismiss the progress dialog
     *
     * @param context
     */
    public static void dismiss(Context context) {
        // Any exception is logged and loadDialog cleared, so a later show call can build a new
        // dialog.
        try {
            if (context == null) {
                // With no context the dialog is forgotten, not dismissed.
                LoadDialogForFeedback.loadDialog = null;
                return;
            }
            if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
                // Remembered so the next show call dismisses it
                if (LoadDialogForFeedback.loadDialog != null) {
                    LoadDialogForFeedback.preLoadDialog = LoadDialogForFeedback.loadDialog;
                }
                LoadDialogForFeedback.loadDialog = null;
                return;
            }
            // If loadDialog is set but not showing, it is left in place; the next show call
            // replaces it anyway.
            if ((LoadDialogForFeedback.loadDialog != null) && LoadDialogForFeedback.loadDialog.isShowing()) {
                // The dialog's own activity may already be finishing
                Context c = LoadDialogForFeedback.loadDialog.getContext();
                if ((c != null) && (c instanceof Activity) && ((Activity) c).isFinishing()) {
                    LoadDialogForFeedback.loadDialog = null;
                    return;
                }
                LoadDialogForFeedback.loadDialog.dismiss();
                LoadDialogForFeedback.loadDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoadDialogForFeedback.loadDialog = null;
        }
    }
}
