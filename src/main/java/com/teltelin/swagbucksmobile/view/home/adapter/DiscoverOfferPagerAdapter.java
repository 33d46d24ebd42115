/*
 * Pager adapter that turns a list of offers into one DiscoverOfferFragment page per offer, passing
 * each page its offer and its index.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teltelin.swagbucksmobile.model.repository.model.response.OfferResponse;
import com.teltelin.swagbucksmobile.view.home.discover.DiscoverOfferFragment;

import java.util.ArrayList;
import java.util.List;

public class DiscoverOfferPagerAdapter extends MyFragmentStatePagerAdapter {
    private List<OfferResponse.OffersBean> mDiscoverOffersList = new ArrayList<>();

    public DiscoverOfferPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends rather than replaces, so repeated calls grow the list; it does not notify the pager,
     * so callers must do that before new pages appear.
     */
    public void setOffersData(List<OfferResponse.OffersBean> offersList) {
        mDiscoverOffersList.addAll(offersList);
    }

    @Override
    public Fragment getItem(int position) {
        return (mDiscoverOffersList != null && mDiscoverOffersList.size() > 0) ? DiscoverOfferFragment.newInstance(mDiscoverOffersList.get(position), position)
                : DiscoverOfferFragment.newInstance(new OfferResponse.OffersBean(), position);
    }

    /**
     * POSITION_NONE marks every existing page as gone, so a data-set change rebuilds all pages
     * from the current list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mDiscoverOffersList != null ? mDiscoverOffersList.size() : 5;
    }
}
