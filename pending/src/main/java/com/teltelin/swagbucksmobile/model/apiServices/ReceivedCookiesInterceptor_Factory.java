/*
 * Builds ReceivedCookiesInterceptor instances for the graph in two steps: a no-argument
 * construction, then field injection of the AppPreferenceManager taken from the provider. No scope
 * is recorded, so each get yields a new interceptor.
 */
package com.teltelin.swagbucksmobile.model.apiServices;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceivedCookiesInterceptor_Factory implements Factory<ReceivedCookiesInterceptor> {
  private final Provider<AppPreferenceManager> mPrefsProvider;

  private ReceivedCookiesInterceptor_Factory(Provider<AppPreferenceManager> mPrefsProvider) {
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public ReceivedCookiesInterceptor get() {
    // newInstance only constructs and injects nothing; the next line must run before the instance
    // is handed out, or it is returned without its preferences.
    ReceivedCookiesInterceptor instance = newInstance();
    ReceivedCookiesInterceptor_MembersInjector.injectMPrefs(instance, mPrefsProvider.get());
    return instance;
  }

  public static ReceivedCookiesInterceptor_Factory create(
      Provider<AppPreferenceManager> mPrefsProvider) {
    return new ReceivedCookiesInterceptor_Factory(mPrefsProvider);
  }

  public static ReceivedCookiesInterceptor newInstance() {
    return new ReceivedCookiesInterceptor();
  }
}
