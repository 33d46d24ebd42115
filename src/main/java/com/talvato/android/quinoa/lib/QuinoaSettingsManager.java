package com.talvato.android.quinoa.lib;

/**
 * Holds the SDK's one QuinoaSettings (its service endpoints).
 */
public final class QuinoaSettingsManager {

    private static final QuinoaSettings INSTANCE = new QuinoaSettings();

    private QuinoaSettingsManager() {
    }

    public static QuinoaSettings getInstance() {
        return INSTANCE;
    }
}
