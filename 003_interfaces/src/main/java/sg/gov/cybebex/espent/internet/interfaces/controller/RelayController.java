/*
 * Exposes the relay endpoint declared by InterfacesRelayController. It reads the relayUrl request
 * header and accepts it only when it exactly equals an entry of UrlConstants.ALLOWED_RELAY_URLS.
 * It then hands the raw body to RelayManager as a POST relay and returns the manager's response
 * unchanged.
 */
package sg.gov.cybebex.espent.internet.interfaces.controller;

import com.ncs.microservices.restfulentity.entity.common.BaseResponse;
import com.ncs.microservices.restfulexception.advice.CustomResponseEntityExceptionHandler;

import jakarta.validation.Valid;
import jakarta.validation.ValidationException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

import sg.gov.cybebex.espent.internet.core.constants.UrlConstants;
import sg.gov.cybebex.espent.internet.core.proxy.controller.interfaces.InterfacesRelayController;
import sg.gov.cybebex.espent.internet.interfaces.manager.RelayManager;

@RestController
@RequestMapping
public class RelayController extends CustomResponseEntityExceptionHandler implements InterfacesRelayController {

    private static final Logger LOG = LogManager.getLogger(RelayController.class);

    @Autowired
    private RelayManager relayManager;

    @ResponseStatus(HttpStatus.OK)
    @Override
    public BaseResponse<Object> intranetRelay(@RequestHeader HttpHeaders httpHeaders, @RequestBody @Valid String requestBody) {
        // HttpHeaders matches header names without regard to case, so any casing of relayUrl is
        // found; null means the header was absent.
        final var httpHeaderRelayUrl = httpHeaders.get("relayUrl");
        if(httpHeaderRelayUrl != null) {
            // Only the first value counts when the header is repeated; any later values are
            // ignored.
            final var url = httpHeaderRelayUrl.get(0);
            // This is an exact, case-sensitive string match, so an allowed URL with a trailing
            // slash or an extra query string is rejected.
            if(UrlConstants.ALLOWED_RELAY_URLS.stream().anyMatch(allowedUrl -> allowedUrl.equals(url))) {
                LOG.info("Relay URL: {}", url);
                // The outgoing method is always POST, whatever the target expects.
                return relayManager.relayToIntranet(url, requestBody, HttpMethod.POST);
            } else {
                throw new ValidationException("Relay URL is invalid");
            }
        } else {
            throw new ValidationException("Relay URL is null");
        }
    }
}
