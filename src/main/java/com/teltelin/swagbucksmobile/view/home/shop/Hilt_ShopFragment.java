/*
 * Sets up Hilt injection for ShopFragment on top of BaseCapacitorFragment. On attach, the host
 * context is wrapped once and the fragment is injected once. This class keeps no component manager
 * of its own: inject() reaches the component by casting itself to GeneratedComponentManagerHolder.
 * getContext() and onGetLayoutInflater() expose wrapped contexts.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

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

public abstract class Hilt_ShopFragment extends BaseCapacitorFragment {
    /**
     * Built once from the first non-null host context; onAttach(Activity) compares later
     * attachments against it.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext() keeps returning the wrapper after the host context is gone instead
     * of returning null.
     */
    public boolean isContextFromWrapper = false;
    public boolean injected = false;

    private void initializeComponentContext() {
        // Idempotent: only the first call builds the wrapper, however many of the three callers
        // run.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isContextFromWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach with the flag false, this returns null just as the base
        // fragment would.
        if (super.getContext() == null && !this.isContextFromWrapper) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        // The flag is set before injecting, so repeated or nested calls do nothing; the cast on
        // the next line requires the runtime class to implement GeneratedComponentManagerHolder,
        // or it throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ShopFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectShopFragment((ShopFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super runs first so the host context exists when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Wraps a clone of the inflater so inflated views get a context tied to this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws on reattachment to a different activity, because the wrapper built for the first
        // one is kept.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
