package com.teltelin.swagbucksmobile.di;

import com.google.gson.Gson;
import com.teltelin.swagbucksmobile.view.capacitor.RemoteConfigRepository;

import unnamed.cuh;
import unnamed.i9g;
import unnamed.idg;
import unnamed.jk4;
import unnamed.ma7;
import unnamed.px6;
import unnamed.qwf;

@cuh
@jk4
@idg("com.teltelin.swagbucksmobile.di.AppModule.RemoteConfigGson")
public final class AppModule_ProvideRemoteConfigRepositoryFactory implements px6<RemoteConfigRepository> {
    private final AppModule module;

    private final i9g<ma7> remoteConfigProvider;

    private final i9g<Gson> gsonProvider;

    /**
     * Private, so instances come only from create().
     */
    private AppModule_ProvideRemoteConfigRepositoryFactory(AppModule module, i9g<ma7> remoteConfigProvider,
            i9g<Gson> gsonProvider) {
        this.module = module;
        this.remoteConfigProvider = remoteConfigProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public RemoteConfigRepository get() {
        // Both providers are read on every call, so each get() builds a repository from whatever
        // they supply at that moment.
        return provideRemoteConfigRepository(module, remoteConfigProvider.get(), gsonProvider.get());
    }

    public static AppModule_ProvideRemoteConfigRepositoryFactory create(AppModule module,
            i9g<ma7> remoteConfigProvider, i9g<Gson> gsonProvider) {
        return new AppModule_ProvideRemoteConfigRepositoryFactory(module, remoteConfigProvider, gsonProvider);
    }

    /**
     * Takes already-resolved arguments and hands them to the module's own method. The result goes
     * through qwf.f before it is returned.
     */
    public static RemoteConfigRepository provideRemoteConfigRepository(AppModule instance, ma7 remoteConfig,
            Gson gson) {
        return qwf.f(instance.provideRemoteConfigRepository(remoteConfig, gson));
    }
}
