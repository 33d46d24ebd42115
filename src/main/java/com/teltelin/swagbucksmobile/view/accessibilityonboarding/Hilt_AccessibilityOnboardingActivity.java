/*
 * Injects an AccessibilityOnboardingActivity through Hilt and ties its SavedStateHandleHolder to
 * the activity lifecycle. Both constructors register a context-available listener that calls
 * injectIfNeeded, which gets the component from componentManager, built lazily under
 * componentLock. After super.onCreate, the holder is fetched when the application is a
 * GeneratedComponentManager and given creation extras if invalid; onDestroy clears it. The default
 * ViewModel factory is Hilt's activity factory wrapping the superclass one.
 */
package com.teltelin.swagbucksmobile.view.accessibilityonboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AccessibilityOnboardingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so a thread that reads it non-null outside the lock sees a fully built manager.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_AccessibilityOnboardingActivity() {
      this.registerInjectionListener();
   }

   /**
    * Passes the layout id to AppCompatActivity but registers the same injection listener, so both
    * constructors inject alike.
    */
   public Hilt_AccessibilityOnboardingActivity(int contentLayoutId) {
      super(contentLayoutId);
      this.registerInjectionListener();
   }

   private void registerInjectionListener() {
      this.addOnContextAvailableListener(
         new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
               Hilt_AccessibilityOnboardingActivity.this.injectIfNeeded();
            }
         }
      );
   }

   private SavedStateHandleHolder savedStateHandleHolder;

   private void prepareComponentManager() {
      // When the application is not a GeneratedComponentManager, the holder field stays null,
      // which is why onDestroy checks it before clearing.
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
      // Double-checked locking: the outer check skips the lock once built, the inner one stops two
      // racing threads from each creating a manager.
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
         // Set before injecting, so further context-available callbacks do nothing.
         this.injected = true;
         ((AccessibilityOnboardingActivity_GeneratedInjector)this.generatedComponent()).injectAccessibilityOnboardingActivity((AccessibilityOnboardingActivity)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   @CallSuper
   public void onCreate(@Nullable Bundle savedInstanceState) {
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
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
