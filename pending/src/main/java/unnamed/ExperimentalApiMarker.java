package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept in class files but not at run time; using it gives an opt-in warning, not an error.
 */
@KotlinRetention(RetentionKind.BINARY)
@Retention(RetentionPolicy.CLASS)
@Documented
@DocumentedMarker
@SinceVersion(version = "1.4")
@OptInRequired(level = OptInRequired.Level.WARNING)
public @interface ExperimentalApiMarker {
}
