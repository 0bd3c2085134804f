package com.renvenix.diagnosemodule.wiget;

import android.content.Context;

/**
 * The loading dialog under the diagnosis module's name; it is the app's LoadDialog.
 */
public class LoadDialog extends com.renvenix.diagnose.widget.dialog.LoadDialog {
    public LoadDialog(Context context, boolean cancelable, String loading) {
        super(context, cancelable, loading);
    }
}
