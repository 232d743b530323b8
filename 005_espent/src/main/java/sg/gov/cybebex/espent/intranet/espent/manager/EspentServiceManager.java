/*
 * Contract for relaying a spent enquiry, with its incoming headers and body, to APIC and returning
 * the reply.
 */
package sg.gov.cybebex.espent.intranet.espent.manager;

import java.io.IOException;

import org.springframework.http.HttpHeaders;

import sg.gov.cybebex.espent.entity.dto.SpentEnquiryReqDTO;
import sg.gov.cybebex.espent.entity.dto.SpentEnquiryResDTO;

/**
 * EspentServiceManager interface route it to APIC
 * 
 *
 */
public interface EspentServiceManager {
	public SpentEnquiryResDTO relayToAPIC(HttpHeaders httpHeaders, SpentEnquiryReqDTO spentEnquiryReqDTO) throws IOException;
	
}
