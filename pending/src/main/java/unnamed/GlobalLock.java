/*
 * Runtime type annotation, inherited by subclasses of an annotated class, that carries a
 * LockedResource annotation naming the JUnit platform's global exclusive-resource key.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.apiguardian.api.API;

@LockedResource("org.junit.platform.engine.support.hierarchical.ExclusiveResource.GLOBAL_KEY")
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@API(since = "5.7", status = API.Status.EXPERIMENTAL)
public @interface GlobalLock {

	String value() default "";

}
