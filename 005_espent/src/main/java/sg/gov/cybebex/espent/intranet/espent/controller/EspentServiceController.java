/*
 * Exposes the screening enquiry endpoint. It hands the request headers and the validated body to
 * the manager, which relays the query to APIC, and wraps whatever comes back in a success
 * response.
 */
package sg.gov.cybebex.espent.intranet.espent.controller;

import com.ncs.microservices.restfulentity.entity.common.BaseResponse;
import com.ncs.microservices.restfulentity.util.RestUtil;

import jakarta.validation.Valid;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

import sg.gov.cybebex.espent.entity.dto.CreateSpentResDTO;
import sg.gov.cybebex.espent.entity.dto.SpentEnquiryReqDTO;
import sg.gov.cybebex.espent.entity.dto.SpentEnquiryResDTO;
import sg.gov.cybebex.espent.intranet.espent.manager.EspentServiceManager;

@RestController
public class EspentServiceController {

	@Autowired
	private EspentServiceManager espentServiceManager;
	
	@GetMapping(value="/spf-rs-cross/screeningService/spentEnquiry")
    public BaseResponse<CreateSpentResDTO> spentEnquiry(@RequestHeader HttpHeaders httpHeaders , @RequestBody @Valid SpentEnquiryReqDTO spentEnquiryReqDTO) throws IOException {
		// Can be null, for example when the remote reply has no body.
		SpentEnquiryResDTO interfaceResp = espentServiceManager.relayToAPIC(httpHeaders, spentEnquiryReqDTO);
		if ( interfaceResp != null) {
			CreateSpentResDTO createSpentResDTO = new CreateSpentResDTO();
			createSpentResDTO.setPayload(interfaceResp);
			createSpentResDTO.setResult("Y");
			return RestUtil.createSuccessBaseResponse(createSpentResDTO);
		}
		// A null result still yields a success response, but with an empty DTO whose result flag
		// and payload are left unset, so callers must test for result Y rather than rely on the
		// response status.
		return RestUtil.createSuccessBaseResponse(new CreateSpentResDTO());
	}
}
