package com.talvato.android.quinoa.lib.testing.constraints;

/**
 * A condition a testing flow needs; checkValid throws IllegalStateException, with a message for
 * the tester, when it does not hold.
 */
public interface TestingConstraint {

    void checkValid();
}
