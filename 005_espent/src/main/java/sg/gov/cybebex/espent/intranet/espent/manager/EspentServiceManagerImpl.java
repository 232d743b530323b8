/*
 * Unpacks the enquiry DTO and calls CrossApiManager with three requester fields rewritten by
 * convertString, while idNo is passed on as received.
 */
package sg.gov.cybebex.espent.intranet.espent.manager;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.stereotype.Service;

import sg.gov.cybebex.espent.entity.dto.SpentEnquiryReqDTO;
import sg.gov.cybebex.espent.entity.dto.SpentEnquiryResDTO;

@Service
public class EspentServiceManagerImpl implements EspentServiceManager {

	@Autowired
	private CrossApiManager crossApiManager;
	
	@Override
	public SpentEnquiryResDTO relayToAPIC(HttpHeaders httpHeaders, SpentEnquiryReqDTO spentEnquiryReqDTO) throws IOException {
		return crossApiManager.retrieveCrossData(convertString(spentEnquiryReqDTO.getRequestorSystem())
				,convertString(spentEnquiryReqDTO.getRequestorName())
				,convertString(spentEnquiryReqDTO.getRequestorIdNo())
				,spentEnquiryReqDTO.getIdNo());
	}
	
	/**
	 * Replaces / with %2F and spaces with _, so "A B/C" becomes "A_B%2FC". A null value throws
	 * NullPointerException.
	 */
	private String convertString(String value) {
		String newValue = value.replaceAll("/", "%2F");
		newValue = newValue.replaceAll(" ", "_");
		return newValue;
	}
}
