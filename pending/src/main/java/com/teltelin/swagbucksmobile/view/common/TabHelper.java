/*
 * Connects the home screen's bottom tab bar to its five-page pager and reacts to page changes. The
 * activity is given at construction, and the preference manager, message dialog and status helper
 * are filled in afterwards. The binding arrives later through init, which must run before
 * createView and before any tab or page callback, because all of them use homeBinding. createView
 * registers this object with both the tab bar and the pager. A tab tap then runs onTabSelected,
 * then setTabBackground, then setCurrentItem, and onPageSelected runs when the page changes.
 */
package com.teltelin.swagbucksmobile.view.common;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ActivityHomeBinding;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.utils.Lg;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.home.adapter.ViewPagerAdapters;
import com.teltelin.swagbucksmobile.view.home.answer.AnswerTabFragment;
import com.teltelin.swagbucksmobile.view.home.discover.DiscoverFragment;
import com.teltelin.swagbucksmobile.view.home.home.HomeFragment;
import com.teltelin.swagbucksmobile.view.home.shop.ShopRootFragment;
import com.teltelin.swagbucksmobile.view.home.watch.WatchFragmentNoVideo;
import com.teltelin.swagbucksmobile.view.rateapp.RateAppCustomDialog;
import com.teltelin.swagbucksmobile.viewmodel.LoginViewModel;
import com.roughike.bottombar.OnTabSelectListener;

import javax.inject.Inject;

public class TabHelper implements OnTabSelectListener, DialogActionListner, ViewPager.OnPageChangeListener {

    /**
     * Stays null until createView, so getFragment and setTabHomePage's shop branch fail if they
     * are called earlier.
     */
    public ViewPagerAdapters viewPagerAdapters;
    /**
     * Stays null until init; nearly every method here dereferences it.
     */
    private ActivityHomeBinding homeBinding;
    private final HomeActivity homeActivity;
    /**
     * Defaults to false, so onPageSelected returns before the permission prompts, logging and shop
     * refresh until setCheckPermission(true) is called.
     */
    private boolean checkPermission;
    @Inject
    public UserStatusHelper userStatusHelper;
    @Inject
    public MessageDialog messageDialog;
    @Inject
    public AppPreferenceManager preferenceManager;

