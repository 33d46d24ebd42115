/*
 * Lists up to four in-store offers on the home screen. Each row shows an image, text lines, an
 * expiry date, an add-to-list button and a nested horizontal row of merchant logos from
 * HomeMagicAdapter. The owning fragment supplies the offers through setMerchantData and receives
 * button taps through OnItemClickListener with the row's position. A tap plays a fade that flips
 * the button to the added state at once, while the fragment sends the request and later redraws
 * the list. After that redraw, each row's button follows its offer's isAddedToList flag.
 */
package com.teltelin.swagbucksmobile.view.home.home.magic;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.RowHomeMagicReceiptsBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.HomeInstoreOfferResp;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.home.adapter.OnItemClickListener;

import java.util.ArrayList;

public class HomeMagicListAdapter extends RecyclerView.Adapter<HomeMagicListAdapter.MagicListViewHolder> {

    private ArrayList<HomeInstoreOfferResp.DataBean> mMerchantList;
    private final Activity mContext;
    private final OnItemClickListener onItemClickListener;

    public HomeMagicListAdapter(Activity mContext, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Used by the view holder to reach the adapter's Activity for strings, analytics and the
     * network check.
     */
    public static Activity getActivity(HomeMagicListAdapter adapter) {
        return adapter.mContext;
    }

    // At most four offers are shown on the home screen
    @Override
    public int getItemCount() {
        // mMerchantList is read without a null check, so setMerchantData has to be called before
        // the adapter is attached to a RecyclerView.
        return Math.min(mMerchantList.size(), 4);
    }

    public void setMerchantData(ArrayList<HomeInstoreOfferResp.DataBean> merchantList) {
        this.mMerchantList = merchantList;
    }

    @Override
    public void onBindViewHolder(@NonNull MagicListViewHolder holder, int position) {
        holder.bindData(mMerchantList.get(position));
    }

    @NonNull
    @Override
    public MagicListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowHomeMagicReceiptsBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_home_magic_receipts, parent, false);
        return new MagicListViewHolder(mBinding);
    }

    public class MagicListViewHolder extends RecyclerView.ViewHolder {

        private final RowHomeMagicReceiptsBinding mBinding;

        public MagicListViewHolder(RowHomeMagicReceiptsBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        /**
         * Fades the button out over 500 ms, then swaps in the tick icon and the added text and
         * fades it back in over another 500 ms. The fade-in clears the listener so its own end
         * does not run this swap again.
         */
        private void playAnimation(TextView button){
            button.animate().alpha(0).setDuration(500).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    mBinding.addToListBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_tick, 0, 0, 0);
                    mBinding.addToListBtn.setText(getActivity(HomeMagicListAdapter.this).getString(R.string.added_text));
                    button.animate().alpha(1).setDuration(500).setListener(null).start();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).start();

        }

        @SuppressLint("DefaultLocale")
        public void bindData(HomeInstoreOfferResp.DataBean dataBean) {
            AppUtility.loadImagePicasso(dataBean.getImageUrl(), mBinding.merchantThumbImg);
            // Line4 is parsed as HTML but then passed through %s, which keeps only its plain text;
            // Line1 below is set as the parsed HTML itself, so its tags style the text.
            mBinding.idTvEarnSb.setText(String.format("Earn %s", Html.fromHtml(dataBean.getLine4())));
            mBinding.idTvDr.setText(Html.fromHtml(dataBean.getLine1()));


            // An empty or null expiration date clears the label, so a recycled row does not keep
            // another offer's date.
            if (TextUtils.isEmpty(dataBean.getExpirationDate())) {
                mBinding.expiredTv.setText("");
            } else {
                mBinding.expiredTv.setText(String.format(getActivity(HomeMagicListAdapter.this).getString(R.string.exp_title), dataBean.getExpirationDate()
                ));
            }

            // A fade still running from a tap is ended first, so its end does not put "added"
            // over the label bound here (a failed add redraws the row during the fade).
            mBinding.addToListBtn.animate().cancel();
            mBinding.addToListBtn.setText(dataBean.isAddedToList() ? getActivity(HomeMagicListAdapter.this).getString(R.string.added_text) : getActivity(HomeMagicListAdapter.this).getString(R.string.add_to_list));
            if (dataBean.isAddedToList()) {
                mBinding.addToListBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_tick, 0, 0, 0);
            } else {
                mBinding.addToListBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
            }

            // Only rows not yet added get a click handler; added rows have it set to null, so a
            // recycled holder does not keep the handler of an earlier row.
            if (!dataBean.isAddedToList()) {
                mBinding.addToListBtn.setOnClickListener(view -> {
                    AppUtility.INSTANCE.fireBaseCustomAnalytics(getActivity(HomeMagicListAdapter.this), "MR_add_deal_home", "MR_add_deal_home", null);
                    // The position is read at tap time rather than captured at bind, so it follows
                    // the row if items above it change.
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(getAdapterPosition());

                    // The fade runs only when a network is available, matching the fragment, which
                    // shows a no-network message and sends nothing in that case.
                    if (GlobalUtility.isNetworkAvailable(getActivity(HomeMagicListAdapter.this))) {
                        playAnimation(mBinding.addToListBtn);
                    }

                });
            } else {
                mBinding.addToListBtn.setOnClickListener(null);
            }

            mBinding.idRvProductB.setLayoutManager(new LinearLayoutManager(getActivity(HomeMagicListAdapter.this), LinearLayoutManager.HORIZONTAL, false));
            // A new logo adapter and layout manager are created on every bind, so the nested list
            // always shows the merchants of the offer bound now.
            mBinding.idRvProductB.setAdapter(new HomeMagicAdapter(getActivity(HomeMagicListAdapter.this), this.getClass().getName(), dataBean.getMerchantList()));

            // Merchants beyond the first four are summarised as "+N MORE"
            if (dataBean.getMerchantList() != null && dataBean.getMerchantList().size() > 4) {
                // For example, eight merchants show four logos and the label +4 MORE, while
                // exactly four merchants show no label.
                int remainingPrdCount = dataBean.getMerchantList().size() - 4;
                mBinding.moreTv.setText(String.format("+%d MORE", remainingPrdCount));
            } else {
                mBinding.moreTv.setText("");
            }

        }
    }

}
