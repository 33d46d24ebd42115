// Stand-in for com.getcapacitor.annotation.CapacitorPlugin of Capacitor's Android library
// (@capacitor/android, served only on npm as sources, not on Maven Central): only name() is read.
package com.getcapacitor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CapacitorPlugin {
    String name() default "";
}
