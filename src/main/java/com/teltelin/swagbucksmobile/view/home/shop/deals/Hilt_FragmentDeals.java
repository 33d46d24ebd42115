/*
 * Sets up Hilt injection for FragmentDeals. Both onAttach overloads wrap the host context once and
 * then inject the fragment once. The injection uses the component from a FragmentComponentManager
 * that is created lazily under a lock. getContext() and onGetLayoutInflater() hand out wrapped
 * contexts, and the default ViewModel factory is routed through Hilt's fragment factory. The
 * wrapper is always built before inject() runs.
 */
package com.teltelin.swagbucksmobile.view.home.shop.deals;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseFragment;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_FragmentDeals extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the first non-null host context; onAttach(Activity) compares later hosts
     * against the activity behind it.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext() keeps returning the wrapper after the host context is gone.
     */
    public boolean isContextFromWrapper = false;
    /**
     * Volatile so the unlocked read in componentManager() sees a completely built manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Never reset, so repeated attach calls inject at most once.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        // The null check makes this safe to call from getContext() and both onAttach overloads;
        // only the first call builds the wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isContextFromWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach the flag is false and super.getContext() is null, so this returns null;
        // after detach with the flag true, the old wrapper is returned.
        if (super.getContext() == null && !this.isContextFromWrapper) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the injector call, so a nested inject() returns without injecting
        // twice.
        if (!this.injected) {
            this.injected = true;
            ((FragmentDeals_GeneratedInjector) generatedComponent()).injectFragmentDeals((FragmentDeals) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super runs first so the host context exists when the wrapper is made.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a clone of the inflater so inflated views get a context tied to this
        // fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second prevents two managers under a race.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws if the fragment is attached to a different activity than its existing wrapper
        // leads to, because that wrapper is never replaced.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
