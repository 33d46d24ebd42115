/*
 * Shows deals in a RecyclerView, one data-bound row per deal, built from a list that the caller
 * hands in. setAllDeals stores the list, getDataList returns it, and getItemCount and
 * onBindViewHolder read it, so the row count follows whatever list is currently held. Each row
 * shows an expiry line and the deal description. Tapping the row's claim button reports the row's
 * adapter position to the listener, if one is set.
 */
package com.teltelin.swagbucksmobile.view.home.shop.deals.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RowDealsBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.MerchantDetailResponse;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.home.adapter.OnItemClickListener;

import java.util.ArrayList;

public class AllDealsListAdapter extends RecyclerView.Adapter<AllDealsListAdapter.DealsViewHolder> {

    private final Activity mContext;
    private ArrayList<MerchantDetailResponse.MerchantDetail.Deals> dataList;

    public ArrayList<MerchantDetailResponse.MerchantDetail.Deals> getDataList() {
        return dataList;
    }

    private OnItemClickListener onItemClickListener;

    public AllDealsListAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached to a RecyclerView before
        // setAllDeals is called.
        return dataList == null ? 0 : dataList.size();
    }

    public void setAllDeals(ArrayList<MerchantDetailResponse.MerchantDetail.Deals> couponsArrayList) {
        // Keeps the caller's list reference and does not notify the RecyclerView, so the caller
        // must call a notify method for the new rows to appear.
        this.dataList = couponsArrayList;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull DealsViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }

    @NonNull
    @Override
    public DealsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowDealsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.row_deals, parent, false);
        return new AllDealsListAdapter.DealsViewHolder(binding);
    }

    public class DealsViewHolder extends RecyclerView.ViewHolder {

        private final RowDealsBinding mBinding;

        public DealsViewHolder(RowDealsBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(MerchantDetailResponse.MerchantDetail.Deals coupons) {

            // A null or empty end date shows the no-expiry text; otherwise the date is parsed as
            // yyyy-MM-dd and inserted into the expiry template as MM/dd/yyyy.
            if (TextUtils.isEmpty(coupons.getEndDate())) {
                mBinding.expTv.setText(mContext.getString(R.string.no_exp_date));
            } else {
                mBinding.expTv.setText(String
                        .format(mContext.getString(R.string.exp_title),
                                AppUtility.convertDateToFormat("yyyy-MM-dd", coupons.getEndDate(), "MM/dd/yyyy")));
            }


            mBinding.titleTv.setText(coupons.getDescription());

            // The listener field is read at click time, so a listener set after binding still
            // receives clicks, and getAdapterPosition gives the row's current position rather than
            // the one it had when bound.
            mBinding.claimButton.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
            });

        }
    }
}
