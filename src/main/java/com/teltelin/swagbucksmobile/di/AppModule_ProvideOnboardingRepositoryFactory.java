/*
 * Provides OnboardingRepository by resolving OnboardingRepositoryImpl through a provider and
 * passing it to AppModule.provideOnboardingRepository; the null-checked return value is what
 * injection sites receive.
 */
package com.teltelin.swagbucksmobile.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.OnboardingRepository;
import unnamed.OnboardingRepositoryImpl;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideOnboardingRepositoryFactory implements Factory<OnboardingRepository> {
  private final AppModule module;

  /**
   * Called once per get; the provider handed to create decides whether repeated calls share one
   * implementation, not this factory.
   */
  private final Provider<OnboardingRepositoryImpl> onboardingRepositoryImplProvider;

  private AppModule_ProvideOnboardingRepositoryFactory(AppModule module,
      Provider<OnboardingRepositoryImpl> onboardingRepositoryImplProvider) {
    this.module = module;
    this.onboardingRepositoryImplProvider = onboardingRepositoryImplProvider;
  }

  @Override
  public OnboardingRepository get() {
    return provideOnboardingRepository(module, onboardingRepositoryImplProvider.get());
  }

  public static AppModule_ProvideOnboardingRepositoryFactory create(AppModule module,
      Provider<OnboardingRepositoryImpl> onboardingRepositoryImplProvider) {
    return new AppModule_ProvideOnboardingRepositoryFactory(module, onboardingRepositoryImplProvider);
  }

  public static OnboardingRepository provideOnboardingRepository(AppModule instance,
      OnboardingRepositoryImpl onboardingRepositoryImpl) {
    // Throws a NullPointerException when the module returns null, so the interface binding never
    // yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingRepository(onboardingRepositoryImpl));
  }
}
