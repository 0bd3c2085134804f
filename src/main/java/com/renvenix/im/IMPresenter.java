package com.renvenix.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.renvenix.diagnose.module.webremote.listener.OnTimeCounterListener;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.framework.network.http.SyncHttpClient;
import com.renvenix.framework.utils.NLog;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The IM side of remote diagnosis: the messages of the hand-shake go to the other user through the
 * IM server, and a count-down of the wait for the peer is shown in a text view.
 */
public class IMPresenter {
    /** The IM server's send address (its host is replaced by the server setting). */
    private static final String IM_SEND_URL = "http://im.example/im/send";
    private static IMPresenter instance;

    private final Context mContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Sends the messages one after another, in the order of the hand-shake. */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private TextView timeViewer;
    private OnTimeCounterListener timeCounterListener;
    private int remainingSeconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remainingSeconds--;
            showTime();
            if (remainingSeconds > 0) {
                handler.postDelayed(this, 1000);
            } else if (timeCounterListener != null) {
                timeCounterListener.timeout();
            }
        }
    };

    private IMPresenter(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized IMPresenter getInstance(Context context) {
        if (instance == null || instance.mContext != context.getApplicationContext()) {
            instance = new IMPresenter(context);
        }
        return instance;
    }

    public void initTimeViewer(TextView viewer, OnTimeCounterListener listener) {
        timeViewer = viewer;
        timeCounterListener = listener;
    }

    /** Counts the seconds down, showing mm:ss; the listener hears when none is left. */
    public void startTimeCounter(int seconds) {
        handler.removeCallbacks(tick);
        remainingSeconds = seconds;
        showTime();
        handler.postDelayed(tick, 1000);
    }

    public void cancelTimeCounter() {
        handler.removeCallbacks(tick);
    }

    private void showTime() {
        if (timeViewer != null) {
            timeViewer.setText(String.format(Locale.ENGLISH, "%02d:%02d", remainingSeconds / 60, remainingSeconds % 60));
        }
    }

    /** Sends a message with its text and its data (the JSON of the hand-shake) to the user. */
    public void sendMessage(final String to, final String text, final Object data) {
        final RequestParams params = new RequestParams();
        params.put("from", PreferencesManager.getInstance(mContext).get("user_id"));
        params.put("to", to);
        params.put("text", text);
        params.put("data", String.valueOf(data));
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SyncHttpClient.getInstance().post(IM_SEND_URL, params);
                } catch (HttpException e) {
                    NLog.e("IMPresenter", "message to " + to + " not sent: " + e.getMessage());
                }
            }
        });
    }
}
