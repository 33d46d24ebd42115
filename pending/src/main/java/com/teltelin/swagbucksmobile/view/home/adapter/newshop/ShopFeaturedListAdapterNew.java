/*
 * Shows merchants as cards in a RecyclerView, with each merchant's favourite flag worked out each
 * time its card is bound. In the favourite-stores fragment every merchant is marked favourite;
 * elsewhere the flag depends on whether the merchant's id is among the comma-separated ids in the
 * "favMerchantIds" preference. Each card shows the merchant's logo, name and desc1 text. Tapping a
 * card logs an analytics event and opens MerchantDetailActivity with the type "popular". The
 * OnRowClickListener interface lets the host receive the row position and merchant id.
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
import com.teltelin.swagbucksmobile.databinding.ItemShopNewBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.MerchantListResponse;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity;
import com.teltelin.swagbucksmobile.view.home.shop.ShopFavoriteStoresFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopFeaturedListAdapterNew extends RecyclerView.Adapter<ShopFeaturedListAdapterNew.FeaturedListViewHolder> {

    private final Activity mContext;
    private ArrayList<MerchantListResponse.MerchantsBean> mMerchantList;
    private final OnRowClickListener mOnRowClickListener;
    /**
     * Set by the constructor and compared case-insensitively in onBindViewHolder; a null tag would
     * make that comparison throw.
     */
    private String fragmentTag = "";
    private final AppPreferenceManager preference;
    /**
     * Holds the favourite ids as strings; it is rebuilt only by updateFavList.
     */
    public List favoriteIds;

    public ShopFeaturedListAdapterNew(Activity context, String fragmentTag, OnRowClickListener onRowClickListener, AppPreferenceManager appPreferenceManager) {
        this.mContext = context;
        this.fragmentTag = fragmentTag;
        this.mOnRowClickListener = onRowClickListener;
        preference = appPreferenceManager;

        // Must run after preference is assigned, because updateFavList reads from it.
        updateFavList();
    }

    @Override
    public int getItemCount() {
        return (mMerchantList == null) ? 0 : mMerchantList.size();
    }

    public void setMerchantData(ArrayList<MerchantListResponse.MerchantsBean> popularList) {
        this.mMerchantList = popularList;
    }

    public void updateFavList() {
        // A stored value "12,34" becomes the list ["12", "34"]. Call this again after the
        // preference changes, then rebind the rows so their flags are recomputed.
        favoriteIds = Arrays.asList(preference.getString("favMerchantIds").split(","));
    }

    @Override
    public void onBindViewHolder(@NonNull FeaturedListViewHolder holder, int position) {
        // The favourites-fragment check comes first, so that screen marks every row as favourite
        // without checking stored ids.
        if (fragmentTag.equalsIgnoreCase(ShopFavoriteStoresFragment.TAG))
            mMerchantList.get(position).setFav(true);
        else if (favoriteIds != null)
            mMerchantList.get(position).setFav(favoriteIds.contains(mMerchantList.get(position).getId()));
        // The bind runs after the flag is set, so the row sees the updated value.
        holder.bind(mMerchantList.get(position));
    }

    @NonNull
    @Override
    public FeaturedListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        ItemShopNewBinding merchantListBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_shop_new, parent, false);
        return new FeaturedListViewHolder(merchantListBinding);
    }

    public class FeaturedListViewHolder extends RecyclerView.ViewHolder {
        private final ItemShopNewBinding mBinding;

        public FeaturedListViewHolder(ItemShopNewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bind(MerchantListResponse.MerchantsBean merchantPopularList) {
            // Loads the logo into the card's image view from its URL.
            AppUtility.loadImagePicasso(merchantPopularList.getLogoImageUrl(), mBinding.bestValueIv);
            // Setting the listener on each bind ties it to the merchant now shown in this recycled
            // row.
            mBinding.getRoot().setOnClickListener(v -> onCardClick(merchantPopularList));
            mBinding.title1Tv.setText(merchantPopularList.getName());
            mBinding.cb1Tv.setText(merchantPopularList.getDesc1());
        }

        /**
         * Opens the merchant bound to this row, the one tapped; any exception here is caught and
         * the tap does nothing.
         */
        private void onCardClick(MerchantListResponse.MerchantsBean merchant) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("ItemValue", merchant.getName());
                bundle.putInt("ClickLocation", 0);
                AppUtility.FireBaseCustomAnalytics(mContext, "Online_Store_select", "Online_Store_select", bundle);
                Intent intent = new Intent(mContext, MerchantDetailActivity.class);
                intent.putExtra("is_back", true);
                intent.putExtra("key_merchant_id", String.valueOf(merchant.getId()));
                // Uses the type "popular" where the all-stores adapter uses "all"; the other
                // extras use the same keys.
                intent.putExtra("key_merchant_type", "popular");
                intent.putExtra("key_merchant_list", (Parcelable) merchant);
                AppUtility.startActivityWithAnimation(mContext, intent);
            } catch (Exception ignored) {
            }
        }

        private void onShowNow() {
            if (mOnRowClickListener != null) {
            }
        }

        private void onFavClick() {
            if (mOnRowClickListener != null) {
                // The position is read when the tap happens, so it gives the holder's current
                // place in the adapter, not its place at bind time.
                mOnRowClickListener.onFavClicked(getAdapterPosition(), String.valueOf(mMerchantList.get(getAdapterPosition()).getId()));
            }
        }

    }

    /**
     * Callbacks the host supplies to the constructor; the listener may be null, and the click
     * handlers check for that.
     */
    public interface OnRowClickListener {
        void onShowNow(int position, String merchantId, String merchantType);

        void onFavClicked(int position, String merchantId);
    }
}
