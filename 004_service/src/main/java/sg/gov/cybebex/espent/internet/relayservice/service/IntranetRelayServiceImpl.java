/*
 * Wraps the caller's URL, payload and HTTP method in an ApiBaseRequest, adds the two configured
 * APIM subscription keys to the caller's header, and sends it through ApimService, returning the
 * response body as a String.
 */
package sg.gov.cybebex.espent.internet.relayservice.service;

import com.ncs.microservices.restclient.model.ApiBaseHeader;
import com.ncs.microservices.restclient.model.ApiBaseRequest;
import com.ncs.microservices.restclient.service.ApimService;
import com.ncs.microservices.restfulexception.exception.ValidationException;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;

@Service("intranetRelayService")
public class IntranetRelayServiceImpl implements IntranetRelayService {

    /**
     * Key for the internet-side APIM, set as the header's main subscription key; falls back to the
     * literal testKey when the property is absent.
     */
    @Value("${apim.internet.subscription.key:testKey}")
    private String apimSubscriptionKey;

    /**
     * Key for the intranet APIM, sent as an extra header; it has the same fallback.
     */
    @Value("${apim.intranet.subscription.key:testKey}")
    private String apimIntranetSubscriptionKey;

    public static final String INTRANET_APIM_SUBSCRIPTION_KEY = "Intranet-Apim-Subscription-Key";

    @Autowired
    private ApimService apimService;

    @Override
    public <T> String relayToIntranet(String requestUrl, T payload, HttpMethod httpMethod, ApiBaseHeader apiBaseHeader) throws SignatureException, ValidationException, NoSuchAlgorithmException, KeyManagementException {
        ApiBaseRequest<T> apiBaseRequest = new ApiBaseRequest<>();
        apiBaseRequest.setRequestURL(requestUrl);
        apiBaseRequest.setPayload(payload);
        apiBaseRequest.setHttpMethod(httpMethod);
        // Changes the caller's header object in place, so both keys remain on it after this call
        // returns.
        apiBaseHeader.getAdditionalHeaders().put(INTRANET_APIM_SUBSCRIPTION_KEY, apimIntranetSubscriptionKey);
        apiBaseHeader.setSubscriptionKey(apimSubscriptionKey);

        apiBaseRequest.setBaseHeader(apiBaseHeader);
        // Exceptions from the send are not caught here and reach the caller.
        return apimService.send(apiBaseRequest, String.class);
    }
}
