/*
 * Builds HomeActivityViewModel from twelve providers held in final fields. create() captures them
 * in a fixed order, get() asks each provider for a value, and newInstance() passes the twelve
 * values to the view model's constructor. The constructor, create(), get() and newInstance() all
 * use one positional order. Adding, removing or reordering a dependency therefore means changing
 * all four together, and that order must match the view model's parameter list. No null check is
 * made here; whatever a provider returns is forwarded as is.
 */
package com.teltelin.swagbucksmobile.viewmodel;

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;

import unnamed.AnalyticsService;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import unnamed.DeleteDatabaseUseCase;
import unnamed.GetDailyGoalBonusUseCase;
import unnamed.GetDailyGoalMeterUseCase;
import unnamed.GetSettingsUseCase;
import unnamed.GetStaticUserInfoUseCase;
import unnamed.GetUserStatusUseCase;
import unnamed.MessageBroadcaster;
import unnamed.OfferRepository;
import com.teltelin.modules.shared.PreferencesStore;
import dagger.internal.QualifierMetadata;
import unnamed.RemoteConfigManager;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The empty qualifier list records that none of the twelve dependencies carries a qualifier, so
 * each binding is matched by its type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeActivityViewModel_Factory implements Factory<HomeActivityViewModel> {
  /**
   * Providers are kept rather than values, so no dependency is resolved until get() runs, and
   * every get() asks each provider again.
   */
  private final Provider<GetDailyGoalBonusUseCase> getDailyGoalBonusUseCaseProvider;

  private final Provider<GetStaticUserInfoUseCase> getStaticUserInfoUseCaseProvider;

  private final Provider<GetDailyGoalMeterUseCase> getDailyGoalMeterUseCaseProvider;

  private final Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  private final Provider<AppPreferenceManager> prefManagerProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  /**
   * This binding is chosen by the MessageBroadcaster type alone, since no qualifier is recorded;
   * the field's name plays no part in the lookup.
   */
  private final Provider<MessageBroadcaster> interceptedMessageBroadcasterProvider;

  private final Provider<DeleteDatabaseUseCase> deleteDatabaseUseCaseProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<GetSettingsUseCase> getSettingsUseCaseProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  /**
   * Private, so instances come only through create(). It only stores the providers and calls none
   * of them.
   */
  private HomeActivityViewModel_Factory(
      Provider<GetDailyGoalBonusUseCase> getDailyGoalBonusUseCaseProvider,
      Provider<GetStaticUserInfoUseCase> getStaticUserInfoUseCaseProvider,
      Provider<GetDailyGoalMeterUseCase> getDailyGoalMeterUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<MessageBroadcaster> interceptedMessageBroadcasterProvider,
      Provider<DeleteDatabaseUseCase> deleteDatabaseUseCaseProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GetSettingsUseCase> getSettingsUseCaseProvider,
      Provider<OfferRepository> offerRepositoryProvider) {
    this.getDailyGoalBonusUseCaseProvider = getDailyGoalBonusUseCaseProvider;
    this.getStaticUserInfoUseCaseProvider = getStaticUserInfoUseCaseProvider;
    this.getDailyGoalMeterUseCaseProvider = getDailyGoalMeterUseCaseProvider;
    this.getUserStatusUseCaseProvider = getUserStatusUseCaseProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.interceptedMessageBroadcasterProvider = interceptedMessageBroadcasterProvider;
    this.deleteDatabaseUseCaseProvider = deleteDatabaseUseCaseProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.getSettingsUseCaseProvider = getSettingsUseCaseProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
  }

  @Override
  public HomeActivityViewModel get() {
    // The twelve get() calls run left to right: the daily goal bonus use case is resolved first
    // and the offer repository last. If any provider throws, the later ones are not called and no
    // view model is built.
    return newInstance(getDailyGoalBonusUseCaseProvider.get(), getStaticUserInfoUseCaseProvider.get(), getDailyGoalMeterUseCaseProvider.get(), getUserStatusUseCaseProvider.get(), prefManagerProvider.get(), preferencesStoreProvider.get(), interceptedMessageBroadcasterProvider.get(), deleteDatabaseUseCaseProvider.get(), remoteConfigManagerProvider.get(), analyticsServiceProvider.get(), getSettingsUseCaseProvider.get(), offerRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, wrapping the given providers without resolving any of
   * them. Unlike the key-set factories, it hands out no shared singleton.
   */
  public static HomeActivityViewModel_Factory create(
      Provider<GetDailyGoalBonusUseCase> getDailyGoalBonusUseCaseProvider,
      Provider<GetStaticUserInfoUseCase> getStaticUserInfoUseCaseProvider,
      Provider<GetDailyGoalMeterUseCase> getDailyGoalMeterUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<AppPreferenceManager> prefManagerProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<MessageBroadcaster> interceptedMessageBroadcasterProvider,
      Provider<DeleteDatabaseUseCase> deleteDatabaseUseCaseProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<GetSettingsUseCase> getSettingsUseCaseProvider,
      Provider<OfferRepository> offerRepositoryProvider) {
    return new HomeActivityViewModel_Factory(getDailyGoalBonusUseCaseProvider, getStaticUserInfoUseCaseProvider, getDailyGoalMeterUseCaseProvider, getUserStatusUseCaseProvider, prefManagerProvider, preferencesStoreProvider, interceptedMessageBroadcasterProvider, deleteDatabaseUseCaseProvider, remoteConfigManagerProvider, analyticsServiceProvider, getSettingsUseCaseProvider, offerRepositoryProvider);
  }

  /**
   * Lets callers that already hold all twelve dependencies build the view model directly. get()
   * also routes through here, so construction has a single path.
   */
  public static HomeActivityViewModel newInstance(
      GetDailyGoalBonusUseCase getDailyGoalBonusUseCase,
      GetStaticUserInfoUseCase getStaticUserInfoUseCase,
      GetDailyGoalMeterUseCase getDailyGoalMeterUseCase, GetUserStatusUseCase getUserStatusUseCase,
      AppPreferenceManager prefManager, PreferencesStore preferencesStore,
      MessageBroadcaster interceptedMessageBroadcaster,
      DeleteDatabaseUseCase deleteDatabaseUseCase, RemoteConfigManager remoteConfigManager,
      AnalyticsService analyticsService, GetSettingsUseCase getSettingsUseCase,
      OfferRepository offerRepository) {
    return new HomeActivityViewModel(getDailyGoalBonusUseCase, getStaticUserInfoUseCase, getDailyGoalMeterUseCase, getUserStatusUseCase, prefManager, preferencesStore, interceptedMessageBroadcaster, deleteDatabaseUseCase, remoteConfigManager, analyticsService, getSettingsUseCase, offerRepository);
  }
}
