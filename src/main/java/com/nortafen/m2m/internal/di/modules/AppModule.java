/*
 * Supplies the app-wide Context passed in at construction, and builds ConnectivityUtils,
 * DebugUtils and LocalData as singletons. Two of these are created from that same Context.
 */
package com.nortafen.m2m.internal.di.modules;

import android.content.Context;

import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    public Context context;

    /**
     * The component must be given this module instance, since Dagger cannot create it without the
     * Context.
     */
    public AppModule(Context context){
        this.context = context;
    }

    @dagger.Provides
    @Singleton
    public Context provideContext(){
        return context;
    }

    @dagger.Provides
    @Singleton
    public ConnectivityUtils provideConnectivityUtils(){
        return new ConnectivityUtils(context);
    }

    @dagger.Provides
    @Singleton
    public DebugUtils provideDebugUtils(){
        return new DebugUtils();
    }

    @dagger.Provides
    @Singleton
    public LocalData provideLocalData(){
        // Every LocalData consumer in the graph shares this single instance.
        return new LocalData(context);
    }
}
