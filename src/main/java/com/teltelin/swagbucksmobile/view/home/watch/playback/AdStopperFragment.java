/*
 * Shows the screen offered when ads stop, with two choices. The exit text finishes the hosting
 * activity, and the keep-showing text asks NcravePlaybackActivity to retry the ad. bindView routes
 * both clicks to this fragment's onClick and underlines the exit text.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import android.graphics.Paint;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentAdsStopperBinding;
import com.teltelin.swagbucksmobile.di.Injectable;
import com.teltelin.swagbucksmobile.view.BaseFragment;

public class AdStopperFragment extends BaseFragment implements Injectable, View.OnClickListener {

    public static final String TAG = AdStopperFragment.class.getName();
    private FragmentAdsStopperBinding mBinding;

    public static AdStopperFragment create() {
        return new AdStopperFragment();
    }

    @Override
    public void onClick(View view) {
        // The retry branch casts the host, so this fragment must be shown inside
        // NcravePlaybackActivity or the click throws a ClassCastException.
        int id = view.getId();
        if (id == R.id.exit_tv) {
                getActivity().finish();
        } else if (id == R.id.keep_showing_tv) {
                ((NcravePlaybackActivity)getActivity()).onRetryAd(true);
        }
    }

    @Override
    public void bindView(ViewDataBinding binding, View view) {
        mBinding = (FragmentAdsStopperBinding) binding;
        mBinding.keepShowingTv.setOnClickListener(this);
        mBinding.exitTv.setOnClickListener(this);
        // This adds underline to the paint flags already on the view.
        mBinding.exitTv.setPaintFlags(mBinding.exitTv.getPaintFlags() | Paint. UNDERLINE_TEXT_FLAG );
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain exit_tv and keep_showing_tv, because bindView reads both
        // through the generated binding.
        return R.layout.fragment_ads_stopper;
    }
}
