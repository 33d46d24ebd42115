package com.teltelin.swagbucksmobile.view.termsprivacy;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityComponentManager;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base Activity that builds its dependency component on first use and injects InAppWebView before
 * onCreate runs; subclasses must be InAppWebView, or the cast during injection fails.
 */
public abstract class Hilt_InAppWebView extends AppCompatActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManagerRef;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_InAppWebView() {
        // Registering here, in both constructors, makes injection happen before any lifecycle
        // callback can read injected fields.
        this.registerContextListener();
    }

    /**
     * Injection runs once the base context has been attached to the Activity,
     * before the Activity is created.
     */
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_InAppWebView.this.injectOnContextAvailable();
            }
        });
    }

    private void injectOnCreate() {
        componentManager().onActivityCreated();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each creating a manager.
        if (this.componentManagerRef == null) {
            synchronized (this.lock) {
                if (this.componentManagerRef == null) {
                    this.componentManagerRef = this.createComponentManager();
                }
            }
        }

        return this.componentManagerRef;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectOnContextAvailable() {
        // The flag makes injection run once per instance, even if the context listener fires
        // again.
        if (!this.injected) {
            this.injected = true;
            ((InAppWebView_GeneratedInjector) this.generatedComponent()).injectInAppWebView((InAppWebView) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory so ViewModels obtained from this Activity can be built by the
        // dependency graph.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate comes first so the Activity is fully created before the component manager
        // is told about it.
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells the component manager the Activity is gone once the platform teardown has run.
        componentManager().onActivityDestroyed();
    }

    public Hilt_InAppWebView(int contentLayoutId) {
        super(contentLayoutId);
        this.registerContextListener();
    }
}
