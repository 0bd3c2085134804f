/*
 * Runs one task repeatedly at a fixed period in seconds on a single daemon thread, with a default
 * period of 30 seconds. onStart schedules the task so its first run comes one full period later,
 * onStop cancels it with interruption, and shutdown cancels it and stops the executor, after which
 * onStart is rejected.
 */
package com.renvenix.socket.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class LoopTimer {
    private static final int INACTIVITY_DELAY_SECONDS = 30;
    private final ScheduledExecutorService inactivityTimer;
    private Runnable mRunnable;
    private ScheduledFuture<?> inactivityFuture;
    private int mPeriod = INACTIVITY_DELAY_SECONDS;

    public LoopTimer(int period, Runnable task) {
        inactivityTimer = Executors
                .newSingleThreadScheduledExecutor(new DaemonThreadFactory());
        inactivityFuture = null;
        mRunnable = task;
        mPeriod = period;
    }

    public LoopTimer(Runnable task) {
        this(INACTIVITY_DELAY_SECONDS, task);
    }

    public void onStart() {
        // Cancelling first stops repeated onStart calls from stacking schedules, so two calls
        // still give one run per period.
        cancel();
        inactivityFuture = inactivityTimer.scheduleAtFixedRate(mRunnable,
                mPeriod, mPeriod, TimeUnit.SECONDS);
    }

    public void onStop() {
        cancel();
    }

    private void cancel() {
        if (inactivityFuture != null) {
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }

    public void shutdown() {
        cancel();
        inactivityTimer.shutdown();
    }

    private static final class DaemonThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable r) {
            Thread result = new Thread(r);
            // A daemon thread lets the process exit even if shutdown is never called.
            result.setDaemon(true);
            return result;
        }
    }

}
