// Stand-in for the apps API and the download counter (a server that can't be had).
// It serves the files of a folder by their path (the apps list at /api/api_aplicativos1.php,
// the pictures) and counts each GET of /api/contadordedownloadapps1.php?id=N per id.
// The app reaches it through the JVM's http.proxyHost and http.proxyPort settings.
// Start: java -cp target/classes api.ApiStandIn PORT FOLDER
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiStandIn {
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final HttpServer server;

    public ApiStandIn(int port, Path folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/contadordedownloadapps1.php", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String id = query == null ? "" : query.replaceFirst("^.*\\bid=([^&]*).*$", "$1");
            int count = counts.merge(id, 1, Integer::sum);
            send(exchange, 200, ("{\"id\":\"" + id + "\",\"count\":" + count + "}").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                send(exchange, 200, Files.readAllBytes(file));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public int count(String id) {
        return counts.getOrDefault(id, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        new ApiStandIn(Integer.parseInt(args[0]), Paths.get(args[1]));
    }
}
