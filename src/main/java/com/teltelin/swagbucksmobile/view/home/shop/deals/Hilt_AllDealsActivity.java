/*
 * Sets up Hilt injection for AllDealsActivity. Each constructor registers a listener that calls
 * inject(). AppCompatActivity fires that listener inside onCreate, so fields are injected by the
 * time super.onCreate() returns. onCreate then takes the SavedStateHandleHolder from the lazily
 * created ActivityComponentManager and fills in missing extras. onDestroy clears that holder.
 * generatedComponent() and the ViewModel factory share the same manager.
 */
package com.teltelin.swagbucksmobile.view.home.shop.deals;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AllDealsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked read in componentManager() never sees a partly constructed
     * manager.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Never reset, so inject() injects at most once.
     */
    public boolean injected = false;
    /**
     * Left null unless the application is a GeneratedComponentManager.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private void registerContextListener() {
        // Must be registered from the constructor, before onCreate dispatches context
        // availability.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AllDealsActivity.this.inject();
            }
        });
    }

    private void initComponentManager() {
        // Applications that are not GeneratedComponentManagers skip the holder entirely, so
        // onDestroy finds it null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Existing valid state is kept; extras are set only on an invalid holder.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The lock is taken only while no manager exists, and the inner check stops a second one
        // being created by a racing thread.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so reentrant calls do nothing.
            this.injected = true;
            ((AllDealsActivity_GeneratedInjector) generatedComponent()).injectAllDealsActivity((AllDealsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_AllDealsActivity() {
        registerContextListener();
    }

    public Hilt_AllDealsActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // By this point super.onCreate() has fired the listener, so the activity is already
        // injected.
        initComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null holder means initComponentManager() skipped setup because the application was not
        // a Hilt one.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
