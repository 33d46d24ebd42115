package unnamed;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger's factory for SwagUpsViewModel: builds it from its constructor's providers, asked once per get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SwagUpsViewModel_Factory implements Factory<SwagUpsViewModel> {
  private final Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider;
  private final Provider<StoreSwagUpsIdUseCase> storeSwagUpIdsUseCaseProvider;
  private final Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider;
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SwagUpsViewModel_Factory(Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider,
      Provider<StoreSwagUpsIdUseCase> storeSwagUpIdsUseCaseProvider,
      Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getSwagUpDataUseCaseProvider = getSwagUpDataUseCaseProvider;
    this.storeSwagUpIdsUseCaseProvider = storeSwagUpIdsUseCaseProvider;
    this.activateSwagUpUseCaseProvider = activateSwagUpUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SwagUpsViewModel get() {
    return newInstance(getSwagUpDataUseCaseProvider.get(), storeSwagUpIdsUseCaseProvider.get(), activateSwagUpUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static SwagUpsViewModel_Factory create(Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider,
      Provider<StoreSwagUpsIdUseCase> storeSwagUpIdsUseCaseProvider,
      Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SwagUpsViewModel_Factory(getSwagUpDataUseCaseProvider, storeSwagUpIdsUseCaseProvider, activateSwagUpUseCaseProvider, savedStateHandleProvider);
  }

  public static SwagUpsViewModel newInstance(GetSwagUpDataUseCase getSwagUpDataUseCase, StoreSwagUpsIdUseCase storeSwagUpIdsUseCase, ActivateSwagUpUseCase activateSwagUpUseCase, SavedStateHandle savedStateHandle) {
    return new SwagUpsViewModel(getSwagUpDataUseCase, storeSwagUpIdsUseCase, activateSwagUpUseCase, savedStateHandle);
  }
}
