/*
 * Shows up to ten merchants on the home screen, each with a logo, a cash-back line and a card that
 * opens MerchantDetailActivity. The merchant list arrives through setMerchantData, not the
 * constructor, and getItemCount reads it, so it must be set before the RecyclerView asks for a
 * count. Card taps log an analytics event and launch the detail screen with the merchant passed as
 * a Parcelable extra. Favorite taps go to the OnRowClickListener with the row's current position.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RowHomeShopBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.MerchantListResponse;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity;

import java.util.ArrayList;
import java.util.Locale;

public class HomeShopListAdapter extends RecyclerView.Adapter<HomeShopListAdapter.FeaturedListViewHolder> {
    private ArrayList<MerchantListResponse.MerchantsBean> mMerchantList;
    private final Activity mContext;
    private String fragmentTag = "";
    private final OnRowClickListener mOnRowClickListener;

    public HomeShopListAdapter(Activity context, String fragmentTag, OnRowClickListener mOnRowClickListener) {
        this.mContext = context;
        this.fragmentTag = fragmentTag;
        this.mOnRowClickListener = mOnRowClickListener;
    }

    @Override
    public int getItemCount() {
        // Twelve merchants give ten rows; seven give seven.
        return mMerchantList.size() < 10 ? mMerchantList.size() : 10;
    }

    public void setMerchantData(ArrayList<MerchantListResponse.MerchantsBean> merchantList) {
        // Only swaps the reference; nothing here notifies the RecyclerView, so new data shows only
        // after the caller notifies it.
        this.mMerchantList = merchantList;
    }

    @Override
    public void onBindViewHolder(@NonNull FeaturedListViewHolder holder, int position) {
        holder.bindData(mMerchantList.get(position));
    }

    @NonNull
    @Override
    public FeaturedListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowHomeShopBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_home_shop, parent, false);
        return new FeaturedListViewHolder(mBinding);
    }


    /**
     * Row callbacks; onFavClicked gets the position and the merchant ID as text.
     */
    public interface OnRowClickListener {
        void onFavClicked(int position, String StoreID);

        void onShowNow(int position, String merchantId, String merchantName);
    }

    public class FeaturedListViewHolder extends RecyclerView.ViewHolder {
        private final RowHomeShopBinding mBinding;

        public FeaturedListViewHolder(RowHomeShopBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        /**
         * Opens the merchant bound to this row, the one tapped; any exception is dropped and
         * nothing opens.
         */
        private void onCardClick(MerchantListResponse.MerchantsBean merchant) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("ItemValue", merchant.getName());
                bundle.putInt("ClickLocation", 0);
                // The analytics bundle carries the merchant name as ItemValue and 0 as
                // ClickLocation.
                AppUtility.INSTANCE.fireBaseCustomAnalytics(mContext, "Online_Store_select_home", "Online_Store_select_home", bundle);
                Intent merchantDetailIntent = new Intent(mContext, MerchantDetailActivity.class);
                merchantDetailIntent.putExtra("is_back", true);
                // The ID travels as a string, while the whole merchant goes in key_merchant_list.
                merchantDetailIntent.putExtra("key_merchant_id", String.valueOf(merchant.getId()));
                merchantDetailIntent.putExtra("key_merchant_type", "popular");
                // MerchantsBean must implement Parcelable for this extra to be added.
                merchantDetailIntent.putExtra("key_merchant_list", (Parcelable) merchant);
                AppUtility.startActivityWithAnimation(mContext, merchantDetailIntent);
            } catch (Exception ignored) {}
        }

        private void onFavClick() {
            if (mOnRowClickListener != null) {
                // Uses the holder's position at tap time, not the one it was bound at, so later
                // inserts or removals above the row are accounted for.
                mOnRowClickListener.onFavClicked(getAdapterPosition(), String.valueOf(mMerchantList.get(getAdapterPosition()).getId()));
            }
        }

        private void onShowNow() {
            if (mOnRowClickListener != null) {
            }
        }

        public void bindData(MerchantListResponse.MerchantsBean merchantPopularList) {
            AppUtility.loadImagePicasso(merchantPopularList.getLogoImageUrl(), mBinding.merchantThumbImg);
            // The click lambda captures this bind's merchant, so a recycled holder opens the
            // merchant it shows now.
            mBinding.shopCard.setOnClickListener(v -> onCardClick(merchantPopularList));
            mBinding.merchantFavImg.setOnClickListener(view -> onFavClick());
            // Desc3 feeds both texts: a value X shows as X Cash Back here and as plain X below.
            mBinding.merchantDetailsTxt.setText(String.format(Locale.ENGLISH, "%s Cash Back", merchantPopularList.getDesc3()));
            mBinding.merchantSbTxt.setText(merchantPopularList.getDesc3());
            mBinding.merchantFavImg.setSelected(merchantPopularList.isFav());
            mBinding.merchantFavImg.setVisibility(View.GONE);
        }
    }

}
