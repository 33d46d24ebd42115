/*
 * Tells Hilt's singleton component to meet any request for PreferencesStore with PreferencesImpl.
 * It does this through an abstract @Binds method that has no body and builds nothing itself.
 */
package com.teltelin.modules.shared.di;

import unnamed.PreferencesImpl;
import com.teltelin.modules.shared.PreferencesStore;

import org.jetbrains.annotations.NotNull;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.Module;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class SharedModuleAbstract {

    /**
     * binding PreferencesImpl as the PreferencesStore implementation
     */
    @Binds
    @NotNull
    public abstract PreferencesStore bindPreferences(@NotNull PreferencesImpl impl);
}
