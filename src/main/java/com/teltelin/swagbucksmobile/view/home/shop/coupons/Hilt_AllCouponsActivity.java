/*
 * Sets up Hilt injection for AllCouponsActivity. The constructors register a context-available
 * listener that calls inject(). AppCompatActivity fires that listener during onCreate, so the
 * activity's fields are injected once super.onCreate() returns. After that, onCreate prepares the
 * SavedStateHandleHolder from the shared ActivityComponentManager, and onDestroy clears it.
 * generatedComponent() and the default ViewModel factory both draw on the same lazily created
 * manager.
 */
package com.teltelin.swagbucksmobile.view.home.shop.coupons;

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

public abstract class Hilt_AllCouponsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in componentManager() never sees a half-built manager.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Never reset, so the listener and any later inject() calls inject at most once.
     */
    public boolean injected = false;
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private void registerContextListener() {
        // Registered from the constructor so the listener is in place before onCreate fires it.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AllCouponsActivity.this.inject();
            }
        });
    }

    private void initComponentManager() {
        // Only a Hilt application yields a holder; any other application skips this, and onDestroy
        // then has nothing to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder is invalid, so a holder that is already
            // valid keeps its state.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check stops a second one from being created.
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
            // The flag is set before the injector call, so a nested call during injection returns
            // immediately.
            this.injected = true;
            ((AllCouponsActivity_GeneratedInjector) generatedComponent()).injectAllCouponsActivity((AllCouponsActivity) UnsafeCasts.unsafeCast(this));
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

    public Hilt_AllCouponsActivity() {
        registerContextListener();
    }

    public Hilt_AllCouponsActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate(), which has already fired the listener and injected the
        // activity.
        initComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when initComponentManager() found no Hilt application.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
