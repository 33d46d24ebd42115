/*
 * Shows a card of in-store offers on the home screen and lets the user add an offer to their list.
 * On each resume, when a network is available, it asks ShopViewModel for the offers and observes
 * the result once. On success with status 200, it stores the offers in the view model and builds a
 * HomeMagicListAdapter over that stored list. Row taps come back through onItemClick, which looks
 * up the offer ID in the view model's list and sends an add request; on success the offer is
 * marked added and the list redrawn. Both paths rely on the binding and view model that bindView
 * sets.
 */
package com.teltelin.swagbucksmobile.view.home.home.magic;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentHomeMagicReceiptBinding;
import com.teltelin.swagbucksmobile.di.AppInjector;
import com.teltelin.modules.shared.Resource;
import com.teltelin.swagbucksmobile.model.repository.model.response.HomeInstoreOfferResp;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import unnamed.MessageDialog;
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity;
import com.teltelin.swagbucksmobile.view.home.adapter.OnItemClickListener;
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class HomeMagicReceiptsFragment extends Hilt_HomeMagicReceiptsFragment implements OnItemClickListener {

    public static final String TAG = HomeMagicReceiptsFragment.class.getName();
    @Inject
    public AppPreferenceManager preferenceManager;
    public LiveData<Resource<HomeInstoreOfferResp>> instoreOffersLiveData;
    /**
     * The method reference is held in one field because each evaluation of this::getPopularList
     * makes a new object, and removeObserver matches by instance.
     */
    private final Observer<Resource<HomeInstoreOfferResp>> instoreOffersObserver = this::getPopularList;

    private FragmentHomeMagicReceiptBinding mBinding;

    private HomeMagicListAdapter homeMagicListAdapter;

    private ShopViewModel mShopViewModel;

    @Inject
    public MessageDialog messageDialog;

    private void addToList(int offerId, int position) {
        // With no network the user gets a message, and no request or loader is started.
        if (getActivity() != null && !GlobalUtility.isNetworkAvailable(getActivity())) {
            messageDialog.showMessageDialog(getActivity(), getStringResource(R.string.s_dialog_no_network));
            return;
        }
        Dialog checkLoader = messageDialog.showProgressDialog(getActivity(), getActivity().getString(R.string.please_wait));
        mShopViewModel.addOfferToList(offerId)
                .observe(this, shopListRespResource -> {
                    if (shopListRespResource != null) {
                        switch (shopListRespResource.getStatus()) {

                            case SUCCESS:

                                if (checkLoader != null) {
                                    checkLoader.dismiss();
                                }
                                try {
                                    // The flag is set on the view model's list, the same list the
                                    // adapter was given, so the redraw shows the tick. A position
                                    // outside that list throws, and the exception is only printed.
                                    mShopViewModel.getInStoreList().get(position).setAddedToList(true);
                                    if (homeMagicListAdapter != null) {
                                        homeMagicListAdapter.notifyDataSetChanged();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;

                            // On error the loader is closed and the list redrawn, so the row's
                            // button, switched to "added" on the tap, shows "add" again.
                            case ERROR:
                                if (checkLoader != null) {
                                    checkLoader.dismiss();
                                }
                                if (homeMagicListAdapter != null) {
                                    homeMagicListAdapter.notifyDataSetChanged();
                                }
                                break;
                        }
                    }
                });
    }

    private void getMagicReceiptsList() {
        // The hasActiveObservers check keeps repeated resumes from registering the observer a
        // second time while a fetch is still being observed.
        if (GlobalUtility.isNetworkAvailable(AppInjector.getActivity())) {
            mBinding.progressBar.setVisibility(View.VISIBLE);
            instoreOffersLiveData = mShopViewModel.getInstoreOffers();

            if (!instoreOffersLiveData.hasActiveObservers())
                instoreOffersLiveData.observe(this,
                        instoreOffersObserver);
        } else {
            // Without a network the offer list is hidden and the progress bar is not shown.
            mBinding.idMagicList.setVisibility(View.GONE);
        }
    }

    private void getPopularList(Resource<HomeInstoreOfferResp> listRespResource) {
        // Any other status changes nothing and leaves the observer registered, so a later result
        // still arrives.
        switch (listRespResource.getStatus()) {
            case SUCCESS:
                mBinding.progressBar.setVisibility(View.GONE);
                // Removes the same observer instance that was registered in observe.
                instoreOffersLiveData.removeObserver(instoreOffersObserver);
                // The Resource status and the response body's status are separate checks; a
                // successful Resource whose body status is not 200 still hides the whole card.
                if (listRespResource.getData().getStatus() == 200) {
                    updateUI(listRespResource.getData());
                } else
                    mBinding.idLlRootMagic.setVisibility(View.GONE);
                break;
            case ERROR:
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.idLlRootMagic.setVisibility(View.GONE);
                instoreOffersLiveData.removeObserver(instoreOffersObserver);
                break;
        }
    }

    private void initViews() {
        getMagicReceiptsList();
    }

    private void updateUI(HomeInstoreOfferResp listResponse) {
        mShopViewModel.setInStoreList(listResponse.getData());
        homeMagicListAdapter = new HomeMagicListAdapter(getActivity(), this);
        mBinding.idMagicList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The cast requires the view model to hold an ArrayList; the adapter and the view model
        // then share one list, which addToList relies on.
        homeMagicListAdapter.setMerchantData((ArrayList<HomeInstoreOfferResp.DataBean>) mShopViewModel.getInStoreList());
        mBinding.idMagicList.setAdapter(homeMagicListAdapter);
        // An empty or null offer list hides the card instead of showing an empty one.
        if (listResponse.getData() != null && listResponse.getData().size() > 0) {
            mBinding.idLlRootMagic.setVisibility(View.VISIBLE);
        } else
            mBinding.idLlRootMagic.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the view model's list, which matches the adapter's rows because
        // both use the same list.
        addToList(mShopViewModel.getInStoreList().get(position).getOfferID(), position);
    }

    @Override
    public void onResume() {
        super.onResume();
        initViews();
    }

    @Override
    public void bindView(ViewDataBinding binding, View view) {
        mBinding = (FragmentHomeMagicReceiptBinding) binding;
        mShopViewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        mBinding.viewAllTv.setOnClickListener(view1 -> {
            AppUtility.INSTANCE.fireBaseCustomAnalytics(getContext(), "MR_view_all_home", "MR_view_all_home", null);
            // The View all link switches tabs only when hosted by HomeActivity; elsewhere it just
            // logs the event.
            if (getActivity() instanceof HomeActivity)
                ((HomeActivity) getActivity()).setPushSelectedTab(R.id.nav_shop, 1);
        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_magic_receipt;
    }
}
