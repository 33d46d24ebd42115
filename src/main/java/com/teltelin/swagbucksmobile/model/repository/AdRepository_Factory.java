package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.Factory;
import unnamed.Generated;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@Generated
public final class AdRepository_Factory implements Factory<AdRepository> {
  private final Provider<AppService> mRestApiProvider;

  private final Provider<AppPreferenceManager> mPreferencesProvider;

  private final Provider<AppExecutors> mExecutorsProvider;

  private AdRepository_Factory(Provider<AppService> mRestApiProvider,
      Provider<AppPreferenceManager> mPreferencesProvider,
      Provider<AppExecutors> mExecutorsProvider) {
    this.mRestApiProvider = mRestApiProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mExecutorsProvider = mExecutorsProvider;
  }

  @Override
  public AdRepository get() {
    return newInstance(mRestApiProvider.get(), mPreferencesProvider.get(), mExecutorsProvider.get());
  }

  public static AdRepository_Factory create(Provider<AppService> mRestApiProvider,
      Provider<AppPreferenceManager> mPreferencesProvider,
      Provider<AppExecutors> mExecutorsProvider) {
    return new AdRepository_Factory(mRestApiProvider, mPreferencesProvider, mExecutorsProvider);
  }

  public static AdRepository newInstance(AppService mRestApi,
      AppPreferenceManager mPreferences, AppExecutors mExecutors) {
    return new AdRepository(mRestApi, mPreferences, mExecutors);
  }
}
