/*
 * Marks a class with a path string that can be read by reflection at runtime; the path defaults to
 * empty.
 */
package com.garvavan.edu.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path() default "";
}
