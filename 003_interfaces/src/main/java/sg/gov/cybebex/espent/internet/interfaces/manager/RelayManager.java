/*
 * Contract for forwarding a payload to an intranet relay target and returning its parsed response.
 */
package sg.gov.cybebex.espent.internet.interfaces.manager;

import com.ncs.microservices.restfulentity.entity.common.BaseResponse;

import org.springframework.http.HttpMethod;

public interface RelayManager {
    BaseResponse<Object> relayToIntranet(String relayUrl, String payload, HttpMethod httpMethod);
}
