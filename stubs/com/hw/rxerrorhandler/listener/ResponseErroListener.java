// Stand-in for the repackaged RxErrorHandler library (com.hw.rxerrorhandler): the app's handler of
// errors that reach the end of an Rx chain.
package com.hw.rxerrorhandler.listener;

import android.content.Context;

public interface ResponseErroListener {
    void handleResponseError(Context context, Throwable t);
}
