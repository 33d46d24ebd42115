/*
 * Supplies GenerateBlackBox objects for Dagger injection. get() asks the Context provider for a
 * context and passes it to newInstance, which calls the constructor.
 */
package com.teltelin.swagbucksmobile.utils;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.QualifierMetadata;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

/**
 * The qualifier makes the injected Context the application context, not an activity's context.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class GenerateBlackBox_Factory implements Factory<GenerateBlackBox> {
  private final Provider<Context> contextProvider;

  public GenerateBlackBox_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GenerateBlackBox get() {
    // Builds a new object on every call; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  /**
   * create wraps a provider in a factory, while newInstance skips the provider when a Context is
   * already at hand.
   */
  public static GenerateBlackBox_Factory create(Provider<Context> contextProvider) {
    return new GenerateBlackBox_Factory(contextProvider);
  }

  public static GenerateBlackBox newInstance(Context context) {
    return new GenerateBlackBox(context);
  }
}
