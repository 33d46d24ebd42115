/*
 * Entry point for building the AppComponent: factory hands out an AppComponent.Factory whose
 * create rejects a null Context through Preconditions.checkNotNull and then passes it to a new
 * AppComponentImpl.
 */
package com.teltelin.swagbucksmobile.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * The private constructor means the class is reached only through its static factory method.
   */
  private DaggerAppComponent() {
  }

  public static AppComponent.Factory factory() {
    return new AppComponentFactory();
  }

  public static final class AppComponentFactory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context context) {
      Preconditions.checkNotNull(context);
      return new AppComponentImpl(context);
    }
  }

  public static final class AppComponentImpl implements AppComponent {
    public final AppComponentImpl self = this;


    public AppComponentImpl(
       Context context) {


    }

  }
}
