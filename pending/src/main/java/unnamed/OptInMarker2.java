package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source-only marker for types and methods. It never reaches class files, so reflection cannot see
 * it.
 */
@KotlinTarget(allowedTargets = {AnnotationTarget2.PROPERTY, AnnotationTarget2.FUNCTION, AnnotationTarget2.CLASS, AnnotationTarget2.FILE})
@KotlinRetention(AnnotationRetention.SOURCE)
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface OptInMarker2 {
}
