/*
 * Builds SwagcodeViewModel objects for dependency injection from two providers, one for
 * SwagcodeRepository and one for SavedStateHandle. Each get call takes one value from each
 * provider and passes them, repository first, to newInstance, which calls the constructor.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import unnamed.SwagcodeRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SwagcodeViewModel_Factory implements Factory<SwagcodeViewModel> {
  private final Provider<SwagcodeRepository> mSwagcodeRepositoryProvider;

  /**
   * The saved state handle arrives through a provider like any other dependency, so get reads it
   * again for each view model it builds.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SwagcodeViewModel_Factory(
      Provider<SwagcodeRepository> mSwagcodeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.mSwagcodeRepositoryProvider = mSwagcodeRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SwagcodeViewModel get() {
    // Repository first, then handle, matching the constructor's parameter order; the two types
    // differ, so a swap would not compile.
    return newInstance(mSwagcodeRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SwagcodeViewModel_Factory create(
      Provider<SwagcodeRepository> mSwagcodeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SwagcodeViewModel_Factory(mSwagcodeRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold a repository and a handle build the view model without
   * providers.
   */
  public static SwagcodeViewModel newInstance(
      SwagcodeRepository mSwagcodeRepository,
      SavedStateHandle savedStateHandle) {
    return new SwagcodeViewModel(mSwagcodeRepository, savedStateHandle);
  }
}
