package com.teltelin.swagbucksmobile.blinksdk;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseActivity;

import unnamed.L71;
import unnamed.M13;
import unnamed.QE;
import unnamed.ReceiptScanActivityInjector;
import unnamed.Tg0;
import unnamed.W4;
import unnamed.a01;
import unnamed.b01;
import unnamed.pU3;
import unnamed.pm2;

/**
 * Base for the activity: injection runs once, from the context-available callback registered in
 * the constructor, before any subclass onCreate body.
 */
public abstract class Hilt_ReceiptScanActivity extends BaseActivity implements b01 {
    public M13 viewModelComponent;
    public volatile W4 cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ReceiptScanActivity() {
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new pm2() {
            @Override
            public void a(Context context) {
                Hilt_ReceiptScanActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final W4 componentManager() {
        // Double-checked locking; the field is volatile so a second thread never sees a partly
        // built manager, and the lock makes creation happen at most once.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    public W4 createComponentManager() {
        return new W4(this);
    }

    public final void initViewModelComponent() {
        // Only set up when the application implements a01; otherwise viewModelComponent stays null
        // and onDestroy skips it.
        if (getApplication() instanceof a01) {
            M13 b10 = componentManager().b();
            this.viewModelComponent = b10;
            if (b10.c()) {
                this.viewModelComponent.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    public void injectActivity() {
        // The flag makes repeated context callbacks inject only once.
        if (!this.injected) {
            this.injected = true;
            ((ReceiptScanActivityInjector) generatedComponent()).injectReceiptScanActivity((ReceiptScanActivity) pU3.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Tg0.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // android.app.Activity
    @QE
    public void onCreate(Bundle bundle) {
        // Runs before super.onCreate so it acts before the framework restores state.
        L71.a(this);
        super.onCreate(bundle);
        initViewModelComponent();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Null when initViewModelComponent skipped setup, so the guard is needed.
        M13 m13 = this.viewModelComponent;
        if (m13 != null) {
            m13.a();
        }
    }
}
