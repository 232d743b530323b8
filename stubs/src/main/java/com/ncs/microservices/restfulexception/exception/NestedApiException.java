/*
 * Stand-in for the com.ncs.microservices library, which no registry serves.
 */
package com.ncs.microservices.restfulexception.exception;

public class NestedApiException extends RuntimeException {

    public NestedApiException(String message) {
        super(message);
    }
}
