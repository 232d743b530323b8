/*
 * Stand-in for the com.ncs.microservices library, which no registry serves: a request that
 * ApimService sends.
 */
package com.ncs.microservices.restclient.model;

import lombok.Data;

import org.springframework.http.HttpMethod;

@Data
public class ApiBaseRequest<T> {

    private String requestURL;

    private T payload;

    private HttpMethod httpMethod;

    private ApiBaseHeader baseHeader;
}
