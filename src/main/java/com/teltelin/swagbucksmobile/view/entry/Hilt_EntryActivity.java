/*
 * Gives EntryActivity field injection through Hilt. Each constructor registers a listener that
 * calls inject() once a context is available. inject() lazily builds the activity component
 * through componentManager() and hands the cast EntryActivity to EntryActivity_GeneratedInjector.
 * After super.onCreate, injectOnCreate takes the SavedStateHandleHolder from the same manager, and
 * onDestroy clears it. The view-model factory goes through Hilt too.
 */
package com.teltelin.swagbucksmobile.view.entry;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EntryActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in componentManager() publishes a fully built
     * manager without taking the lock on every read.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Set before the injector runs, so repeated context callbacks or explicit calls inject at most
     * once per instance.
     */
    public boolean injected = false;

    /**
     * Stays null unless the application is a GeneratedComponentManager; onDestroy checks for null
     * before clearing.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_EntryActivity() {
        super();
        registerContextListener();
    }

    public Hilt_EntryActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    /**
     * Injection waits until the activity has a context, so dependencies are in place before the
     * activity uses them in onCreate.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Lets the component manager know that the activity has been created.
    private void injectOnCreate() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Only an invalid holder is given the activity's default creation extras; a valid one
            // is left as it is.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((EntryActivity_GeneratedInjector) generatedComponent()).injectEntryActivity(
                (EntryActivity) Preconditions.checkNotNull(this));
        }
    }

    /**
     * The unlocked check skips synchronization once the manager is set; the second check under the
     * lock stops two threads from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * A subclass override that skips this call would leave savedStateHandleHolder unset and never
     * cleared.
     */
    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the saved-state holder once the activity is destroyed.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
