/*
 * Holds one coroutine scope for application-wide work, created once with MainScope, so coroutines
 * launched in it run on the main dispatcher under a supervisor job. No code here ever cancels it.
 */
package com.microblink.core.internal;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

@Keep
public final class Scopes {
    @NotNull
    public static final Scopes INSTANCE = new Scopes();
    @NotNull
    private static final CoroutineScope applicationScope = CoroutineScopeKt.MainScope();

    private Scopes() {

    }

    @NotNull
    public final CoroutineScope getApplicationScope() {
        return applicationScope;
    }
}
