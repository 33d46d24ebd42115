package com.teltelin.swagbucksmobile.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import unnamed.WebViewController;

/**
 * The module builds a new controller on each call; the component keeps one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideInAppWebViewWrapperFactory implements Factory<WebViewController> {
  private final AppModule module;

  private AppModule_ProvideInAppWebViewWrapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WebViewController get() {
    return provideInAppWebViewWrapper(module);
  }

  public static AppModule_ProvideInAppWebViewWrapperFactory create(AppModule module) {
    return new AppModule_ProvideInAppWebViewWrapperFactory(module);
  }

  public static WebViewController provideInAppWebViewWrapper(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInAppWebViewWrapper());
  }
}
