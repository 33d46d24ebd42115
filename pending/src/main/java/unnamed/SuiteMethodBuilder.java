/*
 * Returns a SuiteMethod runner for matching classes and null otherwise, so other builders can take
 * over.
 */
package unnamed;

import org.junit.internal.runners.SuiteMethod;
import org.junit.runner.Runner;
import org.junit.runners.model.RunnerBuilder;

/**
 * Builds a runner for classes that declare a public method named suite.
 */
public class SuiteMethodBuilder extends RunnerBuilder {

    @Override
    public Runner runnerForClass(Class<?> testClass) throws Throwable {
        if (hasSuiteMethod(testClass)) {
            return new SuiteMethod(testClass);
        }
        return null;
    }

    public boolean hasSuiteMethod(Class<?> testClass) {
        try {
            // getMethod sees only public methods with no parameters, inherited ones included, so a
            // suite method that takes arguments does not match.
            testClass.getMethod("suite");
        } catch (NoSuchMethodException e) {
            return false;
        }
        return true;
    }
}
