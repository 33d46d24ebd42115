/*
 * Lists popular stores in a RecyclerView and lets the user open a store's link or toggle it as a
 * favourite. On each resume, getStores either reuses a JSON copy of the last good response kept in
 * a temp file, while AppUtility.isCacheTime accepts the saved cache_Time, or requests fresh
 * "popular" offers and handles them in getPopularList, which rewrites the file and the timestamp.
 * Both paths end in UpdateUI, which puts the merchants into the view model and refreshes the
 * adapter. Favourite ids are kept as one comma-joined string under "favMerchantIds".
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentShopFeaturedStoresBinding;
import com.teltelin.swagbucksmobile.di.AppInjector;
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

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class ShopFeaturedStoresFragment extends Hilt_ShopFeaturedStoresFragment implements ShopFeaturedListAdapter.OnRowClickListener{
    /**
     * Passed to the adapter and returned by getSelfTag.
     */
    public static final String TAG= ShopFeaturedStoresFragment.class.getName();
    private  FragmentShopFeaturedStoresBinding mBinding;
    private ShopViewModel mShopViewModel;
    private ShopFeaturedListAdapter mShopFeaturedListAdapter;
   /**
    * Replaced by a new LiveData on each network request in getStores; getPopularList detaches from
    * whichever one is current.
    */
   public LiveData<Resource<MerchantListData>> popularOffers;
    /**
     * Held in a field so the very same object is registered and later removed; a method reference
     * written at each call would create a new observer that removeObserver would not match.
     */
    private final Observer<Resource<MerchantListData>> popularObserver = this::getPopularList;
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Holds "favMerchantIds" (comma-joined ids) and "cache_Time" (milliseconds when the last fresh
     * response was cached).
     */
    @Inject
    public AppPreferenceManager preferenceManager;
    @Inject
    public MessageDialog messageDialog;

    /**
     * Handles one status update of the popular-offers request. SUCCESS and ERROR both detach the
     * observer, so each registration processes one final result; any other status is ignored and
     * the observer stays attached.
     */
    private void getPopularList(Resource<MerchantListData> listResource) {

        switch (listResource.getStatus())
        {
            case SUCCESS:
                // Removes the same observer instance that getStores registered.
                popularOffers.removeObserver(popularObserver);
                mBinding.listviewEmptyViewShop.setVisibility(View.GONE);
                // The status inside the response data decides the outcome: 200 deletes the old
                // cache file, writes this response as JSON, stamps cache_Time and then draws the
                // list.
                if (listResource.getData().getStatus() == 200) {
                    AppUtility.INSTANCE.removeTempFile(getContext(),"/apm-19.most.json");
                    MerchantListData obj=listResource.getData();
                    Gson gson=new GsonBuilder().create();
                    String data=gson.toJson(obj);

                    AppUtility.setDataTempFile(getContext(),data,"/apm-19.most.json");
                    preferenceManager.save("cache_Time",System.currentTimeMillis());

                    UpdateUI(listResource.getData());

                } else {
                    // 400 opens the logout dialog with the server's message; any other status only
                    // leaves the empty view hidden.
                    if (listResource.getData().getStatus() == 400) {
                        // The response can arrive after the fragment is detached, when
                        // getActivity() is null; the dialog is skipped in that case.
                        if(getActivity()!=null)
                        {
                            messageDialog.showLogoutDialog(getActivity(), getActivity(), listResource.getData().getMessage(), new ViewModelProvider(this).get(LogoutViewModel.class));
                        }
                    }
                }
                break;
            // A failed request only detaches the observer; the current list and the empty view
            // stay as they are.
            case ERROR:
                //Remove observer on fail/success
                popularOffers.removeObserver(popularObserver);
                break;
        }
    }

    @Override
    public void bindView(ViewDataBinding binding, View view) {
        mBinding = (FragmentShopFeaturedStoresBinding) binding;
        // Created before initUi, which reads this view model's merchant list when it builds the
        // adapter.
        mShopViewModel = new ViewModelProvider(this).get(ShopViewModel.class);

        // Initialize UI
        initUi();


    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop_featured_stores;
    }

    /**
     * Initializes UI
     */
    private void initUi() {

        mBinding.popularRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.popularRV.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter is given the view model's current merchant list at setup; UpdateUI later
        // replaces the data and redraws.
        mShopFeaturedListAdapter = new ShopFeaturedListAdapter(getActivity(),TAG, this,preferenceManager);
        mShopFeaturedListAdapter.setMerchantData(mShopViewModel.getMerchantList());
        mBinding.popularRV.setAdapter(mShopFeaturedListAdapter);
    }


    /**
     * Adds or removes one id in the saved favourite set, then tells the adapter to refresh.
     * Example: saved "12,34", mId "56" and isrealFav true give {12,34,56}; mId "34" with isrealFav
     * false gives {12}. Duplicate ids collapse in the set, and removing an absent id changes
     * nothing.
     */
    private void updateFavList(String mId, boolean isrealFav) {
        String fav= preferenceManager.getString("favMerchantIds");
        HashSet<String> ids;
        // TextUtils.isEmpty covers both null and "", so a missing value starts an empty set rather
        // than the set {""} that split would return.
        if(TextUtils.isEmpty(fav)) {
            ids = new HashSet<>();
        }
        else
        {
            ids = new HashSet<>(Arrays.asList(fav.split(",")));
        }
        if(isrealFav)
            ids.add(mId);
        else
            ids.remove(mId);
        // HashSet has no fixed order, so the saved string may list the ids in a different order
        // each time.
        fav = TextUtils.join(",", ids);

        preferenceManager.save("favMerchantIds", fav);
        mShopFeaturedListAdapter.updateFavList();
    }



    @Override
    public boolean canScrollVertically(int i) {
        try {
            if (mBinding == null) {
                return false;
            }
            if (mBinding.popularRV != null) {
                return mBinding.popularRV.canScrollVertically(i);
            }
            return false;
        } catch (Exception exc) {
            return false;
        }
    }

    @Override
    public String getSelfTag() {
        return TAG;
    }

    /**
     * Static helpers that reach the fragment's private members; the anonymous observer in
     * onFavClicked uses them after a successful toggle.
     */
    public static void propagateFavUpdate(ShopFeaturedStoresFragment f,String merchantId,boolean isFav){
        f.updateFavList(merchantId,isFav);
    }

    public  static ShopViewModel viewModelOf(ShopFeaturedStoresFragment f){
        return f.mShopViewModel;
    }

    public static ShopFeaturedListAdapter adapterOf(ShopFeaturedStoresFragment f){
        return f.mShopFeaturedListAdapter;
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so each return to the screen re-checks the network and the
        // cache window.
        super.onResume();
        getStores();
    }

    /**
     * Offline: hides the list and sets the empty view's text to the network message. Online with a
     * cache window that AppUtility.isCacheTime accepts and a cache file present: shows the file's
     * contents without a request. Otherwise: requests fresh popular offers.
     */
    public void getStores() {
        if (GlobalUtility.isNetworkAvailable(AppInjector.getActivity())) {
            long cacheTime=preferenceManager.getLong("cache_Time");
            boolean isCacheTime= AppUtility.isCacheTime(cacheTime);
            if(isCacheTime && AppUtility.getDataTempFile(getContext(), "/apm-19.most.json")!=null)
            {
                String data=AppUtility.getDataTempFile(getContext(), "/apm-19.most.json");
                Gson gson=new GsonBuilder().create();
                // Parses the cached JSON back into MerchantListData with the same Gson setup used
                // to write it.
                MerchantListData respons = gson.fromJson(data,MerchantListData.class);
                UpdateUI(respons);
            }
            else
            {
                if(mShopViewModel!=null)
                {
                    // Each request returns a LiveData that is kept in popularOffers, so
                    // getPopularList detaches from this latest one.
                    popularOffers=mShopViewModel.getOffers("popular");
                }
                // Registers only when no active observer is attached, so repeated calls on the
                // same LiveData do not stack observers.
                if(!popularOffers.hasActiveObservers()) {
                    popularOffers.observe(this, popularObserver);
                }
            }
        } else {
            mBinding.popularRV.setVisibility(View.GONE);
            // Only the text is set here; the empty view's visibility is left as it was.
            mBinding.listviewEmptyViewShop.setText(getStringResource(R.string.msg_network_unavailable));
        }
    }
    /**
     * cache_Time is saved only when a fresh response is cached, so cached displays do not extend
     * the cache window.
     */
    private void UpdateUI(MerchantListData data) {


        // The list is made visible on both the fresh and the cached path, before the data is
        // checked.
        mBinding.popularRV.setVisibility(View.VISIBLE);
        if (data != null && data.getMerchants() != null && data.getMerchants().size() > 0) {

            mBinding.listviewEmptyViewShop.setVisibility(View.GONE);
            // Splitting "" gives [""], so a size of 1 means the saved string holds no id or
            // exactly one. Example: "" or "12" rebuilds the set from the merchants' isFav flags,
            // while "12,34" is kept as it is.
            List<String> savedFavIds = Arrays.asList(preferenceManager.getString("favMerchantIds").split(","));
            if (savedFavIds.size() == 1) {
                HashSet<String> ids = new HashSet<>();
                List<MerchantData> merchants = data.getMerchants();
                for (MerchantData merchantsBean : merchants) {
                    if (merchantsBean.isFav()) {
                        ids.add(merchantsBean.getId());
                    }
                }
                preferenceManager.save("favMerchantIds", TextUtils.join(",", ids));
            }
            // The view model keeps the list that onFavClicked indexes by position; the adapter
            // then reloads the saved favourite ids and redraws.
            mShopViewModel.setMerchantList(data.getMerchants());
            mShopFeaturedListAdapter.updateFavList();
            mShopFeaturedListAdapter.notifyDataSetChanged();
        }
        else if (mShopViewModel.getMerchantList().isEmpty())
        {
            mBinding.listviewEmptyViewShop.setVisibility(View.VISIBLE);
            mBinding.listviewEmptyViewShop.setText(getStringResource(R.string.no_stores_found));
        }

    }


    @Override
    public void onFlingOver(int i, long timeLeft) {
        try {
            // Passes the leftover fling distance to the list, with timeLeft cast to int as the
            // scroll duration. Any failure, such as an unbound view, is ignored.
            mBinding.popularRV.smoothScrollBy(i, (int) timeLeft);
        } catch (Exception exc) {
            return;
        }
    }


    @Override
    public void onShowNow(int position,String merchant_id, String name) {
        // The merchant id is appended straight after the base destination URL, followed by fixed
        // mobile, direct-link and page query parameters.
        String url = ApiConstants.BASE_MERCHANT_DESTINATION_URL + merchant_id + "&ismobile=1&drctLink=1&page=64";


        Intent intent=new Intent(getActivity(), ResponsiveWebViewActivity.class);
        intent.putExtra("key_title",name);
        intent.putExtra("key_offer_url",url);
        AppUtility.startActivityWithAnimation(getActivity(),intent);

    }

    @Override
    public void onFavClicked(final int position, final String merchantId) {
        if (getActivity()!=null && !GlobalUtility.isNetworkAvailable(getActivity())) {
            messageDialog.simpleMsg(getActivity(), getStringResource(R.string.s_dialog_no_network));
        }
        else {
            Dialog progressDialog= messageDialog.showProgressDialog(getActivity(), getActivity().getString(R.string.please_wait));
            // The state is read once, before the request, and captured, so later updates all flip
            // this same value: true becomes false and false becomes true.
            final boolean isFav = mShopViewModel.getMerchantList().get(position).isFav();
            // setFavorite is passed the state from before the toggle.
            mShopViewModel.setFavorite(merchantId, isFav).observe(this, new Observer<Resource<GeneralResponse>>() {
                @Override
                public void onChanged(@Nullable Resource<GeneralResponse> ebuyResourceResource) {
                    if (ebuyResourceResource != null) {
                        switch (ebuyResourceResource.getStatus()) {

                            case SUCCESS:
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                                // Updates the saved favourite ids, drops the favourites cache and
                                // updates the cached file; failures are ignored so the in-memory
                                // update below still runs, and a missing cached file leaves the
                                // ids and the favourites cache updated.
                                try {

                                    propagateFavUpdate(ShopFeaturedStoresFragment.this, merchantId,!isFav);
                                    AppUtility.INSTANCE.removeTempFile(getContext(), "/apm-19.fav.json");
                                    Gson gson=new GsonBuilder().create();
                                    String data=AppUtility.getDataTempFile(getContext(), "/apm-19.most.json");
                                    MerchantListData  respons = gson.fromJson(data,MerchantListData.class);
                                    // The clicked position also indexes the cached file's list, so
                                    // both lists must keep the same order.
                                    respons.getMerchants().get(position).setFav(!isFav);
                                    String updatedJson=gson.toJson(respons);
                                    AppUtility.setDataTempFile(getContext(),updatedJson,"/apm-19.most.json");
                                }
                                catch (Exception ex)
                                {

                                }
                                try {
                                    // Runs even when the cache update failed, so the on-screen
                                    // list still shows the new state.
                                    viewModelOf(ShopFeaturedStoresFragment.this).getMerchantList().get(position).setFav(!isFav);
                                    adapterOf(ShopFeaturedStoresFragment.this).notifyDataSetChanged();
                                } catch (Exception exc) {

                                }
                                break;
                            // On error the dialog closes and no favourite state changes.
                            case ERROR:
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                                // fail
                                break;
                        }


                    }
                }
            });
        }
    }
}
