package com.renvenix.framework.network.async;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs request codes off the main thread: the listener's doInBackground(code) works in the
 * background, and its result comes back on the main thread through onSuccess, or onFailure with a
 * state: no network (checked first when asked), an HttpException, or any other error.
 */
public class AsyncTaskManager {
    private static final String TAG = "AsyncTaskManager";
    /** No network when the request asked for a check. */
    public static final int HTTP_NULL_CODE = -400;
    /** doInBackground threw HttpException. */
    public static final int HTTP_ERROR_CODE = -200;
    /** doInBackground threw another error. */
    public static final int REQUEST_ERROR_CODE = -999;

    private static AsyncTaskManager instance;
    private final Context mContext;
    private final Map<Integer, RequestTask> requests = new HashMap<>();

    private AsyncTaskManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AsyncTaskManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.mContext != app) {
            instance = new AsyncTaskManager(app);
        }
        return instance;
    }

    /** Starts the request code, failing at once when there is no network. */
    public void request(int requestCode, OnDataListener listener) {
        request(requestCode, true, listener);
    }

    /**
     * Starts the request code. With isCheckNetwork and no network, the listener gets
     * onFailure(code, HTTP_NULL_CODE, null) at once instead.
     */
    public void request(int requestCode, boolean isCheckNetwork, OnDataListener listener) {
        if (isCheckNetwork && !isNetworkConnected()) {
            listener.onFailure(requestCode, HTTP_NULL_CODE, null);
            return;
        }
        RequestTask task = new RequestTask(requestCode, listener);
        synchronized (requests) {
            requests.put(requestCode, task);
        }
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** The state of the last request with this code, or null if there was none. */
    public AsyncTask.Status getRequestState(int requestCode) {
        synchronized (requests) {
            RequestTask task = requests.get(requestCode);
            return task == null ? null : task.getStatus();
        }
    }

    public void cancelRequest(int requestCode) {
        synchronized (requests) {
            RequestTask task = requests.remove(requestCode);
            if (task != null) {
                task.cancel(true);
            }
        }
    }

    public void cancelRequest() {
        synchronized (requests) {
            for (RequestTask task : requests.values()) {
                task.cancel(true);
            }
            requests.clear();
        }
    }

    /** Cancels every request; their listeners hear nothing more. */
    public void release() {
        cancelRequest();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static final class RequestTask extends AsyncTask<Void, Void, Object> {
        private final int requestCode;
        private final OnDataListener listener;
        private int state;

        RequestTask(int requestCode, OnDataListener listener) {
            this.requestCode = requestCode;
            this.listener = listener;
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                return listener.doInBackground(requestCode);
            } catch (HttpException e) {
                NLog.e(TAG, "request " + requestCode + ": " + e);
                state = HTTP_ERROR_CODE;
                return e;
            } catch (Exception e) {
                NLog.e(TAG, "request " + requestCode + ": " + e);
                state = REQUEST_ERROR_CODE;
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            if (state == 0) {
                listener.onSuccess(requestCode, result);
            } else {
                listener.onFailure(requestCode, state, result);
            }
        }
    }
}
