/*
 * Hosts the shop section as a TabLayout paired with a ViewPager holding an Online page, an
 * optional in-store page and a Scan page. The in-store page and its tab are added only when the
 * country code read from preferences matches one of four codes, so countryId must be set before
 * the tabs are built. Tab taps move the pager and page changes re-select the tab. Index 1 is
 * handled as the in-store page for the home activity's in-store flag, the session-permission check
 * and the web-view refresh.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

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
import com.teltelin.swagbucksmobile.databinding.FragmentShopRootBinding;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import dagger.hilt.android.AndroidEntryPoint;
import com.teltelin.swagbucksmobile.view.common.DialogType;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.home.adapter.RootShopTabsPagerAdapter;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class ShopRootFragment extends Hilt_ShopRootFragment {
    public FragmentShopRootBinding binding;
    private RootShopTabsPagerAdapter mTabsViewPagerAdapters;
    /**
     * Stays empty until bindView reads it, so the country check is false before then.
     */
    private String countryId = "";
    @Inject
    public AppPreferenceManager prefManager;

    public ShopRootFragment() {
        // Required empty public constructor
    }


    /**
     * Page order must match the tab order in setUpShopTabs, since tab positions map straight to
     * pager indices; without the in-store page, Scan moves from index 2 to index 1.
     */
    private void addFragments() {
        mTabsViewPagerAdapters.addFragments(new ShopFragment(), "Online");
        if (checkMagicReceiptEnabled(this)) {
            mTabsViewPagerAdapters.addFragments(new InStoreFragment(), "Magic Receipts");
        }


        mTabsViewPagerAdapters.addFragments(new ScanMainFragment(), "Scan");
    }

    /**
     * Case-insensitive match against four codes; an empty or unlisted code such as "FR" leaves the
     * in-store page out.
     */
    private boolean isMagicReceiptEnable() {
        return countryId.equalsIgnoreCase("UK") || countryId.equalsIgnoreCase("US") || countryId.equalsIgnoreCase("CA") || countryId.equalsIgnoreCase("DE");
    }

    private void setUpShopTabs() {
        mTabsViewPagerAdapters = new RootShopTabsPagerAdapter(getChildFragmentManager());
        mTabsViewPagerAdapters.cleanAll();
        addFragments();

        binding.shopTabsViewpager.setPagingEnabled(false);
        binding.shopTabsViewpager.setAdapter(mTabsViewPagerAdapters);
        binding.tabs.addTab(binding.tabs.newTab().setText(getStringResource(R.string.online_txt)));
        if (checkMagicReceiptEnabled(this)) {
            binding.tabs.addTab(binding.tabs.newTab().setText(getStringResource(R.string.store_txt).toUpperCase()));

        }

        binding.tabs.addTab(binding.tabs.newTab().setText(getStringResource(R.string.tab_popular_scan)));
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.shopTabsViewpager.setCurrentItem(tab.getPosition(), true);
                // Saves 0L as the in-store offer timestamp whenever index 1 is picked; when the
                // in-store page is omitted, index 1 is the Scan tab.
                if (tab.getPosition() == 1) {
                    prefManager.save("PREF_LAST_HOME_INSTORE_OFFER_TIMESTAMP", 0L);
                }
                updateMagicReceipt();
                // isAdded comes first because getContext and getString need an attached fragment;
                // the dialog only appears when no network is reported.
                if (isAdded()  &&!GlobalUtility.isNetworkAvailable(getContext()))
                    showOkCancelDialog("", getString(R.string.dialog_title_message), getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //add page change listener
        binding.shopTabsViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                binding.shopTabsViewpager.setCurrentItem(position, true);
                // Keeps the tab strip in step after code-driven page changes; selecting the tab
                // that is already selected fires onTabReselected, not onTabSelected, so the two
                // listeners do not loop.
                binding.tabs.getTabAt(position).select();
                FragmentActivity activity = ShopRootFragment.this.getActivity();
                // Set on every page change, so the activity's flag is true only while index 1
                // shows the in-store page.
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).setInstoreTab(position == 1 && checkMagicReceiptEnabled(ShopRootFragment.this));
                }
                if (position == 1 && checkMagicReceiptEnabled(ShopRootFragment.this)) {
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).checkSessionPermission();

                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Static form of the country check; the anonymous listeners pass ShopRootFragment.this.
     */
    public static boolean checkMagicReceiptEnabled(ShopRootFragment fragment) {
        return fragment.isMagicReceiptEnable();
    }

    /**
     * Returns true when the adapter is not built yet or index 1 is not an InStoreFragment, for
     * example Scan when the in-store page is omitted; otherwise it returns that page's isCanBack.
     */
    public boolean isInStore() {
        if (mTabsViewPagerAdapters != null) {
            if (mTabsViewPagerAdapters.getItem(1) instanceof InStoreFragment) {
                return ((InStoreFragment) mTabsViewPagerAdapters.getItem(1)).isCanBack();
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to every child so the page that made the request can handle it; an
        // exception from one child is printed and skips the children after it.
        try {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindView(ViewDataBinding binding, View view) {
        this.binding = (FragmentShopRootBinding) binding;
        // Must be read before setUpShopTabs, which decides the pages and tabs from countryId.
        countryId = prefManager.getString("country_code");
        setUpShopTabs();
        // Right after onboarding, if the global "is_acc_show" flag is set, opens index 1 once and
        // clears the onboarding flag so later binds start on Online.
        if(prefManager.getBoolean(AppConstants.INSTANCE.getIS_FROM_ONBOARDING(),false)&&prefManager.getSharedPrefGlobalBooleanData("is_acc_show")){
            prefManager.save(AppConstants.INSTANCE.getIS_FROM_ONBOARDING(),false);
            this.binding.tabs.getTabAt(1).select();
            this.binding.shopTabsViewpager.setCurrentItem(1);
            mTabsViewPagerAdapters.notifyDataSetChanged();
        }

    }


    public void setShopTab(int pos) {
        // Runs on the main thread after one second; any exception, such as an unset binding or a
        // null tab, is swallowed, so the call can silently do nothing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                int tabIndex = pos;
                // Example: setShopTab(1) in a country outside the four opens Online (0); every
                // other position is used as given.
                if (tabIndex == 1) {
                    if (!isMagicReceiptEnable())
                        tabIndex = 0;
                }
                binding.tabs.getTabAt(tabIndex).select();
                binding.shopTabsViewpager.setCurrentItem(tabIndex);
                mTabsViewPagerAdapters.notifyDataSetChanged();
            } catch (Exception ignore) {

            }
        }, 1000);

    }

    public void updateMagicReceipt() {
        // Refreshes the in-store web view only while index 1 is showing and holds an
        // InStoreFragment.
        if (mTabsViewPagerAdapters != null && binding.shopTabsViewpager.getCurrentItem() == 1) {
            if (mTabsViewPagerAdapters.getItem(1) instanceof InStoreFragment) {
                ((InStoreFragment) mTabsViewPagerAdapters.getItem(1)).updateWebView();
            }
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop_root;
    }
}
