/*
 * Runtime-retained marker for a method parameter, readable through reflection; value may be
 * omitted because it defaults to empty, so a bare @JsonParam compiles.
 */
package com.alrivel.superemployee.http.anno;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: Json请求参数
 */

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface JsonParam {
    String value() default "";
}
