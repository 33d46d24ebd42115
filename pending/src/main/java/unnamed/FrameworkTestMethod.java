/*
 * Wraps a reflected test method together with its class info and reads test metadata from
 * annotations. The expected exception and timeout come from TestCase, the ignored flag from Skip,
 * and setup and teardown methods from the class's SetUp and TearDown annotations. invoke calls the
 * method reflectively with no arguments on the given target.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

@Deprecated
public class FrameworkTestMethod {
    public final Method method;
    public TestClassInfo testClass;

    public boolean expectsException() {
        return getExpectedException() != null;
    }

    public FrameworkTestMethod(Method method, TestClassInfo testClass) {
        this.method = method;
        this.testClass = testClass;
    }

    public List<Method> getBefores() {
        return testClass.getAnnotatedMethods(SetUp.class);
    }

    public List<Method> getAfters() {
        return testClass.getAnnotatedMethods(TearDown.class);
    }

    public Class<? extends Throwable> getExpectedException() {
        TestCase annotation = method.getAnnotation(TestCase.class);
        // NoneExpected is the annotation's marker for "no exception expected", so it is mapped to
        // null; expectsException relies on that null.
        if (annotation != null && annotation.expected() == TestCase.NoneExpected.class)
            annotation = null;

        return (annotation == null) ? null : annotation.expected();
    }

    public long getTimeout() {
        TestCase annotation = method.getAnnotation(TestCase.class);
        // Without a TestCase annotation the timeout is 0.
        return (annotation == null) ? 0 : annotation.timeout();
    }

    public void invoke(Object target)
            throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        method.invoke(target);
    }

    public boolean isIgnored() {
        return method.getAnnotation(Skip.class) != null;
    }

    public boolean isUnexpected(Throwable exception) {
        // Call only when expectsException is true; otherwise getExpectedException returns null and
        // this line throws NullPointerException.
        return !getExpectedException().isAssignableFrom(exception.getClass());
    }
}
