package com.renvenix.framework;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

/**
 * Runs work on the main thread once it has nothing else to do.
 */
public class DeferredHandler {
    private static final DeferredHandler instance = new DeferredHandler();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DeferredHandler getInstance() {
        return instance;
    }

    /** Runs the runnable on the main thread the next time its queue is idle. */
    public void postIdle(final Runnable runnable) {
        handler.post(() -> Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                runnable.run();
                return false;
            }
        }));
    }
}
