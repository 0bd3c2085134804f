package com.renvenix.diagnose.module.webremote.listener;

/** Told when a waiting time has run out. */
public interface OnTimeCounterListener {
    void timeout();
}
