/*
 * Turns calls on an API interface into unsent ApiRequest objects through a dynamic proxy: create
 * wraps the interface, every call lands in invoke, and buildRequest reads the method's @Url and
 * passes the parameter annotations and arguments to buildJsonBody. The body is built with a
 * JsonRequestParams, so it starts with the sessionContext block before any argument is added.
 */
package com.alrivel.superemployee.http;

import android.text.TextUtils;

import okhttp3.RequestBody;

import com.alrivel.superemployee.http.anno.JsonParam;
import com.alrivel.superemployee.http.anno.Url;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * 将接口方法调用转换为请求对象
 */
public class ApiInvocationHandler implements InvocationHandler {
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // 拦截请求接口并转换成request
        return buildRequest(proxy, method, args);
    }

    /**
     * Returns a proxy implementing service; the unchecked cast holds because the proxy is created
     * for exactly that interface.
     */
    public static <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new ApiInvocationHandler());
    }

    public HttpRequest buildRequest(Object proxy, Method method, Object[] args) throws Throwable {
        ApiRequest request = new ApiRequest();
        if (method.isAnnotationPresent(Url.class)) {
            request.setContentType(ParamType.Json);
            request.setUrl(method.getAnnotation(Url.class).value());
            request.setRequestBody(buildJsonBody(method, args));
        }
        return request;
    }

    private RequestBody buildJsonBody(Method method, Object[] args) {
        // The outer index matches the argument position, so args[index] is the value whose
        // annotations are being scanned; a method with no parameters gives an empty array and args
        // is never read.
        Annotation[][] annotations = method.getParameterAnnotations();
        RequestParams params = new JsonRequestParams();
        for (int index = 0; index < annotations.length; index++) {
            for (Annotation annotation : annotations[index]) {
                if (annotation instanceof JsonParam) {
                    String key = ((JsonParam) annotation).value();
                    // Null arguments are skipped, so their key is absent from the body.
                    if (args[index] == null) continue;
                    if (args[index] instanceof String) {
                        if (TextUtils.isEmpty(key)) {
                            throw new IllegalArgumentException("参数键值不能为空");
                        }
                        params.putString(key, (String) args[index]);
                    } else if (args[index] instanceof Integer) {
                        if (TextUtils.isEmpty(key)) {
                            throw new IllegalArgumentException("参数键值不能为空");
                        }
                        params.putLong(key, (Integer) args[index]);
                    } else if (args[index] instanceof Long) {
                        if (TextUtils.isEmpty(key)) {
                            throw new IllegalArgumentException("参数键值不能为空");
                        }
                        params.putLong(key, (Long) args[index]);
                    } else if (args[index] instanceof Double) {
                        if (TextUtils.isEmpty(key)) {
                            throw new IllegalArgumentException("参数键值不能为空");
                        }
                        params.putDouble(key, (Double) args[index]);
                    } else if (args[index] instanceof Boolean) {
                        if (TextUtils.isEmpty(key)) {
                            throw new IllegalArgumentException("参数键值不能为空");
                        }
                        params.putBoolean(key, (boolean) args[index]);
                    } else if (args[index] instanceof List) {
                        if (TextUtils.isEmpty(key)) {
                            throw new IllegalArgumentException("参数键值不能为空");
                        }
                        params.putList(key, (List) args[index]);
                    } else if (TextUtils.isEmpty(key)) {
                        params.putAll(args[index]);
                    } else {
                        params.putObject(key, args[index]);
                    }
                }
            }
        }
        return params.build();
    }
}
