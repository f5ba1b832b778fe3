/*
 * Rewraps each HTTP response so it reaches callers with status 200 and the same body text.
 */
package com.alrivel.superemployee.http.interceptor;

import android.support.annotation.NonNull;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * @Description: 修改返回的code以及body
 */
public class ResponseFixInterceptor implements Interceptor {

    /**
     * Because the code is forced to 200, Retrofit treats a non-2xx reply as successful and puts
     * its text in the body instead of errorBody.
     */
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        MediaType mediaType = null;
        String content = "";
        ResponseBody body = response.body();
        if (null != body) {
            mediaType = body.contentType();
            // string() reads the body to the end and consumes it, so a new body built from the
            // same text and media type must replace it. A missing body becomes an empty one with
            // no media type.
            content = body.string();
        }
        // 读取请求路径，结果未使用
        request.url().url().getPath();
        //强制把返回码改成200
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .code(HttpURLConnection.HTTP_OK)
                .build();
    }
}
