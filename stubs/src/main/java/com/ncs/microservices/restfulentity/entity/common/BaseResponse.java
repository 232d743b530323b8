/*
 * Stand-in for the com.ncs.microservices library, which no registry serves: the JSON wrapper that
 * the endpoints answer with.
 */
package com.ncs.microservices.restfulentity.entity.common;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseResponse<T> {

    private boolean success;

    private T data;

    private String errorMessage;
}
