/*
 * Contract for a key-value preference store: typed save and get methods for strings, longs, ints
 * and booleans, a second set of global shared-preference accessors, and calls that clear data,
 * save a ConfigData block, refresh the session and record or clear an onboarding time.
 */
package com.teltelin.swagbucksmobile.model.storage;

import org.jetbrains.annotations.NotNull;

import unnamed.ConfigData;
import androidx.annotation.Nullable;

public interface AppPreferenceManagerInterface {
    void save( @Nullable String key, @Nullable String value);

    void save( @Nullable String key, long value);

    void save( @Nullable String key, int value);

    void save( @Nullable String key, boolean value);

    boolean getBoolean( @Nullable String key, boolean defaultValue);

    boolean getBoolean( @Nullable String key);

    int getInt( @Nullable String key);

    @Nullable
    String getString( @Nullable String key);

    long getLong( @Nullable String key);

    void remove( @Nullable String key);

    void updateUserSession();

    void clear();

    void setSharedPrefGlobalStringData( @Nullable String prefKey, @Nullable String strData);

    void setSharedPrefGlobalBooleanData( @Nullable String prefKey, boolean value);

    /**
     * Takes a boxed Long, so null may be passed, while the matching getter returns a primitive
     * long and cannot report null.
     */
    void setSharedPrefGlobalLongData( @Nullable String prefKey, @Nullable Long value);

    @Nullable
    String getSharedPrefGlobalStringData( @Nullable String prefKey);

    long getSharedPrefGlobalLongData( @Nullable String prefKey);

    boolean getSharedPrefGlobalBooleanData( @Nullable String prefKey);

    void clearSharedPreference();

    void setIsLanguageSelected(boolean isLanguageSelected);

    void saveGlobalSettings(@NotNull ConfigData prefs);

    void saveOnBoardingTime(long time);

    void clearBoardingTime();
}
