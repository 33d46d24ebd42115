/*
 * Marks an experimental transition-animation API. Kotlin callers must opt in before using anything
 * annotated with it. The annotation is kept in class files but is not visible to runtime
 * reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

@Retention(
   value = RetentionPolicy.CLASS
)
@kotlin.annotation.Retention(
   value = AnnotationRetention.BINARY
)
@RequiresOptIn(
   message = "This is an experimental animation API for Transition. It may change in the future."
)
public @interface ExperimentalTransitionAnimation {
}
