/*
 * Injects dependencies into the SurveyWebScreen activity, which extends BaseActivity. The
 * constructor registers a listener that, once the activity has a context, casts the activity
 * component to SurveyWebScreen_GeneratedInjector and injects the fields. The component comes from
 * an ActivityComponentManager that is created lazily under a lock. onCreate prepares its
 * SavedStateHandleHolder and onDestroy clears it.
 */
package com.teltelin.swagbucksmobile.view;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SurveyWebScreen extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager sees a manager that another
     * thread has fully published.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stops a second context-available callback from injecting the fields again.
     */
    public boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_SurveyWebScreen() {
        registerContextListener();
    }

    /**
     * Called from the constructor so the listener is in place before the activity receives its
     * context.
     */
    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnContextAvailable();
            }
        });
    }

    public void injectOnContextAvailable() {
        if (!injected) {
            injected = true;
            ((SurveyWebScreen_GeneratedInjector) generatedComponent())
                    .injectSurveyWebScreen((SurveyWebScreen) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The outer test skips the lock once a manager exists, and the
        // inner test stops two racing threads from each creating one.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    private void initComponentOnCreate() {
        // Skipped when the application is not a GeneratedComponentManager. savedStateHandleHolder
        // then stays null, and onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default ViewModel creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // The base factory is handed to DefaultViewModelFactories, which returns the factory this
        // activity uses for ViewModels.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                factory
        );
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initComponentOnCreate skipped the setup, so clearing only happens when a
        // holder exists.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
