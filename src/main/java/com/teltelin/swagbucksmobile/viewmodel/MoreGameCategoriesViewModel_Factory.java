/*
 * Builds MoreGameCategoriesViewModel objects for dependency injection. create wraps a provider of
 * GetGamesCategoriesUseCase, and each get call takes a use case from it and hands it to
 * newInstance, which calls the constructor.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.GetGamesCategoriesUseCase;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MoreGameCategoriesViewModel_Factory implements Factory<MoreGameCategoriesViewModel> {
  /**
   * get queries this on every call, so how the provider is scoped decides whether view models
   * share one use case.
   */
  private final Provider<GetGamesCategoriesUseCase> getGamesCategoriesUseCaseProvider;

  private MoreGameCategoriesViewModel_Factory(
      Provider<GetGamesCategoriesUseCase> getGamesCategoriesUseCaseProvider) {
    this.getGamesCategoriesUseCaseProvider = getGamesCategoriesUseCaseProvider;
  }

  @Override
  public MoreGameCategoriesViewModel get() {
    return newInstance(getGamesCategoriesUseCaseProvider.get());
  }

  public static MoreGameCategoriesViewModel_Factory create(
      Provider<GetGamesCategoriesUseCase> getGamesCategoriesUseCaseProvider) {
    return new MoreGameCategoriesViewModel_Factory(getGamesCategoriesUseCaseProvider);
  }

  /**
   * Static so callers that already hold a use case can build the view model without a provider.
   */
  public static MoreGameCategoriesViewModel newInstance(
      GetGamesCategoriesUseCase getGamesCategoriesUseCase) {
    return new MoreGameCategoriesViewModel(getGamesCategoriesUseCase);
  }
}
