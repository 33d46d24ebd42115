/*
 * Declares member injectors for the home screen's fragments. Each abstract method marked
 * @ContributesAndroidInjector asks Dagger for a subcomponent for its return type, whose builder is
 * bound into an injector map keyed by that class. The methods take no arguments and are never
 * called; only the annotation and the return type matter. The per-fragment modules in this
 * package, such as HomeFragmentModuleBuilders_ContributeHomeFragment, carry that binding and
 * subcomponent for one type each.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.view.home.answer.AnswerMainFragment;
import com.teltelin.swagbucksmobile.view.home.answer.AnswerTabFragment;
import com.teltelin.swagbucksmobile.view.home.discover.AdGemFragment;
import com.teltelin.swagbucksmobile.view.home.discover.PrivoNorRewardFragment;
import com.teltelin.swagbucksmobile.view.home.discover.DiscoverFragment;
import com.teltelin.swagbucksmobile.view.home.discover.RevuFragment;
import com.teltelin.swagbucksmobile.view.home.discover.SwagbucksDiscoverFragment;
import com.teltelin.swagbucksmobile.view.home.fragment.InviteFriendFragment;
import com.teltelin.swagbucksmobile.view.home.home.DailyGoalAndStreakFragment;
import com.teltelin.swagbucksmobile.view.home.home.HomeDiscoverFragment;
import com.teltelin.swagbucksmobile.view.home.home.HomeFragment;
import com.teltelin.swagbucksmobile.view.home.home.HomeOnboardingFragment;
import com.teltelin.swagbucksmobile.view.home.home.HomeShopFragment;
import com.teltelin.swagbucksmobile.view.home.home.HomeToDoListFragment;
import com.teltelin.swagbucksmobile.view.home.home.magic.HomeMagicReceiptsFragment;
import com.teltelin.swagbucksmobile.view.home.shop.InStoreFragment;
import com.teltelin.swagbucksmobile.view.home.shop.ScanFragment;
import com.teltelin.swagbucksmobile.view.home.shop.ScanMainFragment;
import com.teltelin.swagbucksmobile.view.home.shop.SelectToScanFragment;
import com.teltelin.swagbucksmobile.view.home.shop.ShopAllStoresFragment;
import com.teltelin.swagbucksmobile.view.home.shop.ShopFavoriteStoresFragment;
import com.teltelin.swagbucksmobile.view.home.shop.ShopFeaturedStoresFragment;
import com.teltelin.swagbucksmobile.view.home.shop.ShopFragment;
import com.teltelin.swagbucksmobile.view.home.shop.ShopOfferFragment;
import com.teltelin.swagbucksmobile.view.home.shop.ShopRootFragment;
import com.teltelin.swagbucksmobile.view.home.watch.WatchFragmentNoVideo;
import com.teltelin.swagbucksmobile.view.permissionscreen.ScanPermissionFragment;
import com.teltelin.swagbucksmobile.view.rateapp.RateAppCustomDialog;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * None of these methods names modules for its subcomponent, so the component that includes this
 * module must bind every dependency the listed classes need.
 */
@Module
public abstract class HomeFragmentModuleBuilders {
  /**
   * Adding a fragment means adding one method like this. Listing the same type twice gives two map
   * entries with one key and fails the Dagger build.
   */
  @ContributesAndroidInjector
  public abstract HomeToDoListFragment contributeHomeToDoListFragment();

  @ContributesAndroidInjector
  public abstract HomeOnboardingFragment contributeHomeOnboardingFragment();

  @ContributesAndroidInjector
  public abstract HomeDiscoverFragment contributeHomeDiscoverFragment();

  @ContributesAndroidInjector
  public abstract DailyGoalAndStreakFragment contributeDailyGoalAndStreakFragment();

  @ContributesAndroidInjector
  public abstract InviteFriendFragment contributeInviteFriendFragment();

  @ContributesAndroidInjector
  public abstract PrivoNorRewardFragment contributePrivoNorRewardFragment();

  /**
   * Its matching per-fragment module is HomeFragmentModuleBuilders_ContributeAdGemOfferResp. That
   * module is named for the method, not for AdGemFragment, which it uses as the map key.
   */
  @ContributesAndroidInjector
  public abstract AdGemFragment contributeAdGemOfferResp();

  @ContributesAndroidInjector
  public abstract HomeShopFragment contributeHomeShopFragment();

  /**
   * Keys the map with HomeMagicReceiptsFragment; the shorter method name does not change which
   * class is injected.
   */
  @ContributesAndroidInjector
  public abstract HomeMagicReceiptsFragment contributeHomeMagicFragment();

  @ContributesAndroidInjector
  public abstract HomeFragment contributeHomeFragment();

  @ContributesAndroidInjector
  public abstract ShopFragment contributeShopFragment();

  @ContributesAndroidInjector
  public abstract ShopAllStoresFragment contributeShopAllStoresFragment();

  @ContributesAndroidInjector
  public abstract ShopFavoriteStoresFragment contributeShopFavoriteStoresFragment();

  @ContributesAndroidInjector
  public abstract ShopFeaturedStoresFragment contributeShopFeaturedStoresFragment();

  @ContributesAndroidInjector
  public abstract ShopRootFragment contributeShopRootFragment();

  /**
   * Binds ShopOfferFragment; the map key is the return type, so the method name
   * contributeOfferFragment has no effect on lookup.
   */
  @ContributesAndroidInjector
  public abstract ShopOfferFragment contributeOfferFragment();

  @ContributesAndroidInjector
  public abstract WatchFragmentNoVideo contributeWatchFragmentNoVideo();

  @ContributesAndroidInjector
  public abstract DiscoverFragment contributeDiscoverFragment();

  /**
   * Contributes SwagbucksDiscoverFragment, which is separate from DiscoverFragment above; each
   * class has its own map key and its own subcomponent.
   */
  @ContributesAndroidInjector
  public abstract SwagbucksDiscoverFragment contributeOtherDiscoverFragment();

  @ContributesAndroidInjector
  public abstract AnswerMainFragment contributeAnswerMainFragment();

  @ContributesAndroidInjector
  public abstract AnswerTabFragment contributeAnswerTabFragment();

  @ContributesAndroidInjector
  public abstract RevuFragment contributeRevuFragment();

  @ContributesAndroidInjector
  public abstract ScanPermissionFragment contributeScanPermissionFragment();

  @ContributesAndroidInjector
  public abstract SelectToScanFragment contributeSelectToScanFragment();

  @ContributesAndroidInjector
  public abstract InStoreFragment contributeInStoreFragment();

  @ContributesAndroidInjector
  public abstract ScanFragment contributeScanFragment();

  /**
   * RateAppCustomDialog gets its own injector subcomponent like the other return types; the class
   * it extends decides which injector map it joins.
   */
  @ContributesAndroidInjector
  public abstract RateAppCustomDialog contributeRateAppCustomDialog();

  /**
   * The order of these methods does not matter. Each return type is looked up by its exact class,
   * so ScanMainFragment and ScanFragment never share an injector.
   */
  @ContributesAndroidInjector
  public abstract ScanMainFragment contributeScanMainFragment();
}
