/*
 * Defines the callback pair through which request results reach callers and turns a failed
 * Retrofit call's body into an ErrorResponse, so each caller handles success and failure in one
 * place.
 */
package com.melsator.smtv.common;

import com.melsator.smtv.common.dto.ErrorResponse;

import retrofit.RetrofitError;

public class CommonManager {

    public static interface ResponseListener<T> {
        void onSuccess(T response);

        void onRequestFail(ErrorResponse errorResponse);
    }

    public static interface ResponseCode {
        int REQUEST_INVALID = 400;
    }

    /**
     * Retrofit's converter parses the error body into the given class; the cast always holds
     * because the parameter type only admits ErrorResponse.
     */
    public ErrorResponse getErrorBody(RetrofitError error, Class<ErrorResponse> dtoClass) {
        return (ErrorResponse) error.getBodyAs(dtoClass);
    }
}
