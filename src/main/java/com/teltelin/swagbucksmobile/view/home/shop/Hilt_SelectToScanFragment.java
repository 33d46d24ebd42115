/*
 * Sets up Hilt injection for SelectToScanFragment. On attach, either onAttach overload builds a
 * ContextWrapper over the host context and then injects the fragment once through the component
 * returned by generatedComponent(). The lazily created FragmentComponentManager supplies that
 * component. getContext() and onGetLayoutInflater() hand out wrapped contexts in place of the
 * plain host context. The default ViewModel factory is routed through Hilt's fragment factory. The
 * wrapper must exist before inject() runs, which is why both onAttach overloads call
 * initializeComponentContext() first.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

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

public abstract class Hilt_SelectToScanFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the first non-null host context and never rebuilt; onAttach(Activity) checks
     * later attachments against the activity behind it.
     */
    public ContextWrapper componentContext;
    /**
     * Read only when the wrapper is first built; when true, getContext() keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean isContextFromWrapper = false;
    /**
     * Volatile so the unlocked read in componentManager() sees a fully constructed manager that
     * another thread published.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Never reset, so repeated attach calls inject at most once per instance.
     */
    public boolean injected = false;

    private void initializeComponentContext() {
        // The null check makes this idempotent, because both onAttach overloads and getContext()
        // call it and only the first call builds the wrapper.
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
        // Example: before attach, super.getContext() is null and the flag is still false, so this
        // returns null as a plain fragment would; after a detach with the flag true, the old
        // wrapper is returned instead.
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
            // The flag is set before the injector call, so a nested inject() during injection
            // returns at once instead of injecting again.
            this.injected = true;
            ((SelectToScanFragment_GeneratedInjector) generatedComponent()).injectSelectToScanFragment((SelectToScanFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super runs first so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater over a fresh wrapper around it, so views inflated for this
        // fragment get a context wrapped with the fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second stops two racing threads from each creating one.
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
        // Throws if an existing wrapper leads to a different activity than this one, because the
        // wrapper is never rebuilt and would still point at the old host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
