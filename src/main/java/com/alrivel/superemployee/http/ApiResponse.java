/*
 * Bundles one call's raw OkHttp response with its parsed body and its error body; either body may
 * be null.
 */
package com.alrivel.superemployee.http;

import android.support.annotation.Nullable;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @Description: 返回的数据
 */
public class ApiResponse<T> {
    /**
     * The only mutable field: setResponse swaps the raw response while body and errorBody stay
     * fixed from construction.
     */
    private Response response;
    @Nullable
    private final T body;
    @Nullable
    private final ResponseBody errorBody;

    public ApiResponse(Response response, @Nullable T body, @Nullable ResponseBody errorBody) {
        this.response = response;
        this.body = body;
        this.errorBody = errorBody;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    @Nullable
    public T getBody() {
        return body;
    }

    @Nullable
    public ResponseBody getErrorBody() {
        return errorBody;
    }
}
