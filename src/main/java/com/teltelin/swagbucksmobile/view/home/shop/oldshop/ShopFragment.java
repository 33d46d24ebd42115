/*
 * Runs the shop screen: a pager of popular offers sits above a three-tab pager of store lists,
 * inside a scrollable layout. bindView builds the view model and UI. getStores then loads the
 * popular offers, either from a JSON cache file while the saved cache time is still valid, or from
 * the view model's LiveData, whose result getPopularList handles. A successful network load
 * rewrites the cache file and, through UpdateUI, saves the cache time. Pull-to-refresh rebuilds
 * the tabs and reloads. The fragment also reloads one second after it becomes visible. The scroll,
 * page and tab listeners keep the tabs, the swipe-refresh gesture and the offer arrows in step
 * with the pagers.
 */
package com.teltelin.swagbucksmobile.view.home.shop.oldshop;

import android.os.Handler;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentShopBinding;
import com.teltelin.swagbucksmobile.di.AppInjector;
import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.BaseFragment;
import unnamed.MessageDialog;
// WAITS-TabHelper: import com.teltelin.swagbucksmobile.view.common.TabHelper;
import com.teltelin.swagbucksmobile.view.home.adapter.NewShopTabsPagerAdapter;
import com.teltelin.swagbucksmobile.view.home.adapter.ShopOfferPagerAdapter;
import com.teltelin.swagbucksmobile.view.home.shop.ShopAllStoresFragment;
import com.teltelin.swagbucksmobile.view.home.shop.ShopFavoriteStoresFragment;
import com.teltelin.swagbucksmobile.view.home.shop.ShopFeaturedStoresFragment;
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel;
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class ShopFragment extends Hilt_ShopFragment implements View.OnClickListener {

    public static final String TAG = ShopFragment.class.getName();
    /**
     * Not annotated here; ShopFragment_MembersInjector assigns it directly.
     */
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public MessageDialog messageDialog;
    /**
     * Stores the cache time under "cache_Time"; UpdateUI writes it and getStores reads it.
     */
    @Inject
    public AppPreferenceManager preferenceManager;
    /**
     * A second preference manager field, filled by its own provider call in the injector.
     */
    @Inject
    public AppPreferenceManager appPreferenceManager;
// WAITS-TabHelper:     @Inject
// WAITS-TabHelper:     public TabHelper tabHelper;
    // LiveData response
    public LiveData<Resource<MerchantListData>> offersResource;
    /**
     * This one instance is both registered and removed, so removeObserver can find the
     * registration it made.
     */
    private final Observer<Resource<MerchantListData>> offersObserver = resource -> getPopularList(resource);
    private FragmentShopBinding mBinding;
    private NewShopTabsPagerAdapter mTabsViewPagerAdapters;
    /**
     * Tab index kept across pull-to-refresh; setUpShopTabs restores it as its last step.
     */
    private int currentPos = 0;
    public ShopOfferPagerAdapter mPopularAdapter;
    private ShopViewModel mShopViewModel;

    /**
     * Only a non-empty merchant list counts as data. Null data, null merchants and an empty list
     * all show the no-offers page instead.
     */
    private void UpdateUI(MerchantListData merchantListResponse) {
        if (merchantListResponse != null && merchantListResponse.getMerchants() != null && merchantListResponse.getMerchants().size() > 0) {
            // Stamps the cache time only when real data is shown, so an empty response never
            // starts a cache period.
            preferenceManager.save("cache_Time",System.currentTimeMillis());
            mPopularAdapter.setOffersData(merchantListResponse.getMerchants());
            mPopularAdapter.notifyDataSetChanged();
        } else {
            showNoOffersPageOnTop(true);
        }
    }

    private void addFragments() {
        // The adapter is cleared first, so repeated calls never stack duplicate fragments.
        mTabsViewPagerAdapters.cleanAll();
        // These three are added in the same order as the three tabs in setUpShopTabs, so tab
        // position equals pager position.
        mTabsViewPagerAdapters.addFragments(new ShopFeaturedStoresFragment(), ShopFeaturedStoresFragment.TAG);
        mTabsViewPagerAdapters.addFragments(new ShopFavoriteStoresFragment(), ShopFavoriteStoresFragment.TAG);
        mTabsViewPagerAdapters.addFragments(new ShopAllStoresFragment(), ShopAllStoresFragment.TAG);
    }

    // Get popular List
    private void getPopularList(Resource<MerchantListData> merchantListResponseResource) {
        // The no-offers page is hidden before each state is handled. UpdateUI or getStores show it
        // again only when the data is empty or the network is unavailable.
        showNoOffersPageOnTop(false);
        switch (merchantListResponseResource.getStatus()) {
            case LOADING:
                break;
            case SUCCESS:
                // The same observer instance registered in getStores is removed here.
                offersResource.removeObserver(offersObserver);
                mBinding.swiperefresh.setRefreshing(false);
                // The HTTP-like status in the body is checked here, not the Resource status. Only
                // 200 refreshes the UI and cache, and 400 prompts a logout.
                if (merchantListResponseResource.getData().getStatus()==200) {
                    // The old cache file is removed before the new data is written, so a failure
                    // in UpdateUI leaves no stale cache behind.
                    AppUtility.INSTANCE.removeTempFile(getContext(), "/apm-19.feature.json");

                    UpdateUI(merchantListResponseResource.getData());

                    Gson gson = new GsonBuilder().create();
                   String _str= gson.toJson(merchantListResponseResource.getData());

                    // The cache file holds the same JSON that getStores later parses back into
                    // MerchantListData.
                    AppUtility.setDataTempFile(getContext(), _str, "/apm-19.feature.json");

                    // Both arrows are hidden after a load; onPageSelected shows them again when
                    // the user moves to another page.
                    mBinding.shopImgvwNxt.setVisibility(View.GONE);
                    mBinding.shopImgvwPrvs.setVisibility(View.GONE);

                } else if (merchantListResponseResource.getData().getStatus()==400) {
                    if (getActivity() != null) {
                        // The dialog needs the activity to be attached. The getActivity check
                        // stops requireActivity from throwing.
                        messageDialog.showLogoutDialog(requireActivity(), requireActivity(), merchantListResponseResource.getData().getMessage(), new ViewModelProvider(this).get(LogoutViewModel.class));
                    }
                }
                break;
            // On error the observer is detached and the spinner stopped, but the current UI is
            // left unchanged.
            case ERROR:
                offersResource.removeObserver(offersObserver);
                mBinding.swiperefresh.setRefreshing(false);
                break;
        }
    }

    private void getStores() {
        if (GlobalUtility.isNetworkAvailable(AppInjector.getActivity())) {
            // The cache is used only when both conditions hold: the saved cache time passes
            // isCacheTime and the cache file can be read.
            if(AppUtility.isCacheTime(preferenceManager.getLong("cache_Time")) && AppUtility.getDataTempFile(getContext(), "/apm-19.feature.json")!=null)
            {
                mBinding.swiperefresh.setRefreshing(false);
                showNoOffersPageOnTop(false);
                Gson gson = new GsonBuilder().create();
                // The file is read a second time here for parsing, rather than reusing the result
                // of the null check.
                UpdateUI(gson.fromJson(AppUtility.getDataTempFile(getContext(), "/apm-19.feature.json"),MerchantListData.class));
            }
            else {
                if (offersResource != null) {
                    // The observer is detached from the previous LiveData before it is replaced,
                    // so only the newest request can call back into this fragment.
                    offersResource.removeObserver(offersObserver);
                }
                offersResource = mShopViewModel.getOffers("featured");
                // The hasObservers check guards against registering twice on the same LiveData
                // instance.
                if (!offersResource.hasObservers()) {
                    offersResource.observe(this, offersObserver);
                }
            }
        } else {
            // When there is no network, the no-offers page is shown and the refresh spinner
            // stopped; nothing is loaded.
            showNoOffersPageOnTop(true);
            mBinding.swiperefresh.setRefreshing(false);
        }
    }

    public static FragmentShopBinding getBinding(ShopFragment shopFragment) {
        return shopFragment.mBinding;
    }

    private void initUI() {
        // The tabs are set up first because the refresh listener in setUpOfferPager reads the tab
        // pager's current item.
        setUpShopTabs();
        setUpOfferPager();
        mBinding.shopImgvwPrvs.setOnClickListener(this);
        mBinding.shopImgvwNxt.setOnClickListener(this);
    }

    private void setUpOfferPager() {
        mPopularAdapter = new ShopOfferPagerAdapter(getChildFragmentManager());
        mBinding.shopPopularViewpager.setAdapter(mPopularAdapter);
        mBinding.shopPopularViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The previous arrow is hidden on the first page and the next arrow on the last.
                // For example, with 5 pages, page 4 hides the next arrow.
                if (i == 0) {
                    mBinding.shopImgvwPrvs.setVisibility(View.GONE);
                } else {
                    mBinding.shopImgvwPrvs.setVisibility(View.VISIBLE);
                }

                if (i == mPopularAdapter.getCount() - 1) {
                    mBinding.shopImgvwNxt.setVisibility(View.GONE);
                } else {
                    mBinding.shopImgvwNxt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Pull-to-refresh works only while the pager is idle, so a horizontal swipe is not
                // read as a refresh.
                mBinding.swiperefresh.setEnabled(i == ViewPager.SCROLL_STATE_IDLE);
            }
        });

        // SwipeRefreshLayout
        mBinding.swiperefresh.setColorSchemeResources(R.color.blue_text, R.color.blue_text);
        mBinding.swiperefresh.setOnRefreshListener(() -> {
            // The current tab is saved before setUpShopTabs replaces the adapter, which would
            // otherwise reset the tab pager to its first page.
            if (mBinding.shopTabsViewpager.getCurrentItem() != -1) {
                currentPos = mBinding.shopTabsViewpager.getCurrentItem();
            }
            setUpShopTabs();
            getStores();
        });
    }

    private void setUpShopTabs() {
        // A new adapter and a new set of child fragments are built on each call, including every
        // pull-to-refresh.
        mTabsViewPagerAdapters = new NewShopTabsPagerAdapter(getChildFragmentManager());
        addFragments();
        mBinding.shopTabsViewpager.setAdapter(mTabsViewPagerAdapters);
        // The tab strip is the handle that drags the scrollable layout.
        mBinding.scrollableLayout.setDraggableView(mBinding.tabs);

        // The tabs are rebuilt from scratch each time, so repeated calls keep exactly three tabs.
        mBinding.tabs.removeAllTabs();
        mBinding.tabs.addTab(mBinding.tabs.newTab().setText(getStringResource(R.string.tab_popular_title)));
        mBinding.tabs.addTab(mBinding.tabs.newTab().setText(getStringResource(R.string.tab_favourites_title)));
        mBinding.tabs.addTab(mBinding.tabs.newTab().setText(getStringResource(R.string.tab_popular_all_stores)));

        // Earlier tab listeners are cleared before a new one is added on each call.
        mBinding.tabs.clearOnTabSelectedListeners();
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.shopTabsViewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Whether the layout may scroll depends on the child fragment on the current tab.
        mBinding.scrollableLayout.setCanScrollVerticallyDelegate(direction ->
                mTabsViewPagerAdapters.canScrollVertically(mBinding.shopTabsViewpager.getCurrentItem(), direction));

        mBinding.scrollableLayout.setOnFlingOverListener((y, velocityY) ->
                mTabsViewPagerAdapters.getItem(mBinding.shopTabsViewpager.getCurrentItem()).onFlingOver(y, velocityY));

        mBinding.scrollableLayout.setOnScrollChangedListener((y, oldY, maxY) -> {
            float tabOffset;
            // The tabs stay in place until y reaches maxY, then follow the overscroll. For
            // example, with maxY 300 and y 350, the tabs move down by 50.
            if (y < maxY) {
                tabOffset = 0;
            } else {
                tabOffset = (float) (y - maxY);
            }
            mBinding.tabs.setTranslationY(tabOffset);

            // The offer pager moves at half the scroll rate, so it scrolls more slowly than the
            // content below it.
            mBinding.shopPopularViewpager.setTranslationY(y / 2);
        });

        mBinding.shopTabsViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the selected tab in step when the user swipes the tab pager itself.
                mBinding.tabs.getTabAt(i).select();
                // Every page change reloads the favorite and featured store lists that currently
                // exist as child fragments. The all-stores fragment is not reloaded here.
                for (Fragment fragment : getChildFragmentManager().getFragments()) {
                    if (fragment instanceof ShopFavoriteStoresFragment) {
                        ((ShopFavoriteStoresFragment) fragment).getStores();
                    } else if (fragment instanceof ShopFeaturedStoresFragment) {
                        ((ShopFeaturedStoresFragment) fragment).getStores();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                mBinding.swiperefresh.setEnabled(i == ViewPager.SCROLL_STATE_IDLE);
            }
        });
        // Restores the tab saved by the refresh listener; it stays 0 on the first setup.
        mBinding.shopTabsViewpager.setCurrentItem(currentPos);
    }

    private void showNoOffersPageOnTop(boolean isShow) {
        // Once the view model already holds merchants, this method changes nothing, so the offer
        // pager is never hidden over existing data.
        if (mShopViewModel.getMerchantList() != null && !mShopViewModel.getMerchantList().isEmpty())
            return;
        mBinding.shopPopularViewpager.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mBinding.noOfferLyt.getRoot().setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void viewAppeared() {
        // Loads only while attached, since getStores needs a context.
        if (getActivity() != null) {
            getStores();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void bindView(final ViewDataBinding bindings, View view) {
        mBinding = (FragmentShopBinding) bindings;
        // The view model is scoped to this fragment and must exist before initUI, because the
        // listeners and showNoOffersPageOnTop use it.
        mShopViewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        initUI();
    }

    @Override
    public void onClick(View view) {
        // The arrows move the offer pager by one page; onPageSelected then updates which arrows
        // are visible.
        if (view.getId() == mBinding.shopImgvwNxt.getId()) {
            mBinding.shopPopularViewpager.setCurrentItem(mBinding.shopPopularViewpager.getCurrentItem() + 1);
        } else if (view.getId() == mBinding.shopImgvwPrvs.getId()) {
            mBinding.shopPopularViewpager.setCurrentItem(mBinding.shopPopularViewpager.getCurrentItem() - 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
// WAITS-TabHelper:         if(tabHelper!=null)
// WAITS-TabHelper:             tabHelper.setToolTitle(getStringResource(R.string.lbl_shop));
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Only becoming visible triggers a load, and hiding does not. The one-second delay lets
        // the view settle first.
        if (menuVisible) {
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                try {
                    getStores();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 1000);
        }
    }

    public void setShopTab(int position) {
        try {
            // Selecting the tab fires the tab listener, which moves the tab pager. An invalid
            // position or a missing binding is ignored.
            mBinding.tabs.getTabAt(position).select();
        } catch (Exception e) {

        }
    }
}
