/*
 * Builds GoogleSSOReAuthViewModel instances on demand from three providers it holds. create()
 * captures the providers, and each get() pulls one value from each provider and hands them to
 * newInstance(), which calls the view model's constructor.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import unnamed.ReAuthUseCase;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleSSOReAuthViewModel_Factory implements Factory<GoogleSSOReAuthViewModel> {
  private final Provider<ReAuthUseCase> reAuthUseCaseProvider;

  private final Provider<AppPreferenceManagerInterface> prefManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private GoogleSSOReAuthViewModel_Factory(Provider<ReAuthUseCase> reAuthUseCaseProvider,
      Provider<AppPreferenceManagerInterface> prefManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.reAuthUseCaseProvider = reAuthUseCaseProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GoogleSSOReAuthViewModel get() {
    // Java evaluates these arguments left to right, so the re-auth use case is fetched before the
    // preference manager and the saved state handle. Each call builds a fresh view model.
    return newInstance(reAuthUseCaseProvider.get(), prefManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static GoogleSSOReAuthViewModel_Factory create(
      Provider<ReAuthUseCase> reAuthUseCaseProvider,
      Provider<AppPreferenceManagerInterface> prefManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GoogleSSOReAuthViewModel_Factory(reAuthUseCaseProvider, prefManagerProvider, savedStateHandleProvider);
  }

  /**
   * Static path that skips the providers, so callers that already hold the three dependencies can
   * build the view model directly; they pass them in the same argument order.
   */
  public static GoogleSSOReAuthViewModel newInstance(ReAuthUseCase reAuthUseCase,
      AppPreferenceManagerInterface prefManager, SavedStateHandle savedStateHandle) {
    return new GoogleSSOReAuthViewModel(reAuthUseCase, prefManager, savedStateHandle);
  }
}
