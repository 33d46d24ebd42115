/*
 * Attaches a Hilt context to ShopFragment and injects it once it is attached. Each onAttach
 * overload wraps the base context through FragmentComponentManager and then calls inject. inject
 * obtains the ShopFragment injector from the component and passes it this instance. getContext and
 * onGetLayoutInflater expose the wrapped context, so views and lookups share one component. The
 * component manager is built once under a lock, and ViewModel creation goes through Hilt's
 * fragment factory.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * inject casts this to ShopFragment, so only that subclass may extend it.
 */
public abstract class Hilt_ShopFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Set once, on the first attach or on the first getContext call that has a base context, then
     * kept.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile for the unlocked read in componentManager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * True when FragmentGetContextFix is disabled; getContext then returns the wrapper even once
     * the base context is gone.
     */
    public boolean hasContext;
    /**
     * Keeps injection to a single run when onAttach is called more than once.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = componentContext;
        boolean equals = true;
        // A wrapper kept from an earlier attach must point at this same activity, otherwise the
        // state check fails.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            equals = false;
        }
        Preconditions.checkState(
                equals,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    // Returns the component-wrapped context, or null while no base context is available.
    @Override
    public Context getContext() {
        // Returns null before any attach, when there is no base context and the flag was not set.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the returned inflater see the component context instead of the plain
        // one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            // Set first, so a throwing injector is not invoked again on a later attach.
            injected = true;
            ((ShopFragment_GeneratedInjector) generatedComponent()).injectShopFragment(UnsafeCasts.<ShopFragment>unsafeCast(this));
        }
    }

    /**
     * Called only once, through componentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // super.getContext() avoids recursing through the overridden getContext.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checked twice, before and inside the lock, so the manager is created only once under
        // concurrent access.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, building it if needed.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one supplied by the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
