/*
 * Adds Hilt injection to a BaseCapacitorFragment. The first attach wraps the host context once and
 * then injects the concrete NewHomeFragment; getContext and the layout inflater hand out that
 * wrapper. No component manager is kept here: inject reaches the component by casting this
 * instance to GeneratedComponentManager.
 */
package com.teltelin.swagbucksmobile.view.home.home.new_version;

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

public abstract class Hilt_NewHomeFragment extends BaseCapacitorFragment {
    public ContextWrapper componentContext;

    /**
     * True when the get-context fix is disabled; getContext then returns the cached wrapper even
     * after the host context is null.
     */
    public boolean fallbackContextFlag;

    public boolean injected;

    public Hilt_NewHomeFragment() {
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
        // Example: before attach, null with the flag false; after detach with the flag true, the
        // wrapper from the earlier attach.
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
            ((NewHomeFragment_GeneratedInjector)((GeneratedComponentManager)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNewHomeFragment((NewHomeFragment)UnsafeCasts.unsafeCast(this));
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
        // A wrapper left from an earlier attach must belong to this activity, since it is never
        // rebuilt.
        Preconditions.checkState(contextwrapper == null || FragmentComponentManager.findActivity(contextwrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
