/*
 * Opens the connector's Wi-Fi link as a TCP socket to the host:port held in the link settings and
 * hands the socket's streams to StreamPhysics, while closeLink releases that socket again.
 */
package com.renvenix.physics.wifi;

import android.content.Context;

import com.renvenix.physics.DPULinkSettingsInformation;
import com.renvenix.physics.impl.StreamPhysics;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Link mode 1: the connector over Wi-Fi, a TCP socket to the address of the link settings.
 */
public class DPUWiFiManager extends StreamPhysics {
    /**
     * Connect timeout in milliseconds, so an unreachable connector fails open after 8 seconds.
     */
    private static final int CONNECT_TIMEOUT = 8000;
    private Socket socket;

    public DPUWiFiManager(Context context, String serialNo) {
        super(context, serialNo);
    }

    @Override
    protected void open() throws IOException {
        String address = DPULinkSettingsInformation.getInstance().getWiFiAddress();
        // Splits at the last colon, so for h:9000 the host is h and the port 9000; an address with
        // no colon makes substring throw.
        int colon = address.lastIndexOf(':');
        Socket s = new Socket();
        s.connect(new InetSocketAddress(address.substring(0, colon),
                Integer.parseInt(address.substring(colon + 1))), CONNECT_TIMEOUT);
        s.setTcpNoDelay(true);
        socket = s;
        setStreams(s.getInputStream(), s.getOutputStream());
    }

    @Override
    protected void closeLink() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
