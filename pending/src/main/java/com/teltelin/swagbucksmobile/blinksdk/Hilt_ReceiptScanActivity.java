/*
 * Hooks the receipt-scan activity into Hilt dependency injection. The constructor registers a
 * context listener, so injection into ReceiptScanActivity runs once a context exists, with no call
 * needed from subclasses. Injection, the saved-state holder and the view model factory all go
 * through one component manager, which is created lazily and then shared. The holder is set up in
 * onCreate, after super.onCreate, and cleared in onDestroy. The injected flag makes repeated
 * context callbacks inject only once.
 */
package com.teltelin.swagbucksmobile.blinksdk;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseActivity;

import unnamed.L71;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.annotation.CallSuper;
import unnamed.ReceiptScanActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_ReceiptScanActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Stays null unless initViewModelComponent finds a GeneratedComponentManager application, so
     * readers must null-check it.
     */
    public SavedStateHandleHolder viewModelComponent;
    /**
     * Volatile, so a manager published under componentManagerLock is seen fully built by other
     * threads that read it without the lock.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first injectActivity call and never reset.
     */
    public boolean injected = false;

    public Hilt_ReceiptScanActivity() {
        // Runs during construction, so the listener is in place before any lifecycle callback can
        // make the context available.
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ReceiptScanActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    /**
     * Overridable hook, called at most once per activity through componentManager.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final void initViewModelComponent() {
        // Only set up when the application implements GeneratedComponentManager; otherwise viewModelComponent stays null
        // and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder b10 = componentManager().getSavedStateHandleHolder();
            this.viewModelComponent = b10;
            if (b10.isInvalid()) {
                this.viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public void injectActivity() {
        if (!this.injected) {
            // The flag is set before the injector call, so a second context callback, or an
            // exception thrown during injection, never leads to a second injection attempt.
            this.injected = true;
            ((ReceiptScanActivityInjector) generatedComponent()).injectReceiptScanActivity((ReceiptScanActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory instead of replacing it, so Hilt-backed view models and
        // ordinary ones can both be obtained from this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // android.app.Activity
    @CallSuper
    public void onCreate(Bundle bundle) {
        L71.a(this);
        super.onCreate(bundle);
        // Runs after super.onCreate, by which point the context listener has had its chance to
        // inject.
        initViewModelComponent();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder m13 = this.viewModelComponent;
        // Null whenever the application is not a GeneratedComponentManager, because
        // initViewModelComponent then never assigns it.
        if (m13 != null) {
            m13.clear();
        }
    }
}
