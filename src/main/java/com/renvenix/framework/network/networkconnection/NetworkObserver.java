/*
 * Receives connected and disconnected notices and hands each to its abstract callback on the
 * looper given at construction. It posts through a Handler, so the callback runs later on that
 * looper's thread and not on the caller's.
 */
package com.renvenix.framework.network.networkconnection;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * An observer of the network state; NetworkObervable's notices reach it on its looper's thread.
 */
public abstract class NetworkObserver {
    private final Handler handler;

    public NetworkObserver(Looper looper) {
        handler = new Handler(looper);
    }

    public abstract void networkIsConnected(NetworkInfo networkInfo);

    public abstract void networkIsDisconnected(NetworkInfo networkInfo);

    void dispath_Connected(final NetworkInfo info) {
        handler.post(() -> networkIsConnected(info));
    }

    void dispatch_noneNetwork(final NetworkInfo info) {
        handler.post(() -> networkIsDisconnected(info));
    }
}
