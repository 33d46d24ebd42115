/*
 * Dagger factory that builds a CopyDatabase from a provider of the application Context, per its
 * QualifierMetadata; the private constructor leaves create as the only way to obtain the factory.
 */
package com.teltelin.swagbucksmobile.utils.db;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class CopyDatabase_Factory implements Factory<CopyDatabase> {
  private final Provider<Context> contextProvider;

  private CopyDatabase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CopyDatabase get() {
    // Looks up the Context and constructs a new CopyDatabase on every call.
    return newInstance(contextProvider.get());
  }

  public static CopyDatabase_Factory create(Provider<Context> contextProvider) {
    return new CopyDatabase_Factory(contextProvider);
  }

  public static CopyDatabase newInstance(Context context) {
    return new CopyDatabase(context);
  }
}
