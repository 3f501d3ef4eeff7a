// Stand-in for the scammer list server: serves scammers.json on 127.0.0.1:6060 and prints the webhook posts it gets.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ListServer {

    public static HttpServer server;

    public static void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 6060), 0);
        server.createContext("/scammer/scammers", exchange -> {
            try (InputStream data = ListServer.class.getResourceAsStream("/scammers.json")) {
                reply(exchange, data.readAllBytes());
            }
        });
        server.createContext("/", exchange -> {
            System.out.println("[Webhook] " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply(exchange, new byte[0]);
        });
        server.start();
    }

    public static void stop() {
        server.stop(0);
        server = null;
    }

    private static void reply(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
