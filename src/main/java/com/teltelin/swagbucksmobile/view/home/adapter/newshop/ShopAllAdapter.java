/*
 * Shows an alphabetical merchant directory as one flat list in which letter headers and merchant
 * rows alternate, each ShopListModel carrying its own view type. getItemViewType maps that type to
 * a header or a row, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills
 * either the letter, or the merchant name and cashback figure. The list starts null and comes from
 * setAllMerchantList. Tapping a merchant row logs analytics and opens MerchantDetailActivity with
 * the type "all".
 */
package com.teltelin.swagbucksmobile.view.home.adapter.newshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.model.repository.model.ShopListModel;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.home.shop.MerchantDetailActivity;

import java.util.ArrayList;

public class ShopAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes compared against each item's own view type; only SECTION_VIEW marks a
     * header.
     */
    public static final int SECTION_VIEW = 1;
    public static final int CONTENT_VIEW = 2;
    private final Activity mContext;
    private ArrayList<ShopListModel> mMerchantList;

    public ShopAllAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // Zero rows until setAllMerchantList supplies a list.
        return mMerchantList == null ? 0 : mMerchantList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any view type other than 1 is treated as a merchant row, so items marked 0 or 3 render
        // as content.
        if (mMerchantList.get(position).getViewType() == SECTION_VIEW) {
            return SECTION_VIEW;
        } else {
            return CONTENT_VIEW;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String alphabetName = String.valueOf(mMerchantList.get(position).getAlphabetName());

        // Returns before binding when the adapter was built with a null activity, leaving the row
        // as it was inflated.
        if (mContext == null) return;
        if (SECTION_VIEW == getItemViewType(position)) {
            AlphabetHolder sectionViewHolder = (AlphabetHolder) holder;
            sectionViewHolder.letterText.setText(alphabetName);
        } else {
            AllMerchantListViewHolder shopAllHolder = (AllMerchantListViewHolder) holder;
            ShopListModel currentItem = mMerchantList.get(position);
            ((AllMerchantListViewHolder) holder).titleText.setText(currentItem.getArraylist().getName());
            // The subtitle is the first space-separated word of desc1, so "8% Cash Back" becomes
            // "8%".
            String cashBack = currentItem.getArraylist().getDesc1().split(" ")[0];
            ((AllMerchantListViewHolder) holder).subtitleText.setText(cashBack.trim());
            shopAllHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This event carries the merchant name and click location 0 but no item id; a
                    // screen view is logged next, then the detail screen opens.
                    Bundle bundle = new Bundle();
                    bundle.putString("ItemValue", currentItem.getArraylist().getName());
                    bundle.putInt("ClickLocation", 0);
                    AppUtility.INSTANCE.fireBaseCustomAnalytics(mContext, "Online_Store_select", "Online_Store_select", bundle);
                    AppUtility.INSTANCE.fireBaseCustomAnalytics(mContext, "screen_view", "firebase_screen_Merchant_Detail_Screen", null);
                    Intent intent = new Intent(mContext, MerchantDetailActivity.class);
                    intent.putExtra("is_back", true);
                    intent.putExtra("key_merchant_id", String.valueOf(currentItem.getArraylist().getId()));
                    intent.putExtra("key_merchant_type", "all");
                    intent.putExtra("key_merchant_list", currentItem.getArraylist());
                    AppUtility.startActivityWithAnimation(mContext, intent);

                }
            });

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // CONTENT_VIEW gets the merchant row layout and every other code gets the letter header,
        // matching getItemViewType.
        if (viewType == CONTENT_VIEW) {
            RecyclerView.ViewHolder merchantView = new AllMerchantListViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_all_shopitem_newer, parent, false));
            return merchantView;
        } else {
            RecyclerView.ViewHolder alphabetView = new AlphabetHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_alphabet, parent, false));
            return alphabetView;
        }

    }

    /**
     * Replaces the list without notifying, so rows update only when the adapter is next notified.
     */
    public void setAllMerchantList(ArrayList<ShopListModel> merchantList) {
        this.mMerchantList = merchantList;
    }

    /**
     * Holds the title, subtitle and clickable root, found by id in the row_all_shopitem_newer
     * layout.
     */
    public class AllMerchantListViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView subtitleText;
        public LinearLayout rootLayout;

        public AllMerchantListViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.rowMerchantTitleTV);
            subtitleText = itemView.findViewById(R.id.rowMerchantSbTV);
            rootLayout = itemView.findViewById(R.id.rootView);
        }
    }

    /**
     * Holds the letter view of an item_alphabet header row.
     */
    public class AlphabetHolder extends RecyclerView.ViewHolder {
        public TextView letterText;

        public AlphabetHolder(View itemView) {
            super(itemView);
            letterText = itemView.findViewById(R.id.tv_letter);
        }
    }


}
