/*
 * Runtime-retained annotation, readable by reflection, that declares validation rules for a field,
 * method or annotation type: forbidden values, allowed values, nullability, a pattern, blank
 * handling and extra FieldValidator classes.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Validate {
    String[] noneOf() default {};

    String[] oneOf() default {};

    boolean nullable() default false;

    String matches() default "";

    boolean allowBlanks() default false;

    Class<? extends FieldValidator>[] validators() default {};
}
