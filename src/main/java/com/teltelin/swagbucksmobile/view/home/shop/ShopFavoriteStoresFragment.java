/*
 * Lists the user's favorite merchants, lets the user toggle a favorite or open a merchant's page
 * in a web view, and keeps a comma-separated set of favorite ids in preferences under
 * favMerchantIds. getStores runs on every onResume and on swipe-to-refresh; it shows the cached
 * favorites JSON when AppUtility.isCacheTime accepts cache_Time and the file exists, and otherwise
 * observes the view model's "favorites" offers, whose result passes through getPopularList into
 * UpdateUI. A favorite toggle calls the view model, then on success deletes the cache files,
 * updates the stored id set and calls getStores, which then refetches because the cache file is
 * gone. bindView must run before any of this, since it creates the binding, view model and
 * adapter.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentShopFeaturedStoresBinding;
import com.teltelin.swagbucksmobile.model.apiServices.ApiConstants;
import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.model.common.GeneralResponse;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.ShopBaseFragment;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.activity.ResponsiveWebViewActivity;
import com.teltelin.swagbucksmobile.view.home.adapter.ShopFeaturedListAdapter;
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel;
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class ShopFavoriteStoresFragment extends Hilt_ShopFavoriteStoresFragment implements ShopFeaturedListAdapter.OnRowClickListener {
    public static final String TAG = ShopFavoriteStoresFragment.class.getName();

    @Inject
    public AppPreferenceManager preferenceManager;

    @Inject
    public MessageDialog messageDialog;

    public ViewModelProvider.Factory viewModelFactory;

    public LiveData<Resource<MerchantListData>> favoritesOffers;

    private ShopViewModel mShopViewModel;

    /**
     * One final instance so removeObserver detaches the same observer that observe added.
     */
    private final Observer<Resource<MerchantListData>> favoritesObserver = this::getPopularList;

    private ShopFeaturedListAdapter mShopFeaturedListAdapter;
    private FragmentShopFeaturedStoresBinding mBinding;

    public int tabIndex = 0;

    /**
     * LAYOUT RESOURCE INJECTION
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop_featured_stores;
    }

    /**
     * SETTING UI AVAILABILITY
     *
     * @param offerList list of offers
     */
    private void UpdateUI(MerchantListData offerList) {

        // An empty result hides the list and shows the no-favorites text; the stored
        // favMerchantIds string is left unchanged in that case.
        if (offerList == null || offerList.getMerchants().size() == 0) {
            mBinding.listviewEmptyViewShop.setVisibility(View.VISIBLE);
            mBinding.popularRV.setVisibility(View.GONE);
            mBinding.listviewEmptyViewShop.setText(getActivity().getText(R.string.no_selected_fav));
        } else {
            // The ids are rebuilt from the server list and saved comma-joined; the HashSet drops
            // duplicates and does not keep list order. Example: ids 12, 40, 12 are saved as two
            // ids, in either order.
            HashSet<String> ids = new HashSet<String>();
            for (MerchantData b: offerList.getMerchants()) {
                ids.add(b.getId());
            }
            preferenceManager.save("favMerchantIds", TextUtils.join(",", ids));

            mBinding.popularRV.setVisibility(View.VISIBLE);
            mBinding.listviewEmptyViewShop.setVisibility(View.GONE);

            // The view model gets the same merchants whose copy goes to the adapter; onFavClicked
            // reads isFav from this list by the clicked position.
            mShopViewModel.setMerchantList(offerList.getMerchants());

            mShopFeaturedListAdapter.setMerchantData(new ArrayList<>(offerList.getMerchants()));
            mShopFeaturedListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Handles the result of loading the favorite merchants
     */
    private void getPopularList(Resource<MerchantListData> merchantListResponserSource) {
        switch (merchantListResponserSource.getStatus()) {
            case SUCCESS:
                // Success detaches the observer and stops the refresh spinner.
                favoritesOffers.removeObserver(favoritesObserver);
                mBinding.swipeRefresh.setRefreshing(false);
                mBinding.listviewEmptyViewShop.setVisibility(View.GONE);
                // Here the raw response is cached without sanitizing, and cache_Time is saved
                // before the UI updates.
                if (merchantListResponserSource.getData().getStatus() == 200) {
                    AppUtility.INSTANCE.removeTempFile(getContext(), "/apm-19.fav.json");

                    Gson gson = new GsonBuilder().create();

                    String json = gson.toJson(merchantListResponserSource.getData());
                    AppUtility.setDataTempFile(getContext(), json, "/apm-19.fav.json");
                    preferenceManager.save("cache_Time", System.currentTimeMillis());
                    UpdateUI(merchantListResponserSource.getData());

                } else if (merchantListResponserSource.getData().getStatus() == 400 && getActivity() != null) {
                    messageDialog.showLogoutDialog(requireActivity(), requireActivity(), merchantListResponserSource.getData().getMessage(), new ViewModelProvider(this).get(LogoutViewModel.class));
                }
                break;

            case ERROR:
                // On error the spinner stops and the observer is detached; whatever list is shown
                // stays as it was.
                mBinding.swipeRefresh.setRefreshing(false);
                favoritesOffers.removeObserver(favoritesObserver);
                break;
        }
    }

    /**
     * LIST INITIALIZATION
     */
    private void initUi() {
        mBinding.popularRV.setVisibility(View.GONE);
        mBinding.listviewEmptyViewShop.setVisibility(View.VISIBLE);
        mBinding.popularRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.popularRV.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mShopFeaturedListAdapter = new ShopFeaturedListAdapter(
                getActivity(),
                TAG,
                this,
                preferenceManager
        );
        mBinding.popularRV.setAdapter(mShopFeaturedListAdapter);
    }

    @Override
    public void bindView(ViewDataBinding binding, View v) {

        mBinding = (FragmentShopFeaturedStoresBinding) binding;
        mShopViewModel = new ViewModelProvider(this).get(ShopViewModel.class);

        initUi();

        // Replaces the list's layout params with full-width, full-height, zero-margin
        // RelativeLayout params.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        mBinding.popularRV.setLayoutParams(params);

        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-runs getStores; when the cache is accepted the result comes from the
                // file rather than the network.
                mBinding.swipeRefresh.setRefreshing(true);
                getStores();
            }
        });
    }

    @Override
    public boolean canScrollVertically(int direction) {
        try {
            final RecyclerView popularlistRecyclerView = mBinding.popularRV;
            // Reports false when the binding or list is not available, since the exception is
            // caught.
            return popularlistRecyclerView != null && popularlistRecyclerView.canScrollVertically(direction);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onFlingOver(int y, long duration) {
        try {
            mBinding.popularRV.smoothScrollBy(y, (int) duration);
        }
        catch (Exception e)
        {

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so returning to it reloads from cache or network.
        getStores();
    }

    public void getStores() {
        if (getActivity() != null && GlobalUtility.isNetworkAvailable(getActivity())) {
            if (AppUtility.isCacheTime(preferenceManager.getLong("cache_Time")) && AppUtility.getDataTempFile(getContext(), "/apm-19.fav.json") != null) {
                Gson gson = new GsonBuilder().create();
                MerchantListData offerListingResponse = gson.fromJson(AppUtility.getDataTempFile(getContext(), "/apm-19.fav.json"), MerchantListData.class);
                UpdateUI(offerListingResponse);
            } else {
                favoritesOffers = mShopViewModel.getOffers("favorites");
                // Subscribes only when the LiveData has no observers at all, active or not;
                // otherwise it removes this fragment's observer instead of adding another.
                if (!favoritesOffers.hasObservers()) {
                    favoritesOffers.observe(this, favoritesObserver);
                } else {
                    favoritesOffers.removeObserver(favoritesObserver);
                }
            }
        } else {
            // Offline, only the message text changes; list visibility and loaded data are not
            // touched.
            mBinding.listviewEmptyViewShop.setText(getStringResource(R.string.msg_network_unavailable));
        }
    }

    @Override
    public void onFavClicked(int position, final String id) {
        // Offline clicks stop here with a dialog, and no request is sent.
        if(getActivity() != null && !GlobalUtility.isNetworkAvailable(getActivity())) {
            messageDialog.simpleMsg(getActivity(), getStringResource(R.string.s_dialog_no_network));
            return;
        }


        final Dialog progress = messageDialog.showProgressDialog(getActivity(), getActivity().getString(R.string.please_wait));

        // This is the state before the toggle, read by position from the list UpdateUI stored in
        // the view model.
        final boolean isFav = mShopViewModel.getMerchantList().get(position).isFav();

        mShopViewModel.setFavorite(id, isFav).observe(this, new Observer<Resource<GeneralResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<GeneralResponse> generalResponseResponserSource) {
                if (generalResponseResponserSource == null) {
                    return;
                }

                switch (generalResponseResponserSource.getStatus()) {
                    case SUCCESS:
                        progress.dismiss();
                        if (generalResponseResponserSource.getData().getStatus() == 200) {
                            // Deleting this screen's cache file, along with the other one named
                            // here, makes the getStores call below fetch from the network instead
                            // of reading the old favorites.
                            AppUtility.INSTANCE.removeTempFile(getContext(), "/apm-19.fav.json");
                            AppUtility.INSTANCE.removeTempFile(getContext(), "/apm-19.most.json");
                            // !isFav is the new state, so a merchant that was a favorite is
                            // removed from the stored set.
                            updateFavList(id, !isFav);
                            getStores();
                        } else if (generalResponseResponserSource.getData().getStatus() == 400) {
                            messageDialog.showLogoutDialog(requireActivity(), requireActivity(), generalResponseResponserSource.getData().getMessage(), new ViewModelProvider(ShopFavoriteStoresFragment.this).get(LogoutViewModel.class));
                        }
                        break;

                    case ERROR:
                        progress.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    public void onShowNow(int position, String merchant_id, String name) {


        // The merchant id is appended directly to ApiConstants.BASE_MERCHANT_DESTINATION_URL,
        // followed by fixed query parameters; the web view receives it under key_offer_url with
        // the name as key_title.
        String url = ApiConstants.BASE_MERCHANT_DESTINATION_URL
                + merchant_id + "&ismobile=1&drctLink=1&page=64";//NON-NLS

        Intent intent = new Intent(getActivity(), ResponsiveWebViewActivity.class);
        intent.putExtra("key_title", name);
        intent.putExtra("key_offer_url", url);
        AppUtility.startActivityWithAnimation(getActivity(), intent);
    }

    @Override
    public String getSelfTag() {
        return TAG;
    }

    private void updateFavList(String id, boolean isFav) {
        String json = preferenceManager.getString("favMerchantIds");
        final Set<String> set;
        // A missing or empty string starts an empty set; otherwise the ids are split on commas.
        // Example: stored 12,40 with id 40 and isFav false saves 12; adding 40 when already
        // present keeps a single copy.
        if (TextUtils.isEmpty(json)) {
            set = new HashSet<>();
        } else {
            set = new HashSet<>(Arrays.asList(json.split(",")));
        }

        if (isFav) {
            set.add(id);
        } else {
            set.remove(id);
        }

        preferenceManager.save("favMerchantIds", TextUtils.join(",", set));

        // The adapter refreshes its favorite state only after the new set is saved.
        mShopFeaturedListAdapter.updateFavList();
    }
}
