/*
 * Injects a fragment whose superclass is BaseCapacitorFragment. On attach it builds a context
 * wrapper tied to this fragment and then injects it. Unlike the plain-fragment variants, it keeps
 * no component manager of its own: it reaches the component by casting itself to
 * GeneratedComponentManagerHolder.
 */
package com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.teltelin.swagbucksmobile.view.capacitor.BaseCapacitorFragment;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_GenderAndAgePickerFragment extends BaseCapacitorFragment {

    public ContextWrapper componentContext;

    /**
     * Guards inject(): once true, later attaches do not inject again; nothing here sets it back to
     * false.
     */
    public boolean injected = false;

    public boolean contextReady = false;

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
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            // When isFragmentGetContextFixDisabled returns true, contextReady becomes true, and
            // getContext keeps returning the cached wrapper even after super.getContext() becomes
            // null.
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
    public void inject() {
        if (!injected) {
            // Flagged before injecting, so a repeat call is a no-op; this object must be a
            // GeneratedComponentManagerHolder whose component implements
            // GenderAndAgePickerFragment_GeneratedInjector, or the casts fail.
            injected = true;
            ((GenderAndAgePickerFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectGenderAndAgePickerFragment((GenderAndAgePickerFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
