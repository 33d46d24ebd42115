/*
 * Feeds a RecyclerView with offer rows built from a list owned by the caller, and can append a
 * placeholder row shown while more offers load. addLoading and removeLoading both change that list
 * and toggle isLoaderVisible, which getItemViewType reads to give the last position type 3.
 * onCreateViewHolder turns type 3 into the loading layout, and bindData fills only rows whose
 * binding is the offer layout's. Row taps report the bound position to the supplied
 * OnItemClickListener.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentDiscoverOfferBinding;
import com.teltelin.swagbucksmobile.model.apiServices.ApiConstants;
import com.teltelin.swagbucksmobile.model.repository.model.response.OfferResponse;
import com.teltelin.swagbucksmobile.utils.AppUtility;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class DiscoverOfferAdapter extends RecyclerView.Adapter<DiscoverOfferAdapter.DiscoverOfferHolder> {

    private final Context mContext;
    private final List<OfferResponse.OffersBean> items;
    private final OnItemClickListener mOnItemClickListener;

    /**
     * True only between addLoading and removeLoading, while the last list entry is the empty
     * placeholder offer.
     */
    private boolean isLoaderVisible = false;

    public DiscoverOfferAdapter(Context mContext, List<OfferResponse.OffersBean> items, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.items = items;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoaderVisible) {
            // With five entries and the loader shown, position 4 gets type 3 and positions 0 to 3
            // get the default type.
            return position == items.size() - 1 ? 3 : super.getItemViewType(position);
        } else {
            return super.getItemViewType(position);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    private OfferResponse.OffersBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(@NotNull DiscoverOfferHolder viewHolder, int position) {
        viewHolder.bindData(items.get(position), position);
    }

    @NotNull
    @Override
    public DiscoverOfferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 3 selects the loading layout; every other type gets the offer row.
        int resId = viewType == 3 ? R.layout.row_item_loading : R.layout.fragment_discover_offer;
        ViewDataBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), resId, parent, false);
        return new DiscoverOfferHolder(mBinding);
    }

    public void addLoading() {
        isLoaderVisible = true;
        // An empty OffersBean fills the placeholder slot so that getItemCount counts the loader
        // row.
        items.add(new OfferResponse.OffersBean());
        notifyItemInserted(items.size() - 1);
    }

    public void removeLoading() {
        isLoaderVisible = false;
        // Assumes the placeholder is still the last entry; on an empty list the index is -1 and
        // getItem throws IndexOutOfBoundsException.
        int position = items.size() - 1;
        OfferResponse.OffersBean item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public class DiscoverOfferHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding mBinding;

        public DiscoverOfferHolder(ViewDataBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        public void bindData(OfferResponse.OffersBean mOffer, int position) {
            // The loading row's binding fails this check, so that row is shown as inflated, with
            // nothing bound.
            if (mBinding instanceof FragmentDiscoverOfferBinding) {
                AppUtility.loadImagePicasso(ApiConstants.OFFER_IMAGE_BASE_URL + mOffer.getImage(), ((FragmentDiscoverOfferBinding) mBinding).sb2RowOfferMainImageview);
                ((FragmentDiscoverOfferBinding) mBinding).sb2RowOfferMainTitleTextview.setText(mOffer.getHeader());
                ((FragmentDiscoverOfferBinding) mBinding).sb2RowOfferMainDescTextview.setText(mOffer.getSubHeader());
                ((FragmentDiscoverOfferBinding) mBinding).sb2RowOfferParentLyt.setOnClickListener(v -> mOnItemClickListener.onItemClick(position));
                ((FragmentDiscoverOfferBinding) mBinding).rowDiscoverSbTv.setText(String.format(Locale.ENGLISH, "%d SB", mOffer.getPayout()));
            }
        }
    }
}
