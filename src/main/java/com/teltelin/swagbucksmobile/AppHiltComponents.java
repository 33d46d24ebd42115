/*
 * Builds the Dagger component tree Hilt uses to inject Android classes. A @Singleton root has two
 * children, an activity-retained component and a service component. The retained component is the
 * parent of the activity and view-model components, the activity component is the parent of the
 * fragment and view components, and fragments are parents of the views-with-fragment component.
 * Each parent learns of a child through a small module: its @Module(subcomponents = ...) declares
 * the child, and its @Binds exposes the child's builder under Hilt's shared builder type.
 * Entry-point interfaces on each parent return those builders, so components are created top-down,
 * each from a parent that already exists.
 */
package com.teltelin.swagbucksmobile;

import com.teltelin.core.shared.di.BuildConfigModule;
import com.teltelin.core.shared.di.DispatchersModule;
import com.teltelin.core.shared.di.HiltWrapper_CoroutineScopesModule;
import com.teltelin.swagbucksmobile.di.AppModule;
import com.teltelin.swagbucksmobile.di.ServiceModule;
import com.teltelin.swagbucksmobile.view.capacitor.BaseCapacitorFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.capacitor.CapacitorFullScreenFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.viewmodel.DailyPollViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.GameCategoriesViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.GameViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.GoogleSSOReAuthViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.HomeActivityViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.HomeFragmentViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.LegacyShopViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.MoreGameCategoriesViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.ScratchAndWinViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.SurveyWebViewViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.SwagcodeViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.SwagoViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.GameOnboardingViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.GenderAndAgePickerViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.TimerViewModel_HiltModules;

