/*
 * Keeps an international shutoff override in a multi-process preference store. The disable and
 * enable methods each write one boolean key and log a warning, and isInternationalShutoffDisabled
 * reads that key back with false as the default. Sense360Testing disables it before tests and
 * re-enables it when data collection verification cannot start.
 */
package com.talvato.android.quinoa.lib.testing;

import android.content.SharedPreferences;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;

/**
 * Manages local preferences for testing purposes
 */
public class TestManager
{
    private static final Tracer TRACER = new Tracer(TestManager.class.getSimpleName());

    /**
     * Writes and reads both use this store name, so they must stay in step.
     */
    public static final String SDK_STORE = "QuinoaSdkTestManager";

    private SharedPreferences preferences;

    private QuinoaContext quinoaContext;

    public TestManager(QuinoaContext quinoaContext)
    {
        preferences = quinoaContext.getMultiProcessSharedPreferences(SDK_STORE);
        this.quinoaContext = quinoaContext;
    }

    /**
     * Disables International Shutoff
     */
    public void disableInternationalShutoff ()
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("disable_international_shutoff", true);
        // apply() does not block; the SharedPreferences contract updates memory at once and writes
        // to disk later.
        editor.apply();

        TRACER.traceWarning("International Shutoff has been disabled to allow for " +
                "international testing");
    }

    /**
     * Enables International Shutoff
     */
    public void enableInternationalShutoff ()
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("disable_international_shutoff", false);
        editor.apply();

        TRACER.traceWarning("International Shutoff has been enabled.");
    }

    public boolean isInternationalShutoffDisabled() {
        // Fetches the store again rather than using the cached field; an unset key reads as false,
        // meaning shutoff is not overridden.
        return quinoaContext.getMultiProcessSharedPreferences(SDK_STORE)
                .getBoolean("disable_international_shutoff", false);
    }
}
