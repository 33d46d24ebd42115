/*
 * Method annotation, kept at run time so reflection can read it, with one flag that defaults to
 * true.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NullabilityPolicy {
    boolean nullsAccepted() default true;
}
