/*
 * Stand-in for the outside servers that can't be had here, so that both services run on this machine:
 * APIM with the intranet services behind it, which the relay service posts to. JDK only; start it with
 *   java -cp stubs/target/classes stubs.StandInServer 9090
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StandInServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", StandInServer::intranet);
        server.start();
        System.out.println("Stand-in listening on port " + args[0]);
    }

    // APIM and the intranet: every POST answers a success BaseResponse holding the JSON body and relayUrl header it got
    private static void intranet(HttpExchange exchange) throws IOException {
        String relayUrl = exchange.getRequestHeaders().getFirst("relayUrl");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " relayUrl=" + relayUrl);
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{\"success\":false,\"errorMessage\":\"POST only\"}");
            return;
        }
        answer(exchange, 200, "{\"success\":true,\"data\":{\"relayUrl\":" + quote(relayUrl) + ",\"body\":" + body + "}}");
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String quote(String text) {
        return text == null ? "null" : "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
