/*
 * Supplies a pager with one ShopOfferFragmentNew per merchant, showing at most ten pages.
 * setOffersData copies offers into the adapter's own list. The pager recreates every page when
 * notified.
 */
package com.teltelin.swagbucksmobile.view.home.adapter.newshop;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData;
import com.teltelin.swagbucksmobile.view.home.adapter.MyFragmentStatePagerAdapter;
import com.teltelin.swagbucksmobile.view.home.shop.newshop.ShopOfferFragmentNew;

import java.util.ArrayList;
import java.util.List;

public class ShopOfferPagerAdapterNew extends MyFragmentStatePagerAdapter {

    private final List<MerchantData> mMerchantsList = new ArrayList<>();

    public ShopOfferPagerAdapterNew(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Caps the page count at ten: 15 offers give 10 pages, and 3 offers give 3 pages.
        if (mMerchantsList == null || mMerchantsList.size() < 10)
            return mMerchantsList.size();
        else
            return 10;
    }

    @Override
    public Fragment getItem(int position) {
        // An empty list produces a page built from a blank MerchantData.
        if(mMerchantsList != null && mMerchantsList.size() > 0)
            return ShopOfferFragmentNew.Companion.newInstance(mMerchantsList.get(position), position);
        else
            return ShopOfferFragmentNew.Companion.newInstance(new MerchantData(), position);
    }

    public void setOffersData(List<MerchantData> offerList) {
        // Copies the offers, so later changes to the caller's list do not reach the pager; the
        // caller still has to notify it.
        this.mMerchantsList.clear();
        this.mMerchantsList.addAll(offerList);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
        // new offers appear.
        return POSITION_NONE;
    }
}
