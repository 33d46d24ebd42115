package com.teltelin.swagbucksmobile.view.home.answer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseFragment;

import unnamed.BN0;
import unnamed.LO1;
import unnamed.QE;
import unnamed.SurveysMainFragmentInjector;
import unnamed.Tg0;
import unnamed.b01;
import unnamed.fD2;
import unnamed.oO0;
import unnamed.pU3;

/**
 * Base for the fragment: injection happens on attach, and the fragment context is wrapped once and
 * reused.
 */
public abstract class Hilt_SurveysMainFragment extends BaseFragment implements b01 {
    public ContextWrapper contextWrapper;
    public boolean hiltContextReady;
    public volatile BN0 cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    @QE
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    @LO1
    @QE
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment re-attached to a new activity would keep a wrapper around the old
        // one; this check fails on any different activity.
        fD2.d(contextWrapper == null || BN0.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    /**
     * Runs only on the first call; later attaches keep the first wrapper and the first
     * hiltContextReady value.
     */
    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = BN0.b(super.getContext(), this);
            this.hiltContextReady = oO0.a(super.getContext());
        }
    }

    @Override
    public final BN0 componentManager() {
        // Double-checked locking on a volatile field, so the manager is built at most once even
        // across threads.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    public BN0 createComponentManager() {
        return new BN0(this);
    }

    public void inject() {
        // Both onAttach overloads call this, so the flag keeps injection to one pass.
        if (!this.injected) {
            this.injected = true;
            ((SurveysMainFragmentInjector) generatedComponent()).injectSurveysMainFragment((SurveysMainFragment) pU3.a(this));
        }
    }

    @Override // unnamed.b01
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach with no ready Hilt context, returns null as the plain fragment would,
        // instead of building a wrapper around a null context.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Tg0.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the wrapped context so views inflated here see the same
        // context as getContext.
        return onGetLayoutInflater.cloneInContext(BN0.c(onGetLayoutInflater, this));
    }
}
