package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Component Scope
 *
 * Dependency injection scope annotation.
 */
@Scope
@Retention(RetentionPolicy.CLASS)
public @interface ComponentScope {
}
