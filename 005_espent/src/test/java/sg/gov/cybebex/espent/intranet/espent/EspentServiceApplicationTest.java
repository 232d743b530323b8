/*
 * Starts the espent service, security included, on a random port and points apicCloud.url at a
 * local JDK HttpServer that answers one fixed screening. Enquiries are sent as raw HTTP GET
 * requests carrying a JSON body. The handler records the raw query string and four headers in a
 * static map. The test checks that map to see how the service turned the JSON body into a query
 * and which headers it added. The enquire helper is static so that MockDataTest can reuse it.
 */
package sg.gov.cybebex.espent.intranet.espent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The espent service as started, security included, against a local server standing in for APIC.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class EspentServiceApplicationTest {

    /**
     * This map is static because its handler is created in a static method that runs before the
     * context starts.
     */
    private static final Map<String, String> received = new HashMap<>();

    @LocalServerPort
    private int port;

    @DynamicPropertySource
    static void apicUrl(DynamicPropertyRegistry registry) throws IOException {
        HttpServer apic = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Only this path has a context, so a call to any other path gets HttpServer's 404 and
        // records nothing.
        apic.createContext("/PLUS/v1/AuxiliaryPolice/retrieveScreenedApplications", exchange -> {
            // The raw query keeps its percent-encoding, so the assertions see exactly what went
            // over the wire.
            received.put("query", exchange.getRequestURI().getRawQuery());
            for (String name : List.of("X-IBM-Client-Id", "X-IBM-Client-Secret", "MsgRefId", "X-SPF-Timestamp")) {
                received.put(name, exchange.getRequestHeaders().getFirst(name));
            }
            byte[] answer = "{\"IdNo\":\"S7654321A\",\"dateEnquiry\":\"20240105093000\",\"enquiryResults\":\"none\",\"spentDetails\":[]}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        apic.start();
        registry.add("apicCloud.url", () -> "http://localhost:" + apic.getAddress().getPort());
    }

    /**
     * This helper is package-private and static so MockDataTest can call it with its own port. The
     * name is inserted into the JSON text exactly as given.
     */
    static HttpResponse<String> enquire(int port, String requestorName) throws IOException, InterruptedException {
        String body = "{\"requestorSystem\":\"EACRS\",\"requestorName\":\"" + requestorName
                + "\",\"requestorIdNo\":\"S1234567D\",\"idNo\":\"S7654321A\"}";
        // HttpClient lets a GET carry a body through method("GET", ...), which the endpoint reads
        // as its JSON request.
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/spf-rs-cross/screeningService/spentEnquiry"))
                .header("Content-Type", "application/json")
                .method("GET", HttpRequest.BodyPublishers.ofString(body))
                .build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void asksApicWithConvertedQueryAndHeaders() throws Exception {
        HttpResponse<String> response = enquire(port, "Tan/Ah Kow");
        JsonNode data = new ObjectMapper().readTree(response.body()).get("data");

        assertEquals(200, response.statusCode());
        // The screening's body has no result field, so the Y and the payload wrapper are added by
        // the service.
        assertEquals("Y", data.get("result").asText());
        assertEquals("S7654321A", data.get("payload").get("IdNo").asText());
        assertTrue(response.headers().firstValue("Content-Security-Policy").isPresent());
        // Worked example: a name holding a slash and a space arrives with the slash as %2F and the
        // space turned into an underscore.
        assertTrue(received.get("query").contains("requestorName=Tan%2FAh_Kow"), received.get("query"));
        assertTrue(received.get("query").contains("requestorSystem=EACRS"));
        assertTrue(received.get("query").contains("requestorIdNo=S1234567D"));
        assertTrue(received.get("query").contains("idNo=S7654321A"));
        assertEquals("local-app-id", received.get("X-IBM-Client-Id"));
        assertEquals("local-app-secret", received.get("X-IBM-Client-Secret"));
        // MsgRefId is the prefix XXXX-, a 14-digit timestamp with three millisecond digits, then
        // -a; X-SPF-Timestamp has the same timestamp shape.
        assertTrue(received.get("MsgRefId").matches("XXXX-\\d{14}\\.\\d{3}-a"), received.get("MsgRefId"));
        assertTrue(received.get("X-SPF-Timestamp").matches("\\d{14}\\.\\d{3}"));
    }

    @Test
    void refusesForbiddenCharacter() throws Exception {
        assertEquals(400, enquire(port, "Tan?").statusCode());
    }
}
