package com.microblink.core.internal;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import unnamed.TaskScope;
import unnamed.TaskScopes;

/**
 * Holds a single task scope shared for the life of the process.
 */
@Keep
public final class Scopes {
    @NotNull
    public static final Scopes INSTANCE = new Scopes();
    @NotNull
    private static final TaskScope applicationScope = TaskScopes.newScope();

    private Scopes() {

    }

    @NotNull
    public final TaskScope getApplicationScope() {
        return applicationScope;
    }
}
