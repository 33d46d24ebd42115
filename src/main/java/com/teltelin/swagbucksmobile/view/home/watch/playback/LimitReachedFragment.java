/*
 * Shows the msg_limit_reached text filled with an hour count from AppUtility.getMidnightHourPST,
 * which is fed a time read through SNTPClient for the America/Los_Angeles zone, and offers an exit
 * that closes the activity. If the time request fails, an empty date string goes to the same
 * helper instead.
 */
package com.teltelin.swagbucksmobile.view.home.watch.playback;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.FragmentLimitReachedBinding;
import com.teltelin.swagbucksmobile.di.Injectable;
import com.teltelin.swagbucksmobile.utils.AppUtility;
import com.teltelin.swagbucksmobile.utils.SNTPClient;
import com.teltelin.swagbucksmobile.view.BaseFragment;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class LimitReachedFragment extends BaseFragment implements Injectable {
    public static final String TAG = LimitReachedFragment.class.getName();
    public FragmentLimitReachedBinding binding;

    public static LimitReachedFragment create() {
        LimitReachedFragment fragment = new LimitReachedFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_limit_reached;
    }

    private void updateTimerTime() {
        try {
            if (getActivity() != null) {
                // Results come back through a listener, and both callbacks check isVisible so the
                // text is only set while the fragment is showing.
                SNTPClient.Companion.getDate(getActivity(), TimeZone.getTimeZone("America/Los_Angeles"), new SNTPClient.Listener() {
                    @Override
                    public void onError(Exception ex) {
                        // On error an empty date is passed and the result is left to
                        // getMidnightHourPST; the milliseconds are truncated to whole hours, e.g.
                        // 5,400,000 ms becomes 1.
                        if (isVisible())
                            binding.limitMessageTv.setText(String.format(Locale.ENGLISH, getString(R.string.msg_limit_reached), (int) TimeUnit.MILLISECONDS.toHours(AppUtility.getMidnightHourPST(""))));
                    }

                    @Override
                    public void onTimeReceived(String rawDate) {
                        if (isVisible())
                            binding.limitMessageTv.setText(String.format(Locale.ENGLISH, getString(R.string.msg_limit_reached), (int) TimeUnit.MILLISECONDS.toHours(AppUtility.getMidnightHourPST(rawDate))));
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void bindView(ViewDataBinding binding, View v) {
        this.binding = ((FragmentLimitReachedBinding) binding);
        updateTimerTime();
        // Exit finishes the whole activity, not just this fragment.
        this.binding.exitTv.setOnClickListener((v1) -> getActivity().finish());
    }
}
