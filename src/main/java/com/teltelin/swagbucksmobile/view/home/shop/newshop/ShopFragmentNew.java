/*
 * Drives the shop tab. It binds the layout, fills a paged strip of featured merchants, a
 * horizontal favourites list and two child FragmentStores lists (popular and recommended), and
 * keeps a bottom sheet whose expanded state is saved in preferences. When the fragment's menu
 * becomes visible, a 1 s delayed viewAppeared loads featured and favourite merchants. Each load
 * checks the network, then the shared "cache_Time" window, and either parses a saved JSON temp
 * file or observes a ShopViewModel.getOffers LiveData. When that LiveData reports success or
 * error, the observer detaches itself, updates the UI and, on status 200, rewrites the temp file.
 */
package com.teltelin.swagbucksmobile.view.home.shop.newshop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.splash.SplashFragment;
import com.teltelin.swagbucksmobile.databinding.FragmentShopNewBinding;
import com.teltelin.swagbucksmobile.di.AppInjector;
import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.model.constants.AppConstants;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.WebUrlBuilder;
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel;
import dagger.hilt.android.AndroidEntryPoint;
import unnamed.MessageDialog;
// WAITS-TabHelper: import com.teltelin.swagbucksmobile.view.common.TabHelper;
import com.teltelin.swagbucksmobile.view.home.adapter.NewShopTabsPagerAdapter;
import com.teltelin.swagbucksmobile.view.home.adapter.newshop.FavouritesAdapter;
import com.teltelin.swagbucksmobile.view.home.adapter.newshop.ShopOfferPagerAdapterNew;
import com.teltelin.swagbucksmobile.view.home.shop.ScanActivity;
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView;
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class ShopFragmentNew extends Hilt_ShopFragmentNew implements View.OnClickListener  {
    public static final String TAG = ShopFragmentNew.class.getName();
    private NewShopTabsPagerAdapter mTabsViewPagerAdapters;
    private FragmentShopNewBinding mBinding;
    public ShopOfferPagerAdapterNew mPopularAdapter;
    private ShopViewModel mShopViewModel;

    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppPreferenceManager preferenceManager;
    @Inject
    public MessageDialog messageDialog;
    /**
     * Same type as preferenceManager but injected separately; only used for the
     * "isScanBottomSheetExpanded" flag.
     */
    @Inject
    public AppPreferenceManager bottomSheetPreferences;
    private BottomSheetBehavior mBottomSheetBehaviour;
    /**
     * Reassigned by both getStores and getFavStores, so it holds whichever request started last;
     * getFavList detaches favObserver from it.
     */
    public LiveData<Resource<MerchantListData>> offersLiveData;
    /**
     * Keeps the featured request after offersLiveData is overwritten by a favourites request, so
     * popularObserver can still be removed from the right LiveData.
     */
    private LiveData<Resource<MerchantListData>> featuredLiveData;
    /**
     * Kept in final fields because each evaluation of a method reference makes a new object;
     * removeObserver only works when passed the same instance that observe received.
     */
    private final Observer<Resource<MerchantListData>> popularObserver = this::getPopularList;
    private final Observer<Resource<MerchantListData>> favObserver = this::getFavList;
// WAITS-TabHelper:     @Inject
// WAITS-TabHelper:     public TabHelper tabHelper;

    private int currentPos = 0;

    /**
     * A non-empty list stamps "cache_Time" with the current time and loads the pager adapter. A
     * null or empty list shows the no-offers page instead. Both branches end by restoring the
     * saved bottom sheet state.
     */
    private void UpdateUI(MerchantListData merchantListResponse) {
        if (merchantListResponse != null && merchantListResponse.getMerchants() != null && merchantListResponse.getMerchants().size() > 0) {
            // This stamp is what AppUtility.isCacheTime checks on the next load, and it gates both
            // the featured and the favourites caches.
            preferenceManager.save("cache_Time",
                    System.currentTimeMillis());
            mPopularAdapter.setOffersData(merchantListResponse.getMerchants());
            mPopularAdapter.notifyDataSetChanged();
        } else {
            showNoOffersPageOnTop(true);
        }

        setBottomSheetState();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop_new;
    }

    @Override
    public void onResume() {
        super.onResume();
// WAITS-TabHelper:         if (tabHelper != null) {
// WAITS-TabHelper:             tabHelper.setToolTitle(getResourceString(R.string.lbl_shop));
// WAITS-TabHelper:         }
    }

    @Override
    public void bindView(ViewDataBinding viewDataBinding, View root) {
        mBinding = (FragmentShopNewBinding) viewDataBinding;
        // Uses the default factory scoped to this fragment; initUI below needs both mBinding and
        // mShopViewModel already set.
        mShopViewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        initUI();

    }

    /**
     * Online with a fresh "cache_Time" and an existing featured temp file, it stops the spinner,
     * parses the file and shows it without a network request. Otherwise it starts a fresh request.
     * Offline, it shows the no-offers page.
     */
    private void getStores(String shopType) {
        if (GlobalUtility.isNetworkAvailable(AppInjector.getActivity())) {
            long cacheTime = preferenceManager.getLong("cache_Time");
            if (AppUtility.isCacheTime(cacheTime)) {
                if (shopType.equals("featured")) {
                    if (AppUtility.getDataTempFile(getContext(), "/apm-19.feature.json") != null) {
                        mBinding.swiperefresh.setRefreshing(false);
                        Gson gson = new GsonBuilder().create();
                        MerchantListData response = gson.fromJson(AppUtility.getDataTempFile(getContext(), "/apm-19.feature.json"), MerchantListData.class);
                        UpdateUI(response);
                        // UpdateUI just overwrote "cache_Time" with the current time when the list
                        // was non-empty. Writing back the older value keeps a cached read from
                        // stretching the window.
                        preferenceManager.save("cache_Time", cacheTime);
                        return;
                    }
                }
            }
            // Detaches from the previous featured request, so a late result from it cannot also
            // update the pager.
            if (featuredLiveData != null) {
                featuredLiveData.removeObserver(popularObserver);
            }
            offersLiveData = mShopViewModel.getOffers(shopType);
            featuredLiveData = offersLiveData;

            // If getOffers hands back a LiveData that already has an observer, this avoids adding
            // a second one.
            if (!offersLiveData.hasObservers()) {
                offersLiveData.observe(this, popularObserver);
            }
        } else {
            showNoOffersPageOnTop(true);
            mBinding.swiperefresh.setRefreshing(false);
        }
    }


    /**
     * Same flow as getStores but for favourites. A cache hit only rebuilds the favourites list: it
     * does not stop the spinner, call UpdateUI or rewrite "cache_Time".
     */
    private void getFavStores(String shopType) {
        if (GlobalUtility.isNetworkAvailable(AppInjector.getActivity())) {
            long cacheTime = preferenceManager.getLong("cache_Time");
            if (AppUtility.isCacheTime(cacheTime)) {
                if (shopType.equals("favorites")) {
                    if (AppUtility.getDataTempFile(getContext(), "/apm-19.fav.json") != null) {
                        Gson gson = new GsonBuilder().create();
                        MerchantListData response = gson.fromJson(AppUtility.getDataTempFile(getContext(), "/apm-19.fav.json"), MerchantListData.class);
                        setFavoritesAdapter(response);
                        return;
                    }
                }
            }
            // In viewAppeared this often points at the featured request just started, and
            // removeObserver on a LiveData that lacks favObserver does nothing.
            if (offersLiveData != null) {
                offersLiveData.removeObserver(favObserver);
            }
            // Overwrites the shared field; the featured request stays reachable through
            // featuredLiveData.
            offersLiveData = mShopViewModel.getOffers(shopType);

            if (!offersLiveData.hasObservers()) {
                offersLiveData.observe(this, favObserver);
            }
        } else {
            showNoOffersPageOnTop(true);
            mBinding.swiperefresh.setRefreshing(false);
        }
    }


    /**
     * Every emission first tries to hide the no-offers page; statuses other than SUCCESS and ERROR
     * stop there.
     */
    private void getFavList(Resource<MerchantListData> resource) {
        showNoOffersPageOnTop(false);
        switch (resource.getStatus()) {
            case SUCCESS: {
                offersLiveData.removeObserver(favObserver);
                mBinding.swiperefresh.setRefreshing(false);
                // The HTTP-style status inside the data is separate from the Resource status. 200
                // refreshes the UI and the cache, 400 shows the logout dialog with the server's
                // message, and any other code changes nothing more.
                if (resource.getData().getStatus() == 200) {
                    AppUtility.INSTANCE.removeTempFile(getContext(), "/apm-19.fav.json");
                    MerchantListData response = resource.getData();
                    // The favourites response also goes through UpdateUI, which stamps
                    // "cache_Time" and loads it into the paged strip before the favourites list is
                    // rebuilt.
                    UpdateUI(response);
                    setFavoritesAdapter(response);
                    Gson gson = new GsonBuilder()
                            .create();
                    String jsonString = gson.toJson(response);
                    // The saved JSON is what the cache branch of getFavStores parses back while
                    // "cache_Time" is still fresh.
                    AppUtility.setDataTempFile(getContext(), jsonString, "/apm-19.fav.json");

                } else if (resource.getData().getStatus() == 400) {

                    // getActivity() is null once the fragment is detached, and in that case the
                    // dialog is skipped.
                    if (getActivity() != null) {
                        messageDialog.showLogoutDialog(getActivity(), getActivity(), resource.getData().getMessage(), new ViewModelProvider(this).get(LogoutViewModel.class));
                    }

                }

                break;
            }


            // Errors only detach the observer and stop the spinner; no error message is shown.
            case ERROR: {
                offersLiveData.removeObserver(favObserver);
                mBinding.swiperefresh.setRefreshing(false);


                break;
            }
        }

    }



    private void getPopularList(Resource<MerchantListData> resource) {
        showNoOffersPageOnTop(false);
        switch (resource.getStatus()) {
            case SUCCESS: {
                // Detaches through featuredLiveData rather than offersLiveData, because a
                // favourites request may have replaced offersLiveData since this one started.
                featuredLiveData.removeObserver(popularObserver);
                mBinding.swiperefresh.setRefreshing(false);
                if (resource.getData().getStatus() == 200) {
                    AppUtility.INSTANCE.removeTempFile(getContext(), "/apm-19.feature.json");
                    MerchantListData response = resource.getData();
                    UpdateUI(resource.getData());

                    Gson gson = new GsonBuilder()
                            .create();
                    String jsonString = gson.toJson(response);
                    AppUtility.setDataTempFile(getContext(), jsonString, "/apm-19.feature.json");

                } else if (resource.getData().getStatus() == 400) {

                    if (getActivity() != null) {
                        messageDialog.showLogoutDialog(getActivity(), getActivity(), resource.getData().getMessage(), new ViewModelProvider(this).get(LogoutViewModel.class));
                    }

                }

                break;
            }


            case ERROR: {
                featuredLiveData.removeObserver(popularObserver);
                mBinding.swiperefresh.setRefreshing(false);


                break;
            }
        }

    }



    /**
     * Collapsed shows the teaser views and saves false. Expanded hides them and saves true.
     * Dragging hides them without saving. Settling and hidden states change nothing.
     */
    private void initBottomSheet() {
        //bottom Sheet for Scan Activity
        mBottomSheetBehaviour = BottomSheetBehavior.from(mBinding.bottomSheet);
        mBottomSheetBehaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBinding.textEarnMoreSB.setVisibility(View.VISIBLE);
                    mBinding.llCollapseView.setVisibility(View.VISIBLE);
                    mBinding.expendLayer.setVisibility(View.VISIBLE);
                    bottomSheetPreferences.save("isScanBottomSheetExpanded", false);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mBinding.textEarnMoreSB.setVisibility(View.GONE);
                    mBinding.llCollapseView.setVisibility(View.GONE);
                    mBinding.expendLayer.setVisibility(View.GONE);
                    bottomSheetPreferences.save("isScanBottomSheetExpanded", true);
                } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    mBinding.textEarnMoreSB.setVisibility(View.GONE);
                    mBinding.llCollapseView.setVisibility(View.GONE);
                    mBinding.expendLayer.setVisibility(View.GONE);

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

    }

    /**
     * The pager must exist before UpdateUI can fill it, and the bottom sheet behaviour before
     * setBottomSheetState can use it; all four tap targets are routed to onClick.
     */
    private void initUI() {
        setUpOfferPager();
        initBottomSheet();

        mBinding.mgpRootRl.setOnClickListener(this);
        mBinding.scanNEarnRootRl.setOnClickListener(this);
        mBinding.prescriptionRootRl.setOnClickListener(this);
        mBinding.expendLayer.setOnClickListener(this);
        setupPopularFragment();
        setupRecommendedFragment();



    }

    /**
     * The sheet opens expanded only when it is visible and the saved flag is true; any other case
     * collapses it. Before initBottomSheet runs it does nothing.
     */
    private void setBottomSheetState() {

        if (mBottomSheetBehaviour != null) {

            if (mBinding.bottomSheet.getVisibility() == View.VISIBLE && bottomSheetPreferences.getBoolean("isScanBottomSheetExpanded", false)) {
                mBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                mBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

        }
    }

    private void setUpOfferPager() {
        mPopularAdapter = new ShopOfferPagerAdapterNew(getChildFragmentManager());
        mBinding.shopPopularViewpager.setAdapter(mPopularAdapter);
        mBinding.pageIndicator.attachToPager(mBinding.shopPopularViewpager);
        mBinding.shopPopularViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is only enabled while the pager is idle, so a horizontal swipe
                // cannot start a refresh.
                mBinding.swiperefresh.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // wrap around to the first page shortly after reaching the last one
                if (position == mBinding.shopPopularViewpager.getAdapter().getCount() - 1) {
                    new Handler().postDelayed(() -> mBinding.shopPopularViewpager.setCurrentItem(0, true), 1000);

                }

            }

            @Override
            public void onPageSelected(int position) {

            }
        });


        mBinding.swiperefresh.setColorSchemeResources(R.color.blue_text, R.color.blue_text);
        // A refresh records the current tab, then reloads featured and favourites, ignoring the
        // cache only if "cache_Time" has expired.
        mBinding.swiperefresh.setOnRefreshListener(() -> {
            if (mBinding.shopTabsViewpager.getCurrentItem() != -1)
                currentPos = mBinding.shopTabsViewpager.getCurrentItem();
            getStores("featured");
            getFavStores("favorites");
        });


    }


    /**
     * Acts only while the ViewModel's merchant list is null or empty: true hides the pager and
     * shows the no-offers layout, false does the reverse. Once merchants are held, the pager stays
     * as it is.
     */
    private void showNoOffersPageOnTop(boolean isShow) {
        if (mShopViewModel.getMerchantList() == null || mShopViewModel.getMerchantList().isEmpty()) {
            mBinding.shopPopularViewpager.setVisibility(isShow ? View.GONE : View.VISIBLE);
            mBinding.noOfferLyt.getRoot().setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

    }


    /**
     * The featured load is skipped when no activity is attached; the favourites load runs either
     * way.
     */
    private void viewAppeared() {
        if (getActivity() != null) {
            getStores("featured");
        }
        getFavStores("favorites");

    }

    /**
     * replace swaps out whatever is already in frameLayout_pop, so calling this again does not
     * stack lists; the child reads "shopType" and "title" from its arguments.
     */
    public void setupPopularFragment() {
        // 1. get a reference to the fragment manager
        FragmentManager fragmentManager = getChildFragmentManager();

        // 2. begin a new FragmentTransaction
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment popular = new FragmentStores();
        Bundle bundle = new Bundle();
        bundle.putString("shopType", "popular");
        bundle.putString("title", "Popular");

        popular.setArguments(bundle);

        // 3. replace the fragment in the container
        fragmentTransaction.replace(R.id.frameLayout_pop, popular);

        // 4. finalize the transaction
        fragmentTransaction.commit();
    }

    /**
     * Same as setupPopularFragment but for "recommended" in frameLayout_rec.
     */
    public void setupRecommendedFragment() {
        // 1. get a reference to the fragment manager
        FragmentManager fragmentManager = getChildFragmentManager();

        // 2. begin a new FragmentTransaction
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment recommended = new FragmentStores();
        Bundle bundle = new Bundle();
        bundle.putString("shopType", "recommended");
        bundle.putString("title", "Recommended");

        recommended.setArguments(bundle);

        // 3. replace the fragment in the container
        fragmentTransaction.replace(R.id.frameLayout_rec, recommended);

        // 4. finalize the transaction
        fragmentTransaction.commit();
    }


    /**
     * Used as the signal that this page became visible. Loading waits 1000 ms, and any exception
     * from it is caught and printed so the delayed callback cannot crash the app.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            new Handler().postDelayed(() -> {
                try {
                    viewAppeared();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 1000);

        }
    }

    /**
     * TabLayout.getTabAt returns null for an out-of-range index; the resulting exception is
     * swallowed, so a bad position does nothing.
     */
    public void setShopTab(int position)
    {
        try {
            mBinding.tabs.getTabAt(position).select();
        }
        catch (Exception ignored)
        {
        }
    }

    @Override
    public void onClick(View v) {

        // Expands the sheet directly; the sheet callback then saves true once it reaches the
        // expanded state.
        if(v.getId() == mBinding.expendLayer.getId()) {
            if (mBottomSheetBehaviour != null) {
                mBinding.textEarnMoreSB.setVisibility(View.GONE);
                mBinding.llCollapseView.setVisibility(View.GONE);
                mBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
        if (v.getId() == mBinding.mgpRootRl.getId()) {
            AppUtility.FireBaseCustomAnalytics(getContext(), "mwte_mygiftcardsplus", "mwte_mygiftcardsplus");
            AppUtility.FireBaseCustomAnalytics(getActivity(), "screen_view", "firebase_screen_MyGiftCardsPlus");
            AppUtility.INSTANCE.setFireBaseCustomAnalyticsScreenView(getActivity(), "MyGiftCardsPlus", "ShopFragmentNew");
            String authToken = preferenceManager.getString("token"); // Get AccessToken key
            // The URL is built as redirect base + "&mc=" + stored token + "&url=" + escaped target
            // + signature for that target. The token is appended unescaped.
            String alternateRedirectUrl = AppConstants.INSTANCE.getTOKEN_REDIRECT_URL() + "&mc=" + authToken + "&url=" + AppUtility.escapeURIPathParam("https://www.rewards-store.example") + WebUrlBuilder.INSTANCE.appendSignature("https://www.rewards-store.example");
            InAppWebView.start(getContext(), true, alternateRedirectUrl, "");
        }

        if (v.getId() == mBinding.scanNEarnRootRl.getId()) {
            AppUtility.FireBaseCustomAnalytics(getContext(), "mwte_scansense", "mwte_scansense");
            AppUtility.FireBaseCustomAnalytics(getActivity(), "screen_view", "firebase_screen_Scan&Earn");
            AppUtility.INSTANCE.setFireBaseCustomAnalyticsScreenView(getActivity(), "Scan & Earn", "ShopFragmentNew");
            // Scan & Earn logs two analytics events and a screen view, then opens ScanActivity.
            startActivity(new Intent(getContext(), ScanActivity.class));
        }

        if (v.getId() == mBinding.prescriptionRootRl.getId()) {
            AppUtility.FireBaseCustomAnalytics(getContext(), "mwte_prescriptions", "mwte_prescriptions");
            AppUtility.FireBaseCustomAnalytics(getActivity(), "screen_view", "firebase_screen_Prescriptions");
            AppUtility.INSTANCE.setFireBaseCustomAnalyticsScreenView(getActivity(), "Prescriptions", "ShopFragmentNew");
            String authToken = preferenceManager.getString("token"); // Get AccessToken key
            // Same pattern as the gift-card link, with the target taken from
            // SplashFragment.PRESCRIPTION_URL.
            String alternateRedirectUrl = AppConstants.INSTANCE.getTOKEN_REDIRECT_URL() + "&mc=" + authToken + "&url=" + AppUtility.escapeURIPathParam(SplashFragment.PRESCRIPTION_URL) + WebUrlBuilder.INSTANCE.appendSignature(SplashFragment.PRESCRIPTION_URL);
            InAppWebView.start(getContext(), true, alternateRedirectUrl, "");
        }

        if (v.getId() == mBinding.expendLayer.getId()) {
            if (mBottomSheetBehaviour != null) {
                mBinding.textEarnMoreSB.setVisibility(View.GONE);
                mBinding.llCollapseView.setVisibility(View.GONE);
                mBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }


    }

    /**
     * Requires a non-null merchant list whose items are MerchantData, since each one is cast. It
     * builds a new adapter and horizontal layout manager on every call and shows the header and
     * list even when the list is empty.
     */
    public void setFavoritesAdapter(MerchantListData merchantListResponse) {
        List<MerchantData> resultList =  new ArrayList<>();
        for(int i=0;i<merchantListResponse.getMerchants().size();i++){

            resultList.add((MerchantData) merchantListResponse.getMerchants().get(i));
        }


        mBinding.favHeader.setVisibility(View.VISIBLE);
        mBinding.favReycler.setVisibility(View.VISIBLE);

        FavouritesAdapter favouritesAdapter = new FavouritesAdapter(getActivity(),resultList);
        mBinding.favReycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.favReycler.setAdapter(favouritesAdapter);

        // The View All listener is set again on every call, replacing the earlier one.
        mBinding.merchantsViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtility.FireBaseCustomAnalytics(getContext(),"Online_view_all_stores_all","Online_view_all_stores_all");
                AppUtility.FireBaseCustomAnalytics(getActivity(), "screen_view", "firebase_screen_View All Stores");
                Intent intent = new Intent(getActivity(), ViewAllStoresActivity.class);
                startActivity(intent);
            }
        });


    }

}
