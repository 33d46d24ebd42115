/*
 * Shows in-market stores as rows with name, address, a "city, zip" line and a logo, and passes row
 * taps to an optional listener. The adapter keeps the caller's ArrayList by reference in a public
 * field. That list must be non-null, because getItemCount reads its size directly.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RowSelectNearbyStoreBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.InMarketStores;
import com.teltelin.swagbucksmobile.utils.AppUtility;

import java.util.ArrayList;
import java.util.Locale;

public class ShopNearbyStoresListAdapter extends RecyclerView.Adapter<ShopNearbyStoresListAdapter.NearbyStoresListViewHolder> {

    private final Activity mContext;
    public ArrayList<InMarketStores> inMarketStores;
    public InMarketStoreAdapterListener adapterListener;

    private String fragmentTag = "";

    public ShopNearbyStoresListAdapter(Activity mContext, String fragmentTag, ArrayList<InMarketStores> inMarketStores) {
        this.mContext = mContext;
        this.fragmentTag = fragmentTag;
        this.inMarketStores = inMarketStores;
    }

    @Override
    public int getItemCount() {
        return inMarketStores.size();
    }

    public void setAdapterListener(InMarketStoreAdapterListener inMarketStoreAdapterListener) {
        this.adapterListener = inMarketStoreAdapterListener;
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyStoresListViewHolder holder, int position) {

        // The lambda captures the position at bind time and looks up the listener when tapped, so
        // setAdapterListener can be called after rows are bound.
        holder.itemView.setOnClickListener(v -> {
            if (adapterListener != null) {
                adapterListener.onInMarketItemClick(inMarketStores.get(position), position);
            }
        });

        holder.bindStore(inMarketStores.get(position));
    }

    @NonNull
    @Override
    public NearbyStoresListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through DataBindingUtil with the layout id and does not attach the row to
        // parent.
        RowSelectNearbyStoreBinding fragmentMyRewardListBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_select_nearby_store, parent, false);
        return new NearbyStoresListViewHolder(fragmentMyRewardListBinding);
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    public static class NearbyStoresListViewHolder extends RecyclerView.ViewHolder {

        private final RowSelectNearbyStoreBinding mBinding;

        public NearbyStoresListViewHolder(RowSelectNearbyStoreBinding rowMyRewardsListBinding) {
            super(rowMyRewardsListBinding.getRoot());
            mBinding = rowMyRewardsListBinding;
        }

        public void bindStore(InMarketStores inMarketStores) {
            mBinding.shopName.setText(inMarketStores.getName());
            mBinding.shopAddress.setText(inMarketStores.getAddress());
            // For city "Austin" and zip "78701" this shows "Austin, 78701". Locale.ENGLISH keeps
            // the format independent of the device language.
            mBinding.shopCity.setText(String.format(Locale.ENGLISH, "%s, %s", inMarketStores.getCity(), inMarketStores.getZip()));
            AppUtility.loadImagePicasso(inMarketStores.getLogo(), mBinding.storeImageIv);
        }
    }
}
