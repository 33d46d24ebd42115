package com.teltelin.swagbucksmobile.model.apiServices;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import unnamed.Generated;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@Generated
public final class ReceivedCookiesInterceptor_MembersInjector implements MembersInjector<ReceivedCookiesInterceptor> {
  private final Provider<AppPreferenceManager> mPrefsProvider;

  private ReceivedCookiesInterceptor_MembersInjector(
      Provider<AppPreferenceManager> mPrefsProvider) {
    this.mPrefsProvider = mPrefsProvider;
  }

  public static MembersInjector<ReceivedCookiesInterceptor> create(
      Provider<AppPreferenceManager> mPrefsProvider) {
    return new ReceivedCookiesInterceptor_MembersInjector(mPrefsProvider);
  }

  @Override
  public void injectMembers(ReceivedCookiesInterceptor instance) {
    injectMPrefs(instance, mPrefsProvider.get());
  }

  @InjectedFieldSignature("com.teltelin.swagbucksmobile.model.apiServices.ReceivedCookiesInterceptor.mPrefs")
  public static void injectMPrefs(ReceivedCookiesInterceptor instance,
      AppPreferenceManager mPrefs) {
    instance.mPrefs = mPrefs;
  }
}
