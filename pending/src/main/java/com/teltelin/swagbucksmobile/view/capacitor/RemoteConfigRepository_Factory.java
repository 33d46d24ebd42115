/*
 * Builds RemoteConfigRepository through its constructor directly, not through a module method,
 * using a FirebaseRemoteConfig and Gson drawn from providers. create wraps the two providers, and
 * get resolves them and hands them to newInstance. No null check is needed because a constructor
 * cannot return null.
 */
package com.teltelin.swagbucksmobile.view.capacitor;

import com.google.gson.Gson;

import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("com.teltelin.swagbucksmobile.di.AppModule.RemoteConfigGson")
public final class RemoteConfigRepository_Factory implements Factory<RemoteConfigRepository> {
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    private final Provider<Gson> gsonProvider;

    private RemoteConfigRepository_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Gson> gsonProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public RemoteConfigRepository get() {
        // Providers are resolved on each call, so every get() builds a new repository.
        return newInstance(remoteConfigProvider.get(), gsonProvider.get());
    }

    public static RemoteConfigRepository_Factory create(Provider<FirebaseRemoteConfig> remoteConfigProvider,
            Provider<Gson> gsonProvider) {
        return new RemoteConfigRepository_Factory(remoteConfigProvider, gsonProvider);
    }

    /**
     * Lets callers that already hold both arguments build a repository without going through
     * providers.
     */
    public static RemoteConfigRepository newInstance(FirebaseRemoteConfig remoteConfig, Gson gson) {
        return new RemoteConfigRepository(remoteConfig, gson);
    }
}
