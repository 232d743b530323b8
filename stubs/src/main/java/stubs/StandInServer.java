/*
 * Stand-in for the outside servers that can't be had here, so that both services run on this machine:
 * APIM with the intranet services behind it, which the relay service posts to, and APIC, which the espent
 * service asks for a SPENT screening. JDK only; start it with
 *   java -cp stubs/target/classes stubs.StandInServer 9090
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public class StandInServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", StandInServer::intranet);
        server.createContext("/PLUS/v1/AuxiliaryPolice/retrieveScreenedApplications", StandInServer::apic);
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

    // APIC: a screening in SpentEnquiryResDTO's shape, computed from the query, with no spent record
    private static void apic(HttpExchange exchange) throws IOException {
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        Map<String, String> query = Arrays.stream(exchange.getRequestURI().getRawQuery().split("&"))
                .map(pair -> pair.split("=", 2))
                .collect(Collectors.toMap(pair -> decode(pair[0]), pair -> pair.length > 1 ? decode(pair[1]) : "", (a, b) -> a));
        String enquiryResults = "No SPENT record found; enquired by " + query.get("requestorName") + " of " + query.get("requestorSystem");
        answer(exchange, 200, "{\"MessageHeader\":{\"StatusCode\":200},\"IdNo\":" + quote(query.get("idNo"))
                + ",\"dateEnquiry\":\"" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + "\",\"enquiryResults\":" + quote(enquiryResults) + ",\"spentDetails\":[]}");
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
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
