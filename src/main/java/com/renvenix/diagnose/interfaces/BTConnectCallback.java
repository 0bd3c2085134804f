package com.renvenix.diagnose.interfaces;

public interface BTConnectCallback {
}
