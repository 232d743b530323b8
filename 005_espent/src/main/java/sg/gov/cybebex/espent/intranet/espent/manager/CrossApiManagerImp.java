/*
 * Builds and sends the screened-applications query to the APIC cloud endpoint, or returns canned
 * data when apic.test is set. retrieveCrossData builds the query string through getParams,
 * concatUrl and encodeQueryValue and adds client and message headers. It then either reads the
 * classpath mock or passes the request to sendRequest, which turns it into an entity for the
 * URL-preserving RestTemplate. All injected settings come from application properties, and
 * apic.test defaults to false.
 */
package sg.gov.cybebex.espent.intranet.espent.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ncs.microservices.restclient.model.ApiBaseHeader;
import com.ncs.microservices.restclient.model.ApiBaseRequest;
import com.ncs.microservices.restfulexception.exception.NestedApiException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

import sg.gov.cybebex.espent.entity.dto.SpentEnquiryReqDTO;
import sg.gov.cybebex.espent.entity.dto.SpentEnquiryResDTO;

@Service
public class CrossApiManagerImp implements CrossApiManager {

	private static final Logger log = LogManager.getLogger(CrossApiManagerImp.class);
	private static final ObjectMapper mapper = new ObjectMapper();
	private static final String MOCKDATA_MOCK_JSON_PATH = "/mockdata/mock.json";
	private static final String APF_UEN= "testAPF";
	
	@Autowired
	@Qualifier("apicRestTemplate")
	private RestTemplate restTemplate;

	/**
	 * When true, no network call is made and every enquiry gets the same mock reply.
	 */
	@Value("${apic.test:false}")
	private boolean isApicTestFlag;
	
	@Value("${apic.appId}")
	private String apicAppId;

	@Value("${apic.appSecret}")
	private String apicAppSecret;

	@Value("${apicCloud.url}")
	private String apicCloudUrl;

	@Override
	public SpentEnquiryResDTO retrieveCrossData(String requesterSystem, String requesterName, String requesterIdNo, String idNo) throws IOException {
		
		String baseApicEndpoint = apicCloudUrl+ "/PLUS/v1/AuxiliaryPolice/retrieveScreenedApplications";
		Map<String, String> params = getParams( requesterSystem,  requesterName,  requesterIdNo,  idNo); 
		baseApicEndpoint = concatUrl(baseApicEndpoint, params);
		ApiBaseRequest<SpentEnquiryReqDTO> apiBaseRequest = new ApiBaseRequest<>();
		apiBaseRequest.setRequestURL(baseApicEndpoint);
		apiBaseRequest.setHttpMethod(HttpMethod.GET);
		
		Map<String, Object> additionalHeaders = new HashMap<>();
		setAPICHttpHeaders(additionalHeaders);
		ApiBaseHeader apiBaseHeader = ApiBaseHeader.builder().additionalHeaders(additionalHeaders).build();
		apiBaseHeader.setContentType(MediaType.APPLICATION_JSON);
		apiBaseRequest.setBaseHeader(apiBaseHeader);
		// The request is built even in test mode, but only the live path uses it.
		if(isApicTestFlag) {
			// Resolved from the classpath root; a missing file makes getInputStream throw
			// IOException.
			ClassPathResource classPathResource = new ClassPathResource(MOCKDATA_MOCK_JSON_PATH);
			InputStreamReader inputStreamReader = new InputStreamReader(classPathResource.getInputStream());
			 return mapper.readValue(inputStreamReader,SpentEnquiryResDTO.class);
		}
		else {
			return sendRequest(apiBaseRequest);	
		}
		
	}
	
	/**
	 * Query keys are spelt requestor, unlike the parameter names; a null value is kept here and
	 * becomes empty in encodeQueryValue.
	 */
	private static Map<String, String> getParams(String requesterSystem, String requesterName, String requesterIdNo, String idNo) { 
		Map<String, String> params = new HashMap<>(); 
		params.put("requestorSystem", requesterSystem); 
		params.put("requestorName", requesterName); 
		params.put("requestorIdNo", requesterIdNo);
		params.put("idNo", idNo); 
		return params; 
	}
	
	/**
	 * A new formatter is made on each call, so none is shared between requests. MsgRefId and
	 * X-SPF-Timestamp each call new Date(), so their times can differ by a millisecond.
	 */
	private void setAPICHttpHeaders(Map<String, Object> header) {

		DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss.SSS");
		header.put("X-IBM-Client-Id", apicAppId);
		header.put("X-IBM-Client-Secret", apicAppSecret);
		header.put("MsgRefId", "XXXX-" + dateFormat.format(new Date()) + "-a");
		header.put("X-SPF-Timestamp", dateFormat.format(new Date()));

	}

	/**
	 * Appends the parameters as ?k=v&k=v in HashMap iteration order, not the order getParams put
	 * them in. Keys are not encoded; values go through encodeQueryValue.
	 */
	private String concatUrl(String url, Map<String, String> params) {

		// concat query in path url
		url+="?" + params.entrySet().stream()
				.map(entry -> entry.getKey() + "=" + encodeQueryValue(entry.getValue()))
				.collect(Collectors.joining("&"));

		return url;
	}

	/**
	 * Escapes only the three characters that would break the query's structure, so a&b=c#d becomes
	 * a%26b%3Dc%23d. Spaces and percent signs pass unchanged, which lets a value already turned
	 * into %2F by the caller reach the server as sent. Null becomes empty, giving idNo= for
	 * example.
	 */
	private static String encodeQueryValue(String value) {
		if (value == null) {
			return "";
		}
		return value.replace("&", "%26").replace("=", "%3D").replace("#", "%23");
	}

	/**
	 * Copies additional headers as strings next to the subscription-key header. Only GET, POST and
	 * PUT are accepted, and GET sends no body.
	 */
	private SpentEnquiryResDTO sendRequest(ApiBaseRequest<SpentEnquiryReqDTO> apiBaseRequest) {
		String url = apiBaseRequest.getRequestURL();
		HttpHeaders headers = new HttpHeaders();
		headers.add("Ocp-Apim-Subscription-Key", apiBaseRequest.getBaseHeader().getSubscriptionKey());
		if (apiBaseRequest.getBaseHeader().getAdditionalHeaders() != null) {
			apiBaseRequest.getBaseHeader().getAdditionalHeaders()
					.forEach((key, value) -> headers.add(key, String.valueOf(value)));
		}
		HttpEntity<Object> requestEntity;
		if (HttpMethod.GET.equals(apiBaseRequest.getHttpMethod())) {
			requestEntity = new HttpEntity<>(headers);
		} else if (HttpMethod.POST.equals(apiBaseRequest.getHttpMethod())) {
			requestEntity = new HttpEntity<>(apiBaseRequest.getPayload(), headers);
		} else if (HttpMethod.PUT.equals(apiBaseRequest.getHttpMethod())) {
			requestEntity = new HttpEntity<>(apiBaseRequest.getPayload(), headers);
		} else {
			throw new NestedApiException("Request type not supported. Exception encountered in url: " + url);
		}
		// RestTemplate's default handling throws on 4xx and 5xx replies rather than returning a
		// body; a 2xx reply with no body returns null.
		ResponseEntity<SpentEnquiryResDTO> responseEntity = restTemplate.exchange(url, apiBaseRequest.getHttpMethod(), requestEntity,
					new ParameterizedTypeReference<SpentEnquiryResDTO>() {
					});
		return responseEntity.getBody();
	}
}