import javax.inject.Singleton;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.teltelin.swagbucksmobile.view.entry.EntryActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.permissionscreen.BothPermissionActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.splash.SplashActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.splash.SplashActivity;
import com.teltelin.swagbucksmobile.urbanairship.CustomAirshipReceiver;
import com.teltelin.swagbucksmobile.view.swago.RememberActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.swago.SwagoActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.swago.SwagoCongratsActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import com.teltelin.swagbucksmobile.view.gdpr.GDPRActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.activity.AppUpdateActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.activity.ShopNowWebViewActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.activity.GeneralActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.activity.ResponsiveWebViewActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.capacitor.CapacitorOverlayActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.activity.SettingsActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.activity.NotificationsSettingsActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.activity.AboutActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.SbOfferDetailActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.ScanActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.coupons.AllCouponsActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.deals.AllDealsActivity_GeneratedInjector;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import unnamed.AnswerProfileSurveyActivityInjector;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.Binds;
import dagger.Component;
import dagger.hilt.DefineComponent;
import com.teltelin.swagbucksmobile.swagup.view.SwagUpBonusDialogFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.answer.ui.SurveysTabFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.AdGemFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.PrivoNorRewardFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.SponsorPayFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.ShopRootFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.InStoreFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.newshop.ShopRootFragmentNew_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.newshop.ShopFragmentNew_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.newshop.ViewAllSearchResultsActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.newshop.ViewAllActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.newshop.ViewAllStoresActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.DiscoverFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.NorroViaFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.PlayTimeRewardFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.RevuFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.SwagbucksDiscoverFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.detail.CommonOfferDetailFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.games.GameFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.games.PermitUsageAccessFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.entry.EntryFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.games.ViewAllGamesFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding.GamesCategoryPickerFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding.GenderAndAgePickerFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding.PostRegGameFlowFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding.v3.GamesOnboardingFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.discover.ui.HomeDiscoverFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.fragment.NotificationsPermissionFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.fragment.ReferAndEarnFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.home.HomeShopFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.home.DailyGoalAndStreakFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.home.HomeFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.home.DailyGoalFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.home.ToDoListBottomSheetFragment_GeneratedInjector;
import unnamed.ContinueWithEmailComponent;
import com.teltelin.swagbucksmobile.view.home.home.dailypoll.DailyPollBottomSheetFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.home.magic.ui.HomeMagicReceiptsFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.home.new_version.NewHomeFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.home.onboarding.ui.OnBoardingFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.home.promotions.PromotionsFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.ui.NewHomeShopFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.home.survey.HomeSurveyFragmentNew_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.more.MoreFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.ScanFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.ScanMainFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.entry.forgotpassword.CheckYourInboxFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.SelectToScanFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.ShopFragment_GeneratedInjector;
import unnamed.CouponsFragmentInjector;
import unnamed.MerchantDetailComponent;
import com.teltelin.swagbucksmobile.view.home.shop.deals.FragmentDeals_GeneratedInjector;
import unnamed.AllSearchResultsInjector;
import com.teltelin.swagbucksmobile.view.home.shop.newshop.AllStores.AllStoresFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.newshop.FragmentStores_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.newshop.FragmentTopDeals_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.newshop.FragmentProducts_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.newshop.ShopOfferFragmentNew_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.newshop.ViewAllStoresFragment_GeneratedInjector;
import unnamed.ForgotPasswordFragmentComponent;
import com.teltelin.swagbucksmobile.view.home.todolist.view.HomeTodoListFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.phoneverification.AccountNotVerifiedFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.phoneverification.AccountVerifiedFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.phoneverification.CheckEmailFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.phoneverification.OtpViewFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.phoneverification.ReverifyPhoneFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.phoneverification.VerifyYourAccountMainFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.reauth.GoogleSSOReAuthFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.scratchandwin.ScratchAndWinFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.shoprefactored.ShopFragmentRefactored_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.entry.migratedmembers.MigratedMembersFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.splash.SplashFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.MagicReceiptsFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.activity.ReceiptScanTutorialActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.activity.SearchInputActivity_GeneratedInjector;
import unnamed.PasswordRegistrationFragmentInjector;
import com.teltelin.swagbucksmobile.view.home.account.fragment.AccountFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.answer.SurveyWebViewFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.answer.SurveySuccessFragment_GeneratedInjector;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.Module;
import unnamed.NetworkingModule;
import unnamed.RemoteConfigModule;
import com.teltelin.swagbucksmobile.aidl.UserServices_GeneratedInjector;
import com.teltelin.swagbucksmobile.accessibilityservice.CustomAccessibilityService_GeneratedInjector;
import unnamed.PasswordRegistrationViewModel_HiltModules;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import unnamed.AppCheckModule;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import com.teltelin.modules.shared.di.HiltWrapper_SharedModuleAbstract;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import com.teltelin.modules.shared.di.SharedModule;
import com.teltelin.swagbucksmobile.di.AppSubcomponents;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import com.teltelin.swagbucksmobile.di.ConnectivityModule;
import unnamed.DataModule;
import com.teltelin.core.database.di.DatabaseModule;
import com.teltelin.swagbucksmobile.di.FirebaseModule;
import dagger.Subcomponent;
import unnamed.SwagcodeInputActivityInjector;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import com.teltelin.swagbucksmobile.viewmodel.AccessibilityViewModel_HiltModules;
import unnamed.DiscoverViewModel2_HiltModules;
import unnamed.EntryViewModel_HiltModules;
import unnamed.ForgotPasswordViewModel_HiltModules;
import unnamed.GameViewModelRevamped_HiltModules;
import unnamed.HomeMagicReceiptsViewModel_HiltModules;
import unnamed.HomeSurveyViewModel_HiltModules;
import unnamed.NewShopViewModel_HiltModules;
import unnamed.OfferDetailViewModel_HiltModules;
import unnamed.OldAnswerViewModel_HiltModules;
import unnamed.AccountViewModel_HiltModules;
import unnamed.OnBoardingViewModel_HiltModules;
import unnamed.OnboardingListViewModel_HiltModules;
import com.teltelin.swagbucksmobile.view.phoneverification.OtpViewModel_HiltModules;
import com.teltelin.swagbucksmobile.view.phoneverification.PhoneVerificationViewModel_HiltModules;
import com.teltelin.swagbucksmobile.view.home.home.promotions.PromotionsViewModel_HiltModules;
import unnamed.SaveAndEarnViewModel_HiltModules;
import unnamed.SearchViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.SplashViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.VideoViewModel_HiltModules;
import com.teltelin.swagbucksmobile.view.home.watch.WatchFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.newshop.AllStores.AllStoresViewModel_HiltModules;
import unnamed.SwagUpsViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.AnswerViewModel_HiltModules;
import unnamed.BottomNavBarViewModel_HiltModules;
import unnamed.ContinueWithEmailViewModel_HiltModules;
import unnamed.DiscoverOffersViewModel_HiltModules;
import unnamed.DiscoverRevUViewModel_HiltModules;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import com.teltelin.swagbucksmobile.view.accessibilityonboarding.AccessibilityOnboardingActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.permissionscreen.PermissionActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.permissionscreen.AppUsagePermissionFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.SurveyWebScreen_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.shop.ScanResultsActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.answer.AnswerActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.activity.ReferEarnActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.fragment.InviteFriendFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.fragment.AnswerFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.permissionscreen.LocationPermissionFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.permissionscreen.LocationPermissionDialogFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.permissionscreen.CameraPermissionFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.permissionscreen.CameraPermissionDialogFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.permissionscreen.ScanPermissionFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.accessibilityonboarding.GrantPermissionActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.watch.playback.NcravePlaybackActivity_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.watch.playback.NcravePlaybackActivityModule;
import com.teltelin.swagbucksmobile.view.home.watch.playback.EarnedSbFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.watch.playback.FeedbackFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.watch.playback.FeedbackThanksFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.watch.playback.NoAdsFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.home.watch.playback.TrafficWebFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.VideoPlaybackViewModel_HiltModules;

