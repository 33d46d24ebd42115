/*
 * Shows a scrolling list of offers built from AdGemOfferResp items, with one
 * row_discover_adgem_offers row per item. onCreateViewHolder inflates a data-bound row, and
 * onBindViewHolder hands the item's nested OfferBean to the holder. bindOffer then fills in the
 * title, amount, icon and HTML description and wires a tap that opens the offer's tracking URL.
 * The member id given at construction goes into that URL under the playerid key. The list passed
 * in is kept by reference, so getItemCount follows its current size.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RowDiscoverAdgemOffersBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.AdGemOfferResp;
import com.teltelin.swagbucksmobile.utils.AppUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdGemOfferListAdapter extends RecyclerView.Adapter<AdGemOfferListAdapter.AdGemOfferListViewHolder> {

    /**
     * The empty default is always overwritten by the constructor argument, so a null list passed
     * in makes getItemCount throw.
     */
    private List<AdGemOfferResp> mOffersList = new ArrayList<>();
    private final Context mContext;
    private final String memberId;

    public AdGemOfferListAdapter(Context mContext, List<AdGemOfferResp> mOffersList,String memberId) {
        this.mContext = mContext;
        this.mOffersList = mOffersList;
        this.memberId = memberId;
    }


    @NonNull
    @Override
    public AdGemOfferListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; inflating with
        // parent still applies its layout params.
        RowDiscoverAdgemOffersBinding rowDiscoverOffersBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_discover_adgem_offers, parent, false);
        return new AdGemOfferListViewHolder(rowDiscoverOffersBinding);

    }

    @Override
    public void onBindViewHolder(@NonNull AdGemOfferListViewHolder holder, int position) {
        // Each list entry is a response wrapper; only its OfferBean is shown.
        holder.bindOffer(mOffersList.get(position).getOffer());
    }


    public class AdGemOfferListViewHolder extends RecyclerView.ViewHolder {
        public RowDiscoverAdgemOffersBinding binding;

        public AdGemOfferListViewHolder(RowDiscoverAdgemOffersBinding rowDiscoverOffersBinding) {
            super(rowDiscoverOffersBinding.getRoot());
            binding = rowDiscoverOffersBinding;
        }

        public void bindOffer(AdGemOfferResp.OfferBean offersBean) {
            binding.rowDiscoverTitleTv.setText(offersBean.getName());
            // Locale.ENGLISH keeps the digits Latin whatever the device locale; for example,
            // amount 250 and singular name "coin" give "250 coin".
            binding.rowDiscoverSbTv.setText(String.format(Locale.ENGLISH,"%d %s",offersBean.getAmount(),offersBean.getCurrency_name_singular()));
            // The image is loaded, and the row tagged with its adapter position, only when an icon
            // is present; otherwise both are left as they were.
            if (offersBean.getIcon() != null) {
                AppUtility.loadImageGlide(offersBean.getIcon(), binding.rowDiscoverThumbIv);
                binding.rowDiscoverOffersParentLyt.setTag(getAdapterPosition());
            }
            // The flag form of fromHtml exists from API 24 (N); older devices use the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.rowDiscoverDetail.setText(Html.fromHtml(offersBean.getShort_description(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.rowDiscoverDetail.setText(Html.fromHtml(offersBean.getShort_description()));
            }

            // The lambda captures this bind's offersBean, so a recycled holder opens the offer it
            // was most recently bound to.
            binding.rowDiscoverOffersParentLyt.setOnClickListener(view -> {
                try
                {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // The parsed tracking URL, the key playerid and memberId go through
                    // AppUtility.replaceUriParameter, and its returned Uri is what the intent
                    // opens.
                    i.setData(AppUtility.replaceUriParameter(Uri.parse(offersBean.getTracking_url()), "playerid", memberId));
                    mContext.startActivity(i);
                }catch (Exception exception){
                    Log.e("AdGemOfferListAdapter", "Could not open offer tracking link", exception);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mOffersList.size();
    }
}
