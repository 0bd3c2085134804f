package com.renvenix.diagnose.module.cloud.socket;

public class RemoteAddressResponse {
}
