package com.hw.baseproject.config;

/**
 * The one setting that points the app's servers elsewhere: the system property "golocar.server"
 * (for example "http://127.0.0.1:8080"). When it is set, every server address the app uses is sent
 * to that server with its path and query kept; when it is not set, addresses are used as written.
 */
public final class ServerSetting {
    public static final String KEY = "golocar.server";

    private ServerSetting() {
    }

    /** The server that replaces every host, or null. */
    public static String server() {
        return System.getProperty(KEY);
    }

    /** The url with its scheme, host and port replaced by the setting's, or the url itself. */
    public static String rewrite(String url) {
        String server = server();
        if (server == null || url == null || !url.matches("(?s)^[a-zA-Z]+://.*")) {
            return url;
        }
        return url.replaceFirst("^[a-zA-Z]+://[^/?#]*", server);
    }

    /** The host of the setting's server in place of the given host (a LAN address), or the host itself. */
    public static String host(String host) {
        String server = server();
        return server == null ? host : java.net.URI.create(server).getHost();
    }
}
