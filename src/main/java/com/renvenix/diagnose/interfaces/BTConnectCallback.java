package com.renvenix.diagnose.interfaces;

/** The result of an automatic Bluetooth connection: the connector's address, or a failure code. */
public interface BTConnectCallback {
    void onSucc(String address);

    void onFailed(int code);
}