// Dagger component hierarchy of the application, with the builder-binding modules that link each level.
public final class AppHiltComponents {

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, GeneratedComponent {
    /**
     * The builder methods come from Hilt's ViewWithFragmentComponentBuilder; this nested type only
     * marks it as this subcomponent's Dagger builder. It is the key that
     * ViewWithFragmentComponentModule binds. FragmentComponent hands it out through its
     * ViewWithFragmentComponentBuilderEntryPoint, so a view reaches it through its host fragment's
     * component rather than the activity's.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {}
  }

  @Subcomponent(
      modules = ViewWithFragmentComponentModule.class)
  @FragmentScoped
  public abstract static class FragmentComponent implements dagger.hilt.android.components.FragmentComponent
    ,BaseCapacitorFragment_GeneratedInjector
    ,CapacitorFullScreenFragment_GeneratedInjector
    ,SwagUpBonusDialogFragment_GeneratedInjector
    ,EntryFragment_GeneratedInjector
    ,ContinueWithEmailComponent
    ,CheckYourInboxFragment_GeneratedInjector
    ,ForgotPasswordFragmentComponent
    ,MigratedMembersFragment_GeneratedInjector
    ,PasswordRegistrationFragmentInjector
    ,AccountFragment_GeneratedInjector
    ,SurveyWebViewFragment_GeneratedInjector
    ,SurveysTabFragment_GeneratedInjector
    ,AdGemFragment_GeneratedInjector
    ,DiscoverFragment_GeneratedInjector
    ,NorroViaFragment_GeneratedInjector
    ,PlayTimeRewardFragment_GeneratedInjector
    ,RevuFragment_GeneratedInjector
    ,SwagbucksDiscoverFragment_GeneratedInjector
    ,CommonOfferDetailFragment_GeneratedInjector
    ,GameFragment_GeneratedInjector
    ,PermitUsageAccessFragment_GeneratedInjector
    ,ViewAllGamesFragment_GeneratedInjector
    ,GamesCategoryPickerFragment_GeneratedInjector
    ,GenderAndAgePickerFragment_GeneratedInjector
    ,PostRegGameFlowFragment_GeneratedInjector
    ,GamesOnboardingFragment_GeneratedInjector
    ,HomeDiscoverFragment_GeneratedInjector
    ,NotificationsPermissionFragment_GeneratedInjector
    ,ReferAndEarnFragment_GeneratedInjector
    ,HomeShopFragment_GeneratedInjector
    ,ToDoListBottomSheetFragment_GeneratedInjector
    ,DailyPollBottomSheetFragment_GeneratedInjector
    ,HomeMagicReceiptsFragment_GeneratedInjector
    ,NewHomeFragment_GeneratedInjector
    ,OnBoardingFragment_GeneratedInjector
    ,PromotionsFragment_GeneratedInjector
    ,NewHomeShopFragment_GeneratedInjector
    ,HomeSurveyFragmentNew_GeneratedInjector
    ,MoreFragment_GeneratedInjector
    ,ScanFragment_GeneratedInjector
    ,ScanMainFragment_GeneratedInjector
    ,SelectToScanFragment_GeneratedInjector
    ,ShopFragment_GeneratedInjector
    ,CouponsFragmentInjector
    ,MerchantDetailComponent
    ,FragmentDeals_GeneratedInjector
    ,AllSearchResultsInjector
    ,AllStoresFragment_GeneratedInjector
    ,FragmentStores_GeneratedInjector
    ,FragmentTopDeals_GeneratedInjector
    ,FragmentProducts_GeneratedInjector
    ,ShopOfferFragmentNew_GeneratedInjector
    ,ViewAllStoresFragment_GeneratedInjector
    ,HomeTodoListFragment_GeneratedInjector
    ,AccountNotVerifiedFragment_GeneratedInjector
    ,AccountVerifiedFragment_GeneratedInjector
    ,CheckEmailFragment_GeneratedInjector
    ,OtpViewFragment_GeneratedInjector
    ,ReverifyPhoneFragment_GeneratedInjector
    ,VerifyYourAccountMainFragment_GeneratedInjector
    ,GoogleSSOReAuthFragment_GeneratedInjector
    ,ScratchAndWinFragment_GeneratedInjector
    ,ShopFragmentRefactored_GeneratedInjector
    ,SplashFragment_GeneratedInjector
    ,MagicReceiptsFragment_GeneratedInjector
    ,DefaultViewModelFactories.FragmentEntryPoint
    ,ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint
    ,GeneratedComponent
    ,SurveySuccessFragment_GeneratedInjector
    ,DailyGoalAndStreakFragment_GeneratedInjector
    ,HomeFragment_GeneratedInjector
    ,DailyGoalFragment_GeneratedInjector
    ,AppUsagePermissionFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.login.LoginFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.login.SignupFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.login.ForgotPasswordStep1_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.login.ForgotPasswordStep2_GeneratedInjector
    ,AnswerFragment_GeneratedInjector
    ,LocationPermissionFragment_GeneratedInjector
    ,LocationPermissionDialogFragment_GeneratedInjector
    ,CameraPermissionFragment_GeneratedInjector
    ,CameraPermissionDialogFragment_GeneratedInjector
    ,ScanPermissionFragment_GeneratedInjector
    ,PrivoNorRewardFragment_GeneratedInjector
    ,SponsorPayFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.rateapp.RateAppCustomDialog_GeneratedInjector
    ,InviteFriendFragment_GeneratedInjector
    ,WatchFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.watch.WatchFragmentNoVideo_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.watch.UserInterstitialFragment_GeneratedInjector
    ,EarnedSbFragment_GeneratedInjector
    ,FeedbackFragment_GeneratedInjector
    ,FeedbackThanksFragment_GeneratedInjector
    ,NoAdsFragment_GeneratedInjector
    ,TrafficWebFragment_GeneratedInjector
    ,ShopRootFragment_GeneratedInjector
    ,InStoreFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.shop.oldshop.ShopFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.shop.ShopFeaturedStoresFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.shop.ShopFavoriteStoresFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.shop.ShopAllStoresFragment_GeneratedInjector
    ,ShopRootFragmentNew_GeneratedInjector
    ,ShopFragmentNew_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.shop.newshop.ShopFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.home.magic.HomeMagicReceiptsFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.home.HomeToDoListFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.home.HomeSurveyFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.home.HomeOnboardingFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.home.onboarding.OnBoardingFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.answer.AnswerTabFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.answer.AnswerMainFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.discover.DiscoverOfferFragment_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.discover.OtherDiscoverFragment_GeneratedInjector
  {
    // Extends Hilt's FragmentComponentBuilder, which takes the fragment before build, so that
    // fragment becomes available to the bindings here. ActivityComponent hands this builder out
    // through FragmentComponentBuilderEntryPoint. That accessor resolves only because
    // FragmentComponentModule binds this type to FragmentComponentBuilder; remove either one and
    // no fragment component can be obtained.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {}
  }

  /**
   * Child of ActivityComponent through ViewComponentModule, which only ActivityComponent installs,
   * so it serves views whose context is an activity. Views hosted in fragments go through
   * ViewWithFragmentComponent instead. It lists no modules and no injector interfaces, so it adds
   * no bindings or injection methods of its own and draws everything from the activity chain above
   * it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewComponent implements dagger.hilt.android.components.ViewComponent, GeneratedComponent {
    /**
     * This is the type that ViewComponentModule binds to ViewComponentBuilder, and that
     * ActivityComponent's ViewComponentBuilderEntryPoint returns when a view needs its component.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {}
  }

  /**
   * Holds one BindsModule per view model. In Hilt, each BindsModule puts that view model's
   * provider into a map keyed by class, and ViewModelFactoriesEntryPoint exposes that map to
   * HiltViewModelFactory. ActivityRetainedComponent lists a KeyModule for the same view models,
   * and the factory consults that key set before it builds this component and reads the map.
   * Adding or removing a view model therefore means editing both lists together. Two
   * DailyPollViewModel modules from different packages are both listed, one fully qualified. This
   * component is a child of ActivityRetainedComponent through ViewModelComponentModule.
   */
  @Subcomponent(
      modules = {
          AccessibilityViewModel_HiltModules.BindsModule.class,
          com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel_HiltModules.BindsModule.class,
          AccountViewModel_HiltModules.BindsModule.class,
          AllStoresViewModel_HiltModules.BindsModule.class,
          AnswerViewModel_HiltModules.BindsModule.class,
          BottomNavBarViewModel_HiltModules.BindsModule.class,
          ContinueWithEmailViewModel_HiltModules.BindsModule.class,
          unnamed.DailyPollViewModel_HiltModules.BindsModule.class,
          DailyPollViewModel_HiltModules.BindsModule.class,
          DiscoverOffersViewModel_HiltModules.BindsModule.class,
          DiscoverRevUViewModel_HiltModules.BindsModule.class,
          DiscoverViewModel2_HiltModules.BindsModule.class,
          DiscoverViewModel_HiltModules.BindsModule.class,
          EntryViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          GameCategoriesViewModel_HiltModules.BindsModule.class,
          GameOnboardingViewModel_HiltModules.BindsModule.class,
          GameViewModelRevamped_HiltModules.BindsModule.class,
          GameViewModel_HiltModules.BindsModule.class,
          GenderAndAgePickerViewModel_HiltModules.BindsModule.class,
          GoogleSSOReAuthViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeActivityViewModel_HiltModules.BindsModule.class,
          HomeFragmentViewModel_HiltModules.BindsModule.class,
          HomeMagicReceiptsViewModel_HiltModules.BindsModule.class,
          HomeSurveyViewModel_HiltModules.BindsModule.class,
          LegacyShopViewModel_HiltModules.BindsModule.class,
          com.teltelin.swagbucksmobile.viewmodel.LoginViewModel_HiltModules.BindsModule.class,
          com.teltelin.swagbucksmobile.viewmodel.HomeViewModel_HiltModules.BindsModule.class,
          MoreGameCategoriesViewModel_HiltModules.BindsModule.class,
          NewShopViewModel_HiltModules.BindsModule.class,
          OfferDetailViewModel_HiltModules.BindsModule.class,
          OldAnswerViewModel_HiltModules.BindsModule.class,
          OnBoardingViewModel_HiltModules.BindsModule.class,
          OnboardingListViewModel_HiltModules.BindsModule.class,
          OtpViewModel_HiltModules.BindsModule.class,
          PasswordRegistrationViewModel_HiltModules.BindsModule.class,
          PhoneVerificationViewModel_HiltModules.BindsModule.class,
          PromotionsViewModel_HiltModules.BindsModule.class,
          SaveAndEarnViewModel_HiltModules.BindsModule.class,
          ScratchAndWinViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          ShopViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class,
          com.teltelin.swagbucksmobile.viewmodel.TrafficTokenViewModel_HiltModules.BindsModule.class,
          SurveyWebViewViewModel_HiltModules.BindsModule.class,
          SwagUpsViewModel_HiltModules.BindsModule.class,
          SwagcodeViewModel_HiltModules.BindsModule.class,
          SwagoViewModel_HiltModules.BindsModule.class,
          TimerViewModel_HiltModules.BindsModule.class,
          ToDoListViewModel_HiltModules.BindsModule.class,
          VideoPlaybackViewModel_HiltModules.BindsModule.class
      })
  @ViewModelScoped
  public abstract static class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelComponentModule binds this type to ViewModelComponentBuilder at the retained level,
    // so ActivityComponent, a child of that level, can still resolve it for its view-model creator
    // entry point. Each view model gets its own component built through this builder, so
    // @ViewModelScoped bindings are shared only within that one view model.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {}
  }

