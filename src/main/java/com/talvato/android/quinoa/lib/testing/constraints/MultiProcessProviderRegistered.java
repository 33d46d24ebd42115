package com.talvato.android.quinoa.lib.testing.constraints;

import android.content.Context;

import com.talvato.android.quinoa.lib.preferences.MultiProcessSharedPreferences;

/**
 * Holds when the SDK's preferences can be read across processes.
 */
public class MultiProcessProviderRegistered implements TestingConstraint {

    private final Context context;

    public MultiProcessProviderRegistered(Context context) {
        this.context = context;
    }

    @Override
    public void checkValid() {
        try {
            new MultiProcessSharedPreferences(context, "sense360_default").getAll();
        } catch (RuntimeException e) {
            throw new IllegalStateException("The SDK preferences are not available: " + e.getMessage());
        }
    }
}
