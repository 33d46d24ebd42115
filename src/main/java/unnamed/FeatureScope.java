/*
 * Custom javax.inject scope annotation, retained at run time and documented, for grouping bindings
 * into one scope.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface FeatureScope {
}
