package com.teltelin.swagbucksmobile.view.home.shop.coupons;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.AllCouponsActivityComponent;
import unnamed.b63;
import unnamed.gug;
import unnamed.mn6;
import unnamed.oja;
import unnamed.v9h;
import unnamed.xap;
import unnamed.zj;

/**
 * Base for AllCouponsActivity that injects as soon as a Context is available, before the subclass
 * onCreate body runs.
 */
public abstract class Hilt_AllCouponsActivity extends AppCompatActivity implements oja {
    public volatile zj cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    private void registerContextListener() {
        // Registered in every constructor so injection happens before any field of the subclass is
        // used in onCreate.
        addOnContextAvailableListener(new v9h() {
            @Override
            public void a(Context context) {
                Hilt_AllCouponsActivity.this.inject();
            }
        });
    }

    private void initComponentManager() {
        componentManager().c();
    }

    @Override
    public final zj componentManager() {
        // Double-checked locking on a volatile field so only one manager is created even under
        // concurrent first calls.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    public zj createComponentManager() {
        return new zj(this);
    }

    public void inject() {
        // Guard makes inject idempotent if the listener fires more than once.
        if (!this.injected) {
            this.injected = true;
            ((AllCouponsActivityComponent) generatedComponent()).inject((AllCouponsActivity) xap.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return mn6.a(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_AllCouponsActivity() {
        registerContextListener();
    }

    public Hilt_AllCouponsActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    @Override
    @b63
    public void onCreate(@gug Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, when the Activity is ready for the manager to set up its
        // state.
        initComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the manager releases its state only once the Activity is
        // finished with it.
        componentManager().a();
    }
}
