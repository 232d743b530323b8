/*
 * Declares a POST endpoint at the intranet relay path. It takes every request header and the raw
 * request body as a string, and answers with a generic BaseResponse.
 */
package sg.gov.cybebex.espent.internet.core.proxy.controller.interfaces;

import com.ncs.microservices.restfulentity.entity.common.BaseResponse;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import org.springframework.http.HttpHeaders;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

import sg.gov.cybebex.espent.internet.core.constants.UrlConstants;

public interface InterfacesRelayController {

    /**
     * relayUrl is declared here only for the API documentation. It is not bound as its own
     * parameter, so its value arrives inside the headers argument.
     */
    @PostMapping(UrlConstants.INTRANET_RELAY_URL)
    @Parameter(in = ParameterIn.HEADER, description = "Target Intranet URL",
            name = "relayUrl", content = @Content(schema = @Schema(type = "string")))
    BaseResponse<Object> intranetRelay(
            @RequestHeader HttpHeaders headers,
            @RequestBody @Valid String requestPayload
    );
}
