package com.teltelin.swagbucksmobile.model.apiServices;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import unnamed.Generated;
import unnamed.InjectedFieldSignature;
import unnamed.MembersInjector;
import unnamed.Provider;
import unnamed.QualifierMetadata;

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
