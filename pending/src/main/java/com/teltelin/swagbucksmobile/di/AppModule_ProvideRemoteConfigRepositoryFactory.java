/*
 * Supplies a RemoteConfigRepository by calling AppModule's own provider method with a
 * FirebaseRemoteConfig and a Gson resolved from providers. The factory holds the module and both
 * providers from create; each get() resolves the providers and routes them through the static
 * provideRemoteConfigRepository, which rejects a null result. The qualifier metadata ties the Gson
 * dependency to the RemoteConfigGson qualifier.
 */
package com.teltelin.swagbucksmobile.di;

import com.google.gson.Gson;
import com.teltelin.swagbucksmobile.view.capacitor.RemoteConfigRepository;

import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("com.teltelin.swagbucksmobile.di.AppModule.RemoteConfigGson")
public final class AppModule_ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
    /**
     * The module instance whose provideRemoteConfigRepository method actually builds the
     * repository; the factory adds no construction logic of its own.
     */
    private final AppModule module;

    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    private final Provider<Gson> gsonProvider;

    private AppModule_ProvideRemoteConfigRepositoryFactory(AppModule module, Provider<FirebaseRemoteConfig> remoteConfigProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.remoteConfigProvider = remoteConfigProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public RemoteConfigRepository get() {
        // Both providers are resolved on every call, so whether the same FirebaseRemoteConfig or
        // Gson comes back each time depends on how those providers are scoped.
        return provideRemoteConfigRepository(module, remoteConfigProvider.get(), gsonProvider.get());
    }

    public static AppModule_ProvideRemoteConfigRepositoryFactory create(AppModule module,
            Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Gson> gsonProvider) {
        return new AppModule_ProvideRemoteConfigRepositoryFactory(module, remoteConfigProvider, gsonProvider);
    }

    /**
     * Takes already-resolved arguments and hands them to the module's own method. The result goes
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static RemoteConfigRepository provideRemoteConfigRepository(AppModule instance, FirebaseRemoteConfig remoteConfig,
            Gson gson) {
        // A null from the module method makes this throw here instead of letting null reach
        // whatever injects the repository.
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigRepository(remoteConfig, gson));
    }
}
