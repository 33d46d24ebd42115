/*
 * Shows every shop merchant in one scrolling list with a tappable alphabetical side index, loading
 * the list either from a cached JSON file or from ShopViewModel. getStores is the entry point, run
 * one second after the fragment becomes menu-visible. It reads the cache file when
 * AppUtility.isCacheTime accepts the saved cache_Time and the file exists, and otherwise observes
 * the view model's "all" offers. Both paths end in UpdateUI, which stores the merchants in the
 * view model, rebuilds mapIndex and the side index views, and refreshes the adapter. bindView must
 * run first, since getStores and the UI methods use the binding, view model and adapter it sets
 * up.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentShopAllStoresBinding;
import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.ShopBaseFragment;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.adapter.ShopAllListAdapter;
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel;
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class ShopAllStoresFragment extends Hilt_ShopAllStoresFragment {
    public static final String TAG = ShopAllStoresFragment.class.getName();

    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public MessageDialog messageDialog;

    @Inject
    public AppPreferenceManager preferenceManager;

    public LiveData<Resource<MerchantListData>> offers;

    private ShopViewModel mShopViewModel;

    /**
     * Held as one final instance so the removeObserver calls in getPopularList and getStores
     * detach exactly the observer that observe added.
     */
    private final Observer<Resource<MerchantListData>> popularListObserver = this::getPopularList;

    private ShopAllListAdapter mShopAllListAdapter;
    private FragmentShopAllStoresBinding mBinding;
    /**
     * First letter to list position, rebuilt by getIndexList on each UpdateUI and read by
     * displayIndex and indexClick.
     */
    private Map<String, Integer> mapIndex;

    /**
     * LAYOUT RESOURCE INJECTION
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop_all_stores;
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            // Handler() binds to the calling thread's Looper, so getStores runs on that thread
            // after the 1000 ms delay; any exception it throws is printed and dropped.
            new Handler().postDelayed(() -> {
                try {
                    getStores();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 1000);
        }
    }

    /**
     * SETTING UI AVAILABILITY
     *
     * @param offerList list of offers
     */
    private void UpdateUI(MerchantListData offerList) {
        // On a null or empty list, showNoOffersFound shows the empty message only if the view
        // model holds no merchants, so stores shown earlier stay on screen.
        if (offerList == null || offerList.getMerchants().isEmpty()) {
            showNoOffersFound();
            return;
        }
        mBinding.listviewEmptyViewAllShopStores.setVisibility(View.GONE);

        mShopViewModel.setMerchantList(offerList.getMerchants());

        // mapIndex must be rebuilt here before displayIndex reads its keys.
        getIndexList(offerList.getMerchants().toArray());
        displayIndex();
        mShopAllListAdapter.setAllMerchantList(mShopViewModel.getMerchantList());
        mShopAllListAdapter.notifyDataSetChanged();
    }

    /**
     * DISPLAY ALPHABETICAL SIDE INDEX FOR JUMPING THROUGH THE LIST
     */
    private void displayIndex() {
        try {
            mBinding.sideIndex.setVisibility(View.VISIBLE);

            // Clearing first keeps repeated updates from stacking duplicate letters.
            mBinding.sideIndex.removeAllViews();
            // A detached fragment has no activity to inflate from; the side index then stays
            // visible but empty.
            if (getActivity() != null && isAdded()) {
                List<String> indexList = new ArrayList<>(mapIndex.keySet());
                for (String index : indexList) {
                    TextView textView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.side_index_item, null);
                    textView.setText(index);
                    textView.setOnClickListener(view -> indexClick(view));
                    mBinding.sideIndex.addView(textView);
                }
            }
        }
        catch (Exception e)
        {

        }
    }

    // maps each first letter to the position of the first store starting with it
    private void getIndexList(Object[] list) {
        // LinkedHashMap keeps letters in the order they first appear in the list, so the side
        // index follows list order and does no sorting of its own. Example: names Amazon, apple,
        // Best Buy give A->0 and B->2, because apple uppercases to A, which is already mapped.
        mapIndex = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < list.length; i++) {
            MerchantData country = (MerchantData) list[i];
            String index = country.getName().substring(0, 1).toUpperCase();

            // Only the first position for each letter is kept; later matches are skipped.
            if (mapIndex.get(index) == null)
                mapIndex.put(index, i);
        }
    }

    private void getPopularList(Resource<MerchantListData> merchantListResponserSource) {
        switch (merchantListResponserSource.getStatus()) {
            case SUCCESS:
                // Detaching on success means later emissions from this LiveData are not handled
                // until getStores observes again.
                offers.removeObserver(popularListObserver);

                mBinding.listviewEmptyViewAllShopStores.setVisibility(View.GONE);

                // For status 200 the old cache file is deleted, the sanitized merchants are shown,
                // then written back as JSON with a fresh cache_Time, so a later cached read gets
                // already-sanitized data. Status 400 opens the logout dialog; other statuses only
                // hide the empty view.
                if (merchantListResponserSource.getData().getStatus() == 200) {
                    AppUtility.INSTANCE.removeTempFile(getContext(), "/apm-19.all.json");
                    MerchantListData merchantListResponse = mShopViewModel.sanatizeMerchantData(merchantListResponserSource.getData());
                    UpdateUI(merchantListResponse);

                    Gson gson = new GsonBuilder().create();

                    String json = gson.toJson(merchantListResponse);
                    AppUtility.setDataTempFile(getContext(), json, "/apm-19.all.json");
                    preferenceManager.save("cache_Time", System.currentTimeMillis());

                } else if (merchantListResponserSource.getData().getStatus() == 400) {
                    messageDialog.showLogoutDialog(requireActivity(), requireActivity(), merchantListResponserSource.getData().getMessage(), new ViewModelProvider(this).get(LogoutViewModel.class));
                }
                break;

            case ERROR:
                showNoOffersFound();
                break;
        }
    }

    private void indexClick(View v) {
        TextView index = (TextView) v;
        // The letter on the tapped view came from mapIndex's keys, so the lookup finds its
        // position; scrollToPosition jumps there without animation.
        int position = mapIndex.get(index.getText());
        mBinding.allOfferRV.getLayoutManager().scrollToPosition(position);
    }

    /**
     * LIST INITIALIZATION
     */
    private void initUi() {
        mBinding.allOfferRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.allOfferRV.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));


        mShopAllListAdapter = new ShopAllListAdapter(
                getActivity()
        );
        mBinding.allOfferRV.setAdapter(mShopAllListAdapter);
    }

    /**
     * SHOW NO OFFER VIEW
     */
    private void showNoOffersFound() {
        if (mShopViewModel.getMerchantList().isEmpty()) {
            mBinding.listviewEmptyViewAllShopStores.setVisibility(View.VISIBLE);
            mBinding.listviewEmptyViewAllShopStores.setText(getStringResource(R.string.no_offers_found));
        }

    }


    @Override
    public void bindView(ViewDataBinding binding, View v) {

        mBinding = (FragmentShopAllStoresBinding) binding;
        mShopViewModel = new ViewModelProvider(this).get(ShopViewModel.class);

        initUi();
    }


    @Override
    public boolean canScrollVertically(int direction) {
        // Reports false when the binding or list is not available, since the exception is caught.
        try {
            final RecyclerView allShopsReycyclerView = mBinding.allOfferRV;
            return allShopsReycyclerView != null && allShopsReycyclerView.canScrollVertically(direction);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onFlingOver(int y, long duration) {
        try {

            // Hands the remaining fling distance y and its duration to the list, with the duration
            // cast from long to int.
            mBinding.allOfferRV.smoothScrollBy(y, (int) duration);
        }
        catch (Exception e)
        {

        }
    }


    public void getStores() {
        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            // The cache path needs both an accepted cache_Time and a readable file; cache_Time is
            // the same key the favorites fragment saves, so a favorites fetch also renews it for
            // this check.
            if (AppUtility.isCacheTime(preferenceManager.getLong("cache_Time")) && AppUtility.getDataTempFile(getContext(), "/apm-19.all.json") != null) {
                Gson gson = new GsonBuilder().create();
                MerchantListData offerListingResponse = gson.fromJson(AppUtility.getDataTempFile(getContext(), "/apm-19.all.json"), MerchantListData.class);
                UpdateUI(offerListingResponse);
            } else {
                offers = mShopViewModel.getOffers("all");
                // Subscribes only if nothing is observing; otherwise the registered observer is
                // removed.
                if (!offers.hasActiveObservers()) {
                    offers.observe(this, popularListObserver);
                } else {
                    offers.removeObserver(popularListObserver);
                }
            }
        } else {
            // Offline, the view model's list is cleared and handed to the adapter, the side index
            // is hidden and emptied, and the network-unavailable message is shown.
            mShopViewModel.getMerchantList().clear();
            mShopAllListAdapter.setAllMerchantList(mShopViewModel.getMerchantList());
            mShopAllListAdapter.notifyDataSetChanged();

            mBinding.sideIndex.setVisibility(View.GONE);
            mBinding.sideIndex.removeAllViews();
            mBinding.listviewEmptyViewAllShopStores.setVisibility(View.VISIBLE);
            mBinding.listviewEmptyViewAllShopStores.setText(getStringResource(R.string.msg_network_unavailable));
        }
    }


    @Override
    public String getSelfTag() {
        return TAG;
    }

}
