/*
 * Shows the SB amount earned, read from the award_amount argument, and runs an inherited countdown
 * shown on the small progress wheel. When the countdown ends, or the retry view is tapped, it asks
 * NcravePlaybackActivity to retry the ad; the exit view finishes the activity. The countdown
 * starts at the end of bindView and is reset in onDestroyView.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentEarnedSbBinding;
import com.teltelin.swagbucksmobile.di.Injectable;
import com.teltelin.swagbucksmobile.view.ui.ProgressWheel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class EarnedSbFragment extends Hilt_EarnedSbFragment implements Injectable {

    public static final String TAG = EarnedSbFragment.class.getName();
    private FragmentEarnedSbBinding mBinding;

    /**
     * The bundle becomes the fragment's arguments; bindView reads award_amount from it.
     */
    public static EarnedSbFragment create(Bundle response) {
        EarnedSbFragment fragment = new EarnedSbFragment();
        fragment.setArguments(response);
        return fragment;
    }

    @Override
    public ProgressWheel getProgressWheel() {
        return mBinding.timerInclude.timerProgressSmall;
    }

    @Override
    public void onCountdownFinished() {
        // The check stops a countdown that finishes after the fragment has been detached from
        // calling into a missing activity.
        if (isAdded() && getActivity() != null) {
            ((NcravePlaybackActivity) getActivity()).onRetryAd(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resetCountdown(0);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void bindView(ViewDataBinding binding, View view) {
        mBinding = (FragmentEarnedSbBinding) binding;
        String amount = "0";
        if (getArguments() != null) {
            // With no arguments, "0" is shown. If arguments exist but lack the key, getString
            // returns null and "%s" renders it as "null".
            amount = getArguments().getString("award_amount");
        }
        mBinding.sbInclude.sbAmountTv.setText(String.format("%s", amount));
        mBinding.sbInclude.tvSbOrPoint.setText("SB");
        mBinding.exitTv.setOnClickListener(v -> {
            if (isAdded()) {
                getActivity().finish();
            }
        });
        // The cast requires the host to be NcravePlaybackActivity.
        mBinding.earnedRetry.setOnClickListener(v -> ((NcravePlaybackActivity) getActivity()).onRetryAd(true));
        // The countdown starts only after mBinding is assigned, because getProgressWheel reads the
        // wheel through it.
        startCountdown();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_earned_sb;
    }
}
