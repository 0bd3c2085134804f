/*
 * Gives a NetworkObserver subclass bound to the Looper passed to its constructor, whose connect
 * and disconnect callbacks do nothing.
 */
package com.renvenix.framework.network.networkconnection;

import android.net.NetworkInfo;
import android.os.Looper;

/**
 * 网络状态观察者的空实现，回调方法不做任何处理
 */
public class NetworkObserverAdpter extends NetworkObserver {

    public NetworkObserverAdpter(Looper looper) {
        super(looper);
    }

    @Override
    public void networkIsConnected(NetworkInfo networkInfo) {

    }

    @Override
    public void networkIsDisconnected(NetworkInfo networkInfo) {

    }
}
