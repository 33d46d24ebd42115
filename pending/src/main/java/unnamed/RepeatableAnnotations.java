/*
 * Annotation on type uses and type parameters that holds an array of TypeMark values, kept at
 * runtime so reflection can read it.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@ProcessedBy(TypeMarkProcessor.class)
@Documented
public @interface RepeatableAnnotations {
    TypeMark[] value();
}
