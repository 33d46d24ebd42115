/*
 * Builds AnswerViewModel instances for Dagger. The constructor stores nine providers, and each
 * get() draws one value from every provider, in field order, and passes them by position to
 * newInstance, which calls the AnswerViewModel constructor. Nothing is cached here, so every get()
 * yields a new view model; whether the dependencies inside it are new depends on how each provider
 * is scoped. create is a static wrapper around the constructor, and newInstance builds a view
 * model from dependencies the caller has already resolved.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import unnamed.GetUserStatusUseCase;
import unnamed.SurveyRepository;
import com.teltelin.swagbucksmobile.model.repository.DiscoverRepository;
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors;
import com.teltelin.swagbucksmobile.model.apiServices.AppService;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import javax.inject.Provider;

import unnamed.ActivateSwagUpUseCase;
import dagger.internal.DaggerGenerated;
import unnamed.GetDailyGoalMeterUseCase;
import unnamed.GetSwagUpDataUseCase;
import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnswerViewModel_Factory implements Factory<AnswerViewModel> {
    /**
     * Supplies the SurveyRepository passed as the first constructor argument, whatever the field
     * name suggests.
     */
    private final Provider<SurveyRepository> discoverRepositoryProvider;
    private final Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;
    private final Provider<GetDailyGoalMeterUseCase> getDailyGoalMeterUseCaseProvider;
    private final Provider<AppPreferenceManager> preferenceManagerProvider;
    private final Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider;
    private final Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider;
    /**
     * Supplies the DiscoverRepository passed as the seventh argument.
     */
    private final Provider<DiscoverRepository> bitLabsRepositoryProvider;
    private final Provider<AppService> appServiceProvider;
    /**
     * Last in every parameter list here; the same position must hold in the AnswerViewModel
     * constructor.
     */
    private final Provider<AppExecutors> appExecutorsProvider;

    /**
     * Only stores the providers; none is called until get(), so building the factory triggers no
     * dependency construction.
     */
    public AnswerViewModel_Factory(Provider<SurveyRepository> discoverRepositoryProvider, Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider, Provider<GetDailyGoalMeterUseCase> getDailyGoalMeterUseCaseProvider, Provider<AppPreferenceManager> preferenceManagerProvider, Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider, Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider, Provider<DiscoverRepository> bitLabsRepositoryProvider, Provider<AppService> appServiceProvider, Provider<AppExecutors> appExecutorsProvider) {
        this.discoverRepositoryProvider = discoverRepositoryProvider;
        this.getUserStatusUseCaseProvider = getUserStatusUseCaseProvider;
        this.getDailyGoalMeterUseCaseProvider = getDailyGoalMeterUseCaseProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.getSwagUpDataUseCaseProvider = getSwagUpDataUseCaseProvider;
        this.activateSwagUpUseCaseProvider = activateSwagUpUseCaseProvider;
        this.bitLabsRepositoryProvider = bitLabsRepositoryProvider;
        this.appServiceProvider = appServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    @Override
    public AnswerViewModel get() {
        // Java evaluates the arguments left to right, so providers are resolved in declaration
        // order; if any get() throws, no view model is created and providers later in the list are
        // never called.
        return newInstance(this.discoverRepositoryProvider.get(), this.getUserStatusUseCaseProvider.get(), this.getDailyGoalMeterUseCaseProvider.get(), this.preferenceManagerProvider.get(), this.getSwagUpDataUseCaseProvider.get(), this.activateSwagUpUseCaseProvider.get(), this.bitLabsRepositoryProvider.get(), this.appServiceProvider.get(), this.appExecutorsProvider.get());
    }

    /**
     * Static entry point that matches the constructor argument for argument; it adds no validation
     * or caching.
     */
    public static AnswerViewModel_Factory create(Provider<SurveyRepository> discoverRepositoryProvider, Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider, Provider<GetDailyGoalMeterUseCase> getDailyGoalMeterUseCaseProvider, Provider<AppPreferenceManager> preferenceManagerProvider, Provider<GetSwagUpDataUseCase> getSwagUpDataUseCaseProvider, Provider<ActivateSwagUpUseCase> activateSwagUpUseCaseProvider, Provider<DiscoverRepository> bitLabsRepositoryProvider, Provider<AppService> appServiceProvider, Provider<AppExecutors> appExecutorsProvider) {
        return new AnswerViewModel_Factory(discoverRepositoryProvider, getUserStatusUseCaseProvider, getDailyGoalMeterUseCaseProvider, preferenceManagerProvider, getSwagUpDataUseCaseProvider, activateSwagUpUseCaseProvider, bitLabsRepositoryProvider, appServiceProvider, appExecutorsProvider);
    }

    /**
     * The argument order must match the AnswerViewModel constructor exactly, because values are
     * passed by position and not by name.
     */
    public static AnswerViewModel newInstance(SurveyRepository discoverRepository, GetUserStatusUseCase getUserStatusUseCase, GetDailyGoalMeterUseCase getDailyGoalMeterUseCase, AppPreferenceManager preferenceManager, GetSwagUpDataUseCase getSwagUpDataUseCase, ActivateSwagUpUseCase activateSwagUpUseCase, DiscoverRepository bitLabsRepository, AppService appService, AppExecutors appExecutors) {
        return new AnswerViewModel(discoverRepository, getUserStatusUseCase, getDailyGoalMeterUseCase, preferenceManager, getSwagUpDataUseCase, activateSwagUpUseCase, bitLabsRepository, appService, appExecutors);
    }
}
