/*
 * Base for test features: start() checks every constraint passed at construction, in order, and
 * only then calls the subclass's proceed(). Because start() is final, subclasses cannot skip the
 * checks, and if a check throws, proceed() is never reached.
 */
package com.talvato.android.quinoa.lib.testing;

import com.talvato.android.quinoa.lib.testing.constraints.TestingConstraint;

import java.util.Arrays;
import java.util.List;

public abstract class TestingFeature {

    private final List<TestingConstraint> constraints;

    public TestingFeature(TestingConstraint... constraints) {
        this.constraints = Arrays.asList(constraints);
    }

    public abstract void proceed();

    public final void start() {
        for (TestingConstraint constraint : constraints) {
            constraint.checkValid();
        }
        proceed();
    }
}
