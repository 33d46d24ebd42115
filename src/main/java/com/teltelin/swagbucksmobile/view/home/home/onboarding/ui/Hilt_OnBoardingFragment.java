/*
 * Adds Hilt injection to a BaseCapacitorFragment. On attach it builds one context wrapper and
 * injects the concrete OnBoardingFragment, and getContext and the inflater then expose that
 * wrapper. The component is taken by casting this instance to GeneratedComponentManager rather
 * than from a manager held in a field.
 */
package com.teltelin.swagbucksmobile.view.home.home.onboarding.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.teltelin.swagbucksmobile.view.capacitor.BaseCapacitorFragment;

import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnBoardingFragment extends BaseCapacitorFragment {
    public ContextWrapper componentContext;

    /**
     * Fixed at the first attach; when true, getContext keeps handing out the old wrapper after the
     * host context is gone.
     */
    public boolean fallbackContextFlag;

    public boolean injected;

    public Hilt_OnBoardingFragment() {
        fallbackContextFlag = false;
        injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: no host and the flag false gives null; no host and the flag true returns the
        // cached wrapper.
        if (super.getContext() == null && !fallbackContextFlag) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((OnBoardingFragment_GeneratedInjector)((GeneratedComponentManager)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOnBoardingFragment((OnBoardingFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
        return layoutinflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextwrapper = componentContext;
        // The wrapper is kept across detach, so a later attach must be to the same activity or
        // checkState fails.
        Preconditions.checkState(contextwrapper == null || FragmentComponentManager.findActivity(contextwrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
