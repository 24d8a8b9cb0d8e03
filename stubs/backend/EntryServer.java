// Stand-in for the app's backend: java stubs/backend/EntryServer.java PORT FILE
// GET /entry answers FILE's JSON, read at each request; other paths 404.
package backend;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.*;

public final class EntryServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            System.out.println(path + " " + exchange.getRequestURI().getQuery());
            byte[] body = path.equals("/entry") ? Files.readAllBytes(Path.of(args[1])) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            exchange.getResponseBody().write(body == null ? new byte[0] : body);
            exchange.close();
        });
        server.start();
    }
}
