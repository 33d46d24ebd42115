/*
 * Shows merchant coupons as RecyclerView rows, each inflated from row_coupons through data binding
 * and filled with the coupon code, expiry text and description. The list comes in through
 * setAllCoupons and can be read back with getDataList. The row count is taken from that list, and
 * taps on a row's copy button go to the registered OnItemClickListener with the row's current
 * adapter position.
 */
package com.teltelin.swagbucksmobile.view.home.shop.coupons.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RowCouponsBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.MerchantDetailResponse;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.home.adapter.OnItemClickListener;

import java.util.ArrayList;

public class AllCouponsListAdapter extends RecyclerView.Adapter<AllCouponsListAdapter.CouponsViewHolder> {

    private final Activity mContext;
    /**
     * Stays null until setAllCoupons is called; getItemCount treats null as zero rows, so
     * onBindViewHolder never reads it in that state.
     */
    private ArrayList<MerchantDetailResponse.MerchantDetail.Coupons> dataList;
    private OnItemClickListener onItemClickListener;


    public AllCouponsListAdapter(Activity context) {
        mContext = context;
    }

    public ArrayList<MerchantDetailResponse.MerchantDetail.Coupons> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setAllCoupons(ArrayList<MerchantDetailResponse.MerchantDetail.Coupons> data) {
        // Stores the caller's list reference as is; getItemCount and onBindViewHolder read it
        // whenever RecyclerView next asks for counts or binds rows.
        this.dataList = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CouponsViewHolder holder, int position) {
        MerchantDetailResponse.MerchantDetail.Coupons coupons = dataList.get(position);
        holder.bindCoupon(coupons);
    }

    @NonNull
    @Override
    public CouponsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowCouponsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_coupons, parent, false);
        return new CouponsViewHolder(binding);

    }

    public class CouponsViewHolder extends RecyclerView.ViewHolder {

        private final RowCouponsBinding mBinding;

        public CouponsViewHolder(RowCouponsBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindCoupon(MerchantDetailResponse.MerchantDetail.Coupons coupons) {
            // getItemCount here is the outer adapter's count, so the badge appears only on the
            // first row of a list with six or more coupons; for example, five coupons show no
            // badge. INVISIBLE, unlike GONE, keeps the badge's layout space.
            if (getAdapterPosition() == 0 && getItemCount() > 5) {
                mBinding.bestValueIv.setVisibility(View.VISIBLE);
            } else {
                mBinding.bestValueIv.setVisibility(View.INVISIBLE);
            }
            mBinding.codeText1Tv.setText(coupons.getCouponCode());

            if (TextUtils.isEmpty(coupons.getEndDate())) {
                mBinding.expTv.setText(mContext.getString(R.string.no_exp_date));
            } else {
                // The end date is passed to AppUtility along with the patterns yyyy-MM-dd and
                // MM/dd/yyyy, and the result is inserted into the exp_title format string.
                mBinding.expTv.setText(String.format(mContext.getString(R.string.exp_title), AppUtility.convertDateToFormat("yyyy-MM-dd", coupons.getEndDate(), "MM/dd/yyyy")));
            }
            mBinding.title1Tv.setText(coupons.getDescription());

            mBinding.copyButton1.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    // The position is looked up at tap time, not captured at bind time, so it
                    // follows the row if items move; RecyclerView reports NO_POSITION (-1) while
                    // adapter updates are pending.
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

}
