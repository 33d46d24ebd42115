package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation of the receipt SDK (com.microblink); it only documents the element it marks.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface InitializerMethod {
}
