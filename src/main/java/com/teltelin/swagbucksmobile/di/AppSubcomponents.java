/*
 * Bundles AppModule and ServiceModule into one Hilt module installed in SingletonComponent, making
 * their bindings available app-wide while declaring none of its own.
 */
package com.teltelin.swagbucksmobile.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import androidx.compose.runtime.internal.StabilityInferred;

@Module(
        includes = {AppModule.class, ServiceModule.class}
)
@InstallIn({SingletonComponent.class})
@StabilityInferred(
        parameters = 1
)
public final class AppSubcomponents {
    public static final int $stable = 0;
}
