/*
 * Kotlin suspend functions as seen from Java. store resumes its Continuation with a String key,
 * data resumes with a String for a given key, and delete resumes with Unit.
 */
package com.microblink.core.internal;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.Nullable;

public interface WorkerStore {

    @Nullable
    Object store(@NotNull Object object, @NotNull Continuation<? super String> continuation);

    @Nullable
    Object data(@Nullable String key, @NotNull Continuation<? super String> continuation);

    @Nullable
    Object delete(@Nullable String key, @NotNull Continuation<? super Unit> continuation);
}
