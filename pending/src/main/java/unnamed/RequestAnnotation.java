package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Recorded in class files but not visible through reflection at runtime; allowed on types and
 * methods only.
 */
@TargetRule(allowedTargets = {AnnotationTarget2.CLASS, AnnotationTarget2.FUNCTION})
@RetentionRule(AnnotationRetention.BINARY)
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@MarkerAnnotation
@DeprecatedLevel(level = DeprecatedLevel.Level.WARNING)
@SinceVersion(version = "2.0")
public @interface RequestAnnotation {
}
