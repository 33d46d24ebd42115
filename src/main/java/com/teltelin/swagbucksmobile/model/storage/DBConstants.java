package com.teltelin.swagbucksmobile.model.storage;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Name and schema version of the Room database.
 * @implNote When the schema changes, raise {@link DBConstants#NEW_VERSION} and update
 * the entities and version of {@link SBMobileDB} accordingly.
 */
@StabilityInferred(parameters = 1)
public final class DBConstants {
    /**
     * Compose stability marker; zero means instances are treated as stable.
     */
    public static final int $stable = 0;
    @NotNull
    public static final String NAME = "SwagbucksDB";
    /**
     *  Current schema version; must match the version declared on {@link SBMobileDB}.
     */
    public static final int NEW_VERSION = 25;
    /**
     * Sole instance; the constructor is private.
     */
    @NotNull
    public static final DBConstants INSTANCE = new DBConstants();

    private DBConstants() {
    }
}
