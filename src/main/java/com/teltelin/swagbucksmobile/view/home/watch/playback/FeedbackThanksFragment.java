/*
 * Thank-you screen shown after feedback: a countdown starts as soon as the view is bound, and when
 * it ends the hosting NcravePlaybackActivity retries the ad unless the user already did so with
 * the go-now button. The exit link closes the activity instead.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentFeedbackThanksBinding;
import com.teltelin.swagbucksmobile.di.Injectable;
import com.teltelin.swagbucksmobile.view.ui.ProgressWheel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class FeedbackThanksFragment extends Hilt_FeedbackThanksFragment implements Injectable {
    public static final String TAG = FeedbackThanksFragment.class.getName();
    /**
     * Set by the go-now tap so the countdown's end does not request a second retry.
     */
    public boolean adRetried;
    private FragmentFeedbackThanksBinding mBinding;

    public static FeedbackThanksFragment create() {
        FeedbackThanksFragment fragment = new FeedbackThanksFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void exit() {
        // Skips finishing when the fragment is no longer attached.
        if (!isAdded()) return;
        getActivity().finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_feedback_thanks;
    }

    @Override
    public ProgressWheel getProgressWheel() {
        return mBinding.timerInclude.timerProgress;
    }

    @Override
    public void onCountdownFinished() {
        if (isAdded() && getActivity() != null && !adRetried) {
            ((NcravePlaybackActivity) getActivity()).onRetryAd(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Here the base teardown runs first and the countdown is reset after it, the reverse of
        // FeedbackFragment's order.
        super.onDestroyView();
        resetCountdown(0);
    }

    @Override
    public void bindView(ViewDataBinding binding, View v) {
        mBinding = ((FragmentFeedbackThanksBinding) binding);
        mBinding.feedbackThanksGoNow.setOnClickListener(view -> {
            adRetried = true;
            ((NcravePlaybackActivity) getActivity()).onRetryAd(true);
        });
        mBinding.exitTv.setOnClickListener(view -> exit());
        startCountdown();
    }
}
