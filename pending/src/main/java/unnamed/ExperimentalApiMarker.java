/*
 * Opt-in requirement annotation. Using an API marked with it produces a compiler warning, not an
 * error, unless the caller opts in. It is kept in class files but is not visible at runtime.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;

@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Documented
@MustBeDocumented
@SinceKotlin(version = "1.4")
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
public @interface ExperimentalApiMarker {
}
