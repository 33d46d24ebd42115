package com.teltelin.swagbucksmobile.model.repository.downloader;

import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;

import unnamed.awh;
import unnamed.gig;
import unnamed.neg;
import unnamed.s25;
import unnamed.ve7;

@awh
@gig
@s25
public final class ChannelServices_Factory implements ve7<ChannelServices> {
  private final neg<AppExecutors> appExecutorsProvider;

  private ChannelServices_Factory(neg<AppExecutors> appExecutorsProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public ChannelServices get() {
    return newInstance(appExecutorsProvider.get());
  }

  /**
   * Only stores the provider; no ChannelServices is built until get() is called.
   */
  public static ChannelServices_Factory create(neg<AppExecutors> appExecutorsProvider) {
    return new ChannelServices_Factory(appExecutorsProvider);
  }

  public static ChannelServices newInstance(AppExecutors appExecutors) {
    return new ChannelServices(appExecutors);
  }
}
