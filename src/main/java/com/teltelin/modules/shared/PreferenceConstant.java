package com.teltelin.modules.shared;

import org.jetbrains.annotations.NotNull;

/**
 *This object class is intended for constant list used across modules
 */
public final class PreferenceConstant {
    @NotNull
    public static final String PREF_APP_TOKEN = "token";
    @NotNull
    public static final PreferenceConstant INSTANCE = new PreferenceConstant();
    @NotNull
    public static final String PREF_KEY_USER_AGENT = "pref_key_user_agent";

    /**
     * Private constructor so that INSTANCE stays the only instance; the constants are read
     * statically.
     */
    private PreferenceConstant(){}
}
