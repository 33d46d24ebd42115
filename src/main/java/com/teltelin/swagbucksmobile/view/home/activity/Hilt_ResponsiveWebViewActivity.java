/*
 * Hilt injection base for ResponsiveWebViewActivity over BaseActivity, implementing
 * GeneratedComponentManager directly. A context-available listener registered in the constructor
 * calls injectIfNeeded, which injects this instance through the component held by
 * componentManager, created on first use under componentLock. onCreate fetches the
 * SavedStateHandleHolder when the application is a GeneratedComponentManager, setting creation
 * extras if invalid, and onDestroy clears it.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Implements GeneratedComponentManager, so generatedComponent is the member other code reaches
 * through that interface.
 */
public abstract class Hilt_ResponsiveWebViewActivity extends BaseActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   /**
    * Stays null unless prepareComponentManager finds a GeneratedComponentManager application.
    */
   private SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_ResponsiveWebViewActivity() {
      this.registerInjectionListener();
   }

   private void registerInjectionListener() {
      this.addOnContextAvailableListener(
         new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
               Hilt_ResponsiveWebViewActivity.this.injectIfNeeded();
            }
         }
      );
   }

   private void prepareComponentManager() {
      if (getApplication() instanceof GeneratedComponentManager) {
         savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
         if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   /**
    * Creates the ActivityComponentManager on the first call and returns the same one afterwards;
    * the volatile field plus a recheck inside componentLock keep creation to once.
    */
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public void injectIfNeeded() {
      // The guard flag flips before injecting, so a second context-available event does nothing.
      if (!this.injected) {
         this.injected = true;
         ((ResponsiveWebViewActivity_GeneratedInjector)this.generatedComponent()).injectResponsiveWebViewActivity((ResponsiveWebViewActivity)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   @CallSuper
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, which has already dispatched the context-available listeners
      // and therefore injection.
      this.prepareComponentManager();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.clear();
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The default ViewModel factory becomes Hilt's activity factory, delegating to the one from
      // the superclass.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
