/*
 * Adds Hilt injection to AnswerProfileSurveyActivity. Both constructors register a
 * context-available listener whose callback runs inject(). inject() fetches the activity component
 * from a lazily created ActivityComponentManager and hands this object to
 * AnswerProfileSurveyActivityInjector. After super.onCreate, the manager's SavedStateHandleHolder
 * is fetched and given view model creation extras if it lacks them, and onDestroy clears it.
 * getDefaultViewModelProviderFactory routes view model creation through Hilt's activity factory.
 */
package com.teltelin.swagbucksmobile.view.home.answer.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import unnamed.AnswerProfileSurveyActivityInjector;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AnswerProfileSurveyActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile so a thread that passes the unlocked null check in componentManager() sees a fully
   * built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so repeat calls to inject() do nothing and an injection that
   * throws is not retried.
   */
  public boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_AnswerProfileSurveyActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_AnswerProfileSurveyActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two racing threads cannot each create a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity once, when its context becomes available.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((AnswerProfileSurveyActivityInjector) generatedComponent())
          .inject(UnsafeCasts.<AnswerProfileSurveyActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeComponent();
  }

  /**
   * Disposes the component manager after the activity is destroyed.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  private void initializeComponent() {
    // When the application is not a GeneratedComponentManager, nothing is fetched and
    // savedStateHandleHolder stays null, which is why onDestroy checks it for null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given this activity's default creation extras before any view model
      // needs them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
}
