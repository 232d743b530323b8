/*
 * Starts the espent service with apic.test=true and sends an enquiry through
 * EspentServiceApplicationTest.enquire. The test checks that the answer comes from the bundled
 * mock data.
 */
package sg.gov.cybebex.espent.intranet.espent;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;

/**
 * With apic.test=true the enquiry is answered from mockdata/mock.json.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "apic.test=true")
class MockDataTest {

    @LocalServerPort
    private int port;

    @Test
    void answersFromMockData() throws Exception {
        // The enquiry asks for S7654321A but the payload holds S1234567A with two spentDetails
        // entries, which shows the answer comes from the mock file and not from the request.
        JsonNode data = new ObjectMapper().readTree(EspentServiceApplicationTest.enquire(port, "Tan").body()).get("data");

        assertEquals("Y", data.get("result").asText());
        assertEquals("S1234567A", data.get("payload").get("IdNo").asText());
        assertEquals(2, data.get("payload").get("spentDetails").size());
    }
}