  /**
   * Injects activities and is the parent of FragmentComponent and ViewComponent, through the two
   * builder modules in its list. The two Hilt activity modules supply activity-level bindings. The
   * two playback activity modules add bindings visible to this component and its children, but not
   * to the retained or root level. DefaultViewModelFactories.ActivityEntryPoint and the view-model
   * creator entry point give activities their view-model factory, and the two component-manager
   * entry points return the fragment and view builders. Its lifetime is one activity instance,
   * while the bindings of its parent ActivityRetainedComponent outlive a recreated activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentComponentModule.class,
          ViewComponentModule.class,
          NcravePlaybackActivityModule.class,
          com.teltelin.swagbucksmobile.view.home.watch.VideoPlaybackActivityModule.class
      })
  @ActivityScoped
  public abstract static class ActivityComponent implements dagger.hilt.android.components.ActivityComponent
    ,EntryActivity_GeneratedInjector
    ,GDPRActivity_GeneratedInjector
    ,AppUpdateActivity_GeneratedInjector
    ,HomeActivity_GeneratedInjector
    ,ShopNowWebViewActivity_GeneratedInjector
    ,SwagcodeInputActivityInjector
    ,AnswerProfileSurveyActivityInjector
    ,MerchantDetailActivity_GeneratedInjector
    ,ScanActivity_GeneratedInjector
    ,AllCouponsActivity_GeneratedInjector
    ,AllDealsActivity_GeneratedInjector
    ,BothPermissionActivity_GeneratedInjector
    ,SplashActivity_GeneratedInjector
    ,RememberActivity_GeneratedInjector
    ,SwagoActivity_GeneratedInjector
    ,SwagoCongratsActivity_GeneratedInjector
    ,InAppWebView_GeneratedInjector
    ,ReceiptScanTutorialActivity_GeneratedInjector
    ,SearchInputActivity_GeneratedInjector
    ,DefaultViewModelFactories.ActivityEntryPoint
    ,HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
    ,FragmentComponentManager.FragmentComponentBuilderEntryPoint
    ,ViewComponentManager.ViewComponentBuilderEntryPoint
    ,GeneratedComponent
    ,GeneralActivity_GeneratedInjector
    ,ResponsiveWebViewActivity_GeneratedInjector
    ,CapacitorOverlayActivity_GeneratedInjector
    ,SettingsActivity_GeneratedInjector
    ,NotificationsSettingsActivity_GeneratedInjector
    ,AccessibilityOnboardingActivity_GeneratedInjector
    ,PermissionActivity_GeneratedInjector
    ,SurveyWebScreen_GeneratedInjector
    ,ScanResultsActivity_GeneratedInjector
    ,AnswerActivity_GeneratedInjector
    ,ReferEarnActivity_GeneratedInjector
    ,GrantPermissionActivity_GeneratedInjector
    ,ViewAllSearchResultsActivity_GeneratedInjector
    ,AboutActivity_GeneratedInjector
    ,ViewAllActivity_GeneratedInjector
    ,ViewAllStoresActivity_GeneratedInjector
    ,SbOfferDetailActivity_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.home.onboarding.OnBoardingListActivity_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.rateapp.RateAppActivity_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.activity.LegacyNotificationsSettingsActivity_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.activity.ElevateNotificationsSettingsActivity_GeneratedInjector
    ,NcravePlaybackActivity_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.home.watch.VideoPlaybackActivity_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.login.LoginActivity_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.welcome.LandingActivity_GeneratedInjector
    ,com.teltelin.swagbucksmobile.view.welcome.WelcomeActivity_GeneratedInjector
  {
    // Obtained from ActivityRetainedComponent through ActivityComponentBuilderEntryPoint, which
    // depends on the binding in ActivityComponentModule. Hilt's ActivityComponentBuilder takes the
    // activity before build, so that activity can be injected into anything built here.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {}
  }

  @Subcomponent(
      modules = {
          AccessibilityViewModel_HiltModules.KeyModule.class,
          com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel_HiltModules.KeyModule.class,
          AccountViewModel_HiltModules.KeyModule.class,
          AllStoresViewModel_HiltModules.KeyModule.class,
          AnswerViewModel_HiltModules.KeyModule.class,
          BottomNavBarViewModel_HiltModules.KeyModule.class,
          ContinueWithEmailViewModel_HiltModules.KeyModule.class,
          unnamed.DailyPollViewModel_HiltModules.KeyModule.class,
          DailyPollViewModel_HiltModules.KeyModule.class,
          DiscoverOffersViewModel_HiltModules.KeyModule.class,
          DiscoverRevUViewModel_HiltModules.KeyModule.class,
          DiscoverViewModel2_HiltModules.KeyModule.class,
          DiscoverViewModel_HiltModules.KeyModule.class,
          EntryViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          GameCategoriesViewModel_HiltModules.KeyModule.class,
          GameOnboardingViewModel_HiltModules.KeyModule.class,
          GameViewModelRevamped_HiltModules.KeyModule.class,
          GameViewModel_HiltModules.KeyModule.class,
          GenderAndAgePickerViewModel_HiltModules.KeyModule.class,
          GoogleSSOReAuthViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeActivityViewModel_HiltModules.KeyModule.class,
          HomeFragmentViewModel_HiltModules.KeyModule.class,
          HomeMagicReceiptsViewModel_HiltModules.KeyModule.class,
          HomeSurveyViewModel_HiltModules.KeyModule.class,
          LegacyShopViewModel_HiltModules.KeyModule.class,
          com.teltelin.swagbucksmobile.viewmodel.LoginViewModel_HiltModules.KeyModule.class,
          com.teltelin.swagbucksmobile.viewmodel.HomeViewModel_HiltModules.KeyModule.class,
          MoreGameCategoriesViewModel_HiltModules.KeyModule.class,
          NewShopViewModel_HiltModules.KeyModule.class,
          OfferDetailViewModel_HiltModules.KeyModule.class,
          OldAnswerViewModel_HiltModules.KeyModule.class,
          OnBoardingViewModel_HiltModules.KeyModule.class,
          OnboardingListViewModel_HiltModules.KeyModule.class,
          OtpViewModel_HiltModules.KeyModule.class,
          PasswordRegistrationViewModel_HiltModules.KeyModule.class,
          PhoneVerificationViewModel_HiltModules.KeyModule.class,
          PromotionsViewModel_HiltModules.KeyModule.class,
          SaveAndEarnViewModel_HiltModules.KeyModule.class,
          ActivityComponentModule.class,
          ViewModelComponentModule.class,
          ScratchAndWinViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          ShopViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class,
          com.teltelin.swagbucksmobile.viewmodel.TrafficTokenViewModel_HiltModules.KeyModule.class,
          SurveyWebViewViewModel_HiltModules.KeyModule.class,
          SwagUpsViewModel_HiltModules.KeyModule.class,
          SwagcodeViewModel_HiltModules.KeyModule.class,
          SwagoViewModel_HiltModules.KeyModule.class,
          TimerViewModel_HiltModules.KeyModule.class,
          ToDoListViewModel_HiltModules.KeyModule.class,
          VideoPlaybackViewModel_HiltModules.KeyModule.class
      })
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Reached from the application component's ActivityRetainedComponentBuilderEntryPoint, and
    // that accessor resolves only through the @Binds in ActivityRetainedComponentModule. Each
    // activity's retained component is built from here, so the root must exist before any activity
    // is injected.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {}
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceComponent
      implements dagger.hilt.android.components.ServiceComponent,
      UserServices_GeneratedInjector,
      CustomAccessibilityService_GeneratedInjector,
      GeneratedComponent {
    /**
     * ServiceComponentModule binds this type to ServiceComponentBuilder, and the root's
     * ServiceComponentBuilderEntryPoint returns it. Hilt's ServiceComponentBuilder takes the
     * service instance before build.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {}
  }

  @Component(
      modules = {
          AppCheckModule.class,
          AppModule.class,
          AppSubcomponents.class,
          ApplicationContextModule.class,
          BuildConfigModule.class,
          ConnectivityModule.class,
          DataModule.class,
          DatabaseModule.class,
          DispatchersModule.class,
          FirebaseModule.class,
          HiltWrapper_CoroutineScopesModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_SharedModuleAbstract.class,
          HiltWrapper_WorkerFactoryModule.class,
          NetworkingModule.class,
          RemoteConfigModule.class,
          ActivityRetainedComponentModule.class,
          ServiceComponentModule.class,
          ServiceModule.class,
          SharedModule.class
      })
  @Singleton
  public abstract static class ApplicationComponent implements SBmobileApplication_GeneratedInjector,
      CustomAirshipReceiver.DBEntryPoint,
      com.teltelin.swagbucksmobile.jobschedulers.MerchantJobService.Injector,
      SplashActivity.SplashNavigatorEntryPoint,
      com.teltelin.swagbucksmobile.view.home.home.DailyPollFragment.PollEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent { }

  @Module(subcomponents = ViewWithFragmentComponent.class)
  @DisableInstallInCheck
  public interface ViewWithFragmentComponentModule {
    /**
     * Exposes the concrete builder under the shared builder type, so code asking for
     * ViewWithFragmentComponentBuilder gets this child's builder. Without it, that type
     * has no binding.
     */
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(
        ViewWithFragmentComponent.Builder builder);
  }

  /**
   * Installed in ActivityComponent, so FragmentComponent is a child of the activity level, not of
   * the retained or root level. Moving it elsewhere would change which bindings fragments can see
   * and which component's entry point can return the builder.
   */
  @Module(subcomponents = FragmentComponent.class)
  @DisableInstallInCheck
  public interface FragmentComponentModule {
    /**
     * Maps FragmentComponent.Builder to FragmentComponentBuilder. There must be exactly
     * one such binding visible from any component, or the key is duplicated.
     */
    @Binds
    FragmentComponentBuilder bindFragmentComponentBuilder(FragmentComponent.Builder builder);
  }

  /**
   * Installed only in ActivityComponent, where the subcomponents entry makes ViewComponent a
   * sibling of FragmentComponent under the activity.
   */
  @Module(subcomponents = ViewComponent.class)
  @DisableInstallInCheck
  public interface ViewComponentModule {
    /**
     * Lets callers depending on ViewComponentBuilder obtain ViewComponent's builder
     * without naming the nested class.
     */
    @Binds
    ViewComponentBuilder bindViewComponentBuilder(ViewComponent.Builder builder);
  }

  /**
   * Installed in ActivityRetainedComponent rather than ActivityComponent, so view-model components
   * are children of the retained level. View models built from them can draw on retained and
   * singleton bindings, but never on an activity, fragment or view binding, because Dagger does
   * not expose a sibling branch's bindings.
   */
  @Module(subcomponents = ViewModelComponent.class)
  @DisableInstallInCheck
  public interface ViewModelComponentModule {
    @Binds
    ViewModelComponentBuilder bindViewModelComponentBuilder(
        ViewModelComponent.Builder builder);
  }

  /**
   * Installed in ActivityRetainedComponent, making ActivityComponent its child. The retained
   * component's ActivityComponentBuilderEntryPoint relies on the binding below.
   */
  @Module(subcomponents = ActivityComponent.class)
  @DisableInstallInCheck
  public interface ActivityComponentModule {
    /**
     * Binds ActivityComponent.Builder to ActivityComponentBuilder. Removing it leaves
     * that type without a binding in ActivityRetainedComponent.
     */
    @Binds
    ActivityComponentBuilder bindActivityComponentBuilder(
        ActivityComponent.Builder builder);
  }

  /**
   * Installed in ApplicationComponent; declaring ActivityRetainedComponent here is what ties the
   * retained level, and everything beneath it, to the root.
   */
  @Module(subcomponents = ActivityRetainedComponent.class)
  @DisableInstallInCheck
  public interface ActivityRetainedComponentModule {
    /**
     * Exposes the retained component's builder from the root under
     * ActivityRetainedComponentBuilder.
     */
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(
        ActivityRetainedComponent.Builder builder);
  }

  /**
   * Installed in ApplicationComponent beside ActivityRetainedComponentModule, so the service
   * branch and the activity branch share only root bindings and neither sees the other's.
   */
  @Module(subcomponents = ServiceComponent.class)
  @DisableInstallInCheck
  public interface ServiceComponentModule {
    /**
     * Binds ServiceComponent.Builder to ServiceComponentBuilder so the root can hand out
     * service components.
     */
    @Binds
    ServiceComponentBuilder bindServiceComponentBuilder(
        ServiceComponent.Builder builder);
  }
}
