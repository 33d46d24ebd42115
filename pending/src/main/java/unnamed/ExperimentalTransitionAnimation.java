package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Opt-in marker kept in class files but not visible at runtime.
 */
@Retention(
   value = RetentionPolicy.CLASS
)
@RetentionLevel(
   value = RetentionKind.BINARY
)
@OptInRequirement(
   message = "This is an experimental animation API for Transition. It may change in the future."
)
public @interface ExperimentalTransitionAnimation {
}
