/*
 * Relay address as domain name, IP and port; all three are read-only here, with no setters.
 */
package com.renvenix.diagnose.module.diagnose.model;

public class RemoteServiceInfoData {
    private String domain;
    private String ip;
    private int port;

    public String getDomain() {
        return domain;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
