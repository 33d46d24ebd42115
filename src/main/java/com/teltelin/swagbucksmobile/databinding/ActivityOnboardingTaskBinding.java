package com.teltelin.swagbucksmobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding of activity_onboarding_task (OnBoardingListActivity): the header with its back and cross
 * buttons, the list's fragment container and the inline daily poll.
 */
public abstract class ActivityOnboardingTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView crossIv;

  @NonNull
  public final FragmentDailyPollBinding dailyPollsRootLyt;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskTitle;

  protected ActivityOnboardingTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, ImageView crossIv, FragmentDailyPollBinding dailyPollsRootLyt,
      FrameLayout fragmentContainer, TextView taskDesc, ImageView taskIcon, TextView taskTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.crossIv = crossIv;
    this.dailyPollsRootLyt = dailyPollsRootLyt;
    this.fragmentContainer = fragmentContainer;
    this.taskDesc = taskDesc;
    this.taskIcon = taskIcon;
    this.taskTitle = taskTitle;
  }

  public static ActivityOnboardingTaskBinding bind(@NonNull View view) {
    return (ActivityOnboardingTaskBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_onboarding_task);
  }
}
