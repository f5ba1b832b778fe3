package com.alrivel.superemployee.http;

import okhttp3.RequestBody;

import java.util.List;

/**
 * In JsonRequestParams each put returns the same instance for chaining, and build encodes
 * everything put so far.
 */
public interface RequestParams {

    RequestBody build();

    RequestParams putString(String key, String name);

    RequestParams putLong(String key, long name);

    RequestParams putDouble(String key, double name);

    RequestParams putBoolean(String key, boolean name);

    RequestParams putList(String key, List names);

    RequestParams putObject(String key, Object obj);

    RequestParams putAll(Object object);
}
