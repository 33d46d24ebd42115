/*
 * Keeps the per-instance Hilt state for NorroViaFragment: a lock-guarded FragmentComponentManager
 * built on first use, a context wrapper created once, and flags that limit injection to one run.
 * Each attach callback sets up the wrapper before calling inject, which casts the component to the
 * fragment's injector interface and fills the subclass fields; the view-model factory and layout
 * inflater reuse the same component.
 */
package com.teltelin.swagbucksmobile.view.home.discover;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for NorroViaFragment; it injects on attach and serves a wrapped context that carries
 * the fragment's component.
 */
public abstract class Hilt_NorroViaFragment extends Fragment implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager cachedComponentManager;
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public boolean parentIsHiltContext;

    public Hilt_NorroViaFragment() {}

    public Hilt_NorroViaFragment(int layoutId) {
        // Passes the layout resource to Fragment, whose default onCreateView inflates it.
        super(layoutId);
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if the wrapper from a previous attach resolves to an
        // activity other than the one now attaching; on the first attach the wrapper is null and
        // the check passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Fragment's own onAttach(Context) forwards to onAttach(Activity) when an activity hosts
        // it, so this method can follow a full pass of the other overload; the repeated calls
        // below are then no-ops.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once, together with the wrapper, so later getContext calls see a fixed
            // answer for this instance.
            parentIsHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /** Creates a new component manager. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When super has no context the flag decides: false gives null, true gives the wrapper
        // kept from the last attach.
        if (super.getContext() == null && !parentIsHiltContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The component is cast to this fragment's injector interface and the instance to the
            // concrete subclass, so the runtime object must be a NorroViaFragment.
            injected = true;
            ((NorroViaFragment_GeneratedInjector) generatedComponent())
                    .injectNorroViaFragment((NorroViaFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
}
