/*
 * Base class for SwagbucksDiscoverFragment that injects its dependencies through Hilt once the
 * fragment attaches and exposes context wrappers bound to the fragment's component. Attach creates
 * the wrapper, then calls inject, which pulls the component from a FragmentComponentManager built
 * on first use. getContext, onGetLayoutInflater and the view-model factory reuse that state for
 * the instance's lifetime.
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

public abstract class Hilt_SwagbucksDiscoverFragment extends Fragment implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager cachedComponentManager;
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public boolean parentIsHiltContext;

    public Hilt_SwagbucksDiscoverFragment() {}

    public Hilt_SwagbucksDiscoverFragment(int layoutId) {
        // Hands the layout id to Fragment, whose default onCreateView inflates that layout.
        super(layoutId);
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects reuse across activities: with a wrapper already set, findActivity must return
        // the activity now attaching, or IllegalStateException is thrown.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Can run after onAttach(Activity) has already handled this attach through the superclass
        // call, so the wrapper and injection steps below then do nothing.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The check runs against the host context and its answer is fixed together with the
            // wrapper for this instance.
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
        // Example: after detach with the flag false this gives null; with the flag true the
        // wrapper from the last attach comes back.
        if (super.getContext() == null && !parentIsHiltContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed through as the fallback for view models Hilt
        // does not supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is raised first; the component is then cast to this fragment's injector
            // interface and the instance to the concrete subclass for field injection.
            injected = true;
            ((SwagbucksDiscoverFragment_GeneratedInjector) generatedComponent())
                    .injectSwagbucksDiscoverFragment((SwagbucksDiscoverFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
}
