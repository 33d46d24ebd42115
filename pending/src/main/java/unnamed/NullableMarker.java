package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Nonnull with When.UNKNOWN marks nullness as unknown. RUNTIME retention keeps it readable by
 * reflection.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@TypeQualifierNickname
@Nonnull(when = When.UNKNOWN)
public @interface NullableMarker {
}
