package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

/**
 * This annotation marks an experimental API in Compose Foundation.
 */
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@RequiresOptIn(
        message = "This foundation API is experimental and is likely to change or be removed in " + "the future."
)
public @interface ExperimentalFoundationApi {}
