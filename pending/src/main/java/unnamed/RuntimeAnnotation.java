/*
 * Memberless marker annotation that stays readable through reflection at runtime.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@RetentionMarker()
public @interface RuntimeAnnotation {
}
