package com.renvenix.framework.network.async;

import com.renvenix.framework.network.http.HttpException;

/**
 * The work and the answers of one request code run by AsyncTaskManager: doInBackground runs off
 * the main thread, onSuccess and onFailure on it.
 */
public interface OnDataListener {
    Object doInBackground(int requestCode) throws HttpException;

    void onSuccess(int requestCode, Object result);

    /** state: AsyncTaskManager.HTTP_NULL_CODE, HTTP_ERROR_CODE or REQUEST_ERROR_CODE. */
    void onFailure(int requestCode, int state, Object result);
}
