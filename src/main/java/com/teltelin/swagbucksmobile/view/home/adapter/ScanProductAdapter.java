/*
 * Shows the products to scan under one header row that totals the reward. Position 0 is the header
 * (view type 0), and positions 1 to n map to products at index position - 1 (view type 1). The
 * header shows amount times the product count. Each product row shows amount, the product's name
 * and image, and a tick or scan icon depending on whether the product succeeded. Row taps go to an
 * optional listener with the product and its index in products.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.LayoutScanSelectHeaderBinding;
import unnamed.RowSelectToScanBarcodeBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.InMarketProduct;
import com.teltelin.swagbucksmobile.utils.AppUtility;

import java.util.ArrayList;
import java.util.Locale;

public class ScanProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity mContext;
    /**
     * This is public, and getItemCount reads its size on every call, so changes show after the
     * next notify.
     */
    public ArrayList<InMarketProduct> products;
    public InMarketProductAdapterListener listener;
    /**
     * The reward per product, shared by the header total and by each row.
     */
    public int amount;

    public ScanProductAdapter(Activity mContext, ArrayList<InMarketProduct> products, int amount) {
        this.mContext = mContext;
        this.products = products;
        this.amount = amount;

    }

    @Override
    public int getItemCount() {
        // For example, 3 products give 4 rows.
        return products.size() + 1; // + 1 for the header
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below hold because getItemViewType returns 0 only for position 0, so
        // onCreateViewHolder made a HeaderViewHolder there and an ItemsToScanListViewHolder
        // everywhere else.
        if (position == 0) {
            // Binding the header
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // getItemCount counts the header, and the header subtracts it again. For example, with
            // 3 products and amount 50, getItemCount is 4 and the header shows 50 * (4 - 1) = "150
            // SB".
            headerHolder.bindData(mContext, getItemCount(), amount);
        } else {
            // Binding the items
                int index = position - 1; // Adjust index since header occupies position 0

                ItemsToScanListViewHolder itemHolder = (ItemsToScanListViewHolder) holder;
                // The listener is read at click time, so one set after binding still receives
                // taps. The index is fixed when the row is bound.
                itemHolder.itemView.setOnClickListener(v -> {
                    if(listener != null) listener.onInMarketItemClick(products.get(index),index);
                });

                itemHolder.bindData(mContext, products.get(index), amount);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Create view for header
            LayoutScanSelectHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_scan_select_header, parent, false);
            return new HeaderViewHolder(headerBinding);
        } else {
            // Create view for items
            RowSelectToScanBarcodeBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_select_to_scan_barcode, parent, false);
            return new ItemsToScanListViewHolder(itemBinding);
        }
    }

    /**
     * Optional, because clicks are ignored while the listener is null.
     */
    public void setProductAdapterListener(InMarketProductAdapterListener productAdapterListener) {
        listener = productAdapterListener;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0; // Header view type
        } else {
            return 1; // Item view type
        }
    }
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final LayoutScanSelectHeaderBinding mBinding;

        public HeaderViewHolder(LayoutScanSelectHeaderBinding layoutScanBarcodeHeaderBinding) {
            super(layoutScanBarcodeHeaderBinding.getRoot());
            mBinding = layoutScanBarcodeHeaderBinding;
        }

        public void bindData(Activity mContext, int itemCount, int amounts) {
            // Locale.ENGLISH keeps the number formatted the same whatever the device's language.
            mBinding.tvItemSbCount.setText(String.format(Locale.ENGLISH, "%d SB", amounts * (itemCount - 1)));
        }
    }

    public static class ItemsToScanListViewHolder extends RecyclerView.ViewHolder {
        private final RowSelectToScanBarcodeBinding mBinding;

        public ItemsToScanListViewHolder(RowSelectToScanBarcodeBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        public void bindData(Activity mContext, InMarketProduct product, int amounts) {

            mBinding.tvSubtitle.setText(String.format(Locale.ENGLISH, "Earn %d SB", amounts));
            mBinding.tvTitle.setText(product.getName());
            AppUtility.loadImagePicasso(product.getImage(), mBinding.iconImage);
            // A product whose isSuccess is true gets the tick icon, and any other product gets the
            // scan icon.
            if(product.isSuccess()){
                mBinding.imgArrow.setImageResource(R.drawable.ic_white_tick);
            }else {
                mBinding.imgArrow.setImageResource(R.drawable.ic_scan);
            }
            // The card is set to white on every bind, so a recycled card never keeps another
            // colour.
            mBinding.cardRoot.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.white));

        }

    }


}
