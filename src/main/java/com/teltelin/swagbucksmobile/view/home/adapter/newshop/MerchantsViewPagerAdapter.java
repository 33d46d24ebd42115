/*
 * Lays merchants out two per ViewPager page, taking indexes 2p and 2p+1 for page p. The
 * constructor fixes the page count from the list size, and getCount caps it at six.
 * instantiateItem inflates a fresh page, fills one or both cards, and adds the page root to the
 * container; destroyItem removes it later. Each card shows a logo, offer text and name. A tap logs
 * two analytics events and opens MerchantDetailActivity for that merchant with the type "popular".
 */
package com.teltelin.swagbucksmobile.view.home.adapter.newshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ItemMerchantsViewpagerBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.MerchantListResponse;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity;

import java.util.List;

public class MerchantsViewPagerAdapter extends PagerAdapter {
    private final List<MerchantListResponse.MerchantsBean> dataList;
    public Activity context;
    /**
     * Page count before the cap of six, computed once in the constructor; later changes to the
     * list do not alter it.
     */
    public int count;


    public MerchantsViewPagerAdapter(Activity context, List<MerchantListResponse.MerchantsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        // The page count is half the list size rounded up. 5 merchants give 5/2 = 2, plus 1 for
        // the odd one, so 3 pages; 4 give 2; one gives 1; an empty list gives 0. The list must be
        // non-null here.
        if (dataList.size() == 1) {
            count = dataList.size();
        } else {
            int calculation = dataList.size() / 2;
            if (dataList.size() % 2 != 0) {
                calculation += 1;
            }
            count = calculation;
        }
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        // With the cap, at most six pages and so twelve merchants are shown: a list of 15 gives 8
        // pages, trimmed to 6.
        return Math.min(count, 6);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        ItemMerchantsViewpagerBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_merchants_viewpager, container, false);

        // Page 2 uses indexes 4 and 5. index1 is always in range for a shown page, because the
        // count is the list size halved and rounded up.
        int index1 = (2 * position);
        int index2 = (2 * position) + 1;
        bindParent1Item(mBinding, index1);
        if (index2 < dataList.size()) {
            bindParent2Item(mBinding, index2);
        } else {
            // With a single merchant, the empty second slot is GONE and drops out of the layout.
            // On the last page of a longer odd list it is INVISIBLE and keeps its space. For 5
            // merchants, page 2 has index 5 out of range, so its slot becomes INVISIBLE.
            mBinding.parentItem2.setVisibility(count == 1 ? View.GONE : View.INVISIBLE);
        }
        // The root view is both added to the container and returned as the page key;
        // isViewFromObject compares it by identity and destroyItem removes it.
        container.addView(mBinding.getRoot());
        return mBinding.getRoot();
    }

    private void bindParent1Item(ItemMerchantsViewpagerBinding mBinding, int index1) {
        AppUtility.loadImagePicasso(dataList.get(index1).getLogoImageUrl(), mBinding.bestValueIv);
        mBinding.cb1Tv.setText(dataList.get(index1).getDesc1());
        mBinding.title1Tv.setText(dataList.get(index1).getName());
        // The lambda captures index1 and reads the list when tapped. Any exception while logging
        // or launching is dropped, so the tap then does nothing visible.
        mBinding.parentItem1.setOnClickListener(v -> {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("item_id", String.valueOf(dataList.get(index1).getId()));
                bundle.putString("ItemValue", dataList.get(index1).getName());
                bundle.putInt("ClickLocation", 0);
                AppUtility.INSTANCE.fireBaseCustomAnalytics(context, "Online_Store_select_all_stores_tray", "Online_Store_select_all_stores_tray", bundle);
                AppUtility.INSTANCE.fireBaseCustomAnalytics(context, "screen_view", "firebase_screen_Merchant_Detail_Screen", null);
                Intent intent = new Intent(context, MerchantDetailActivity.class);
                intent.putExtra("is_back", true);
                intent.putExtra("key_merchant_id", String.valueOf(dataList.get(index1).getId()));
                intent.putExtra("key_merchant_type", "popular");
                intent.putExtra("key_merchant_list", dataList.get(index1));
                AppUtility.startActivityWithAnimation(context, intent);
            } catch (Exception ignored) {
            }
        });
    }

    private void bindParent2Item(ItemMerchantsViewpagerBinding mBinding, int index2) {
        // The second slot is made visible explicitly, the counterpart of the hiding done in
        // instantiateItem when index2 is out of range.
        mBinding.parentItem2.setVisibility(View.VISIBLE);
        AppUtility.loadImagePicasso(dataList.get(index2).getLogoImageUrl(), mBinding.bestValueIv2);
        mBinding.cb2Tv.setText(dataList.get(index2).getDesc1());
        mBinding.title2Tv.setText(dataList.get(index2).getName());
        mBinding.parentItem2.setOnClickListener(v -> {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("item_id", String.valueOf(dataList.get(index2).getId()));
                bundle.putString("ItemValue", dataList.get(index2).getName());
                bundle.putInt("ClickLocation", 0);
                AppUtility.INSTANCE.fireBaseCustomAnalytics(context, "Online_Store_select_all_stores_tray", "Online_Store_select_all_stores_tray", bundle);
                AppUtility.INSTANCE.fireBaseCustomAnalytics(context, "screen_view", "firebase_screen_Merchant_Detail_Screen", null);
                Intent intent = new Intent(context, MerchantDetailActivity.class);
                intent.putExtra("is_back", true);
                intent.putExtra("key_merchant_id", String.valueOf(dataList.get(index2).getId()));
                intent.putExtra("key_merchant_type", "popular");
                intent.putExtra("key_merchant_list", dataList.get(index2));
                AppUtility.startActivityWithAnimation(context, intent);
            } catch (Exception ignored) {
            }
        });
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
