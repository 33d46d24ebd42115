package com.teltelin.swagbucksmobile.view.capacitor;

import com.google.gson.Gson;

import unnamed.cuh;
import unnamed.i9g;
import unnamed.idg;
import unnamed.jk4;
import unnamed.ma7;
import unnamed.px6;

@cuh
@jk4
@idg("com.teltelin.swagbucksmobile.di.AppModule.RemoteConfigGson")
public final class RemoteConfigRepository_Factory implements px6<RemoteConfigRepository> {
    private final i9g<ma7> remoteConfigProvider;

    private final i9g<Gson> gsonProvider;

    /**
     * Private, so instances come only from create().
     */
    private RemoteConfigRepository_Factory(i9g<ma7> remoteConfigProvider, i9g<Gson> gsonProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public RemoteConfigRepository get() {
        // The providers are read on each call, so repeated get() calls are not cached here.
        return newInstance(remoteConfigProvider.get(), gsonProvider.get());
    }

    public static RemoteConfigRepository_Factory create(i9g<ma7> remoteConfigProvider,
            i9g<Gson> gsonProvider) {
        return new RemoteConfigRepository_Factory(remoteConfigProvider, gsonProvider);
    }

    /**
     * Calls the repository constructor directly and does not go through AppModule.
     */
    public static RemoteConfigRepository newInstance(ma7 remoteConfig, Gson gson) {
        return new RemoteConfigRepository(remoteConfig, gson);
    }
}
