/*
 * Adds Hilt field injection to a plain AndroidX fragment. The first attach wraps the host context
 * and injects the concrete HomeMagicReceiptsFragment through the component that componentManager
 * creates on first use. Afterwards, getContext and inflated views see that wrapper, and view
 * models come through a factory wrapped for injection.
 */
package com.teltelin.swagbucksmobile.view.home.home.magic.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_HomeMagicReceiptsFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;

    /**
     * Decided on the first attach; if true, getContext returns the cached wrapper instead of null
     * once the host is gone.
     */
    public boolean fallbackContextFlag;

    public volatile FragmentComponentManager componentManagerInstance;

    /**
     * Held only while creating componentManagerInstance, so one manager backs generatedComponent
     * for the fragment's whole life.
     */
    public final Object componentLock = new Object();

    public boolean injected;

    public Hilt_HomeMagicReceiptsFragment() {
        fallbackContextFlag = false;
        injected = false;
    }

    public Hilt_HomeMagicReceiptsFragment(int i) {
        super(i);
        fallbackContextFlag = false;
        injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Skipped when the wrapper already exists, so both the wrapper and the flag reflect
            // the first attach only.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // Example: super.getContext() null with the flag false gives null; with the flag true,
        // initializeComponentContext returns early and the old wrapper comes back.
        if (super.getContext() == null && !fallbackContextFlag) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Marked before the call, so the injection is attempted at most once even if it
            // throws.
            injected = true;
            ((HomeMagicReceiptsFragment_GeneratedInjector)generatedComponent()).injectHomeMagicReceiptsFragment((HomeMagicReceiptsFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The wrapper comes before inject, so anything calling getContext during injection
        // receives it.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the parent inflater's settings while giving inflated views a context
        // linked to this fragment.
        return layoutinflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextwrapper = componentContext;
        // Because the wrapper survives detach, re-attaching to a different activity would leave it
        // pointing at the old one; the check rejects that case.
        Preconditions.checkState(contextwrapper == null || FragmentComponentManager.findActivity(contextwrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
