/*
 * Shows one merchant offer as a single pager page. newInstance stores the offer in the fragment
 * arguments under "offer". When the views are ready, onViewsInitialized keeps the binding, reads
 * the offer back, then fills the background image, logo and title and sets a tap handler. Tapping
 * the page logs analytics events and opens the merchant detail screen with the offer attached. The
 * arguments must be read before the views are filled, because every UI step dereferences the offer
 * field.
 */
package com.teltelin.swagbucksmobile.view.home.shop.oldshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentOfferBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.MerchantListResponse;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.BaseFragment;
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity;

public class ShopOfferFragment extends BaseFragment {

    /**
     * Set in onViewsInitialized; initUi and the click handler use it afterwards.
     */
    private FragmentOfferBinding mFragmentOfferBinding;

    /**
     * Read from the arguments in getArgumentData; null until then.
     */
    private MerchantListResponse.MerchantsBean mOffer;

    /**
     * Callers must use this factory rather than the constructor, because getArgumentData reads the
     * offer only from the arguments set here.
     */
    public static ShopOfferFragment newInstance(final MerchantListResponse.MerchantsBean offer, int position) {
        ShopOfferFragment shopOfferFragment = new ShopOfferFragment();
        try {
            Bundle args = new Bundle();
            // The key "offer" must match the one getArgumentData reads.
            args.putParcelable("offer", offer);
            shopOfferFragment.setArguments(args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shopOfferFragment;
    }

    private void getArgumentData() {
        // Assumes the fragment was built through newInstance, so the arguments exist.
        mOffer = getArguments().getParcelable("offer");
    }

    private void initUi() {
        AppUtility.loadImagePicasso(mOffer.getBgImageUrl(), mFragmentOfferBinding.sb2RowOfferMainImageview);
        AppUtility.loadImagePicasso(mOffer.getLogoImageUrl(), mFragmentOfferBinding.sb2RowOfferCenterImageview);
        mFragmentOfferBinding.sb2RowOfferMainTitleTextview.setText(mOffer.getDesc1());
        // A tap anywhere on the row logs the selection and then opens the detail screen.
        mFragmentOfferBinding.sb2RowOfferParentLyt.setOnClickListener((l) ->
        {
            try {

                Bundle b = new Bundle();
                b.putString("ItemValue", mOffer.getName());
                // ClickLocation 1 is sent as given with the Online_Store_select event.
                b.putInt("ClickLocation", 1);
                AppUtility.FireBaseCustomAnalytics(this.activity, "Online_Store_select", "Online_Store_select", b);
                AppUtility.FireBaseCustomAnalytics(this.activity, "screen_view", "firebase_screen_Merchant_Detail_Screen");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Intent intent = new Intent(getActivity(), MerchantDetailActivity.class);
                intent.putExtra("is_back", true);
                // The merchant id is passed as a String, so the receiving screen reads it with the
                // string-extra key.
                intent.putExtra("key_merchant_id", String.valueOf(mOffer.getId()));
                // Always tags the merchant type as "popular", whatever list the offer came from.
                intent.putExtra("key_merchant_type", "popular");
                // The whole offer is sent as a Parcelable extra as well as its id.
                intent.putExtra("key_merchant_list", mOffer);
                AppUtility.startActivityWithAnimation(activity, intent);
            }
        });
    }

    @Override
    public void onViewsInitialized(final ViewDataBinding bindings, View view) {
        mFragmentOfferBinding = (FragmentOfferBinding) bindings;
        // Arguments are read before initUi because initUi dereferences mOffer right away.
        getArgumentData();
        initUi();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offer;
    }
}
