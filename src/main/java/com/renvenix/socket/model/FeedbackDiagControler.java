package com.renvenix.socket.model;

import android.os.Handler;

import com.renvenix.socket.utils.RemoteConstants;

/** Hands the data that the remote peer sends to the running diagnosis screen. */
public class FeedbackDiagControler {
    private static final FeedbackDiagControler instance = new FeedbackDiagControler();
    private Handler handler;

    public static FeedbackDiagControler getInstance() {
        return instance;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** Posts the peer's text to the diagnosis screen; dropped while no screen is set. */
    public void feedBack(String data) {
        Handler h = handler;
        if (h != null) {
            h.obtainMessage(RemoteConstants.MESSAGE_FEED_BACK_TO_DIAGNOSE, data).sendToTarget();
        }
    }
}
