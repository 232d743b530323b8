/*
 * Contract for fetching screened-application data for one ID number on behalf of a named requester
 * and system.
 */
package sg.gov.cybebex.espent.intranet.espent.manager;

import java.io.IOException;

import sg.gov.cybebex.espent.entity.dto.SpentEnquiryResDTO;

public interface CrossApiManager {

	public SpentEnquiryResDTO retrieveCrossData(String requesterSystem, String requesterName, String requesterIdNo, String idNo) throws IOException;
	
}
