/*
 * Marker annotation with no members, kept at runtime for reflection and allowed on constructors,
 * methods and fields.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)

@Target({ElementType.CONSTRUCTOR
        ,ElementType.METHOD
        ,ElementType.FIELD})
public @interface ParameterAnnotation {
}
