package com.teltelin.swagbucksmobile.view.phoneverification;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneVerificationViewModel_Factory implements Factory<PhoneVerificationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SendPinRequestUseCase> sendPinRequestUseCaseProvider;

  public PhoneVerificationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SendPinRequestUseCase> sendPinRequestUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sendPinRequestUseCaseProvider = sendPinRequestUseCaseProvider;
  }

  @Override
  public PhoneVerificationViewModel get() {
    return newInstance(savedStateHandleProvider.get(), sendPinRequestUseCaseProvider.get());
  }

  public static PhoneVerificationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SendPinRequestUseCase> sendPinRequestUseCaseProvider) {
    return new PhoneVerificationViewModel_Factory(savedStateHandleProvider, sendPinRequestUseCaseProvider);
  }

  public static PhoneVerificationViewModel newInstance(SavedStateHandle savedStateHandle,
      SendPinRequestUseCase sendPinRequestUseCase) {
    return new PhoneVerificationViewModel(savedStateHandle, sendPinRequestUseCase);
  }
}
