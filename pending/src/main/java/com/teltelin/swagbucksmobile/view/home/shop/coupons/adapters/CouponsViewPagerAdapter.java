/*
 * Pages merchant coupons in a ViewPager, two per page, inflating item_coupon_viewpager for each
 * page and filling its two slots from consecutive list entries. The page count is computed once in
 * the constructor from the list size, and getCount caps it at six, so at most twelve coupons
 * appear. Each page's root view acts as the page key: instantiateItem adds and returns it,
 * isViewFromObject matches it by identity and destroyItem removes it. Copy-button taps report the
 * coupon's list index to the listener.
 */
package com.teltelin.swagbucksmobile.view.home.shop.coupons.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ItemCouponViewpagerBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.MerchantDetailResponse;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.home.adapter.OnItemClickListener;

import java.util.ArrayList;

public class CouponsViewPagerAdapter extends PagerAdapter {
    /**
     * Ceiling of list size over two: 5 coupons give 5/2 = 2, plus 1 for the remainder, so 3 pages,
     * and an empty list gives 0. The value is not recomputed if the list changes later.
     */
    public int pageCount;
    public Context context;
    private final ArrayList<MerchantDetailResponse.MerchantDetail.Coupons> dataList;
    private final OnItemClickListener onItemClick;

    public CouponsViewPagerAdapter(Context context, ArrayList<MerchantDetailResponse.MerchantDetail.Coupons> couponsArrayList, OnItemClickListener onItemClick) {
        this.context = context;
        this.dataList = couponsArrayList;
        this.onItemClick = onItemClick;
        // Requires a non-null list, since size() is called on it. A single coupon gives one page,
        // the same result the halving branch would give.
        if (couponsArrayList.size() == 1) {
            this.pageCount = couponsArrayList.size();
        } else {
            pageCount = (couponsArrayList.size() / 2);

            if (couponsArrayList.size() % 2 != 0) {
                pageCount++;
            }
        }

    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        // At most six pages: 15 coupons give a pageCount of 8, but only pages 0 to 5 are shown,
        // covering list indexes 0 to 11.
        return Math.min(pageCount, 6);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        ItemCouponViewpagerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_coupon_viewpager, container, false);
        // Page p starts at list index 2p; for example, page 2 shows coupons 4 and 5.
        int index = position * 2;
        bindParent1Item(binding, index);

        if (index + 1 < dataList.size()) {
            bindParent2Item(binding, index + 1);
        } else {
            // Reached on the last page of an odd-sized list. With exactly one page the empty slot
            // is GONE and frees its space; otherwise INVISIBLE keeps the slot's space.
            binding.parentItem2.setVisibility(pageCount == 1 ? View.GONE : View.INVISIBLE);
        }
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    private void bindParent1Item(ItemCouponViewpagerBinding binding, int position) {
        // Only the first slot of page 0 gets the badge, and only when there are six or more
        // coupons; otherwise the badge takes no space.
        binding.bestValueIv.setVisibility(position == 0 && dataList.size() > 5 ? View.VISIBLE : View.GONE);

        // The coupon code is parsed as HTML before it is displayed.
        binding.codeText1Tv.setText(Html.fromHtml(dataList.get(position).getCouponCode()));
        if (TextUtils.isEmpty(dataList.get(position).getEndDate())) {
            binding.exp1Tv.setText(context.getString(R.string.no_exp_date));
        } else {
            binding.exp1Tv.setText(String.format(context.getString(R.string.exp_title), AppUtility.convertDateToFormat("yyyy-MM-dd", dataList.get(position).getEndDate(), "MM/dd/yyyy")));
        }
        binding.title1Tv.setText(dataList.get(position).getDescription());

        binding.copyButton1.setOnClickListener(view -> {
            if (onItemClick != null) {
                // position is the absolute list index, captured when the page is built.
                onItemClick.onItemClick(position);
            }
        });
    }

    private void bindParent2Item(ItemCouponViewpagerBinding binding, int position) {
        // The slot is shown explicitly here; instantiateItem hides it only when no second coupon
        // exists.
        binding.parentItem2.setVisibility(View.VISIBLE);

        binding.codeText2Tv.setText(Html.fromHtml(dataList.get(position).getCouponCode()));
        if (TextUtils.isEmpty(dataList.get(position).getEndDate())) {
            binding.exp2Tv.setText(context.getString(R.string.no_exp_date));
        } else {
            binding.exp2Tv.setText(String.format(context.getString(R.string.exp_title), AppUtility.convertDateToFormat("yyyy-MM-dd", dataList.get(position).getEndDate(), "MM/dd/yyyy")));
        }
        binding.title2Tv.setText(dataList.get(position).getDescription());

        binding.copyButton2.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(position);
            }
        });
    }

}
