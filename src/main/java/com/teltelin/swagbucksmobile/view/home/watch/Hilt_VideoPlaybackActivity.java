package com.teltelin.swagbucksmobile.view.home.watch;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;



import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_VideoPlaybackActivity extends BaseVideoPlaybackActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the unsynchronized read returns a fully initialized manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   private SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_VideoPlaybackActivity() {
      // Injection runs on the first context-available event, before subclass onCreate logic.
      this.registerInjectionListener();
   }

   private void registerInjectionListener() {
      this.addOnContextAvailableListener(
         new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
               Hilt_VideoPlaybackActivity.this.injectIfNeeded();
            }
         }
      );
   }

   private void prepareComponentManager() {
      if (this.getApplication() instanceof GeneratedComponentManagerHolder) {
         this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
         if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked locking: only the first caller(s) enter the lock, and only one creates the
      // manager.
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
         // The flag is set first so later callbacks skip injection.
         this.injected = true;
         ((VideoPlaybackActivity_GeneratedInjector)this.generatedComponent()).injectVideoPlaybackActivity((VideoPlaybackActivity)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   @CallSuper
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate so restored state is in place.
      this.prepareComponentManager();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Released after the superclass has torn down.
      if (this.savedStateHandleHolder != null) {
         this.savedStateHandleHolder.clear();
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
