/*
 * Contract for a prepared request: execute sends it synchronously, enqueue asynchronously with an
 * optional callback.
 */
package com.alrivel.superemployee.http;

import android.support.annotation.Nullable;

import com.alrivel.superemployee.model.bean.BaseModel;

public interface HttpRequest<T extends BaseModel> {

    ApiResponse<T> execute(@Nullable Class<T> clazz);

    void enqueue(@Nullable Class<T> clazz, @Nullable ResponseCallback<T> callback);
}
