package com.talvato.android.quinoa.lib.testing.constraints;

/**
 * Holds when the start call returned 0.
 */
public class ValidSdkStartResultCode implements TestingConstraint {

    private final int resultCode;

    public ValidSdkStartResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public void checkValid() {
        if (resultCode != 0) {
            throw new IllegalStateException("The SDK failed to start. Result code = " + resultCode);
        }
    }
}
