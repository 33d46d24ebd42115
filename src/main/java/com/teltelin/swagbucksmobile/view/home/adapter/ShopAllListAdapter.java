/*
 * Lists merchants through data binding. Tapping a row logs an analytics event with the merchant's
 * name and opens the merchant detail screen for that merchant. The list is null until
 * setAllMerchantList is called, and until then the adapter reports zero rows.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RowAllShopMerchantListBinding;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopAllListAdapter extends RecyclerView.Adapter<ShopAllListAdapter.AllMerchantListViewHolder> {
    private final Activity mContext;
    /**
     * Null until setAllMerchantList is called. The reference passed in is stored as given.
     */
    private List<MerchantData> mMerchantList;

    public ShopAllListAdapter(Activity mCtx) {
        this.mContext = mCtx;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any data
        // arrives.
        return mMerchantList == null ? 0 : mMerchantList.size();
    }

    public void setAllMerchantList(List<MerchantData> merchantsBeans) {
        // This does not notify the RecyclerView, so rows already on screen do not update on their
        // own.
        this.mMerchantList = merchantsBeans;
    }

    @Override
    public void onBindViewHolder(@NonNull AllMerchantListViewHolder allMerchantListViewHolder, int i) {
        allMerchantListViewHolder.bindData(mMerchantList.get(i));
    }

    @NonNull
    @Override
    public AllMerchantListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RowAllShopMerchantListBinding rowAllShopMerchantListBinding = RowAllShopMerchantListBinding.inflate(LayoutInflater.from(mContext), viewGroup, false);
        return new AllMerchantListViewHolder(rowAllShopMerchantListBinding);
    }

    public class AllMerchantListViewHolder extends RecyclerView.ViewHolder {
        private final RowAllShopMerchantListBinding mBinding;

        public AllMerchantListViewHolder(RowAllShopMerchantListBinding rowAllShopMerchantListBinding) {
            super(rowAllShopMerchantListBinding.getRoot());
            mBinding = rowAllShopMerchantListBinding;
        }

        public void bindData(MerchantData merchantPopularList) {
            // The row's content comes from the layout's binding variable, not from view setters.
            mBinding.setMerchantData(merchantPopularList);
            mBinding.rootView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("ItemValue", merchantPopularList.getName());
                // Every tap from this list sends ClickLocation 0 with the merchant's name as
                // ItemValue.
                bundle.putInt("ClickLocation", 0);
                AppUtility.INSTANCE.fireBaseCustomAnalytics(mContext, "Online_Store_select", "Online_Store_select", bundle);

                Intent intent = new Intent(mContext, MerchantDetailActivity.class);
                intent.putExtra("is_back", true);

                // Takes the merchant bound to this row, the one tapped; the id is sent as a String.
                intent.putExtra("key_merchant_id", String.valueOf(merchantPopularList.getId()));
                // Tells the detail screen that this merchant came from the all-merchants list.
                intent.putExtra("key_merchant_type", "all");
                // This cast needs MerchantData to implement Parcelable; otherwise it throws
                // ClassCastException when the row is tapped.
                intent.putExtra("key_merchant_list", (Parcelable) merchantPopularList);

                AppUtility.startActivityWithAnimation(mContext, intent);


            });
        }
    }
}
