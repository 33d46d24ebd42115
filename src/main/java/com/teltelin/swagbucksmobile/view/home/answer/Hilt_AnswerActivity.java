package com.teltelin.swagbucksmobile.view.home.answer;

import android.content.Context;
import android.os.Bundle;

import com.teltelin.swagbucksmobile.view.BaseActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.annotation.Nullable;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AnswerActivity that builds its dependency component lazily and injects it once, as
 * soon as a context becomes available.
 */
public abstract class Hilt_AnswerActivity extends BaseActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_AnswerActivity() {
    this.registerContextListener();
  }

  /**
   * Injection runs from the context-available callback, which fires before onCreate, so injected
   * fields are set before subclass onCreate code uses them.
   */
  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectOnCreate() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /* Injection */
  public void inject() {
    // The flag makes injection happen at most once even if the context callback fires again.
    if (!injected) {
      injected = true;
      ((AnswerActivity_GeneratedInjector) generatedComponent()).injectAnswerActivity(UnsafeCasts.<AnswerActivity>unsafeCast(this));
    }
  }

  /* Generated Component */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels can get injected dependencies while other ViewModels
    // still fall back to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate so the component manager sees the activity's created state.
    injectOnCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Lets the component manager release activity-scoped state once the activity is destroyed.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
