/*
 * Gives EntryFragment Hilt injection when it attaches. Both onAttach overloads build a context
 * wrapper once from the host context and then call inject(). inject() lazily creates the fragment
 * component and passes the cast fragment to EntryFragment_GeneratedInjector. getContext() and
 * onGetLayoutInflater hand out Hilt wrappers in place of the raw host context, so code and views
 * reached through them see the fragment's component. The view-model factory is routed through Hilt
 * as well.
 */
package com.teltelin.swagbucksmobile.view.entry;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.annotation.MainThread;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_EntryFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created once and never reset, so a non-null value means the fragment has attached before.
     */
    public ContextWrapper contextWrapper;

    /**
     * When true, getContext() keeps returning the wrapper even after the host context is gone.
     */
    public boolean hasParentContext = false;

    /**
     * Volatile for the double-checked lazy creation in componentManager().
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Set before the injector runs, so attaching again does not inject a second time.
     */
    public boolean injected = false;

    public Hilt_EntryFragment() {}

    public Hilt_EntryFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects reattaching to a different activity: an existing wrapper must resolve to the
        // activity that is attaching now.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater, so inflated views get the fragment's
        // Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, so later attaches reuse the one made from the
        // first host context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((EntryFragment_GeneratedInjector) generatedComponent()).injectEntryFragment(
                (EntryFragment) Preconditions.checkNotNull(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked read skips the lock once the manager is set, and the locked recheck keeps
        // creation to one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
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
        // Example: after detach, super.getContext() is null; with the flag false this returns null
        // like a plain fragment, and with it true it returns the stored wrapper.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can create view models with injected dependencies.
        return DefaultViewModelFactories
            .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
