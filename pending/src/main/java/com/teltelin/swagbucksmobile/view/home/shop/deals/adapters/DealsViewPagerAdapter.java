/*
 * Pages deals through a ViewPager, two deals per page, each page inflated from a data-bound layout
 * with two item slots. The constructor fixes the page count from the list size, and
 * instantiateItem maps a page index to a pair of list indices. Each slot shows an expiry line and
 * a description, and its claim button reports that deal's list index, not the page index, to the
 * listener. The adapter keeps the list it was given and never replaces it.
 */
package com.teltelin.swagbucksmobile.view.home.shop.deals.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ItemDealsViewpagerBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.MerchantDetailResponse;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.home.adapter.OnItemClickListener;

import java.util.ArrayList;

public class DealsViewPagerAdapter extends PagerAdapter {
    private final OnItemClickListener onItemClick;
    private final ArrayList<MerchantDetailResponse.MerchantDetail.Deals> dataList;
    /**
     * Number of pages needed for two deals per page. A single deal gives 1 page; otherwise the
     * count is the size halved and rounded up: 5 deals give 2 + 1 = 3 pages, 4 give 2, and 0 give
     * 0.
     */
    public int pageCount;
    public Context context;
    public DealsViewPagerAdapter(Context applicationContext, ArrayList<MerchantDetailResponse.MerchantDetail.Deals> couponsArrayList, OnItemClickListener onItemClickListener) {
        this.context = applicationContext;
        dataList = couponsArrayList;
        onItemClick = onItemClickListener;
        // The list must be non-null, because its size is read here.
        if(couponsArrayList.size() == 1)
            pageCount = couponsArrayList.size();
        else
            pageCount = (couponsArrayList.size()/2) + ((couponsArrayList.size() % 2 != 0) ? 1 : 0);
    }

    @Override
    public int getCount() {
        // Caps the pager at 6 pages, so at most the first 12 deals are reachable; for 15 deals
        // pageCount is 8 but only 6 pages show.
        return Math.min(pageCount, 6);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by the root view that instantiateItem returns.
        return view == object;
    }

    /**
     * Bind views to ViewPager view.
     *
     * @param container Top layout.
     * @param position  ViewPager item position.
     * @return View  of ViewPager page.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemDealsViewpagerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_deals_viewpager, container, false);

        // Converts the page index to the first list index of its pair: page 2 starts at index 4
        // and its second slot is index 5.
        position *= 2;

        // Binding first item
        bindParent1Item(binding, position);

        // For 3 deals, page 1 covers indices 2 and 3, and index 3 fails the size check below, so
        // the second slot is hidden. It uses INVISIBLE, which keeps the slot's space, when there
        // are several pages, and GONE when the single page holds one deal.
        position += 1;

        // Check if next item exist or not (it can be single page of view pager)
        if (position < dataList.size())
            bindParent2Item(binding, position);
        else
            binding.parentItem2.setVisibility(pageCount == 1 ? View.GONE : View.INVISIBLE);

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * Binding first item of view pager child layout.
     *
     * @param binding  Binding.
     * @param position list item position
     */
    private void bindParent1Item(ItemDealsViewpagerBinding binding, int position) {

        if (TextUtils.isEmpty(dataList.get(position).getEndDate())) {
            binding.exp1Tv.setText(context.getString(R.string.no_exp_date));
        } else {
            String dateToFormat = AppUtility
                    .convertDateToFormat("yyyy-MM-dd",
                            dataList.get(position).getEndDate(),
                            "MM/dd/yyyy");
            binding.exp1Tv.setText(String
                    .format(context.getString(R.string.exp_title),
                            dateToFormat));
        }


        binding.title1Tv.setText(dataList.get(position).getDescription());

        // position is this method's parameter, so each button reports its own deal's list index.
        binding.claimButton1.setOnClickListener(view -> {
            if (onItemClick != null)
                onItemClick.onItemClick(position);
        });
    }

    /**
     * Binding second item of view pager child layout.
     *
     * @param binding  Binding.
     * @param position list item position
     */
    private void bindParent2Item(ItemDealsViewpagerBinding binding, int position) {
        // Shows the second slot regardless of how the layout declares its visibility, since the
        // caller hides it only when no second deal exists.
        binding.parentItem2.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(dataList.get(position).getEndDate())) {
            binding.exp2Tv.setText(context.getString(R.string.no_exp_date));
        } else {
            String dateToFormat = AppUtility
                    .convertDateToFormat("yyyy-MM-dd",
                            dataList.get(position).getEndDate(),
                            "MM/dd/yyyy");
            binding.exp2Tv.setText(String
                    .format(context.getString(R.string.exp_title),
                            dateToFormat));
        }


        binding.title2Tv.setText(dataList.get(position).getDescription());

        binding.claimButton2.setOnClickListener(view -> {
            if (onItemClick != null)
                onItemClick.onItemClick(position);
        });
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // Removes the root view that instantiateItem added to the container.
        collection.removeView((View) view);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and recreate every page whenever
        // notifyDataSetChanged is called.
        return POSITION_NONE;
    }
}
