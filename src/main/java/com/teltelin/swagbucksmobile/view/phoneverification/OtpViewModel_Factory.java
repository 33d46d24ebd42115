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
public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SendPinRequestUseCase> sendPinRequestUseCaseProvider;

  private final Provider<VerifyPinUseCase> verifyPinUseCaseProvider;

  private final Provider<PhonePinStorer> phonePinStorerProvider;

  public OtpViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SendPinRequestUseCase> sendPinRequestUseCaseProvider,
      Provider<VerifyPinUseCase> verifyPinUseCaseProvider,
      Provider<PhonePinStorer> phonePinStorerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sendPinRequestUseCaseProvider = sendPinRequestUseCaseProvider;
    this.verifyPinUseCaseProvider = verifyPinUseCaseProvider;
    this.phonePinStorerProvider = phonePinStorerProvider;
  }

  @Override
  public OtpViewModel get() {
    return newInstance(savedStateHandleProvider.get(), sendPinRequestUseCaseProvider.get(), verifyPinUseCaseProvider.get(), phonePinStorerProvider.get());
  }

  public static OtpViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SendPinRequestUseCase> sendPinRequestUseCaseProvider,
      Provider<VerifyPinUseCase> verifyPinUseCaseProvider,
      Provider<PhonePinStorer> phonePinStorerProvider) {
    return new OtpViewModel_Factory(savedStateHandleProvider, sendPinRequestUseCaseProvider, verifyPinUseCaseProvider, phonePinStorerProvider);
  }

  public static OtpViewModel newInstance(SavedStateHandle savedStateHandle,
      SendPinRequestUseCase sendPinRequestUseCase, VerifyPinUseCase verifyPinUseCase,
      PhonePinStorer phonePinStorer) {
    return new OtpViewModel(savedStateHandle, sendPinRequestUseCase, verifyPinUseCase, phonePinStorer);
  }
}
