/*
 * Marks experimental animation-spec APIs that callers must opt in to use; the marker is kept in
 * class files but not at runtime.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@RequiresOptIn(
    message =
        "This is an experimental animation API for AnimationSpec." +
                " It may change in the future."
)
public @interface ExperimentalAnimationApi {
}
