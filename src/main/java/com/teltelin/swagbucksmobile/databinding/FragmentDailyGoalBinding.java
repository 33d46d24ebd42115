/*
 * Exposes typed, final references to the twenty-nine id'd views of the fragment_daily_goal layout.
 * These include text views, two progress bars, a card, three ConstraintLayout containers, two
 * Group widgets, a Button and an ImageButton. Callers get an instance only through the static
 * inflate and bind overloads. All of these route through ViewDataBinding with
 * R.layout.fragment_daily_goal and return the concrete subclass, whose constructor fills every
 * field exactly once.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class FragmentDailyGoalBinding extends ViewDataBinding {
  /**
   * Named constraintLayout but typed as a LinearLayout. It comes from R.id.constraintLayout, which
   * is slot 1 of the binding array.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final TextView currentStreakCvTV;

  @NonNull
  public final TextView currentStreakDaysTv;

  @NonNull
  public final TextView currentStreakDescTv;

  /**
   * A ConstraintLayout Group, so setting its visibility carries over to every view it references
   * and switches that set together.
   */
  @NonNull
  public final Group currentStreakEnrollGroup;

  @NonNull
  public final ProgressBar currentStreakProgressbar;

  @NonNull
  public final TextView currentStreakTv;

  @NonNull
  public final TextView dailyGoalCardTv;

  @NonNull
  public final CardView earnedCv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View earnedDivider;

  @NonNull
  public final View earnedItemDivider;

  @NonNull
  public final TextView earnedProgressRemainingValueTv;

  @NonNull
  public final ProgressBar earnedProgressbar;

  @NonNull
  public final TextView earnedTv;

  @NonNull
  public final TextView earnedValueTv;

  @NonNull
  public final Button enrollBtn;

  @NonNull
  public final View enrollDivider;

  @NonNull
  public final TextView enrollTV;

  @NonNull
  public final ConstraintLayout enrolledDailyGoalCL;

  @NonNull
  public final TextView goalTv;

  @NonNull
  public final TextView goalValueTv;

  @NonNull
  public final ConstraintLayout monthlyBonusCL;

  @NonNull
  public final ImageButton monthlyBonusIBtn;

  @NonNull
  public final TextView monthlyBonusTv;

  @NonNull
  public final TextView nextStreakDaysTv;

  @NonNull
  public final TextView nextStreakTv;

  @NonNull
  public final TextView streakProgressRemainingValueTv;

  /**
   * Another Group, so its visibility likewise applies to every view it references.
   */
  @NonNull
  public final Group unEnrolledCurrentStreakGroup;

  /**
   * One of the three ConstraintLayout containers, next to enrolledDailyGoalCL and monthlyBonusCL.
   */
  @NonNull
  public final ConstraintLayout unEnrolledDailyGoalCL;

  /**
   * Parameters are sorted by field name, not by layout order. The subclass must pass array slots
   * in this exact order; for example, currentStreakCvTV comes second and is taken from slot 27.
   * Swapping two arguments of the same type would still compile but would bind the wrong view.
   */
  public FragmentDailyGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout constraintLayout, TextView currentStreakCvTV, TextView currentStreakDaysTv,
      TextView currentStreakDescTv, Group currentStreakEnrollGroup,
      ProgressBar currentStreakProgressbar, TextView currentStreakTv, TextView dailyGoalCardTv,
      CardView earnedCv, View earnedDivider, View earnedItemDivider,
      TextView earnedProgressRemainingValueTv, ProgressBar earnedProgressbar, TextView earnedTv,
      TextView earnedValueTv, Button enrollBtn, View enrollDivider, TextView enrollTV,
      ConstraintLayout enrolledDailyGoalCL, TextView goalTv, TextView goalValueTv,
      ConstraintLayout monthlyBonusCL, ImageButton monthlyBonusIBtn, TextView monthlyBonusTv,
      TextView nextStreakDaysTv, TextView nextStreakTv, TextView streakProgressRemainingValueTv,
      Group unEnrolledCurrentStreakGroup, ConstraintLayout unEnrolledDailyGoalCL) {
    // Zero is what the subclass passes for _localFieldCount, since no observable fields are
    // watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.currentStreakCvTV = currentStreakCvTV;
    this.currentStreakDaysTv = currentStreakDaysTv;
    this.currentStreakDescTv = currentStreakDescTv;
    this.currentStreakEnrollGroup = currentStreakEnrollGroup;
    this.currentStreakProgressbar = currentStreakProgressbar;
    this.currentStreakTv = currentStreakTv;
    this.dailyGoalCardTv = dailyGoalCardTv;
    this.earnedCv = earnedCv;
    this.earnedDivider = earnedDivider;
    this.earnedItemDivider = earnedItemDivider;
    this.earnedProgressRemainingValueTv = earnedProgressRemainingValueTv;
    this.earnedProgressbar = earnedProgressbar;
    this.earnedTv = earnedTv;
    this.earnedValueTv = earnedValueTv;
    this.enrollBtn = enrollBtn;
    this.enrollDivider = enrollDivider;
    this.enrollTV = enrollTV;
    this.enrolledDailyGoalCL = enrolledDailyGoalCL;
    this.goalTv = goalTv;
    this.goalValueTv = goalValueTv;
    this.monthlyBonusCL = monthlyBonusCL;
    this.monthlyBonusIBtn = monthlyBonusIBtn;
    this.monthlyBonusTv = monthlyBonusTv;
    this.nextStreakDaysTv = nextStreakDaysTv;
    this.nextStreakTv = nextStreakTv;
    this.streakProgressRemainingValueTv = streakProgressRemainingValueTv;
    this.unEnrolledCurrentStreakGroup = unEnrolledCurrentStreakGroup;
    this.unEnrolledDailyGoalCL = unEnrolledDailyGoalCL;
  }

  @NonNull
  public static FragmentDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null. A non-null root supplies layout
    // params, and attachToRoot decides whether the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Generic argument types the result, so no cast is needed here, unlike in bind.
    return ViewDataBinding.<FragmentDailyGoalBinding>inflateInternal(inflater, R.layout.fragment_daily_goal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDailyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params are resolved only when the
    // caller later adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDailyGoalBinding>inflateInternal(inflater, R.layout.fragment_daily_goal, null, false, component);
  }

  public static FragmentDailyGoalBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes fragment_daily_goal as the layout id, so the view is expected to be that layout's
    // root for the cast to succeed.
    return (FragmentDailyGoalBinding)bind(component, view, R.layout.fragment_daily_goal);
  }
}
