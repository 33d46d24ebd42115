/*
 * Runtime-visible type-use qualifier, declared a subtype of TypeUseMarker2, whose level defaults
 * to QualifierLevel.one when no value is given.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf2(TypeUseMarker2.class)
public @interface QualifierLevelAnnotation {
    QualifierLevel value() default QualifierLevel.one;
}
