/*
 * Supplies Hilt injection and SavedStateHandleHolder handling for ReceiptScanTutorialActivity over
 * BaseActivity. The constructor hooks injectIfNeeded to the context-available event;
 * injectIfNeeded pulls the component from a lazily built ActivityComponentManager and injects
 * once, tracked by the injected flag. In onCreate the holder is fetched if the application is a
 * GeneratedComponentManager, primed with creation extras when invalid, and cleared again in
 * onDestroy.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ReceiptScanTutorialActivity extends BaseActivity implements GeneratedComponentManagerHolder {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Tracks whether injection has run; within this class only injectIfNeeded reads and sets it.
    */
   public boolean injected = false;

   public Hilt_ReceiptScanTutorialActivity() {
      this.registerInjectionListener();
   }

   private void registerInjectionListener() {
      this.addOnContextAvailableListener(
         new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
               Hilt_ReceiptScanTutorialActivity.this.injectIfNeeded();
            }
         }
      );
   }

   private SavedStateHandleHolder savedStateHandleHolder;

   private void prepareComponentManager() {
      // Skipped when the application is not a GeneratedComponentManager, leaving the holder null
      // for onDestroy's check.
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

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked locking over the volatile field gives one manager per activity even if two
      // threads ask at once.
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
      if (!this.injected) {
         // The flag is set first, so repeat calls return without touching the component.
         this.injected = true;
         ((ReceiptScanTutorialActivity_GeneratedInjector)this.generatedComponent()).injectReceiptScanTutorialActivity((ReceiptScanTutorialActivity)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   @CallSuper
   public void onCreate(Bundle savedInstanceState) {
      // super.onCreate runs first, dispatching the context-available listeners, so injection
      // precedes holder setup.
      super.onCreate(savedInstanceState);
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
      // Wraps the superclass ViewModel factory in Hilt's activity factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
