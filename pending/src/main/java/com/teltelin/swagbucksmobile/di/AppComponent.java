package com.teltelin.swagbucksmobile.di;

import android.content.Context;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Singleton root component built from AppSubcomponents.
 */
@Component(modules = {AppSubcomponents.class})
@Singleton
public interface AppComponent {
    /**
     * Creates the AppComponent with the given Context bound into the graph.
     */
    @Component.Factory
    public interface Factory {
        /**
         * The Context passed here becomes a bound instance that any binding in the graph can
         * inject.
         */
        @NotNull
        com.teltelin.swagbucksmobile.di.AppComponent create(@NotNull @BindsInstance Context context);
    }
}
