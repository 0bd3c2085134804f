package com.renvenix.diagnose.module.webremote.listener;

/** Told of each state change of a web remote diagnosis, by its code. */
public interface OnWebRemoteListener {
    void notice(int code);
}
