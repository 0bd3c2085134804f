package com.renvenix.diagnose.module.webremote.listener;

public interface OnWebRemoteListener {
}
