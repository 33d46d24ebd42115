/*
 * Lists push alerts in a RecyclerView below a single info header. Position 0 always holds the
 * header, and alert i sits at position i+1, so getItemCount adds one and onBindViewHolder
 * subtracts one. A null list gives no rows at all, not even the header. The header shows or hides
 * its info panel from a saved preference flag and offers a clear-all button that reports -1. Each
 * alert row reports delete and row taps with its adapter position, which is one more than the
 * alert's list index.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.LayoutSwagcodeInfoBinding;
import com.teltelin.swagbucksmobile.databinding.RowSwagcodeItemBinding;
import com.teltelin.swagbucksmobile.model.repository.model.response.PushAlertBean;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.SBAnimationUtils;
import com.teltelin.swagbucksmobile.view.home.interfaces.SwagAlertItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SwagCodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PushAlertBean> mAlertList = new ArrayList<>();
    private final Context mContext;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private final SwagAlertItemClickListener mSwagAlertItemClickListener;
    /**
     * The header holder reads and writes the info-closed flag through this manager.
     */
    public AppPreferenceManager preferenceManager;

    public SwagCodeListAdapter(Context context, AppPreferenceManager preferenceManager, List<PushAlertBean> alertList, SwagAlertItemClickListener swagAlertItemClickListener) {
        mContext = context;
        this.preferenceManager = preferenceManager;
        this.mAlertList = alertList;
        mSwagAlertItemClickListener = swagAlertItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Three alerts give 4 rows, an empty list gives 1 row (the header only), and a null list
        // gives 0.
        return mAlertList == null ? 0 : mAlertList.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type is checked by class, and the item at position p binds alert p-1, which
        // skips the header.
        if (holder instanceof SwagCodeListViewHolder) {
            ((SwagCodeListViewHolder) holder).bindData(mAlertList.get(position - 1));
        } else if (holder instanceof SwagListHeaderViewHolder) {
            ((SwagListHeaderViewHolder) holder).showSwagInfo();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // getItemViewType returns only these two types, so the fallback below is reached only for
        // other values.
        if (viewType == TYPE_HEADER) {
            LayoutSwagcodeInfoBinding infoBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.layout_swagcode_info,
                    viewGroup, false);
            return new SwagListHeaderViewHolder(infoBinding);
        } else if (viewType == TYPE_ITEM) {
            RowSwagcodeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_swagcode_item,
                    viewGroup, false);
            return new SwagCodeListViewHolder(binding);
        }
        RowSwagcodeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_swagcode_item,
                viewGroup, false);
        return new SwagCodeListViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    public class SwagListHeaderViewHolder extends RecyclerView.ViewHolder {

        private final LayoutSwagcodeInfoBinding mSwagcodeHeaderBinding;

        public SwagListHeaderViewHolder(LayoutSwagcodeInfoBinding swagcodeHeaderBinding) {
            super(swagcodeHeaderBinding.getRoot());
            mSwagcodeHeaderBinding = swagcodeHeaderBinding;
        }

        /**
         * The closed flag is saved before the fade, so later calls to showSwagInfo keep the panel
         * hidden.
         */
        private void hideSwagInfo() {
            preferenceManager.save("is_swagcode_info_closed", true);
            SBAnimationUtils.INSTANCE.animateFadeView(mContext, mSwagcodeHeaderBinding.swagcodeInfoChildLyt, false);
        }

        private void showSwagInfo() {

            // The clear-all button shows only when there are alerts to clear.
            if (mAlertList != null && !mAlertList.isEmpty())
                mSwagcodeHeaderBinding.sb2SwagcodeInputAlertTitleCloseIv.setVisibility(View.VISIBLE);
            else
                mSwagcodeHeaderBinding.sb2SwagcodeInputAlertTitleCloseIv.setVisibility(View.GONE);


            // The flag is read on every bind, so a recycled or rebound header keeps the state the
            // user left it in.
            if (preferenceManager.getBoolean("is_swagcode_info_closed")) {
                mSwagcodeHeaderBinding.swagcodeInfoChildLyt.setVisibility(View.GONE);
            }else{
                mSwagcodeHeaderBinding.swagcodeInfoChildLyt.setVisibility(View.VISIBLE);
            }

            // Listeners are set again on every bind and replace the previous ones.
            mSwagcodeHeaderBinding.sb2SwagcodeInputScTitleCloseIv.setOnClickListener(view -> {
                hideSwagInfo();
            });
            mSwagcodeHeaderBinding.sb2SwagcodeInputAlertTitleCloseIv.setOnClickListener(view -> {
                // -1 marks the header's clear-all tap. Alert rows always sit at position 1 or
                // higher.
                mSwagAlertItemClickListener.onDeleteClick(-1);
            });
        }
    }

    public class SwagCodeListViewHolder extends RecyclerView.ViewHolder {

        public RowSwagcodeItemBinding binding;

        public SwagCodeListViewHolder(RowSwagcodeItemBinding b) {
            super(b.getRoot());
            binding = b;
        }

        public void bindData(PushAlertBean alertBean) {
            // The position is read at click time and includes the header, so the alert's list
            // index is this value minus one.
            binding.deleteNotification.setOnClickListener(view -> {
                mSwagAlertItemClickListener.onDeleteClick(getAdapterPosition());
            });

            binding.messageRowLL.setOnClickListener(view -> {
                mSwagAlertItemClickListener.onRowClick(getAdapterPosition());
            });
            ((TextView) binding.sbSwagcodeAlertRowMessage).setText("");
            // A date that is not numeric is swallowed, leaving the date line blank.
            try {
                // The title and text sizes are set before the date is parsed, so they apply even
                // when parsing throws.
                binding.sbSwagcodeAlertRowTitle.setText(alertBean.getMessage() == null ? "" : alertBean.getMessage().trim());
                binding.sbSwagcodeAlertRowTitle.setTextSize(13);
                ((TextView) binding.sbSwagcodeAlertRowMessage).setTextSize(13);
                // setPadding takes pixels, not dp.
                binding.sbSwagcodeAlertRowMessage.setPadding(0, 5, 0, 5);
                ((TextView) binding.sbSwagcodeAlertRowMessage).setText(AppUtility.getDateHumanReadable(
                        Long.parseLong(alertBean.getDate())));
            } catch (Exception e) {
            }
        }
    }
}
