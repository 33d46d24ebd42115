/*
 * Lists two fixed offer channels in a RecyclerView under a text header and launches the matching
 * offer flow when one is tapped. bindView first builds the decoration, layout manager and adapter
 * in initUi, then fills the channel list in updateChannelList and refreshes the adapter.
 * canScrollVertically and onFlingOver report the list's scroll state and forward fling distances
 * to it.
 */
package com.teltelin.swagbucksmobile.view.home.discover;

import androidx.databinding.ViewDataBinding;
import android.graphics.Typeface;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentOtherDiscoverBinding;
import com.teltelin.swagbucksmobile.model.repository.model.OfferChannel;
import com.teltelin.swagbucksmobile.utils.OfferLauncher;
import com.teltelin.swagbucksmobile.view.home.adapter.OfferChannelAdapter;
import com.teltelin.swagbucksmobile.view.ui.HeaderDecoration;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import javax.inject.Inject;

@AndroidEntryPoint
public class OtherDiscoverFragment extends Hilt_OtherDiscoverFragment {
    public static final String TAG = OtherDiscoverFragment.class.getName();
    /**
     * Package-visible so the injector can set it; the row click handler uses it.
     */
    @Inject
    OfferLauncher offerLauncher;
    private ArrayList<OfferChannel> mChannelList = new ArrayList<>();
    private FragmentOtherDiscoverBinding mBinding;
    private OfferChannelAdapter mOfferChannelAdapter;

    @Override
    public String getSelfTag() {
        return TAG;
    }

    @Override
    public void bindView(ViewDataBinding mBinder, View mRoot) {
        mBinding = (FragmentOtherDiscoverBinding) mBinder;
        initUi();
        updateChannelList();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Any exception, such as a binding that is not yet set, reads as unable to scroll.
        try {
            return mBinding.sb2FragmentDiscoverOfferListview != null ? mBinding.sb2FragmentDiscoverOfferListview.canScrollVertically(direction) : false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onFlingOver(int x, long y) {
        try {
            // Casting the long keeps only its low 32 bits, e.g. 4294967396 becomes 100; any
            // exception, such as a fling before binding, makes this a no-op.
            mBinding.sb2FragmentDiscoverOfferListview.smoothScrollBy(x, (int) y);
        } catch (Exception ex) {
        }
    }

    private void initUi() {
        TextView headerTv = getHeaderMessage();
        HeaderDecoration headerDecoration = new HeaderDecoration(headerTv, false, 1.0f, 1.0f, 1);
        mBinding.sb2FragmentDiscoverOfferListview.addItemDecoration(headerDecoration);
        mBinding.sb2FragmentDiscoverOfferListview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives mChannelList, which updateChannelList clears and refills before
        // notifying the adapter.
        mOfferChannelAdapter = new OfferChannelAdapter(getActivity(), mChannelList, (parent, view, pos, id) -> {
            // Dispatch relies on each row's tag being a non-null String equal to the channel
            // title, compared against the same resources used in updateChannelList; a tag that
            // matches neither does nothing.
            String tag = (String) view.getTag();
            if (tag.equals(getStringResource(R.string.lbl_trial_pay_msg))) {
                offerLauncher.launchTrialPeriod();
            } else if (tag.equals(getStringResource(R.string.lbl_rev_u_msg))) {
                offerLauncher.launchRevU();
            }
        });
        mBinding.sb2FragmentDiscoverOfferListview.setAdapter(mOfferChannelAdapter);
    }

    private TextView getHeaderMessage() {
        TextView tv = new TextView(getActivity());
        tv.setText(getString(R.string.msg_other_discover));
        tv.setTextColor(getResources().getColor(R.color.c_shop_color));
        tv.setTypeface(null, Typeface.NORMAL);
        // Padding and margins are in pixels, not density-independent units.
        tv.setPadding(20, 20, 20, 10);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 10;
        layoutParams.topMargin = 20;
        tv.setLayoutParams(layoutParams);
        return tv;
    }

    private void updateChannelList() {
        // Clearing first keeps the list at exactly two entries however often this runs.
        mChannelList.clear();
        mChannelList.add(new OfferChannel(getStringResource(R.string.lbl_trial_pay_msg), R.drawable.sb2_offer_trial_thumb));
        mChannelList.add(new OfferChannel(getStringResource(R.string.lbl_rev_u_msg), R.drawable.sb2_rev_u_thumb));

        // The null check covers calls made before initUi has created the adapter.
        if (mOfferChannelAdapter != null) {
            mOfferChannelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_other_discover;
    }
}
