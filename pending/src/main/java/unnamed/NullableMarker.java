/*
 * Runtime-retained JSR-305 nickname annotation that marks an element's nullness as unknown, so it
 * may or may not be null.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierNickname;
import javax.annotation.meta.When;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@TypeQualifierNickname
@Nonnull(when = When.UNKNOWN)
public @interface NullableMarker {
}
