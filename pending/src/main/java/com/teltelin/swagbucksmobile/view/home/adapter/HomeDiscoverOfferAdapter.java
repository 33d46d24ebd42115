/*
 * Shows at most the first five offers of a caller-owned list as home-screen rows, loading each
 * offer image as a bitmap through Glide. bindData cancels the holder's previous request, submits a
 * new one and keeps its FutureTarget in mTarget. When the bitmap arrives, the listener moves to
 * the UI thread of the application's current activity and waits for the row to be laid out. It
 * then scales the bitmap to the row's measured size and sets it only if that request is still the
 * holder's latest. Text fields and the click listener are set at once, without waiting for the
 * image.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.SBmobileApplication;
import com.teltelin.swagbucksmobile.databinding.RowHomeDiscoverBinding;
import com.teltelin.swagbucksmobile.model.apiServices.ApiConstants;
import com.teltelin.swagbucksmobile.model.repository.model.response.OfferResponse;
import com.teltelin.swagbucksmobile.utils.AppUtility;

import java.util.List;
import java.util.Locale;

public class HomeDiscoverOfferAdapter extends RecyclerView.Adapter<HomeDiscoverOfferAdapter.DiscoverOfferHolder> {

    private final Context mContext;
    private final List<OfferResponse.OffersBean> items;
    private final OnItemClickListener mOnItemClickListener;

    public HomeDiscoverOfferAdapter(Context mContext, List<OfferResponse.OffersBean> items, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.items = items;
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Caps the row count: eight offers give five rows, three offers give three.
        return Math.min(items.size(), 5);
    }

    @Override
    public void onBindViewHolder(DiscoverOfferHolder viewHolder, int position) {
        viewHolder.bindData(items.get(position), position);
    }

    @Override
    public DiscoverOfferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowHomeDiscoverBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_home_discover, parent, false);
        return new DiscoverOfferHolder(mBinding);
    }

    public class DiscoverOfferHolder extends RecyclerView.ViewHolder {
        public RowHomeDiscoverBinding binding;
        /**
         * The request most recently submitted for this holder; the callback compares against it so
         * a recycled row ignores bitmaps from earlier binds.
         */
        private FutureTarget<Bitmap> mTarget;

        public DiscoverOfferHolder(RowHomeDiscoverBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(OfferResponse.OffersBean mOffer, int position) {
            // Cancels the previous request before a new one replaces mTarget.
            Glide.with(mContext).clear(mTarget);
            mTarget = Glide.with(mContext)
                    .asBitmap()
                    .load(ApiConstants.OFFER_IMAGE_BASE_URL + mOffer.getImage())
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // If no activity is current, the bitmap is dropped and the image view
                            // keeps whatever it showed before.
                            if (SBmobileApplication.getInstance().getCurrentActivity() != null) {
                                SBmobileApplication.getInstance().getCurrentActivity().runOnUiThread(() -> {
                                    // Posting to the root view delays the resize until layout, so
                                    // measured width and height are set.
                                    binding.getRoot().post(() -> {
                                        Bitmap bitmap1 = AppUtility.resizeImage(resource, binding.getRoot().getMeasuredWidth(), binding.getRoot().getMeasuredHeight());
                                        new Handler().post(() -> {
                                            // A target that no longer matches mTarget belongs to
                                            // an older bind and is skipped.
                                            if (target == mTarget) binding.sb2RowOfferMainImageview.setImageBitmap(bitmap1);
                                        });
                                    });
                                });
                            }
                            // Returning false lets Glide go on to deliver the resource to the
                            // target as usual.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }
                    }).submit();
            binding.sb2RowOfferMainTitleTextview.setText(mOffer.getHeader());
            binding.sb2RowOfferMainDescTextview.setText(mOffer.getSubHeader());
            binding.sbTxt.setText(String.format(Locale.ENGLISH, "%d SB", mOffer.getPayout()));
            binding.sb2RowOfferParentLyt.setOnClickListener(v -> mOnItemClickListener.onItemClick(position));
        }
    }
}
