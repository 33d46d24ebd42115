package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks methods and property accessors. It is kept in class files but cannot be read through
 * runtime reflection.
 */
@AllowedTargets(
   allowedTargets = {AnnotationTarget2.FUNCTION, AnnotationTarget2.PROPERTY, AnnotationTarget2.PROPERTY_GETTER, AnnotationTarget2.PROPERTY_SETTER}
)
@RetentionSpec(RetentionKind.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface CallableTarget {
}
