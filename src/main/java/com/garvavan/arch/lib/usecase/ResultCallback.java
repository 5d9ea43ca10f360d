/*
 * Receives a use case's outcome: each emitted value, or an error Response.
 */
package com.garvavan.arch.lib.usecase;

import com.garvavan.edu.common.response.Response;

public interface ResultCallback<T> {

    void onSuccess(T response);
    void onError(Response<T> errorResponse);
}
