/*
 * Member-less marker annotation, documented, kept at runtime for reflection, and allowed only on
 * fields.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@GwtCompatibleAnnotation
public @interface FieldMarker {
}
