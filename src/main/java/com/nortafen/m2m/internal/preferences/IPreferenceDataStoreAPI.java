/*
 * Async access to a typed key-value preference store in the Kotlin coroutine calling convention:
 * each method takes a Continuation and returns an Object that is either the result or the
 * suspension marker. getPreference resumes with a PreferenceResult wrapping the value, while
 * getFirstPreference resumes with the bare value. Both reads take a default value alongside the
 * key.
 */
package com.nortafen.m2m.internal.preferences;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.PreferenceResult;

public interface IPreferenceDataStoreAPI {
    @Nullable
    <T> Object getPreference(
            @NotNull Preferences.Key<T> key,
            T defaultValue,
            @NotNull Continuation<? super PreferenceResult<? extends T>> continuation
    );

    @Nullable
    <T> Object getFirstPreference(
            @NotNull Preferences.Key<T> key,
            T defaultValue,
            @NotNull Continuation<? super T> continuation
    );

    @Nullable
    <T> Object putPreference(
            @NotNull Preferences.Key<T> key,
            T value,
            @NotNull Continuation<? super Unit> continuation
    );

    @Nullable
    <T> Object clearAllPreference(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    <T> Object removePreference(
            @NotNull Preferences.Key<T> key,
            @NotNull Continuation<? super Unit> continuation
    );
}
