/*
 * Forwards a relay request through IntranetRelayService. It places the target URL in a relayUrl
 * header and builds the outgoing URL from the apim.internet settings. It then sends the payload
 * and parses the returned JSON into a BaseResponse. Any failure along the way surfaces as
 * InterfaceException.
 */
package sg.gov.cybebex.espent.internet.interfaces.manager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.ncs.microservices.restclient.model.ApiBaseHeader;
import com.ncs.microservices.restfulentity.entity.common.BaseResponse;
import com.ncs.microservices.restfulexception.exception.InterfaceException;
import com.ncs.microservices.restfulexception.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;

import sg.gov.cybebex.espent.internet.relayservice.service.IntranetRelayService;

@Service("relayManager")
public class RelayManagerImpl implements RelayManager {

    private static final Logger LOG = LogManager.getLogger(RelayManagerImpl.class);

    @Autowired
    private IntranetRelayService intranetRelayService;
    @Value("${apim.internet.enable:false}")
    private boolean apimEnable;
    /**
     * This has no default, so the application fails to start unless apim.internet.url is set.
     */
    @Value("${apim.internet.url}")
    private String apimUrl;
    @Value("${apim.internet.relay.path:}")
    private String apimRelayPath;

    @Override
    public BaseResponse<Object> relayToIntranet(final String relayUrl, final String payload, final HttpMethod httpMethod) {
        try {
            // create api base header
            final var apiBaseHeader = ApiBaseHeader.builder().build();
            final Map<String, Object> additionalHeaders = new HashMap<>();
            // The target travels as a header in both modes; when apimEnable is true, this header
            // is the only place it appears.
            additionalHeaders.put("relayUrl", relayUrl);
            apiBaseHeader.setAdditionalHeaders(additionalHeaders);

            // build relay request url
            String requestUrl;
            // For example, with apimUrl B, apimRelayPath /relay and relayUrl /t, the result is
            // B/relay when enabled and B/t otherwise. An unset relay path leaves just B.
            if(apimEnable) {
                requestUrl = apimUrl + apimRelayPath;
            } else {
                requestUrl = apimUrl + relayUrl;
            }

            // invoke intranet relay service
            final String responseBody = intranetRelayService.relayToIntranet(requestUrl, payload, httpMethod, apiBaseHeader);

            // return response on intranet relay service
            LOG.info(responseBody);
            // The diamond TypeReference takes its type from the return type, so the body is parsed
            // as BaseResponse<Object>.
            return JsonUtils.unmarshallObject(responseBody, new TypeReference<>() {});
        } catch (Exception e) {
            // Every exception is wrapped here, including ones from the relay service and the
            // parser; only the message is kept, and the cause is dropped.
            throw new InterfaceException(e.getMessage());
        }
    }
}
