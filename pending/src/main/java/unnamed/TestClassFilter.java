/*
 * Predicate that accepts a class only if it passes five rejection checks in order: yqj.Z0, yqj.E0,
 * local class, anonymous class and yqj.O0. The first check that matches returns false.
 */
package unnamed;

import java.util.function.Predicate;

import org.apiguardian.api.API;

@API(since = "5.0", status = API.Status.INTERNAL)
public class TestClassFilter implements Predicate<Class<?>> {

    @Override
    public boolean test(Class<?> testClass) {
        if (yqj.Z0(testClass)) {
            return false;
        }

        if (yqj.E0(testClass)) {
            return false;
        }

        // Filter out local or anonymous classes
        if (testClass.isLocalClass()) {
            return false;
        }
        if (testClass.isAnonymousClass()) {
            return false;
        }

        if (yqj.O0(testClass)) {
            return false;
        }
        return true;
    }
}
