/*
 * Stand-in for the app's servers (user centre, business and shop hosts, SOAP services, licence,
 * feedback, VIN, remote relay directory): one small HTTP server on 127.0.0.1. Business data is kept
 * in memory. Starting it sets the app's one server setting (com.hw.baseproject.config.ServerSetting)
 * to its address, so every server call of the app reaches it. It also gives the TCP stand-ins
 * (connector, report server, remote relay) their accept loop (listen).
 */
package standin;

import com.hw.baseproject.config.ServerSetting;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class LocalServer {
    private static HttpServer server;

    private LocalServer() {
    }

    /** Starts the server once per process and returns its address, "http://127.0.0.1:port". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setExecutor(Executors.newCachedThreadPool());
            // Each part's host adds its routes here.
            MiscHost.register();
            SupportHost.register();
            ShellHost.register();
            ToolsHost.register();
            SessionHost.register();
            server.start();
            System.setProperty(ServerSetting.KEY, "http://127.0.0.1:" + server.getAddress().getPort());
        }
        return ServerSetting.server();
    }

    /** Serves every path that starts with prefix. */
    public static void route(String prefix, HttpHandler handler) {
        server.createContext(prefix, handler);
    }

    /** Stops serving the prefix (a route a test set for itself). */
    public static void unroute(String prefix) {
        server.removeContext(prefix);
    }

    /** The request body as text. */
    public static String body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    /** The query's parameters, then those of a form body. */
    public static Map<String, String> params(HttpExchange exchange, String body) {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, params);
        }
        return params;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Sends the answer and closes the exchange. */
    public static void reply(HttpExchange exchange, int status, String contentType, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    public static void reply(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        reply(exchange, status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    /** A TCP server on 127.0.0.1 that serves each connection on a daemon thread of its own. */
    static ServerSocket listen(String name, Consumer<Socket> serve) throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(name, () -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    daemon(name + "-session", () -> serve.accept(socket));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return server;
    }

    private static void daemon(String name, Runnable run) {
        Thread t = new Thread(run, name);
        t.setDaemon(true);
        t.start();
    }
}
