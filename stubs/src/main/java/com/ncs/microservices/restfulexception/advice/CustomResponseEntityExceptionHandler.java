/*
 * Stand-in for the com.ncs.microservices library, which no registry serves: a controller that
 * extends it answers its handlers' failures as an error BaseResponse.
 */
package com.ncs.microservices.restfulexception.advice;

import com.ncs.microservices.restfulentity.entity.common.BaseResponse;
import com.ncs.microservices.restfulexception.exception.InterfaceException;

import jakarta.validation.ValidationException;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;

public class CustomResponseEntityExceptionHandler {

    @ExceptionHandler(ValidationException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public BaseResponse<Object> handleValidationException(ValidationException e) {
        return new BaseResponse<>(false, null, e.getMessage());
    }

    @ExceptionHandler(InterfaceException.class)
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    public BaseResponse<Object> handleInterfaceException(InterfaceException e) {
        return new BaseResponse<>(false, null, e.getMessage());
    }
}
