/*
 * Member-less marker annotation retained at runtime and applicable only to method declarations.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@GwtIncompatibleAnnotation
public @interface MethodMarker {
}
