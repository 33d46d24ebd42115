/*
 * Sends a LinuxMessage through a Kotlin coroutine-style call whose String result arrives via the
 * Continuation.
 */
package com.microblink.internal;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.Nullable;

public interface LogService {
    @Nullable
    Object linux(@NotNull LinuxMessage msg, @NotNull Continuation<? super String> onResult);
}
