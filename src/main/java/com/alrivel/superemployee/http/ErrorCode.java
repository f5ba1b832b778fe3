/*
 * Server codes kept as String constants, each name repeating its value. Because they are Strings,
 * comparisons against them must use equals rather than ==.
 */
package com.alrivel.superemployee.http;

/**
 * @Description: 错误码
 */
public final class ErrorCode {
    public static final String CODE_C000001 = "C000001";
    public static final String CODE_100001 = "100001";
    public static final String CODE_100002 = "100002";
    public static final String CODE_400006 = "400006";
    public static final String CODE_400007 = "400007";
    public static final String CODE_400016 = "400016";
    public static final String CODE_400014 = "400014";
    public static final String CODE_400046 = "400046";
}
