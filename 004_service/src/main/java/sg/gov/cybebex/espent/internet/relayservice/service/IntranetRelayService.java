package sg.gov.cybebex.espent.internet.relayservice.service;

import com.ncs.microservices.restclient.model.ApiBaseHeader;
import com.ncs.microservices.restfulexception.exception.ValidationException;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;

import org.springframework.http.HttpMethod;

/**
 * Forwards a request from the internet side to an Intranet API. The response always comes back as
 * a raw String, whatever the payload type T is, so callers must parse it themselves.
 */
public interface IntranetRelayService {

    /**
     * Send Intranet API request through the APIM service
     *
     * @param requestURL the URL of the Intranet API
     * @param payload the API Request payload
     * @param httpMethod the API request method
     * @param apiBaseHeader the base header of the API request
     * @return the response received from the request
     * @throws SignatureException when the request signature cannot be generated
     * @throws ValidationException when the request fails validation
     * @throws NoSuchAlgorithmException when the hashing algorithm does not exist
     * @throws KeyManagementException when there is a key management issue
     */
    public <T> String relayToIntranet(String requestURL, T payload, HttpMethod httpMethod, ApiBaseHeader apiBaseHeader) throws SignatureException, ValidationException, NoSuchAlgorithmException, KeyManagementException;
}
