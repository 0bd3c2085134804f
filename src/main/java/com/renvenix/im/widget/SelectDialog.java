package com.renvenix.im.widget;

import android.app.Dialog;
import android.content.Context;

/** The remote-diagnosis menu dialog; the hand-shake only closes it when another dialog comes. */
public class SelectDialog extends Dialog {
    public SelectDialog(Context context) {
        super(context);
    }
}
