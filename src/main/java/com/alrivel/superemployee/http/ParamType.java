/*
 * Two request-parameter styles, Json and Get; declaration order fixes their ordinal values.
 */
package com.alrivel.superemployee.http;

/**
 * @Description: 请求参数类型
 */
public enum  ParamType {
    Json,
    Get
}
