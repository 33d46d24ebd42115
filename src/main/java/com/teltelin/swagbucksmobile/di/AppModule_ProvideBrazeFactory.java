/*
 * Supplies the Braze instance that AppModule.provideBraze makes from a Context. get() takes the
 * Context from its provider on each call and passes it through the static provideBraze, which
 * rejects a null Braze with a NullPointerException.
 */
package com.teltelin.swagbucksmobile.di;

import android.content.Context;

import com.braze.Braze;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The recorded ApplicationContext qualifier marks the Context dependency as the application
 * context, not an activity or service context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideBrazeFactory implements Factory<Braze> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideBrazeFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Braze get() {
    return provideBraze(module, contextProvider.get());
  }

  public static AppModule_ProvideBrazeFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideBrazeFactory(module, contextProvider);
  }

  public static Braze provideBraze(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBraze(context));
  }
}
