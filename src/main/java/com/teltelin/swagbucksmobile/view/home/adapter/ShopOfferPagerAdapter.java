/*
 * Supplies one ShopOfferFragment page per merchant to a state-saving fragment pager. setOffersData
 * copies the given merchants into the adapter's own list, so later changes to the caller's list do
 * not affect the pages. Callers then notify the adapter. getItemPosition always returns
 * POSITION_NONE, so every page is recreated on notify and picks up the new merchant data.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData;
import com.teltelin.swagbucksmobile.view.home.shop.ShopOfferFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopOfferPagerAdapter extends MyFragmentStatePagerAdapter {

    private final List<MerchantData> mMerchantsList = new ArrayList<>();

    public ShopOfferPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marking every page as gone makes the pager destroy and rebuild all pages on each
        // notifyDataSetChanged, not just the ones that changed.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mMerchantsList != null ? mMerchantsList.size() : 5;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (mMerchantsList != null && mMerchantsList.size() > 0)
            return ShopOfferFragment.newInstance(mMerchantsList.get(position), position);
        else return ShopOfferFragment.newInstance(new MerchantData(), position);
    }

    /**
     * Throws on a null argument, since addAll dereferences it.
     */
    public void setOffersData(List<MerchantData> merchantsList) {
        mMerchantsList.clear();
        mMerchantsList.addAll(merchantsList);
    }


}
