/*
 * Binds one video row. It sets the Video on the data binding, loads the thumbnail with Glide, and
 * routes taps on the thumbnail, the favourite heart and the share icon through onClick to the
 * listeners. When a Video has its favourite-animation flag set, bindView clears the flag and, for
 * favourites, fades in an overlay that onAnimationEnd hides again. The click listener comes from
 * the first constructor or setSelectionListner, and the share listener only from
 * setShareSelectionListener, so each must be set before its icon is tapped.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ViewVideoListItemBinding;
import com.teltelin.swagbucksmobile.model.repository.model.Video;
import com.teltelin.swagbucksmobile.view.home.interfaces.VideoClickListner;
import com.teltelin.swagbucksmobile.view.social.callbacks.Sharable;

public class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener, Animation.AnimationListener {
    private final ViewVideoListItemBinding binding;
    private VideoClickListner videoClickListner;
    private Sharable mShareSelectionListener;

    public VideoHolder(ViewVideoListItemBinding itemView1, VideoClickListner listner) {
        super(itemView1.getRoot());
        binding = itemView1;
        videoClickListner = listner;
    }

    /**
     * This constructor leaves the click listener unset, and the cast throws if the binding is not
     * a ViewVideoListItemBinding.
     */
    public VideoHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        binding = (ViewVideoListItemBinding) viewDataBinding;
    }

    /**
     * The overlay is made visible first so the fades can be seen. The fade-out waits 1000 ms and
     * then runs for 600 ms.
     */
    private void animateVideoRow() {
        binding.favVideoOverlayImg.setVisibility(View.VISIBLE);
        Animation fadeIn = AnimationUtils.loadAnimation(binding.favVideoOverlayImg.getContext(), android.R.anim.fade_in);
        Animation fadeOut = AnimationUtils.loadAnimation(binding.favVideoOverlayImg.getContext(), android.R.anim.fade_out);
        fadeIn.setDuration(600);
        fadeOut.setDuration(600);
        fadeOut.setStartOffset(1000);
        binding.favVideoOverlayImg.startAnimation(fadeIn);
        // Only the fade-out has a listener, so onAnimationEnd runs once, after the overlay has
        // faded out.
        fadeOut.setAnimationListener(this);
        binding.favVideoOverlayImg.startAnimation(fadeOut);
    }

    public void bindView(Video video) {
        binding.setVideo(video);
        // Pending bindings run now instead of on the next frame, so a recycled row never shows the
        // previous video's data.
        binding.executePendingBindings();

        Glide.with(binding.getRoot().getContext())
                .setDefaultRequestOptions(new RequestOptions())
                .load(video.getThumbUrl())
                .into(binding.thumbVideoRowImg);
        // This holder handles all three taps, and onClick tells them apart by view id.
        binding.thumbVideoRowImg.setOnClickListener(this);
        binding.shareVideoImg.setOnClickListener(this);
        binding.FabVideoImg.setOnClickListener(this);
        // The tag holds the favourite state as of this bind and is passed to onVideoFavorite when
        // the heart is tapped.
        binding.FabVideoImg.setTag(video.isFavorite());

        // The flag is cleared here so the animation plays once, not again each time the row is
        // rebound while scrolling.
        if (video.isFavAnimationState()) {
            video.setFavAnimationState(false);

            if (video.isFavorite()) {
                animateVideoRow();
                binding.FabVideoImg.setImageResource(R.drawable.heart_liked);
            } else {
                binding.favVideoOverlayImg.setVisibility(View.GONE);
                binding.FabVideoImg.setImageResource(R.drawable.heart);
            }

        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation is cleared before the overlay is set to GONE, so the overlay leaves the
        // layout once the fade-out ends.
        binding.favVideoOverlayImg.clearAnimation();
        binding.favVideoOverlayImg.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onClick(View view) {
        // R's ids are not constants in this build, so the ids are compared in turn
        int viewId = view.getId();
        if (viewId == R.id.thumbVideoRowImg) {
                //We notify the current action
                videoClickListner.onVideoSelected(getAdapterPosition());
        } else if (viewId == R.id.FabVideoImg) {
                // The tag passed here is the favourite state set in bindView, not a value read
                // from the Video at tap time.
                videoClickListner.onVideoFavorite(getAdapterPosition(), binding.FabVideoImg.getTag());
        } else if (viewId == R.id.shareVideoImg) {
                //delegate the share request to the listener
                mShareSelectionListener.onShareRequest(view, getAdapterPosition());
        }
    }

    public void setSelectionListner(VideoClickListner videoClickListner) {
        this.videoClickListner = videoClickListner;
    }

    public void setShareSelectionListener(Sharable listener) {
        mShareSelectionListener = listener;
    }
}
