/*
 * Builds SurveyWebViewViewModel objects for dependency injection from a provider of LogoutUseCase.
 * create stores the provider, and each get call takes a use case from it and passes it to
 * newInstance, which calls the constructor.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.LogoutUseCase;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SurveyWebViewViewModel_Factory implements Factory<SurveyWebViewViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private SurveyWebViewViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public SurveyWebViewViewModel get() {
    // Asks the provider again on each call, so the provider's scoping decides whether view models
    // share one use case.
    return newInstance(logoutUseCaseProvider.get());
  }

  public static SurveyWebViewViewModel_Factory create(
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new SurveyWebViewViewModel_Factory(logoutUseCaseProvider);
  }

  public static SurveyWebViewViewModel newInstance(LogoutUseCase logoutUseCase) {
    return new SurveyWebViewViewModel(logoutUseCase);
  }
}
