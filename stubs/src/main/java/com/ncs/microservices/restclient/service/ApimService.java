/*
 * Stand-in for the com.ncs.microservices library, which no registry serves: sends a request through
 * APIM over HTTP. A bean in every Spring Boot application that has this library on its class path
 * (META-INF/spring/...AutoConfiguration.imports).
 */
package com.ncs.microservices.restclient.service;

import com.ncs.microservices.restclient.model.ApiBaseHeader;
import com.ncs.microservices.restclient.model.ApiBaseRequest;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

public class ApimService {

    private final RestTemplate restTemplate = new RestTemplate();

    public <T, R> R send(ApiBaseRequest<T> request, Class<R> responseType) {
        ApiBaseHeader baseHeader = request.getBaseHeader();
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(baseHeader.getContentType() != null ? baseHeader.getContentType() : MediaType.APPLICATION_JSON);
        headers.set("Ocp-Apim-Subscription-Key", baseHeader.getSubscriptionKey());
        if (baseHeader.getAdditionalHeaders() != null) {
            baseHeader.getAdditionalHeaders().forEach((name, value) -> headers.set(name, String.valueOf(value)));
        }
        return restTemplate.exchange(request.getRequestURL(), request.getHttpMethod(),
                new HttpEntity<>(request.getPayload(), headers), responseType).getBody();
    }
}
