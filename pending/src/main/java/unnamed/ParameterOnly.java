package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Allowed only on parameters. It is kept in class files but is not visible through reflection at
 * runtime.
 */
@KotlinTarget(allowedTargets = TargetKind.VALUE_PARAMETER)
@KotlinRetention(RetentionKind.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
@SinceKotlinVersion(version = "1.2")
public @interface ParameterOnly {}
