/*
 * Lists offers as rows with a header, subheader, payout in SB and a thumbnail. Tapping a row opens
 * the offer link with an ACTION_VIEW intent. When there is no network and a MessageDialog has been
 * set, the no-network message is shown instead. The context is cast to Activity for the dialog,
 * and any failure in the tap handler is caught and printed.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RowDiscoverOffersBinding;
import com.teltelin.swagbucksmobile.model.repository.model.SBOffer;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import unnamed.MessageDialog;

import java.util.ArrayList;

public class SponsorPayListAdapter extends RecyclerView.Adapter<SponsorPayListAdapter.SponsorPayOfferHolder> {

    private final Context mContext;
    /**
     * Null until setSponsorPayList; getItemCount reports 0 until then.
     */
    private ArrayList<SBOffer> offerList;
    public MessageDialog messageDialog;

    public SponsorPayListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return (offerList == null) ? 0 : offerList.size();
    }

    public void setMessageDialog(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    /**
     * Keeps the reference without notifying, so callers refresh the adapter after calling this.
     */
    public void setSponsorPayList(ArrayList<SBOffer> offerList) {
        this.offerList = offerList;
    }

    @Override
    public void onBindViewHolder(SponsorPayOfferHolder viewHolder, int i) {
        viewHolder.bindOffer(offerList.get(i));
    }

    @Override
    public SponsorPayOfferHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RowDiscoverOffersBinding fragmentAnswerSurveysBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_discover_offers, viewGroup, false);
        return new SponsorPayOfferHolder(fragmentAnswerSurveysBinding);
    }

    public class SponsorPayOfferHolder extends RecyclerView.ViewHolder {

        public RowDiscoverOffersBinding binding;

        public SponsorPayOfferHolder(RowDiscoverOffersBinding fragmentAnswerSurveysBinding) {
            super(fragmentAnswerSurveysBinding.getRoot());
            binding = fragmentAnswerSurveysBinding;
        }

        public void bindOffer(SBOffer offer) {
            binding.rowDiscoverTitleTv.setText(offer.getHeader());
            binding.rowDiscoverDetail.setText(offer.getSubheader());
            // A payout of 50 is shown as "50 SB".
            binding.rowDiscoverSbTv.setText(offer.getPayout() + " SB");
            // getThumbnail must be non-null here; an empty image URL clears the image instead
            // of loading one.
            if (!TextUtils.isEmpty(offer.getThumbnail().getImageHi()))
                AppUtility.loadImagePicasso(offer.getThumbnail().getImageHi(), binding.rowDiscoverThumbIv);
            else
                binding.rowDiscoverThumbIv.setImageDrawable(null);

            binding.rowDiscoverOffersParentLyt.setOnClickListener(v -> {
                try {
                    // Without a network the dialog is shown if one was set; otherwise the link is still opened
                    if (!GlobalUtility.isNetworkAvailable(mContext)) {
                        if (messageDialog != null) {
                            // Needs mContext to be an Activity; a ClassCastException here ends in
                            // the catch below.
                            messageDialog.showMessageDialog((Activity) mContext, mContext.getString(R.string.s_dialog_no_network));
                            return;
                        }
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(offer.getLink()));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    // Failures such as no app able to open the link (ActivityNotFoundException)
                    // are only printed, and the tap has no visible effect.
                    e.printStackTrace();
                }
            });

        }
    }
}
