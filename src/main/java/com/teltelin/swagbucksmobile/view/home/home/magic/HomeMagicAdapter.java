/*
 * Shows the merchant logos of one offer as a horizontal row of images inside each offer row of the
 * list adapter. The list handed in is kept by reference, not copied. Each row binds one merchant
 * by loading its logo URL into an image view.
 */
package com.teltelin.swagbucksmobile.view.home.home.magic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RowHomeMagicProductBrandBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.HomeInstoreOfferResp;
import com.teltelin.swagbucksmobile.utils.AppUtility;

import java.util.ArrayList;

public class HomeMagicAdapter extends RecyclerView.Adapter<HomeMagicAdapter.ProductBViewHolder> {

    private final Activity mContext;
    private String fragmentTag = "";
    private final ArrayList<HomeInstoreOfferResp.DataBean.RestrictToMerchants> mProducts;

    public HomeMagicAdapter(Activity mContext, String fragmentTag, ArrayList<HomeInstoreOfferResp.DataBean.RestrictToMerchants> mProducts) {
        this.mContext = mContext;
        this.fragmentTag = fragmentTag;
        this.mProducts = mProducts;
    }

    // At most four merchant logos are shown per offer
    @Override
    public int getItemCount() {
        // A null list counts as empty, so a six-merchant offer gives 4 rows, a two-merchant offer
        // gives 2 and a null list gives 0.
        return Math.min(mProducts == null ? 0 : mProducts.size(), 4);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductBViewHolder holder, int position) {
        // Positions stay below the capped count, so get never reaches past the list, even when it
        // holds more than four merchants.
        holder.bindMerchant(mProducts.get(position));
    }

    @NonNull
    @Override
    public ProductBViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToParent false because the RecyclerView attaches it
        // itself.
        RowHomeMagicProductBrandBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_home_magic_product_brand, parent, false);
        return new ProductBViewHolder(mBinding);
    }

    public static class ProductBViewHolder extends RecyclerView.ViewHolder {

        private final RowHomeMagicProductBrandBinding mBinding;

        public ProductBViewHolder(RowHomeMagicProductBrandBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }


        public void bindMerchant(HomeInstoreOfferResp.DataBean.RestrictToMerchants item) {
            AppUtility.loadImagePicasso(item.getLogoUrl(), mBinding.merchantImage);
        }
    }
}
