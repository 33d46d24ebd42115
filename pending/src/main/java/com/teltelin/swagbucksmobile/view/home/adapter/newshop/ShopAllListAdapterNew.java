/*
 * Shows every merchant as a data-bound row in a RecyclerView and opens the merchant's detail
 * screen when a row is tapped. The list comes in through setAllMerchantList and is read by
 * getItemCount and onBindViewHolder. Each view holder binds one merchant to its row, shows the
 * first word of the merchant's desc1 text, and sets a tap handler. That handler logs two analytics
 * events and then starts MerchantDetailActivity with the merchant's id, the type "all" and the
 * merchant object as extras.
 */
package com.teltelin.swagbucksmobile.view.home.adapter.newshop;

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
import com.teltelin.swagbucksmobile.databinding.RowAllShopMerchantListNewBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.MerchantListResponse;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity;

import java.util.ArrayList;

public class ShopAllListAdapterNew extends RecyclerView.Adapter<ShopAllListAdapterNew.AllMerchantListViewHolder> {

    private final Activity mContext;
    /**
     * Null until setAllMerchantList is called; the adapter keeps the caller's list itself rather
     * than a copy.
     */
    private ArrayList<MerchantListResponse.MerchantsBean> mMerchantList;

    public ShopAllListAdapterNew(Activity context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing until data is set.
        return (mMerchantList == null) ? 0 : mMerchantList.size();
    }

    /**
     * The RecyclerView is not notified here, so the caller must trigger a refresh after setting
     * the list.
     */
    public void setAllMerchantList(ArrayList<MerchantListResponse.MerchantsBean> AllMerchantList) {
        this.mMerchantList = AllMerchantList;
    }

    @Override
    public void onBindViewHolder(@NonNull AllMerchantListViewHolder holder, int position) {
        holder.bind(mMerchantList.get(position));
    }

    @NonNull
    @Override
    public AllMerchantListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the Activity given to the constructor, not the parent's context.
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        RowAllShopMerchantListNewBinding merchantListBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.row_all_shop_merchant_list_new, parent,
                false);
        return new AllMerchantListViewHolder(merchantListBinding);
    }

    public class AllMerchantListViewHolder extends RecyclerView.ViewHolder {
        private final RowAllShopMerchantListNewBinding mBinding;

        public AllMerchantListViewHolder(RowAllShopMerchantListNewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bind(MerchantListResponse.MerchantsBean merchantPopularList) {
            mBinding.setMerchantData(merchantPopularList);
            // Keeps only the text before the first space: "5 SB per $1" splits into "5", "SB",
            // "per", "$1" and shows "5"; text without a space is shown whole.
            mBinding.rowMerchantSbTV.setText(merchantPopularList.getDesc1().split(" ")[0].trim());

            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // merchant's listener.
            mBinding.rootView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("item_id", String.valueOf(merchantPopularList.getId()));
                bundle.putString("ItemValue", merchantPopularList.getName());
                bundle.putInt("ClickLocation", 0);
                AppUtility.FireBaseCustomAnalytics(mContext, "Online_Store_select_all_stores_all", "Online_Store_select_all_stores_all", bundle);
                AppUtility.FireBaseCustomAnalytics(mContext, "screen_view", "firebase_screen_Merchant_Detail_Screen");
                Intent intent = new Intent(mContext, MerchantDetailActivity.class);
                intent.putExtra("is_back", true);
                // Reads the row from the item bound to this holder, so these extras match the row
                // the user tapped.
                intent.putExtra("key_merchant_id", String.valueOf(merchantPopularList.getId()));
                intent.putExtra("key_merchant_type", "all");
                // The cast requires MerchantsBean to implement Parcelable; otherwise the tap
                // throws ClassCastException.
                intent.putExtra("key_merchant_list", (Parcelable) merchantPopularList);
                AppUtility.startActivityWithAnimation(mContext, intent);
            });
        }
    }
}
