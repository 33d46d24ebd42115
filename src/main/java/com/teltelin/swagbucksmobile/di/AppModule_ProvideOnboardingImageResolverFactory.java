package com.teltelin.swagbucksmobile.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import unnamed.ImageResolver;
import unnamed.OnboardingImageResolverImpl;

/**
 * Exposes the onboarding resolver under its interface.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideOnboardingImageResolverFactory implements Factory<ImageResolver> {
  private final AppModule module;

  private final Provider<OnboardingImageResolverImpl> implProvider;

  private AppModule_ProvideOnboardingImageResolverFactory(AppModule module, Provider<OnboardingImageResolverImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ImageResolver get() {
    return provideOnboardingImageResolver(module, implProvider.get());
  }

  public static AppModule_ProvideOnboardingImageResolverFactory create(AppModule module, Provider<OnboardingImageResolverImpl> implProvider) {
    return new AppModule_ProvideOnboardingImageResolverFactory(module, implProvider);
  }

  public static ImageResolver provideOnboardingImageResolver(AppModule instance, OnboardingImageResolverImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingImageResolver(impl));
  }
}
