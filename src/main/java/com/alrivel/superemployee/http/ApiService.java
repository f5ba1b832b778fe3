/*
 * Declares one generic Retrofit POST whose path is supplied per call; request and reply stay raw
 * bytes, so JSON encoding and parsing are left to callers.
 */
package com.alrivel.superemployee.http;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * @Description: 接口
 */
public interface ApiService {
    @POST
    Call<ResponseBody> post(@Url String url, @Body RequestBody body);
}
