/*
 * Keeps a camera refocusing in a loop. start asks for autofocus, onAutoFocus schedules the next
 * attempt AUTO_FOCUS_INTERVAL_MS later on mHandler, and the posted task calls start again. The
 * loop only runs when the camera's focus mode is auto or macro. stop sets stopped, cancels the
 * pending post and aborts any focus in progress. The methods are synchronized so that stopped and
 * focusing are read and written under one lock.
 */
package com.renvenix.golo3.tools;

import android.hardware.Camera;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 自动聚焦
 */
public final class AutoFocusManager implements Camera.AutoFocusCallback {
    private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    private static final Collection<String> FOCUS_MODES_CALLING_AF = new ArrayList<String>(2);

    static {
        FOCUS_MODES_CALLING_AF.add(Camera.Parameters.FOCUS_MODE_AUTO);
        FOCUS_MODES_CALLING_AF.add(Camera.Parameters.FOCUS_MODE_MACRO);
    }

    private Handler mHandler;
    private AutoFocusThread mThread;
    private boolean stopped;
    private boolean focusing;
    private final boolean useAutoFocus;
    private final Camera camera;

    public AutoFocusManager(Camera camera) {
        this.camera = camera;
        String currentFocusMode = camera.getParameters().getFocusMode();
        useAutoFocus = FOCUS_MODES_CALLING_AF.contains(currentFocusMode);
        // Bound to the Looper of the constructing thread, so the delayed retries run on that
        // thread.
        mHandler = new Handler();
        mThread = new AutoFocusThread();

        start();
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera camera) {
        focusing = false;
        autoFocusAgainLater();
    }

    private synchronized void autoFocusAgainLater() {
        if (!stopped) {
            mHandler.postDelayed(mThread, AUTO_FOCUS_INTERVAL_MS);
        }
    }

    private final class AutoFocusThread implements Runnable {

        @Override
        public void run() {
            start();
        }

    }

    synchronized void start() {
        if (useAutoFocus) {
            // focusing blocks a second autoFocus call while one is pending. A RuntimeException
            // from the camera schedules a retry after the same 2000 ms delay.
            if (!stopped && !focusing) {
                try {
                    camera.autoFocus(this);
                    focusing = true;
                } catch (RuntimeException re) {
                    autoFocusAgainLater();
                }
            }
        }
    }

    private synchronized void cancelOutstandingTask() {
        mHandler.removeCallbacks(mThread);
    }

    synchronized void stop() {
        stopped = true;
        if (useAutoFocus) {
            cancelOutstandingTask();
            camera.cancelAutoFocus();
        }
    }

}
