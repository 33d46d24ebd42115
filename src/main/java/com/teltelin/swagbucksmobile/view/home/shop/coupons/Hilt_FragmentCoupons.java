/*
 * Sets up Hilt injection for FragmentCoupons. When attached, the fragment wraps its host context
 * once and injects itself once, through the component held by a lazily created
 * FragmentComponentManager. The injector type used here is CouponsFragmentInjector. getContext()
 * and onGetLayoutInflater() return wrapped contexts, and the default ViewModel factory is routed
 * through Hilt's fragment factory. Both onAttach overloads build the wrapper before injecting.
 */
package com.teltelin.swagbucksmobile.view.home.shop.coupons;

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
import unnamed.CouponsFragmentInjector;

public abstract class Hilt_FragmentCoupons extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in componentManager() sees a manager that is fully built.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Built once from the first non-null host context; onAttach(Activity) checks later attachments
     * against it.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext() keeps returning the wrapper after the host context is gone.
     */
    public boolean isContextFromWrapper = false;
    /**
     * Never reset, so injection happens at most once per instance.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        // The null check lets getContext() and both onAttach overloads call this freely; only the
        // first call builds the wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is built, so later changes to the setting do not reach
            // this instance.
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
        // Example: before attach, super.getContext() is null and the flag is false, so this
        // returns null; after a detach with the flag true, the old wrapper comes back instead.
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
        if (!this.injected) {
            // The flag is set before injecting, so a nested inject() returns at once.
            this.injected = true;
            ((CouponsFragmentInjector) generatedComponent()).inject((FragmentCoupons) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super must run first so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a new wrapper so inflated views get a context wrapped with this
        // fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the first check avoids the lock once the manager exists, and the
        // second keeps racing threads from creating two.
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
        // Throws when the existing wrapper leads to a different activity, because that wrapper is
        // never rebuilt for a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
