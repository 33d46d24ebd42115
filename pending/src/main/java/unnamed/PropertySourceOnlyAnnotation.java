package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The empty Java target list forbids using it on Java declarations.
 */
@Target2(allowedTargets = AnnotationTarget2.PROPERTY)
@Retention2(AnnotationRetention2.SOURCE)
@Retention(RetentionPolicy.SOURCE)
@Target(value = {})
public @interface PropertySourceOnlyAnnotation {
}
