package com.teltelin.swagbucksmobile.view.home.shop.deals;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.AllDealsActivityComponent;
import unnamed.b63;
import unnamed.gug;
import unnamed.mn6;
import unnamed.oja;
import unnamed.v9h;
import unnamed.xap;
import unnamed.zj;

/**
 * Base for AllDealsActivity that injects once a Context is available, before the subclass onCreate
 * body runs.
 */
public abstract class Hilt_AllDealsActivity extends AppCompatActivity implements oja {
    public volatile zj cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    private void registerContextListener() {
        // Added in both constructors so injection precedes any use of injected fields in onCreate.
        addOnContextAvailableListener(new v9h() {
            @Override
            public void a(Context context) {
                Hilt_AllDealsActivity.this.inject();
            }
        });
    }

    private void initComponentManager() {
        componentManager().c();
    }

    @Override
    public final zj componentManager() {
        // Double-checked locking on a volatile field keeps the manager a single instance.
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
        // The injected flag stops a second listener callback from injecting again.
        if (!this.injected) {
            this.injected = true;
            ((AllDealsActivityComponent) generatedComponent()).inject((AllDealsActivity) xap.a(this));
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

    public Hilt_AllDealsActivity() {
        registerContextListener();
    }

    public Hilt_AllDealsActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    @Override
    @b63
    public void onCreate(@gug Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate so the Activity is ready for the manager to set up its state.
        initComponentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the manager releases its state once the Activity is
        // finished.
        componentManager().a();
    }
}
