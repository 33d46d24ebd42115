/*
 * Shows merchants that match a search, up to five rows. Each row bolds the search text inside the
 * merchant name and shows one cashback figure taken from the merchant's offer text. The list comes
 * from the constructor or setAllMerchantList, and the query from updateSearchString. bind reads
 * both, so a query must be set before any row is bound. Tapping a row logs two analytics events
 * and opens MerchantDetailActivity with the merchant's id, the type "all" and the merchant itself
 * as a parcel.
 */
package com.teltelin.swagbucksmobile.view.home.adapter.newshop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RowAllShopMerchantListNewBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.MerchantListResponse;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity;

import java.util.ArrayList;

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.FilteredMerchantListViewHolder> {
    private ArrayList<MerchantListResponse.MerchantsBean> mMerchantList;
    private final Activity mContext;
    private String searchString;

    public FilterListAdapter(Activity context, ArrayList<MerchantListResponse.MerchantsBean> merchantList) {
        this.mContext = context;
        this.mMerchantList = merchantList;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: a list of 8 merchants shows 5 rows, a list of 3 shows 3, and
        // a null list shows none.
        return mMerchantList == null ? 0 : (mMerchantList.size() < 5 ? mMerchantList.size() : 5);
    }

    /**
     * Replaces the list reference without sending a change notification, so rows already on screen
     * change only when the adapter is next notified or rebound.
     */
    public void setAllMerchantList(ArrayList<MerchantListResponse.MerchantsBean> merchantList) {
        this.mMerchantList = merchantList;
    }

    /**
     * Stores the query only; rows already bound keep their old bolding until they are bound again.
     */
    public void updateSearchString(String searchStr) {
        this.searchString = searchStr;
    }

    @Override
    public void onBindViewHolder(@NonNull FilteredMerchantListViewHolder holder, int position) {
        holder.bind(mMerchantList.get(position));

    }

    @NonNull
    @Override
    public FilteredMerchantListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RowAllShopMerchantListNewBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_all_shop_merchant_list_new, parent, false);
        return new FilteredMerchantListViewHolder(mBinding);
    }

    /**
     * Reduces offer text to one figure: it splits on single spaces, skips the word "up", and shows
     * the last word holding %, $ or £. For "Up to 5% Cash Back" the parts are Up, to, 5%, Cash,
     * Back, so the view shows "5%". Text with no such word leaves the view empty.
     */
    private void updateOfferText(String cbText, TextView descTV) {
        String desc1 = "", desc2 = "";
        String string = cbText;
        String[] parts = string.split(" ");
        // Only text made up entirely of spaces splits into zero parts, and it is then shown
        // unchanged.
        if (parts.length == 0) {
            descTV.setText(cbText);
        } else {
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equalsIgnoreCase("up")) {

                } else if (parts[i].contains("%") || parts[i].contains("$") || parts[i].contains("£")) {
                    desc1 = parts[i];
                } else if (parts[i].equalsIgnoreCase("cash") || parts[i].equalsIgnoreCase("back")) {
                    desc2 = String.format("%s %s", desc2, parts[i]);
                }
            }

            descTV.setText(desc1);

        }


    }

    public class FilteredMerchantListViewHolder extends RecyclerView.ViewHolder {
        private final RowAllShopMerchantListNewBinding mBinding;

        public FilteredMerchantListViewHolder(RowAllShopMerchantListNewBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        public void bind(MerchantListResponse.MerchantsBean merchantPopularList) {
            mBinding.setMerchantData(merchantPopularList);
            String merchantName = merchantPopularList.getName();
            Spannable sbuilder = new SpannableStringBuilder(merchantName);
            // Bolds only the first case-insensitive match. For the name "Walmart" and the query
            // "mar", start is 3 and end is 6, so "mar" is bold. A name without the query is shown
            // plain.
            if (merchantName.toLowerCase().contains(searchString.toLowerCase())) {

                int start = merchantName.toLowerCase().indexOf(searchString.toLowerCase());
                int end = start + searchString.length();
                sbuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // Span to make text bold

            }
            mBinding.rowMerchantTitleTV.setText(sbuilder);
            updateOfferText(merchantPopularList.getDesc1(), mBinding.rowMerchantSbTV);
            // The background is set on every bind, so each recycled row gets the same gray.
            mBinding.rootView.setBackgroundColor(mContext.getColor(R.color.gray_50));
            // The lambda captures this row's merchant. A tap logs its id, its name and click
            // location 0, logs a screen view, then opens the detail screen.
            mBinding.rootView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("item_id", String.valueOf(merchantPopularList.getId()));
                bundle.putString("ItemValue", merchantPopularList.getName());
                bundle.putInt("ClickLocation", 0);
                AppUtility.FireBaseCustomAnalytics(mContext, "Online_Store_select_all_stores_all", "Online_Store_select_all_stores_all", bundle);
                AppUtility.FireBaseCustomAnalytics(mContext, "screen_view", "firebase_screen_Merchant_Detail_Screen");
                Intent intent = new Intent(mContext, MerchantDetailActivity.class);
                intent.putExtra("is_back", true);
                // Id and parcel come from the bound merchant, as the analytics do.
                intent.putExtra("key_merchant_id", String.valueOf(merchantPopularList.getId()));
                intent.putExtra("key_merchant_type", "all");
                intent.putExtra("key_merchant_list", (Parcelable) merchantPopularList);
                AppUtility.startActivityWithAnimation(mContext, intent);

            });

        }
    }
}
