package unnamed;

import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@Generated
@ScopeMetadata
@DaggerGenerated
public final class GetDailyGoalMeterUseCaseFactory implements Factory<GetDailyGoalMeterUseCase> {
    public final InstanceProvider<DailyGoalSource> sourceProvider;
    public final InstanceProvider<PreferencesStore> preferencesStoreProvider;

    public GetDailyGoalMeterUseCaseFactory(InstanceProvider<DailyGoalSource> sourceProvider, InstanceProvider<PreferencesStore> preferencesStoreProvider) {
        this.sourceProvider = sourceProvider;
        this.preferencesStoreProvider = preferencesStoreProvider;
    }

    public static GetDailyGoalMeterUseCaseFactory create(InstanceProvider<DailyGoalSource> sourceProvider, InstanceProvider<PreferencesStore> preferencesStoreProvider) {
        return new GetDailyGoalMeterUseCaseFactory(sourceProvider, preferencesStoreProvider);
    }

    public static GetDailyGoalMeterUseCase newInstance(DailyGoalSource source, PreferencesStore preferencesStore) {
        return new GetDailyGoalMeterUseCase(source, preferencesStore);
    }

    @Override
    public GetDailyGoalMeterUseCase get() {
        return newInstance(this.sourceProvider.get(), this.preferencesStoreProvider.get());
    }
}
