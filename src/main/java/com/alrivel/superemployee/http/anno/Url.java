/*
 * Method-level runtime annotation with one string value. It shares its simple name with
 * retrofit2.http.Url used in ApiService, so imports must pick the intended one.
 */
package com.alrivel.superemployee.http.anno;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: url
 */

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Url {
    String value() default "";
}
