package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.junit.internal.runners.InitializationError;
import org.junit.runner.manipulation.NoTestsRemainException;

/**
 * Runs the test methods of a single class one after another, reporting each
 * of them to the notifier.
 */
@Deprecated
public class TestMethodRunner extends SuiteRunner implements Filterable2, EventListener2 {

    public TestClassInfo testClass;
    public final List<Method> testMethods;

    /**
     * Constructs a runner for the tests of {@code testClass}
     */
    public TestMethodRunner(Class<?> testClass) throws InitializationError {
        // testClass must be set first, because computeTestMethods and validate both read it.
        this.testClass = new TestClassInfo(testClass);
        testMethods = computeTestMethods();
        // An invalid test class fails construction with InitializationError.
        validate();
    }

    @Override
    public void run2(final RunNotifier2 notifier) {
        new ClassRoadie2(notifier, testClass, getDescription(), new Runnable() {
            public void run() {
                runAllMethods(notifier);
            }
        }).runProtected();
    }

    @Override
    public void filter(Filter2 filter) throws NoTestsRemainException {
        // Removing through the iterator avoids ConcurrentModificationException, and filtering
        // permanently shrinks testMethods.
        for (Iterator<Method> iter = testMethods.iterator(); iter.hasNext();) {
            Method method= iter.next();
            if (!filter.shouldRun(describeChild(method)))
                iter.remove();
        }
        // Checked after removal, so a filter that excludes every method raises
        // NoTestsRemainException.
        if (testMethods.isEmpty())
            throw new NoTestsRemainException();
    }

    @Override
    public void onEvent(final Sorter2 sorter) {
        // Sorts testMethods in place, which sets the order for both runAllMethods and
        // getDescription.
        Collections.sort(testMethods, new Comparator<Method>() {
            public int compare(Method o1, Method o2) {
                return sorter.compare(describeChild(o1), describeChild(o2));
            }
        });
    }

    /**
     * Returns the {@link Annotation}s of the test class.
     */
    public Annotation[] getTestClassAnnotations() {
        return testClass.getJavaClass().getAnnotations();
    }

    /**
     * Returns a new fixture for running a test, created with the
     * constructor of the test class.
     */
    public Object createTest() throws Exception {
        // Called once per method by runMethod, so each test gets its own fixture.
        return getTestClass().getConstructor().newInstance();
    }

    /**
     * Returns the name of the test class.
     */
    public String getName() {
        return getTestClass().getName();
    }

    /**
     * Returns a {@link Description2} for {@code method}
     */
    public Description2 describeChild(Method method) {
        return Description2.createTestDescription(getTestClass().getJavaClass(), getMethodName(method), getMethodAnnotations(method));
    }

    @Override
    public Description2 getDescription() {
        Description2 description = Description2.createSuiteDescription(getName(), getTestClassAnnotations());
        // Children follow the current testMethods order, so they reflect any earlier filter or
        // sort.
        for (Method child : testMethods)
            description.addChild(describeChild(child));
        return description;
    }

    /**
     * Runs a single test method, reporting a failure if no fixture can be created.
     */
    public void runMethod(final Method method, RunNotifier2 notifier) {
        Description2 description = describeChild(method);
        Object test;
        try {
            test = createTest();
        } catch (InvocationTargetException e) {
            reportFailure(notifier, description, e.getCause());
            return;
        } catch (Exception e) {
            reportFailure(notifier, description, e);
            return;
        }
        FrameworkTestMethod testMethod = methodBlock(method);
        new MethodInvoker(test, testMethod, notifier, description).run();
    }

    public final void reportFailure(RunNotifier2 notifier,
            Description2 description,
            Throwable failure) {
        // Reports started, failure and finished so listeners see a complete test even though it
        // never ran.
        notifier.fireTestStarted(description);
        notifier.fireTestFailure(new FailureRecord(description, failure));
        notifier.fireTestFinished(description);
    }

    /**
     * Returns the methods that run tests.
     */
    public List<Method> computeTestMethods() {
        return testClass.getTestMethods();
    }

    /**
     * Runs all of the tests in the class sequentially.
     *
     * @param notifier will be notified of events
     */
    public void runAllMethods(RunNotifier2 notifier) {
        // Runs one method after another in list order; a fixture failure in one does not stop the
        // rest.
        for (final Method eachMethod : testMethods)
            runMethod(eachMethod, notifier);
    }

    /**
     * Returns the TestClassInfo of this runner
     */
    public TestClassInfo getTestClass() {
        return testClass;
    }

    /**
     * Returns a new FrameworkTestMethod for {@code method}
     */
    public FrameworkTestMethod methodBlock(Method method) {
        return new FrameworkTestMethod(method, getTestClass());
    }

    /**
     * Returns the annotations that should be attached to description for {@code method}.
     */
    public Annotation[] getMethodAnnotations(Method method) {
        return method.getAnnotations();
    }

    /**
     * Returns the name to use for {@code method} in descriptions and reports.
     */
    public String getMethodName(Method method) {
        return method.getName();
    }

    /**
     * Validates the methods of the test class.
     */
    public void validate() throws InitializationError {
        TestClassValidator validator = new TestClassValidator(testClass);
        validator.validateMethods();
        validator.assertValid();
    }
}
