/*
 * Keeps one shared AppComponent on the static instance. getOrCreateComponent returns the cached
 * component, or builds one when a context is given. clearComponent drops the component, so the
 * next call that passes a context builds a new graph.
 */
package com.nortafen.m2m.internal.di;

import android.content.Context;

import com.nortafen.m2m.internal.di.components.AppComponent;
import com.nortafen.m2m.internal.di.components.DaggerAppComponent;
import com.nortafen.m2m.internal.di.modules.AppModule;

public class ComponentManager {

    public static ComponentManager instance = new ComponentManager();

    public AppComponent component;

    public AppComponent getComponent() {
        return component;
    }

    /**
     * Get or create Dagger AppComponent
     *
     * @return AppComponent, or null when none exists yet and no context is given
     */
    public AppComponent getOrCreateComponent(Context context) {
        if (component != null) {
            return component;
        }
        if (context != null) {
            // Only the application context is passed to AppModule, so the cached component does
            // not hold on to the caller's own context.
            component = DaggerAppComponent.builder()
                    .appModule(new AppModule(context.getApplicationContext()))
                    .build();
        }
        return component;
    }

    public void clearComponent() {
        component = null;
    }
}
