package com.teltelin.swagbucksmobile.view.home.shop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.teltelin.swagbucksmobile.view.capacitor.BaseCapacitorFragment;

import unnamed.ShopFragmentComponent;
import unnamed.b63;
import unnamed.ipe;
import unnamed.jni;
import unnamed.nu9;
import unnamed.oja;
import unnamed.xap;
import unnamed.xt9;

/**
 * Base for ShopFragment; unlike its siblings it builds no component manager of its own and asks
 * the host for the component.
 */
public abstract class Hilt_ShopFragment extends BaseCapacitorFragment {
    public ContextWrapper componentContext;
    public boolean isContextFromWrapper = false;
    public boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = xt9.b(super.getContext(), this);
            this.isContextFromWrapper = nu9.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Return null before attach instead of wrapping a missing base context.
        if (super.getContext() == null && !this.isContextFromWrapper) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ShopFragmentComponent) ((oja) xap.a(this)).generatedComponent()).inject((ShopFragment) xap.a(this));
        }
    }

    @Override
    @b63
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(xt9.c(result, this));
    }

    @Override
    @b63
    @ipe
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Refuse a second attach to a different Activity, since injected objects would still point
        // at the first one.
        jni.d(contextWrapper == null || xt9.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
