/*
 * Starts the relay service on a random port and points apim.internet.url at a local JDK
 * HttpServer. It then posts to /intranet_url and checks both the service's answer and what the
 * local server received. The server's handler records the path, the body and three headers in a
 * static map that the tests read after each call. The map and the server are shared by all the
 * tests. The last test stops the server, so it is ordered after the two tests that carry no
 * @Order.
 */
package sg.gov.cybebex.espent.internet.interfaces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ncs.microservices.restfulentity.entity.common.BaseResponse;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The relay service as started, against a local server standing in for APIM and the intranet.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class InterfaceApplicationTest {

    /**
     * A trailing slash added to this URL is enough for the service to refuse it as invalid.
     */
    private static final String COMPANY_SEARCH = "/eacrs-api/intranet-ctc/api/company/search";

    /**
     * This map is static because the handler that fills it is created in a static method. Each
     * call overwrites the same keys, and nothing empties the map between tests unless a test
     * clears it.
     */
    private static final Map<String, String> received = new HashMap<>();

    private static HttpServer intranet;

    @Autowired
    private TestRestTemplate restTemplate;

    /**
     * This runs before the application context starts, so the server is up and its port known
     * before the property is read. Port 0 lets the operating system pick a free port.
     */
    @DynamicPropertySource
    static void intranetUrl(DynamicPropertyRegistry registry) throws IOException {
        intranet = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        intranet.createContext("/", exchange -> {
            received.put("path", exchange.getRequestURI().getPath());
            received.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // getFirst returns null for an absent header, so a header that never arrived is stored
            // as a null value, not a missing key.
            for (String name : List.of("relayUrl", "Intranet-Apim-Subscription-Key", "Ocp-Apim-Subscription-Key")) {
                received.put(name, exchange.getRequestHeaders().getFirst(name));
            }
            byte[] answer = "{\"success\":true,\"data\":\"saved\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        intranet.start();
        // The supplier is read when Spring resolves apim.internet.url, by which time the server
        // has its port.
        registry.add("apim.internet.url", () -> "http://localhost:" + intranet.getAddress().getPort());
    }

    /**
     * Posts a fixed JSON body; with a null relayUrl no header is set at all, which gives the
     * missing case.
     */
    private ResponseEntity<BaseResponse> relay(String relayUrl) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        if (relayUrl != null) {
            headers.set("relayUrl", relayUrl);
        }
        return restTemplate.postForEntity("/intranet_url", new HttpEntity<>("{\"uen\":\"12345678A\"}", headers), BaseResponse.class);
    }

    @Test
    void relaysAllowedUrlWithBodyAndKeys() {
        ResponseEntity<BaseResponse> response = relay(COMPANY_SEARCH);

        assertEquals(200, response.getStatusCode().value());
        assertTrue(response.getBody().isSuccess());
        assertEquals("saved", response.getBody().getData());
        assertEquals(COMPANY_SEARCH, received.get("path"));
        // The relayUrl header is forwarded unchanged and is also the path that the local server
        // was called on.
        assertEquals(COMPANY_SEARCH, received.get("relayUrl"));
        assertEquals("{\"uen\":\"12345678A\"}", received.get("body"));
        assertEquals("testKey", received.get("Intranet-Apim-Subscription-Key"));
        assertEquals("testKey", received.get("Ocp-Apim-Subscription-Key"));
    }

    @Test
    void refusesMissingOrUnlistedRelayUrl() {
        // Cleared first because the map still holds an earlier test's call; an empty map at the
        // end shows that neither refused request reached the local server.
        received.clear();
        ResponseEntity<BaseResponse> missing = relay(null);
        ResponseEntity<BaseResponse> unlisted = relay(COMPANY_SEARCH + "/");

        assertEquals(400, missing.getStatusCode().value());
        assertEquals("Relay URL is null", missing.getBody().getErrorMessage());
        assertEquals(400, unlisted.getStatusCode().value());
        assertEquals("Relay URL is invalid", unlisted.getBody().getErrorMessage());
        assertTrue(received.isEmpty());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void answersErrorWhenIntranetIsDown() {
        // Stopping with zero delay closes the listener, so the relay's outgoing call fails and the
        // service answers with a 5xx error body; the server is never restarted, hence this test's
        // last place in the order.
        intranet.stop(0);
        ResponseEntity<BaseResponse> response = relay(COMPANY_SEARCH);

        assertTrue(response.getStatusCode().is5xxServerError());
        assertFalse(response.getBody().isSuccess());
    }
}
