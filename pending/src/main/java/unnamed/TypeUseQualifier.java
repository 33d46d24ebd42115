/*
 * A runtime-retained type-use annotation marked as a subtype of NonNullQualifier2. It is applied
 * by default to receivers, parameters and return types, and its value is -1 when no value is
 * given.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SupertypeQualifier(NonNullQualifier2.class)
@Target(ElementType.TYPE_USE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@DefaultLocations({TypeLocation.RECEIVER, TypeLocation.PARAMETER, TypeLocation.RETURN})
public @interface TypeUseQualifier {
    int value() default -1;
}
