/*
 * Shows coupons and deals together as RecyclerView rows, one DealsCouponsCombineResp per row. The
 * owner supplies the list through setAllCouponDeals and a click listener through
 * setOnItemClickListener. onBindViewHolder hands the item at each position to the holder's
 * bindData. A row of type "coupon" shows its code and maybe a best-value badge, and any other type
 * is shown as a deal. Button taps report the row position back through the listener.
 */
package com.teltelin.swagbucksmobile.view.home.shop;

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
import com.teltelin.swagbucksmobile.model.repository.model.response.DealsCouponsCombineResp;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.view.home.adapter.OnItemClickListener;

import java.util.ArrayList;

public class DealCouponCListAdapter
        extends RecyclerView.Adapter<DealCouponCListAdapter.CouponsDealViewHolder> {

    private final Activity mContext;
    private ArrayList<DealsCouponsCombineResp> dataList;
    private OnItemClickListener onItemClickListener;

    public DealCouponCListAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // Before any list is set, the adapter reports zero rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    public void setAllCouponDeals(ArrayList<DealsCouponsCombineResp> couponsList) {
        // Keeps the caller's list object itself, so later changes to it are what the next bind
        // reads; getDataList returns this same reference.
        this.dataList = couponsList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CouponsDealViewHolder holder, int position) {
        holder.bindData(dataList.get(position));

    }

    @NonNull
    @Override
    public CouponsDealViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        RowCouponsBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_coupons, viewGroup, false);
        return new CouponsDealViewHolder(rowBinding);
    }

    public class CouponsDealViewHolder extends RecyclerView.ViewHolder {

        private final RowCouponsBinding mBinding;
        /**
         * The button label from the inflated layout, kept because deal rows overwrite the text on
         * this recycled view.
         */
        private final CharSequence mCopyLabel;

        public CouponsDealViewHolder(RowCouponsBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            this.mCopyLabel = binding.copyButton1.getText();
        }

        public void bindData(DealsCouponsCombineResp dealsCoupons) {
            // The type must not be null; every value other than "coupon" takes the deal branch.
            if (dealsCoupons.getType().equals("coupon")) {
                // getItemCount is the adapter's row count, so the badge shows only on the first
                // row of a list longer than five: with six rows, row 0 gets it; with five, no row
                // does.
                if (getAdapterPosition() == 0 && getItemCount() > 5) {
                    mBinding.bestValueIv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.bestValueIv.setVisibility(View.INVISIBLE);
                }
                mBinding.codeText1Tv.setText(dealsCoupons.getCouponCode());
                mBinding.copyButton1.setText(mCopyLabel);
                mBinding.tvCode.setVisibility(View.VISIBLE);
                mBinding.codeText1Tv.setVisibility(View.VISIBLE);
            } else {
                // Deal rows hide the code views and the badge and relabel the button; coupon rows
                // set them back, since the views are recycled.
                mBinding.bestValueIv.setVisibility(View.INVISIBLE);
                mBinding.copyButton1.setText(mContext.getString(R.string.claim_title));
                mBinding.tvCode.setVisibility(View.GONE);
                mBinding.codeText1Tv.setVisibility(View.GONE);
            }

            // A null or empty end date shows the no-expiry text; otherwise the date is reformatted
            // from yyyy-MM-dd to MM/dd/yyyy and placed in the expiry string.
            if (TextUtils.isEmpty(dealsCoupons.getEndDate()))
                mBinding.expTv.setText(mContext.getString(R.string.no_exp_date));
            else
                mBinding.expTv.setText(String.format(mContext.getString(R.string.exp_title), AppUtility.convertDateToFormat("yyyy-MM-dd", dealsCoupons.getEndDate(), "MM/dd/yyyy")));
            mBinding.title1Tv.setText(dealsCoupons.getDescription());
            // The listener is read at tap time, not bind time, so one set after binding still gets
            // clicks, and the position reported is the row's current one.
            mBinding.copyButton1.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    public ArrayList<DealsCouponsCombineResp> getDataList() {
        return dataList;
    }

}
