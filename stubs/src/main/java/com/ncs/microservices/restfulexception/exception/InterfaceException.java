/*
 * Stand-in for the com.ncs.microservices library, which no registry serves.
 */
package com.ncs.microservices.restfulexception.exception;

public class InterfaceException extends RuntimeException {

    public InterfaceException(String message) {
        super(message);
    }
}
