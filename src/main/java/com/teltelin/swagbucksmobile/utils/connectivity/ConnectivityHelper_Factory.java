/*
 * Builds ConnectivityHelper instances for Dagger from an application-qualified Context provider.
 * create wires the factory, and newInstance constructs a helper directly.
 */
package com.teltelin.swagbucksmobile.utils.connectivity;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.Factory;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class ConnectivityHelper_Factory implements Factory<ConnectivityHelper> {
  private final Provider<Context> contextProvider;

  public ConnectivityHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityHelper get() {
    // Each call reads the provider again and builds a fresh helper, so nothing is cached.
    return newInstance(contextProvider.get());
  }

  public static ConnectivityHelper_Factory create(Provider<Context> contextProvider) {
    return new ConnectivityHelper_Factory(contextProvider);
  }

  public static ConnectivityHelper newInstance(Context context) {
    return new ConnectivityHelper(context);
  }
}
