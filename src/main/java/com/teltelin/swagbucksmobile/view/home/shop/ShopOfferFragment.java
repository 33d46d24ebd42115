/*
 * Shows one merchant offer, passed in as a MerchantData parcelable argument, as a card with a
 * background image, a logo and a title. newInstance packs the offer into the arguments, and
 * bindView reads it back before building the card. A tap on the card logs an analytics event and
 * opens MerchantDetailActivity for that merchant.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentOfferBinding;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.BaseFragment;

public class ShopOfferFragment extends BaseFragment {
    private MerchantData mOffer;

    private FragmentOfferBinding mFragmentOfferBinding;

    @Override
    public void bindView(ViewDataBinding binding, View view) {
        mFragmentOfferBinding = (FragmentOfferBinding) binding;

        // Must run before initUi, which reads mOffer for every view it fills.
        getArgumentData();

        // Initialize UI
        initUi();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_offer;
    }

    /**
     * Initialize UI
     */
    private void initUi() {
        AppUtility.loadImagePicasso(mOffer.getBgImageUrl(), mFragmentOfferBinding.sb2RowOfferMainImageview);
        AppUtility.loadImagePicasso(mOffer.getLogoImageUrl(), mFragmentOfferBinding.sb2RowOfferCenterImageview);
        mFragmentOfferBinding.sb2RowOfferMainTitleTextview.setText(mOffer.getDesc1());
        mFragmentOfferBinding.sb2RowOfferParentLyt.setOnClickListener(view -> {

          // Analytics failures are only printed; the finally block opens the detail screen whether
          // or not logging succeeded.
          try {
            Bundle bundle = new Bundle();
            bundle.putString("ItemValue", mOffer.getName());
            bundle.putInt("ClickLocation",1);

            AppUtility.INSTANCE.fireBaseCustomAnalytics(getActivity(),"Online_Store_select","Online_Store_select", bundle);
          }
      catch (Exception ex)
      {ex.printStackTrace();}
          finally {
            Intent intent = new Intent(getActivity(), MerchantDetailActivity.class);
            intent.putExtra("is_back", true);
            // The id is sent as a String, and the whole offer goes along as a parcelable extra.
            intent.putExtra("key_merchant_id", String.valueOf(mOffer.getId()));
            intent.putExtra("key_merchant_type", "popular");
            intent.putExtra("key_merchant_list", mOffer);
            AppUtility.startActivityWithAnimation(requireActivity(), intent);
          }
        });
    }

    /**
     * Get arguments data and initializes fields with data
     */
    private void getArgumentData() {
        // Throws if the fragment was built without arguments, so create it through newInstance. A
        // missing "offer" key leaves mOffer null, and initUi then fails.
        mOffer = getArguments().getParcelable("offer");
    }

    /**
     * @return Offer fragment instance
     */
    public static ShopOfferFragment newInstance(MerchantData offer, int type) {
        ShopOfferFragment shopOfferFragment = new ShopOfferFragment();
        // Any failure while packing the bundle is printed, and the fragment is still returned, in
        // that case without arguments.
        try {
            Bundle bundle = new Bundle();
            bundle.putParcelable("offer", offer);
            shopOfferFragment.setArguments(bundle);
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        return shopOfferFragment;
    }


}
