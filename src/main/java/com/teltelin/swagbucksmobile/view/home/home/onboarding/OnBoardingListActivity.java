/*
 * Hosts the onboarding list fragment under a header and can swap it for an inline daily-poll
 * layout. setBinding wires the cross and back icons and shows the list at once; showOnBoardingList
 * resets the header and puts a new OnBoardingFragment in the container. updatedDailyPollFragment
 * hides the container and shows the poll with the back icon. Closing the poll or tapping the back
 * icon returns to the list.
 */
package com.teltelin.swagbucksmobile.view.home.home.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ActivityOnboardingTaskBinding;
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager;
import com.teltelin.swagbucksmobile.utils.GlobalUtility;
import com.teltelin.swagbucksmobile.view.home.home.DailyPollFragment;
import com.teltelin.swagbucksmobile.view.home.interfaces.OnDailyPollClose;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class OnBoardingListActivity extends Hilt_OnBoardingListActivity implements View.OnClickListener {
    @Inject
    public AppPreferenceManager prefManager;
    public ActivityOnboardingTaskBinding binding;
    public boolean isGoalExpanded;

    /**
     * Returns the fragment in the container, or null before any commit has run.
     */
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onboarding_task;
    }

    @Override
    public void setBinding(ViewDataBinding mBinding) {
        binding = (ActivityOnboardingTaskBinding) mBinding;
        binding.crossIv.setOnClickListener(this);
        binding.backIv.setOnClickListener(this);
        // The first list fragment is added as soon as the binding is set.
        showOnBoardingList();
    }

    @Override
    public void onClick(View view) {
        // The cross calls onBackPressed only while the list fragment is current; every other
        // click, including the back icon during a poll, rebuilds the list.
        if (view.getId() == R.id.cross_iv && getCurrentFragment() instanceof OnBoardingFragment) {
            onBackPressed();
        } else {
            showOnBoardingList();
        }
    }

    /**
     * Exactly one icon is visible at a time; INVISIBLE keeps the hidden icon's space in the
     * layout.
     */
    public void showNavigationButton(boolean showBackButton) {
        binding.backIv.setVisibility(showBackButton ? View.VISIBLE : View.INVISIBLE);
        binding.crossIv.setVisibility(showBackButton ? View.INVISIBLE : View.VISIBLE);
    }

    public void showOnBoardingList() {
        final String onBoardingDesc = getString(R.string.complete_these_easy);
        binding.taskDesc.setText(Html.fromHtml(onBoardingDesc));
        binding.taskTitle.setText(R.string.get_your_first_gift_card_now);
        binding.taskIcon.setImageResource(R.drawable.on_board_home);
        binding.dailyPollsRootLyt.getRoot().setVisibility(View.GONE);
        binding.fragmentContainer.setVisibility(View.VISIBLE);
        showNavigationButton(false);
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Each call replaces the container's fragment with a new instance, not added to the back
        // stack; commit applies the change asynchronously.
        fragmentTransaction.replace(R.id.fragment_container, new OnBoardingFragment(this));
        fragmentTransaction.commit();
    }

    public static void open(Activity context, Bundle extras) {
        Intent mIntent = new Intent(context, OnBoardingListActivity.class);
        // All extras from the caller's bundle are copied into the launch intent.
        mIntent.putExtras(extras);
        GlobalUtility.startActivityWithAnimation(context, mIntent);
    }

    public void updatedDailyPollFragment() {
        showNavigationButton(true);
        try {
            binding.dailyPollsRootLyt.getRoot().setVisibility(View.VISIBLE);
            binding.fragmentContainer.setVisibility(View.GONE);
            // The close callback calls showOnBoardingList, which hides the poll layout and brings
            // back the container and cross icon.
            DailyPollFragment.newInstance(this, binding.dailyPollsRootLyt, new OnDailyPollClose() {
                @Override
                public void onClose() {
                    showOnBoardingList();
                }
            }, prefManager);
        } catch (Exception e) {
        }
    }
}
