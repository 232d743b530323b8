/*
 * Stand-in for the com.ncs.microservices library, which no registry serves: builds the endpoints'
 * answers.
 */
package com.ncs.microservices.restfulentity.util;

import com.ncs.microservices.restfulentity.entity.common.BaseResponse;

public final class RestUtil {

    private RestUtil() {
    }

    public static <T> BaseResponse<T> createSuccessBaseResponse(T data) {
        return new BaseResponse<>(true, data, null);
    }
}
