/*
 * Shows favourite merchants as rounded logo tiles, one per list item, each loaded by Picasso from
 * the merchant's color logo URL. The list comes from the constructor or setFavouritesList, and
 * getDataList hands it back to callers. Tapping a tile logs a selection event and a screen view,
 * then opens MerchantDetailActivity with the merchant's id, the type "popular" and the merchant as
 * a parcel. Anything thrown along that path is caught and dropped, so a failing tap does nothing.
 */
package com.teltelin.swagbucksmobile.view.home.adapter.newshop;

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
import com.teltelin.swagbucksmobile.databinding.LayoutMerchantRoundedBinding;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.home.adapter.OnItemClickListener;
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity;

import java.util.List;

public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.FavouritesViewHolder> {
    private final Activity mContext;
    private List<MerchantData> dataList;
    private OnItemClickListener onItemClickListener;


    public FavouritesAdapter(Activity context, List<MerchantData> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }
    /**
     * Returns the same list object the adapter reads, so a caller's changes to it show once the
     * adapter is notified.
     */
    public List<MerchantData> getDataList() {
        return dataList;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero tiles, so the adapter can exist before any data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Swaps the reference only; no notification is sent here, so tiles refresh when the adapter is
     * next notified.
     */
    public void setFavouritesList(List<MerchantData> merchantList) {
        this.dataList = merchantList;

    }

    @Override
    public void onBindViewHolder(@NonNull FavouritesViewHolder holder, int position) {
        holder.bind(dataList.get(position),position);

    }

    @NonNull
    @Override
    public FavouritesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutMerchantRoundedBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_merchant_rounded, parent, false);
        return new FavouritesViewHolder(mBinding);

    }

    public class FavouritesViewHolder extends RecyclerView.ViewHolder {
        private final LayoutMerchantRoundedBinding mBinding;

        public FavouritesViewHolder(LayoutMerchantRoundedBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;

        }

        public void bind(MerchantData merchantList,int position) {
            // The logo is requested on every bind, so a recycled tile loads the newly bound
            // merchant's image.
            AppUtility.loadImagePicasso(merchantList.getColorLogoImageUrl(), mBinding.ivMerchant);
            // The item id, name, id extra and parcel all come from the merchant bound to this row.
            mBinding.getRoot().setOnClickListener(v -> {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", String.valueOf(merchantList.getId()));
                    bundle.putString("ItemValue", merchantList.getName());
                    bundle.putInt("ClickLocation", 0);
                    AppUtility.INSTANCE.fireBaseCustomAnalytics(mContext, "Online_Store_select", "Online_Store_select", bundle);
                    AppUtility.FireBaseCustomAnalytics(mContext, "screen_view", "firebase_screen_Merchant_Detail_Screen");
                    Intent intent = new Intent(mContext, MerchantDetailActivity.class);
                    intent.putExtra("is_back", true);
                    intent.putExtra("key_merchant_id", String.valueOf(merchantList.getId()));
                    intent.putExtra("key_merchant_type", "popular");
                    intent.putExtra("key_merchant_list", (Parcelable) merchantList);
                    AppUtility.startActivityWithAnimation(mContext, intent);
                } catch (Exception ignored) {
                }
            });
        }
    }

}
