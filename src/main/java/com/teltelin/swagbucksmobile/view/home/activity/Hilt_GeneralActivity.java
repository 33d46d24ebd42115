/*
 * Performs Hilt injection for GeneralActivity on top of BaseActivity and manages its
 * SavedStateHandleHolder. The constructor registers a context-available listener that calls
 * injectIfNeeded once; the component comes from componentManager, created lazily under
 * componentLock. onCreate, after super.onCreate, takes the holder when the application implements
 * GeneratedComponentManagerHolder and fills in creation extras if it is invalid, and onDestroy
 * clears it.
 */
package com.teltelin.swagbucksmobile.view.home.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.view.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GeneralActivity extends BaseActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile because componentManager reads it without holding componentLock.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   /**
    * Null until prepareComponentManager assigns it; onDestroy tests for null before clearing.
    */
   private SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_GeneralActivity() {
      this.registerInjectionListener();
   }

   private void registerInjectionListener() {
      this.addOnContextAvailableListener(
         new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
               Hilt_GeneralActivity.this.injectIfNeeded();
            }
         }
      );
   }

   private void prepareComponentManager() {
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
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
      // The first check avoids locking after creation; the recheck under componentLock ensures
      // createComponentManager runs at most once.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Public and non-final, so a subclass can return its own ActivityComponentManager.
    */
   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public void injectIfNeeded() {
      if (!this.injected) {
         // The flag flips before the inject call, so later callbacks skip injection even if that
         // call threw.
         this.injected = true;
         ((GeneralActivity_GeneratedInjector)this.generatedComponent()).injectGeneralActivity((GeneralActivity)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   @CallSuper
   public void onCreate(Bundle savedInstanceState) {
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
      // ViewModels requested without an explicit factory go through Hilt's activity factory, with
      // the superclass factory passed as its delegate.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
