/*
 * Shows one offer as a page. newInstance carries the offer and its index in the fragment's
 * arguments, bindView reads them back and fills the image, title and subtitle, and a tap on the
 * row opens the offer detail screen when a network is available, or shows a no-network dialog
 * otherwise.
 */
package com.teltelin.swagbucksmobile.view.home.discover;

import android.content.Intent;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentDiscoverOfferBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.OfferResponse;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import unnamed.MessageDialog;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class DiscoverOfferFragment extends Hilt_DiscoverOfferFragment {
    /**
     * Package-visible so the injector in this package can assign it; here it only shows the
     * offline message.
     */
    @Inject
    MessageDialog offerMessageDialog;

    private FragmentDiscoverOfferBinding mBinding;

    private int mPos;
    private OfferResponse.OffersBean mOffer;

    public static DiscoverOfferFragment newInstance(OfferResponse.OffersBean offer, int pos) {
        DiscoverOfferFragment fragment = new DiscoverOfferFragment();
        try {
            Bundle data = new Bundle();
            data.putParcelable("offer", offer);
            data.putInt("pos", pos);
            fragment.setArguments(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public void bindView(ViewDataBinding mBinder, View mRoot) {
        mBinding = (FragmentDiscoverOfferBinding) mBinder;
        // The arguments must be read before setData, which dereferences mOffer.
        getArgumentData();
        setData();
    }

    private void getArgumentData() {
        // Assumes the fragment came from newInstance; without arguments getArguments() returns
        // null and this line throws.
        mPos = getArguments().getInt("pos");
        mOffer = getArguments().getParcelable("offer");
    }

    private void setData() {
        // The image address is the offer's image name appended to a fixed base address.
        String imageUrl = "https://media.example/pimages/" + mOffer.getImage();
        AppUtility.loadImagePicasso(imageUrl, mBinding.sb2RowOfferMainImageview);
        mBinding.sb2RowOfferMainTitleTextview.setText(mOffer.getHeader());
        mBinding.sb2RowOfferMainDescTextview.setText(mOffer.getSubHeader());
        mBinding.sb2RowOfferParentLyt.setOnClickListener(view -> onOfferClick());
    }

    private void onOfferClick() {
        if (GlobalUtility.isNetworkAvailable(getActivity())) {
            launchOfferDetail();
        } else {
            offerMessageDialog.simpleMsg(getActivity(), getStringResource(R.string.s_dialog_no_network));
        }
    }

    private void launchOfferDetail() {
        Intent i = new Intent(getActivity(), SbOfferDetailActivity.class);
        // Appending an empty string turns the placement ID into text, e.g. 42 becomes "42"; the
        // detail activity also receives a fixed key_revu extra.
        i.putExtra("key_offer_placement_id", mOffer.getPlacementID() + "");
        i.putExtra("key_revu", "RevU");
        AppUtility.startActivityWithAnimation(getActivity(), i);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_discover_offer;
    }
}
