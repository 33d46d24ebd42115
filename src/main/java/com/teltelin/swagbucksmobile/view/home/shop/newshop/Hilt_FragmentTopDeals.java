/*
 * Attaches the top-deals fragment, a BaseFragment, to a Dagger fragment component and injects its
 * fields once. On attach it wraps the host context through FragmentComponentManager, then injects
 * via the component, which componentManager() creates lazily with a locked re-check. getContext()
 * and a cloned inflater expose that wrapper, and ViewModel creation goes through
 * DefaultViewModelFactories.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FragmentTopDeals extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * Assigned at most once in the lock; being volatile, it is safe to read without the lock once
     * non-null.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    /**
     * Records isFragmentGetContextFixDisabled when the wrapper is first built; if true,
     * getContext() keeps returning the kept wrapper after detach.
     */
    public boolean parentContextAvailable;
    public final Object lock = new Object();
    /**
     * Turned on just before the injector call and never turned off, making any later inject() a
     * no-op.
     */
    public boolean injected;

    public Hilt_FragmentTopDeals() {
        injected = false;
        parentContextAvailable = false;
    }

    private void initializeComponentContext() {
        // Creates the wrapper once and keeps it across attaches. The base context is never null
        // here: getContext() returns early without one, and the onAttach overloads call super
        // first.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // Example: a detached fragment has a null base context, so a false flag gives null and a
        // true flag gives the wrapper from its last attach.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // If the other onAttach overload already ran, injected is true and this call does nothing.
        inject();
    }

    // Inflate views with the component-aware context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater =
                super.onGetLayoutInflater(savedInstanceState);
        // The wrapper is made around the inflater, so the clone's views can find the fragment
        // component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base default factory is handed to DefaultViewModelFactories as the delegate it
        // wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The casts require the component to implement FragmentTopDeals_GeneratedInjector and
            // this object to be a FragmentTopDeals; otherwise ClassCastException is thrown.
            injected = true;
            ((FragmentTopDeals_GeneratedInjector) generatedComponent()).injectFragmentTopDeals((FragmentTopDeals) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            // Re-checking under the lock stops a second thread that also saw null from replacing
            // the manager.
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach must happen with the same activity as before.
        ContextWrapper wrapper = componentContext;
        // Example: after an attach to activity A, the wrapper resolves to A. A repeat attach to A
        // passes; one to B throws with this message. With no wrapper yet, the check passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
