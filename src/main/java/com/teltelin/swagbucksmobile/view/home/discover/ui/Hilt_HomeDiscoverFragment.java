/*
 * Hooks a discover-screen fragment into dependency injection. When attached, it wraps the host
 * context once and injects the HomeDiscoverFragment subclass through a component whose manager is
 * built lazily with double-checked locking. The wrapper then stands in for the host context in
 * getContext and layout inflation, and view models are created through a factory tied to the
 * component.
 */
package com.teltelin.swagbucksmobile.view.home.discover.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_HomeDiscoverFragment extends Fragment implements GeneratedComponentManagerHolder {

    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    /**
     * Final and private to each instance, so only threads initializing this fragment's manager
     * contend on it.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public boolean contextReady = false;

    public Hilt_HomeDiscoverFragment() {
    }

    public Hilt_HomeDiscoverFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same setup as the Activity overload but without the re-attach check; the injected flag
        // prevents a second injection.
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only if the host context is null and contextReady is false; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Built only while componentContext is null, and nothing here resets it, so a later
            // attach reuses the first wrapper; the Activity overload checks that it still matches.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        return cloneInContext
                .cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the default factory lets view models for this fragment be built from the
        // injection component.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // The cast requires this instance to be a HomeDiscoverFragment and the component to
            // implement HomeDiscoverFragment_GeneratedInjector.
            injected = true;
            ((HomeDiscoverFragment_GeneratedInjector) generatedComponent())
                    .injectHomeDiscoverFragment((HomeDiscoverFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
