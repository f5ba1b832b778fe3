/*
 * Stamps every outgoing request with fixed Content-Type and X-Requested-With headers. header()
 * replaces any same-named value, so a caller's own Content-Type is overridden rather than
 * duplicated.
 */
package com.alrivel.superemployee.http.interceptor;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

/**
 * @Description: http header
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request()
                .newBuilder()
                .header("Content-Type", "application/json")
                .header("X-Requested-With", "mobile")
                .build());
    }
}
