/*
 * Runtime-visible annotation carrying a name, permission types and request codes, all empty by
 * default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionRequest {
    String name() default "";
    PermissionType[] permissions() default {};
    int[] requestCodes() default {};
}
