/*
 * Builds GoogleAdvertisersId for Dagger from the application Context and the AppPreferenceManager.
 * The empty scope metadata means the binding is unscoped, and because this factory keeps no
 * instance, each get call creates a new GoogleAdvertisersId.
 */
package com.teltelin.swagbucksmobile.utils;

import android.content.Context;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GoogleAdvertisersId_Factory implements Factory<GoogleAdvertisersId> {
  // Injected with the ApplicationContext qualifier, so the application Context is passed here
  // rather than an activity's.
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private GoogleAdvertisersId_Factory(Provider<Context> contextProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public GoogleAdvertisersId get() {
    // Resolves both providers on every call, in constructor order.
    return newInstance(contextProvider.get(), preferenceManagerProvider.get());
  }

  public static GoogleAdvertisersId_Factory create(Provider<Context> contextProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    // Stores the providers only; nothing is resolved until get is called.
    return new GoogleAdvertisersId_Factory(contextProvider, preferenceManagerProvider);
  }

  public static GoogleAdvertisersId newInstance(Context context,
      AppPreferenceManager preferenceManager) {
    // Direct construction for callers that already hold both dependencies.
    return new GoogleAdvertisersId(context, preferenceManager);
  }
}
