/*
 * Builder for request bodies: each put adds one field and returns the builder for chaining, and
 * build produces the final RequestBody.
 */
package com.alrivel.superemployee.http;

import okhttp3.RequestBody;

import java.util.List;

public interface RequestParams {

    RequestBody build();

    RequestParams putString(String key, String value);

    RequestParams putLong(String key, long value);

    RequestParams putDouble(String key, double value);

    RequestParams putBoolean(String key, boolean value);

    RequestParams putList(String key, List values);

    RequestParams putObject(String key, Object obj);

    RequestParams putAll(Object object);
}
