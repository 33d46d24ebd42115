/*
 * Marker annotation with no members, limited to methods, including property getters and setters,
 * and kept in class files but not readable through reflection at runtime.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TargetAnnotation(
        allowedTargets = {
                AnnotationTarget2.FUNCTION,
                AnnotationTarget2.PROPERTY_GETTER,
                AnnotationTarget2.PROPERTY_SETTER
        }
)
@RetentionAnnotation(AnnotationRetention.BINARY)
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
@MetadataAnnotation
public @interface FunctionOrAccessorAnnotation {

}