    /**
     * Only the activity is set here; the injected fields are still null while the constructor
     * runs.
     */
    @Inject
    public TabHelper(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onTabSelected(@IdRes int tabId) {
        getTabPosition(tabId);
    }

    /**
     * Maps tab ids to page indexes: home 0, shop 1, answer 2, discover 3, watch 4. An unknown id
     * moves nothing, but the offline check still runs.
     */
    private void getTabPosition(@IdRes int tabId) {
        switch (tabId) {
            case R.id.homeBottomTab:
                setTabBackground(0, homeActivity.getString(R.string.lbl_home));
                break;
            case R.id.shopTab:
                setTabBackground(1, homeActivity.getString(R.string.lbl_shop));
                break;
            case R.id.answerTab:
                setTabBackground(2, homeActivity.getString(R.string.lbl_answer));
                break;
            case R.id.discoverBottomTab:
                setTabBackground(3, homeActivity.getString(R.string.lbl_discover));
                break;
            case R.id.watchTab:
                setTabBackground(4, homeActivity.getString(R.string.lbl_watch_videos));
                break;
        }
        // Runs after the switch, so the tab still changes while offline and the dialog appears on
        // every selection without a network.
        if (!GlobalUtility.isNetworkAvailable(homeActivity)) {
            messageDialog.simpleMsg(homeActivity, homeActivity.getString(R.string.s_dialog_no_network));
        }
    }


    /**
     * Assumes the bar has tabs at positions 0 to 4 and paints each one white.
     */
    private void resetTabBackground() {
        homeBinding.bottomNavigation.getTabAtPosition(0).setBackgroundColor(homeActivity.getResources().getColor(R.color.white));
        homeBinding.bottomNavigation.getTabAtPosition(1).setBackgroundColor(homeActivity.getResources().getColor(R.color.white));
        homeBinding.bottomNavigation.getTabAtPosition(2).setBackgroundColor(homeActivity.getResources().getColor(R.color.white));
        homeBinding.bottomNavigation.getTabAtPosition(3).setBackgroundColor(homeActivity.getResources().getColor(R.color.white));
        homeBinding.bottomNavigation.getTabAtPosition(4).setBackgroundColor(homeActivity.getResources().getColor(R.color.white));
    }

    /**
     * For set adapters
     */
    private void setAdapters() {
        // The order of the adds fixes the page indexes. getTabPosition, setTabHomePage,
        // showRateDialog and onPageSelected all rely on home 0, shop 1, answer 2, discover 3 and
        // watch 4, so reordering these lines breaks them.
        viewPagerAdapters.addFragments(new HomeFragment(), homeActivity.getResources().getString(R.string.home));
        viewPagerAdapters.addFragments(new ShopRootFragment(), homeActivity.getResources().getString(R.string.lbl_shop));
        Fragment fragment = new AnswerTabFragment();
        viewPagerAdapters.addFragments(fragment, homeActivity.getResources().getString(R.string.lbl_answer));
        viewPagerAdapters.addFragments(new DiscoverFragment(), homeActivity.getResources().getString(R.string.lbl_discover));

        WatchFragmentNoVideo watchFragment = new WatchFragmentNoVideo();
        viewPagerAdapters.addFragments(watchFragment, homeActivity.getResources().getString(R.string.lbl_watch));

        // The adapter is attached only after all five pages are added.
        homeBinding.viewPager.setAdapter(viewPagerAdapters);
    }

    public void createView() {
        viewPagerAdapters = new ViewPagerAdapters(homeActivity.getSupportFragmentManager());
        homeBinding.bottomNavigation.setOnTabSelectListener(this);

        homeBinding.viewPager.setCurrentItem(1);
        homeBinding.viewPager.setPagingEnabled(false);
        homeBinding.viewPager.setOffscreenPageLimit(0);
        // This registration is what routes page changes into onPageSelected.
        homeBinding.viewPager.addOnPageChangeListener(this);

        setAdapters();
    }

    public int getCurrentTabPosition() {
        return homeBinding.viewPager.getCurrentItem();
    }

    /**
     * Valid positions are 0 to 4, as registered in setAdapters.
     */
    public Fragment getFragment(int position) {
        final Fragment fragment = viewPagerAdapters.getItem(position);
        return fragment;
    }


    /**
     * Must come before createView, because it supplies the binding that createView uses.
     */
    public void init(ActivityHomeBinding homeBinding, LifecycleOwner lifecycleOwner, LoginViewModel splashViewModel) {
        this.homeBinding = homeBinding;
        userStatusHelper.init(lifecycleOwner, splashViewModel);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The steps run in order: rate dialog check, banner hide, first-visit flag, then the
     * checkPermission guard. Only when that guard passes do the prompts and the shop refresh
     * follow.
     */
    @Override
    public void onPageSelected(int position) {
        showRateDialog(position);
        // The banner is hidden on any page but 0, and nothing here shows it again.
        if (position != 0) {
            homeBinding.layoutJoinNowBanner.getRoot().setVisibility(View.GONE);
        }

        // The flag is set only on the first visit to page 1. For example, a visit to page 2 with
        // the flag false leaves it false, and a later visit to page 1 sets it to true.
        if (!preferenceManager.getSharedPrefGlobalBooleanData("is_welcome_show")) {
            if (position == 1) {
                preferenceManager.setSharedPrefGlobalBooleanData("is_welcome_show", true);
            }
        }
        if (!checkPermission) {
            return;
        }
        // Page 1 opens the accessibility flow. Page 2 checks the session permission first, then
        // selects the answer survey with null.
        switch (position) {
            case 1:
                homeActivity.openAccessibility();
                break;
            case 2:
                homeActivity.checkSessionPermission();
                homeActivity.selectAnswerWithSurvey(null);
                break;
        }
        Lg.e("SELECTED TAB", position + "");
        // Only the shop page gets its receipt data refreshed.
        final Fragment fragment = getFragment(position);
        if (fragment instanceof ShopRootFragment) {
            ((ShopRootFragment) fragment).updateMagicReceipt();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setCheckPermission(boolean checkPermission) {
        this.checkPermission = checkPermission;
    }

    @Override
    public void dialogOk(String type) {

    }

    @Override
    public void dialogCancel(String type) {

    }

    /**
     * For set selected tab background.
     *
     * @param position tab position
     * @param title    tab title
     */
    public void setTabBackground(int position, String title) {

        // No background is set here. The method moves the pager, tells the activity, and logs an
        // analytics event named "Tab_" plus the title, which also serves as its parameter.
        homeBinding.viewPager.setCurrentItem(position);
        homeActivity.selectedTab(position);
        AppUtility.FireBaseCustomAnalytics(homeActivity, "Tab_" + title, "Tab_" + title);


    }

    /**
     * Selects the bottom tab that matches the given home page setting.
     *
     * @param position home page setting
     */
    public void setTabHomePage(int position) {
        // Maps home page settings to bar positions: 1 to 0, 2 to 2, 3 to 4, 4 to 3, 5 to 1. Any
        // other value, such as 0, is used directly as a position. Selecting a bar tab then fires
        // onTabSelected.
        if (position == 1) {
            homeBinding.bottomNavigation.selectTabAtPosition(0);
        } else if (position == 2) {
            homeBinding.bottomNavigation.selectTabAtPosition(2);
        } else if (position == 3) {
            homeBinding.bottomNavigation.selectTabAtPosition(4);
        } else if (position == 4) {
            homeBinding.bottomNavigation.selectTabAtPosition(3);
        } else if (position == 5) {
            homeBinding.bottomNavigation.selectTabAtPosition(1);
            // The cast depends on page 1 being ShopRootFragment, as set in setAdapters.
            final ShopRootFragment fragment = (ShopRootFragment) getFragment(1);
            fragment.setShopTab(1);
        } else {
            homeBinding.bottomNavigation.selectTabAtPosition(position);
        }


    }

    public void setToolTitle(String title) {
    }

    /**
     * Shows the dialog only when "rate_app" is true and the page matches the "default_tab_id"
     * setting, mapped as in setTabHomePage with 0 treated like 1. For example, a setting of 3
     * matches position 4. Nothing here clears "rate_app", so every matching selection checks
     * again.
     */
    public void showRateDialog(int position) {
        boolean showRateDialog = false;
        if ((preferenceManager.getInt("default_tab_id") == 1 || preferenceManager.getInt("default_tab_id") == 0) && position == 0) {
            showRateDialog = true;
        } else if (preferenceManager.getInt("default_tab_id") == 2 && position == 2) {
            showRateDialog = true;
        } else if (preferenceManager.getInt("default_tab_id") == 3 && position == 4) {
            showRateDialog = true;
        } else if (preferenceManager.getInt("default_tab_id") == 4 && position == 3) {
            showRateDialog = true;
        } else if (preferenceManager.getInt("default_tab_id") == 5 && position == 1) {
            showRateDialog = true;
        }
        if (preferenceManager.getBoolean("rate_app") && showRateDialog) {
            RateAppCustomDialog.newInstance(RateAppCustomDialog.Type.YesNoOption).show(homeActivity.getSupportFragmentManager(), "dialog");
        }
    }
}
