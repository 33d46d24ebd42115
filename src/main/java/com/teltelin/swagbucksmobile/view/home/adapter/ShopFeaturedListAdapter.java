/*
 * Binds merchants into rows of the popular-merchant layout and sets each merchant's favourite flag
 * just before its row is drawn. Favourite ids come from a comma-separated preference string, read
 * in the constructor and again on each updateFavList call; on the favourite-stores screen every
 * row is marked favourite instead. A tap on the heart reports the row position and merchant id to
 * the OnRowClickListener. A tap on the card logs an analytics event and opens the merchant detail
 * screen directly. setMerchantData only swaps the list reference, so callers notify the adapter
 * themselves.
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
import com.teltelin.swagbucksmobile.databinding.RowPopularMerchantListBinding;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData;
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantListData;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity;
import com.teltelin.swagbucksmobile.view.home.shop.ShopFavoriteStoresFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopFeaturedListAdapter extends RecyclerView.Adapter<ShopFeaturedListAdapter.FeaturedListViewHolder> {

    private final Activity mContext;
    private final OnRowClickListener mOnRowClickListener;
    /**
     * Null until setMerchantData is called; getItemCount reports 0 rows until then.
     */
    private List<MerchantData> mMerchantList;
    private String fragmentTag = "";
    /**
     * Replaced as a whole by updateFavList. Arrays.asList gives a fixed-size view, so adding to or
     * removing from this list throws.
     */
    public List<String> favoriteMerchantIds;
    private final AppPreferenceManager preference;

    public ShopFeaturedListAdapter(Activity mContext, String fragmentTag, OnRowClickListener onRowClickListener, AppPreferenceManager preference) {
        this.mContext = mContext;
        this.fragmentTag = fragmentTag;
        this.mOnRowClickListener = onRowClickListener;
        this.preference = preference;
        // Reads preferences during construction, so preference must already be non-null here.
        updateFavList();
    }

    @Override
    public int getItemCount() {
        return (mMerchantList == null) ? 0 : mMerchantList.size();
    }

    public void setMerchantData(List<MerchantData> mMerchantList) {
        this.mMerchantList = mMerchantList;
    }

    public void updateFavList() {
        String merchantIds = preference.getString("favMerchantIds");
        // A stored value of "12,45" becomes the list ["12", "45"]. Ids are matched later by equals
        // against these strings.
        favoriteMerchantIds = Arrays.asList(merchantIds.split(","));
    }


    @Override
    public void onBindViewHolder(@NonNull FeaturedListViewHolder holder, int position) {

        // fragmentTag must be non-null, since equalsIgnoreCase is called on it.
        if (fragmentTag.equalsIgnoreCase(ShopFavoriteStoresFragment.TAG)) {
            mMerchantList.get(position).setFav(true);
        } else {
            if (favoriteMerchantIds != null)
                mMerchantList.get(position).setFav(favoriteMerchantIds.contains(mMerchantList.get(position).getId()));
        }
        holder.bindMerchant(mMerchantList.get(position));
    }

    @NonNull
    @Override
    public FeaturedListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached to parent here; RecyclerView attaches it when the holder is laid
        // out.
        RowPopularMerchantListBinding rowPopularMerchantListBinding = RowPopularMerchantListBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new FeaturedListViewHolder(rowPopularMerchantListBinding);
    }

    public interface OnRowClickListener {
        void onShowNow(int adapterPosition, String merchantId, String merchantName);

        void onFavClicked(int adapterPosition, String merchantId);
    }

    public class FeaturedListViewHolder extends RecyclerView.ViewHolder {

        private final RowPopularMerchantListBinding mBinding;

        public FeaturedListViewHolder(RowPopularMerchantListBinding rowPopularMerchantListBinding) {
            super(rowPopularMerchantListBinding.getRoot());
            mBinding = rowPopularMerchantListBinding;
        }

        /**
         * Listeners are set again on every bind because holders are recycled across merchants.
         */
        public void bindMerchant(MerchantData merchantPopularList) {
            mBinding.setMerchantData(merchantPopularList);
            AppUtility.loadImagePicasso(merchantPopularList.getLogoImageUrl(), mBinding.rowMerchantThumbIv);
            mBinding.shopCard.setOnClickListener(this::onCardClick);
            mBinding.rowMerchantFavIv.setOnClickListener(v -> onFavClick());
        }

        private void onShowNow() {
            if (mOnRowClickListener != null) {
            }
        }

        private void onFavClick() {
            // NO_POSITION is returned while the item is being removed or the layout is pending, so
            // taps in that window are dropped instead of indexing the list.
            if (mOnRowClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnRowClickListener.onFavClicked(getAdapterPosition(), String.valueOf(mMerchantList.get(getAdapterPosition()).getId()));
            }
        }

        /**
         * Logs the selection, then opens the detail screen with the merchant bound to this row: its
         * id, a fixed "popular" type and the bean itself; any exception leaves the tap doing
         * nothing.
         */
        private void onCardClick(View view) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("ItemValue", mBinding.getMerchantData().getName());
                bundle.putInt("ClickLocation", 0);

                // The event is logged before the intent is built, so the selection is recorded
                // even if building the intent later throws.
                AppUtility.INSTANCE.fireBaseCustomAnalytics(mContext, "Online_Store_select", "Online_Store_select", bundle);
                Intent intent = new Intent(mContext, MerchantDetailActivity.class);
                intent.putExtra("is_back", true);
                intent.putExtra("key_merchant_id", String.valueOf(mBinding.getMerchantData().getId()));
                intent.putExtra("key_merchant_type", "popular");
                intent.putExtra("key_merchant_list", (Parcelable) mBinding.getMerchantData());
                AppUtility.startActivityWithAnimation(mContext, intent);

            } catch (Exception e) {

            }
        }
    }
}
