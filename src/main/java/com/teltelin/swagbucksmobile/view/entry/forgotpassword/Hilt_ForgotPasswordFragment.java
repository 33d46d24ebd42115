/*
 * Gives ForgotPasswordFragment Hilt injection on attach. Both onAttach overloads make a context
 * wrapper once from the host context and then call inject(). inject() lazily builds the fragment
 * component and casts it to ForgotPasswordFragmentComponent to inject the cast fragment.
 * getContext() and onGetLayoutInflater return Hilt wrappers in place of the host context, so code
 * and views reached through them see the fragment's component. View models are created through
 * Hilt's factory.
 */
package com.teltelin.swagbucksmobile.view.entry.forgotpassword;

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
import unnamed.ForgotPasswordFragmentComponent;

public abstract class Hilt_ForgotPasswordFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Assigned on the first attach and never cleared, so non-null marks an earlier attach.
     */
    public ContextWrapper contextWrapper;

    /**
     * If set, getContext() keeps handing back the wrapper after the host context is gone.
     */
    public boolean hasParentContext = false;

    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Flipped before injecting, so extra attaches or calls do nothing.
     */
    public boolean injected = false;

    public Hilt_ForgotPasswordFragment() {}

    public Hilt_ForgotPasswordFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An earlier wrapper must resolve to this same activity, or the attach is rejected with an
        // IllegalStateException.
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
        // Each call clones the inflater around a new wrapper, so inflated views see the fragment's
        // Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initializeComponentContext() {
        // Only the first call sets the wrapper and the flag; later attaches keep the first host
        // context's values.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ForgotPasswordFragmentComponent) generatedComponent()).inject(
                (ForgotPasswordFragment) Preconditions.checkNotNull(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking keeps manager creation to one while reads skip the lock once it
        // exists.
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
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, and with it true it returns the existing wrapper.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one so view models can be built with injected
        // dependencies.
        return DefaultViewModelFactories
            .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
