package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This annotation marks an experimental API in Compose Foundation.
 */
@KotlinRetention(AnnotationRetentionKind.BINARY)
@Retention(RetentionPolicy.CLASS)
@OptInRequirement(
        message = "This foundation API is experimental and is likely to change or be removed in " + "the future."
)
public @interface ExperimentalFoundationApi {}
