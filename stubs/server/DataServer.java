// Stand-in for the app's content server (not available): a small HTTP server on 127.0.0.1 that
// serves the files of one folder (by default stubs/server/data: the check, the post list and the
// thumbnails), so the app's requests, made to the URLs in res/values/strings.xml, get real
// answers. A missing file answers 404. Run: java server.DataServer [folder] (port 8089).
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class DataServer {
    public static final int PORT = 8089;

    private final HttpServer server;

    /** Serves the files under root on 127.0.0.1:port. */
    public DataServer(Path root, int port) throws IOException {
        Path base = root.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Path file = base.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = file.startsWith(base) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            String name = file.getFileName() == null ? "" : file.getFileName().toString();
            exchange.getResponseHeaders().set("Content-Type",
                    name.endsWith(".json") ? "application/json; charset=utf-8" : name.endsWith(".png") ? "image/png" : "text/plain");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
    }

    public DataServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new DataServer(Paths.get(args.length > 0 ? args[0] : "stubs/server/data"), PORT).start();
        System.out.println("Serving on http://127.0.0.1:" + PORT + "/");
    }
}
