/*
 * Returning true from either method stops ApiRequest's default toast handling.
 */
package com.alrivel.superemployee.http;

public interface ResponseCallback<T> {

    boolean onResponse(String replyCode, ApiResponse<T> response);

    boolean onFailure(Throwable t);
}
