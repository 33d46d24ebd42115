package com.teltelin.swagbucksmobile.model.repository;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.TrafficAppService;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.Factory;
import unnamed.Generated;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@Generated
public final class TrafficRepository_Factory implements Factory<TrafficRepository> {
  private final Provider<TrafficAppService> mRestApiProvider;

  private final Provider<AppPreferenceManager> mPreferencesProvider;

  private final Provider<AppExecutors> mExecutorsProvider;

  private TrafficRepository_Factory(Provider<TrafficAppService> mRestApiProvider,
      Provider<AppPreferenceManager> mPreferencesProvider,
      Provider<AppExecutors> mExecutorsProvider) {
    this.mRestApiProvider = mRestApiProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mExecutorsProvider = mExecutorsProvider;
  }

  @Override
  public TrafficRepository get() {
    return newInstance(mRestApiProvider.get(), mPreferencesProvider.get(), mExecutorsProvider.get());
  }

  public static TrafficRepository_Factory create(
      Provider<TrafficAppService> mRestApiProvider,
      Provider<AppPreferenceManager> mPreferencesProvider,
      Provider<AppExecutors> mExecutorsProvider) {
    return new TrafficRepository_Factory(mRestApiProvider, mPreferencesProvider, mExecutorsProvider);
  }

  public static TrafficRepository newInstance(TrafficAppService mRestApi,
      AppPreferenceManager mPreferences, AppExecutors mExecutors) {
    return new TrafficRepository(mRestApi, mPreferences, mExecutors);
  }
}
