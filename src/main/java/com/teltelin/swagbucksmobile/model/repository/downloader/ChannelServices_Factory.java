/*
 * Produces ChannelServices objects whose only dependency, AppExecutors, is passed to the
 * constructor. There is no field injection step, so get() is a provider lookup followed by
 * construction.
 */
package com.teltelin.swagbucksmobile.model.repository.downloader;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChannelServices_Factory implements Factory<ChannelServices> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private ChannelServices_Factory(Provider<AppExecutors> appExecutorsProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public ChannelServices get() {
    // The executors provider is queried on every call, so whether repeated get() calls share one
    // AppExecutors depends on that provider's scoping, not on this factory.
    return newInstance(appExecutorsProvider.get());
  }

  public static ChannelServices_Factory create(Provider<AppExecutors> appExecutorsProvider) {
    return new ChannelServices_Factory(appExecutorsProvider);
  }

  public static ChannelServices newInstance(AppExecutors appExecutors) {
    return new ChannelServices(appExecutors);
  }
}
