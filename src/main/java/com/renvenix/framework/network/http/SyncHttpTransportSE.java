package com.renvenix.framework.network.http;

import org.ksoap2.transport.HttpTransportSE;

/**
 * The SOAP transport of the actions: one envelope per call, answered before call returns. The
 * address goes through ServerSetting in the transport.
 */
public class SyncHttpTransportSE extends HttpTransportSE {
    public SyncHttpTransportSE(String url) {
        super(url);
    }

    public SyncHttpTransportSE(String url, int timeout) {
        super(url, timeout);
    }
}
