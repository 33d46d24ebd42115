/*
 * Connects the home survey fragment to Hilt injection. The first attach wraps the host context
 * once and injects HomeSurveyFragment through a fragment component manager that is created lazily
 * and then reused. Afterwards getContext and the layout inflater hand out the wrapped context, so
 * dependency lookups from this fragment and its views go through its component. One flag guards
 * injection, and a state check rejects a later attach from a different activity.
 */
package com.teltelin.swagbucksmobile.view.home.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeSurveyFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach; after that initContext never replaces it, even when attach runs
     * again.
     */
    public ContextWrapper contextWrapper;
    /**
     * Captured from FragmentGetContextFix when the wrapper is built and read only by getContext.
     */
    public boolean hiltContextReady;
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Injection follows initContext, so the wrapper already exists when the component is
        // built.
        inject();
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A mismatch between the wrapper's activity and the attaching activity makes checkState
        // throw rather than keep a component tied to the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            // Reads super.getContext, which is the raw host context; calling this class's
            // getContext here would loop back into initContext.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lock-free fast path once the manager exists; the inner check under componentManagerLock
        // prevents two threads from each creating one.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // Marked before the injector call, so a second onAttach finds it true and skips
            // injection.
            this.injected = true;
            ((HomeSurveyFragment_GeneratedInjector) generatedComponent()).injectHomeSurveyFragment((HomeSurveyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the fix flag is false; otherwise the
        // method falls through and returns the existing or newly built wrapper.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's wrapped context lets inflated views obtain dependencies from this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
