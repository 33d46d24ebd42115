/*
 * Renders a list of AdGemOfferResp entries using the row_discover_adgem_offers layout. Each bind
 * shows the nested OfferBean's name, amount with singular currency name, optional icon and HTML
 * short description. A tap on a row opens the offer's tracking URL with memberId applied under the
 * playerid key. The holder reads mContext and memberId from the enclosing adapter, so both are
 * fixed for the adapter's lifetime, while the list reference can still change in size underneath
 * it.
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
import com.teltelin.swagbucksmobile.databinding.RowDiscoverAdgemOffersBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.AdGemOfferResp;
import com.teltelin.swagbucksmobile.utils.AppUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PrivoNorRewardListAdapter extends RecyclerView.Adapter<PrivoNorRewardListAdapter.AdGemOfferListViewHolder> {

    /**
     * Replaced by the constructor's list, which must not be null because getItemCount calls size()
     * on it.
     */
    private List<AdGemOfferResp> mOffersList = new ArrayList<>();
    private final Context mContext;
    private final String memberId;

    public PrivoNorRewardListAdapter(Context mContext, List<AdGemOfferResp> mOffersList,String memberId) {
        this.mContext = mContext;
        this.mOffersList = mOffersList;
        this.memberId = memberId;
    }


    @NonNull
    @Override
    public AdGemOfferListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Uses the adapter's stored context for inflation and passes parent only for layout
        // params, leaving attachment to RecyclerView.
        RowDiscoverAdgemOffersBinding rowDiscoverOffersBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_discover_adgem_offers, parent, false);
        return new AdGemOfferListViewHolder(rowDiscoverOffersBinding);

    }

    @Override
    public void onBindViewHolder(@NonNull AdGemOfferListViewHolder holder, int position) {
        // Only getOffer() of each entry reaches the row; the rest of the response is not shown.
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
            // An English locale fixes digit formatting; for example, amount 40 and name "point"
            // render as "40 point".
            binding.rowDiscoverSbTv.setText(String.format(Locale.ENGLISH,"%d %s",offersBean.getAmount(),offersBean.getCurrency_name_singular()));
            // Both the image load and the position tag happen only when getIcon() is non-null; a
            // row without an icon keeps its previous image and tag.
            if (offersBean.getIcon() != null) {
                AppUtility.loadImageGlide(offersBean.getIcon(), binding.rowDiscoverThumbIv);
                binding.rowDiscoverOffersParentLyt.setTag(getAdapterPosition());
            }
            // API 24 and later take the mode flag; earlier versions call the older single-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.rowDiscoverDetail.setText(Html.fromHtml(offersBean.getShort_description(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.rowDiscoverDetail.setText(Html.fromHtml(offersBean.getShort_description()));
            }

            // Built fresh on every bind around the current offersBean, so it replaces any listener
            // set for an earlier offer in this holder.
            binding.rowDiscoverOffersParentLyt.setOnClickListener(view -> {
                try
                {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // AppUtility.replaceUriParameter receives the parsed tracking URL, the
                    // playerid key and memberId; the Uri it returns becomes the intent data.
                    i.setData(AppUtility.replaceUriParameter(Uri.parse(offersBean.getTracking_url()), "playerid", memberId));
                    // startActivity throws when no app can handle the URL. The catch below
                    // swallows that and any other exception, so a failed tap changes nothing on
                    // screen and logs nothing.
                    mContext.startActivity(i);
                }catch (Exception exception){
                    //ignore
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list held right now, including any changes the caller made to it after
        // construction.
        return mOffersList.size();
    }
}
