// Stand-in for the app's remote config server (not the real service): serves a Config JSON file on
// 127.0.0.1 at GET /download?cid=..&resid=..&authkey=.. (all three required, their values unchecked).
// Run alone: java stubs/server/configserver/ConfigServer.java [port] [file]
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfigServer {
    private static final List<String> REQUIRED_PARAMS = Arrays.asList("cid", "resid", "authkey");

    /**
     * Starts serving the file on 127.0.0.1 at the port (0 takes any free one; see getAddress()).
     * The file is read on each request. Stop it with stop(0).
     */
    public static HttpServer start(int port, Path file) throws IOException {
        if (!Files.isReadable(file)) {
            throw new IllegalArgumentException("Cannot read " + file);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                if (!"GET".equals(exchange.getRequestMethod())
                        || !"/download".equals(exchange.getRequestURI().getPath())) {
                    send(exchange, 404, "text/plain", "Not found".getBytes());
                } else if (!queryNames(exchange.getRequestURI().getRawQuery()).containsAll(REQUIRED_PARAMS)) {
                    send(exchange, 400, "text/plain", "cid, resid and authkey are required".getBytes());
                } else {
                    send(exchange, 200, "application/json", Files.readAllBytes(file));
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    /** Names of the query parameters that have a non-empty value. */
    private static Set<String> queryNames(String rawQuery) {
        Set<String> names = new HashSet<>();
        if (rawQuery == null) {
            return names;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && eq < pair.length() - 1) {
                names.add(pair.substring(0, eq));
            }
        }
        return names;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/data/config.json");
        HttpServer server = start(port, file);
        System.out.println("Serving " + file + " at http://127.0.0.1:" + server.getAddress().getPort() + "/download");
    }
}
