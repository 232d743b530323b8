/*
 * Stand-in for the com.ncs.microservices library, which no registry serves: the headers of a
 * request that ApimService sends.
 */
package com.ncs.microservices.restclient.model;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.http.MediaType;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ApiBaseHeader {

    private Map<String, Object> additionalHeaders;

    private String subscriptionKey;

    private MediaType contentType;
}
