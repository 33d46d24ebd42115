/*
 * Shows offers as rows, each with a title, an amount labelled "SB", the first creative's image and
 * an HTML description. Tapping a row sends a view intent for the offer's URL. The adapter reads
 * the list it was given on every bind and never changes it.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RowDiscoverOffersBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.RevUOfferResponse;
import com.teltelin.swagbucksmobile.utils.AppUtility;

import java.util.ArrayList;
import java.util.List;

public class RevuOfferListAdapter extends RecyclerView.Adapter<RevuOfferListAdapter.RevuOfferListViewHolder> {
    private final Context mContext;
    /**
     * The constructor replaces this empty list with its argument, which must not be null because
     * getItemCount calls size on it.
     */
    private List<RevUOfferResponse.OffersBean> mOffersList = new ArrayList<>();

    public RevuOfferListAdapter(Context mCtx, List<RevUOfferResponse.OffersBean> offersList) {
        this.mContext = mCtx;
        this.mOffersList = offersList;
    }


    @Override
    public int getItemCount() {
        return mOffersList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RevuOfferListViewHolder revuOfferListViewHolder, int i) {
        revuOfferListViewHolder.bindData(mOffersList.get(i));
    }

    @NonNull
    @Override
    public RevuOfferListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RowDiscoverOffersBinding rowDiscoverOffersBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_discover_offers, viewGroup, false);
        return new RevuOfferListViewHolder(rowDiscoverOffersBinding);
    }

    public class RevuOfferListViewHolder extends RecyclerView.ViewHolder {
        public RowDiscoverOffersBinding binding;

        public RevuOfferListViewHolder(RowDiscoverOffersBinding rowDiscoverOffersBinding) {
            super(rowDiscoverOffersBinding.getRoot());
            this.binding = rowDiscoverOffersBinding;
        }

        public void bindData(RevUOfferResponse.OffersBean offersBean) {
            binding.rowDiscoverTitleTv.setText(offersBean.getTitle());
            binding.rowDiscoverSbTv.setText(offersBean.getCurrency() + " SB");
            // Only the first creative is used. When there are no creatives, no image is loaded and
            // the row's tag is not set.
            if (offersBean.getCreatives() != null && offersBean.getCreatives().size() > 0) {
                AppUtility.loadImagePicasso(offersBean.getCreatives().get(0).getImage_url(), binding.rowDiscoverThumbIv);
                // The tag is the adapter position at bind time.
                binding.rowDiscoverOffersParentLyt.setTag(getAdapterPosition());
            }
            // On API 24 and up, the overload that takes flags is used with compact mode. Older
            // versions only have the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.rowDiscoverDetail.setText(Html.fromHtml(offersBean.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.rowDiscoverDetail.setText(Html.fromHtml(offersBean.getDescription()));
            }
            // Any exception from parsing or launching is swallowed, such as when no app can handle
            // the URL, and the tap then does nothing.
            binding.rowDiscoverOffersParentLyt.setOnClickListener(v -> {
                try {
                    Intent offerIntent = new Intent(Intent.ACTION_VIEW);
                    offerIntent.setData(Uri.parse(offersBean.getUrl()));
                    mContext.startActivity(offerIntent);
                } catch (Exception ignore) {
                }
            });
        }
    }
}
