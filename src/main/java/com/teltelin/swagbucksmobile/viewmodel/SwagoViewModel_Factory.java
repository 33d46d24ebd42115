/*
 * Builds a SwagoViewModel in two steps: the constructor receives the claim use case and the info
 * use case, and then SwagoViewModel_MembersInjector sets the preferenceManager field. The three
 * providers are captured by create, and every get call reads each of them once. newInstance
 * performs only the constructor step, so a caller that uses it alone gets an instance whose
 * preferenceManager this class has not set.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.GetSwagoInfoUseCase;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import unnamed.SwagoClaimUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SwagoViewModel_Factory implements Factory<SwagoViewModel> {
  private final Provider<SwagoClaimUseCase> swagoClaimUseCaseProvider;

  private final Provider<GetSwagoInfoUseCase> getSwagoInfoUseCaseProvider;

  private final Provider<AppPreferenceManager> preferenceManagerProvider;

  private SwagoViewModel_Factory(Provider<SwagoClaimUseCase> swagoClaimUseCaseProvider,
      Provider<GetSwagoInfoUseCase> getSwagoInfoUseCaseProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    this.swagoClaimUseCaseProvider = swagoClaimUseCaseProvider;
    this.getSwagoInfoUseCaseProvider = getSwagoInfoUseCaseProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SwagoViewModel get() {
    // The constructor arguments are resolved first, because the preference manager can only be
    // written once the instance exists.
    SwagoViewModel instance = newInstance(swagoClaimUseCaseProvider.get(), getSwagoInfoUseCaseProvider.get());
    // newInstance does not set preferenceManager, so this call is the only place in this factory
    // that sets it.
    SwagoViewModel_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  public static SwagoViewModel_Factory create(
      Provider<SwagoClaimUseCase> swagoClaimUseCaseProvider,
      Provider<GetSwagoInfoUseCase> getSwagoInfoUseCaseProvider,
      Provider<AppPreferenceManager> preferenceManagerProvider) {
    return new SwagoViewModel_Factory(swagoClaimUseCaseProvider, getSwagoInfoUseCaseProvider, preferenceManagerProvider);
  }

  public static SwagoViewModel newInstance(SwagoClaimUseCase swagoClaimUseCase,
      GetSwagoInfoUseCase getSwagoInfoUseCase) {
    return new SwagoViewModel(swagoClaimUseCase, getSwagoInfoUseCase);
  }
}
