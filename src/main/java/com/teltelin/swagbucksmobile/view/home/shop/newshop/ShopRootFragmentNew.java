/*
 * Hilt-injected shop root fragment that hosts an "Online" page and, for a fixed set of country
 * codes, a second "Magic Receipts" in-store page in a ViewPager with matching TabLayout tabs.
 * bindView stores the binding, reads the saved country code, builds the pages and tabs, and after
 * onboarding may jump straight to the second page. Tab selection and page selection each drive the
 * other, and page changes tell HomeActivity whether the in-store page is showing. Other public
 * methods let callers select a tab after a delay, refresh the in-store web view, ask whether the
 * in-store page can go back, and forward permission results to child fragments.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentShopRootNewBinding;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import dagger.hilt.android.AndroidEntryPoint;
import com.teltelin.swagbucksmobile.view.common.DialogType;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.home.adapter.RootShopTabsPagerAdapter;
import com.teltelin.swagbucksmobile.view.home.shop.InStoreFragment;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class ShopRootFragmentNew extends Hilt_ShopRootFragmentNew {
    /**
     * Set in bindView; every other method that touches the tabs or pager reads it, so they must
     * run after bindView.
     */
    public FragmentShopRootNewBinding shopRootBinding;

    /**
     * Created in setUpShopTabs; null before then, which isInStore and updateMagicReceipt check
     * for.
     */
    private RootShopTabsPagerAdapter mTabsViewPagerAdapters;

    /**
     * Filled by injection; bindView reads it at once, so it must be set before bindView runs.
     */
    @Inject
    public AppPreferenceManager appPreferenceManager;
    /**
     * Starts empty, which makes isMagicReceiptEnable false until bindView loads the saved code.
     */
    private String countryId = "";

    /**
     * Page order matters: Online goes to index 0 and InStore to index 1, matching the tab order in
     * setUpShopTabs, so tab position equals page index.
     */
    private void addFragments() {
        mTabsViewPagerAdapters.addFragments(new ShopFragmentNew(), "Online");
        if (isMagicReceiptEnable()) {
            mTabsViewPagerAdapters.addFragments(new InStoreFragment(), "Magic Receipts");
        }
    }

    /**
     * Case-insensitive match on four codes: "us" or "De" gives true, while "FR" or the initial ""
     * gives false and limits the shop to the Online page.
     */
    private boolean isMagicReceiptEnable() {
        //UK,US,CA,DE
        return countryId.equalsIgnoreCase("UK") || countryId.equalsIgnoreCase("US") || countryId.equalsIgnoreCase("CA") || countryId.equalsIgnoreCase("DE");

    }

    private void setUpShopTabs() {
        // A new adapter on the child fragment manager each time this runs; countryId must already
        // be loaded, since addFragments decides the page count from it.
        mTabsViewPagerAdapters = new RootShopTabsPagerAdapter(getChildFragmentManager());
        mTabsViewPagerAdapters.cleanAll();
        addFragments();
        shopRootBinding.shopTabsViewpager.setPagingEnabled(false);
        shopRootBinding.shopTabsViewpager.setAdapter(mTabsViewPagerAdapters);
        // Tabs are added in the same order as pages, so a country outside the list gets one tab
        // and one page.
        shopRootBinding.tabs.addTab(shopRootBinding.tabs.newTab().setText(getStringResource(R.string.online_txt)));
        if (isMagicReceiptEnable()) {
            shopRootBinding.tabs.addTab(shopRootBinding.tabs.newTab().setText(getStringResource(R.string.store_txt)));
        }

        shopRootBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager first so that updateMagicReceipt below sees the new current
                // item; for position 1 it refreshes the in-store web view.
                shopRootBinding.shopTabsViewpager.setCurrentItem(tab.getPosition(), true);
                updateMagicReceipt();
                if(tab.getPosition()==1){
                    // Selecting the in-store tab resets this stored timestamp to 0.
                    appPreferenceManager.save("PREF_LAST_HOME_INSTORE_OFFER_TIMESTAMP", 0L);
                }
                // The page has already switched when this runs; when offline and attached, it only
                // shows a notice dialog and does not switch back.
                if (isAdded() && !GlobalUtility.isNetworkAvailable(getContext())) {
                    showOkCancelDialog("", getString(R.string.dialog_title_message), getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null);
                    return;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        shopRootBinding.shopTabsViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Runs for both swipes and tab-driven changes; setCurrentItem(i) on the page
                // already current and select() on the tab already selected stop the loop, as
                // TabLayout reports the latter to onTabReselected, which is empty.
                FragmentActivity activity = getActivity();
                shopRootBinding.shopTabsViewpager.setCurrentItem(i, true);
                shopRootBinding.tabs.getTabAt(i).select();
                // Tells HomeActivity whether the in-store page (index 1) is showing, and clears
                // that flag on page 0.
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).setInstoreTab(i == 1);
                }

                // Session permission is checked only on the in-store page and only for enabled
                // countries.
                if (i == 1 && isMagicReceiptEnable() && activity instanceof HomeActivity) {
                    ((HomeActivity) activity).checkSessionPermission();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Returns true when no adapter exists or page 1 is not an InStoreFragment; otherwise the
     * answer comes from that fragment's isCanBack.
     */
    public boolean isInStore() {
        if (mTabsViewPagerAdapters != null && mTabsViewPagerAdapters.getItem(1) instanceof InStoreFragment) {
            return ((InStoreFragment)mTabsViewPagerAdapters.getItem(1)).isCanBack();
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // Forwards the result to every child fragment so the in-store page can handle
            // permissions requested under this fragment; an exception from one child stops the
            // loop there and is only printed.
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            for (Fragment fragment : fragmentList) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        // bindView casts its binding to FragmentShopRootNewBinding, so this layout and that cast
        // must match.
        return R.layout.fragment_shop_root_new;
    }

    @Override
    public void bindView(ViewDataBinding binding, View view) {
        shopRootBinding = (FragmentShopRootNewBinding) binding;
        // Must come before setUpShopTabs, which needs the country code to decide whether the
        // second page and tab exist.
        countryId = appPreferenceManager.getString("country_code");
        setUpShopTabs();
        // The onboarding flag is cleared only when the jump to the in-store tab happens; if
        // is_acc_show is false or the country is not enabled, the flag stays set.
        if(appPreferenceManager.getBoolean(AppConstants.INSTANCE.getIS_FROM_ONBOARDING(), false)){
            if (appPreferenceManager.getSharedPrefGlobalBooleanData("is_acc_show") && isMagicReceiptEnable()) {
                appPreferenceManager.save(AppConstants.INSTANCE.getIS_FROM_ONBOARDING(), false);
                // getTabAt(1) is null when only one tab exists, so this runs only in the enabled
                // countries.
                shopRootBinding.tabs.getTabAt(1).select();
                // Tab and pager are both set here because the listeners were only added moments
                // ago in setUpShopTabs.
                shopRootBinding.shopTabsViewpager.setCurrentItem(1);
                mTabsViewPagerAdapters.notifyDataSetChanged();
            }
        }
    }

    /**
     * Selection is posted on the main thread after 1000 ms; any exception inside, such as a null
     * binding or a null tab from getTabAt with an index out of range, is swallowed, so the call
     * then does nothing.
     */
    public void setShopTab(int pos) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                int position = pos;
                // With one page only, index 1 is mapped to 0: setShopTab(1) for country "FR"
                // selects the Online tab.
                if (position == 1 && !isMagicReceiptEnable()) {
                    position = 0;
                }
                shopRootBinding.tabs.getTabAt(position).select();
                shopRootBinding.shopTabsViewpager.setCurrentItem(position);
                mTabsViewPagerAdapters.notifyDataSetChanged();
            } catch (Exception ignored) {

            }
        }, 1000);
    }

    public void updateMagicReceipt() {
        // A non-null adapter also means bindView has set shopRootBinding, since the adapter is
        // only built after it; the refresh runs only while page 1 is current and holds an
        // InStoreFragment.
        if (mTabsViewPagerAdapters != null && shopRootBinding.shopTabsViewpager.getCurrentItem() == 1 && mTabsViewPagerAdapters.getItem(1) instanceof InStoreFragment) {
            ((InStoreFragment) mTabsViewPagerAdapters.getItem(1)).updateWebView();
        }
    }
}
