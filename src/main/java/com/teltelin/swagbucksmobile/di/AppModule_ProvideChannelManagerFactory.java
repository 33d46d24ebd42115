package com.teltelin.swagbucksmobile.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import unnamed.MessageBroadcaster;

/**
 * One broadcaster carries the app's internal messages.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideChannelManagerFactory implements Factory<MessageBroadcaster> {
  private final AppModule module;

  private AppModule_ProvideChannelManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MessageBroadcaster get() {
    return provideChannelManager(module);
  }

  public static AppModule_ProvideChannelManagerFactory create(AppModule module) {
    return new AppModule_ProvideChannelManagerFactory(module);
  }

  public static MessageBroadcaster provideChannelManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChannelManager());
  }
}
