/*
 * Exposes the views of the fragment_daily_goal_streaks layout as typed public final fields, and
 * offers static factories that inflate that layout or attach to a root that is already inflated.
 * Each factory without a component argument reads DataBindingUtil's default component and forwards
 * to its deprecated counterpart. That counterpart calls ViewDataBinding's bind or inflateInternal
 * with the layout id and casts the result to this type. A subclass supplies the concrete views
 * through the long constructor, and FragmentDailyGoalStreaksBindingImpl must follow its parameter
 * order when it unpacks its bindings array.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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

/**
 * Abstract, so only a subclass that can locate each view, such as
 * FragmentDailyGoalStreaksBindingImpl, can be created; callers get instances from the static bind
 * and inflate methods.
 */
public abstract class FragmentDailyGoalStreaksBinding extends ViewDataBinding {
  /**
   * FragmentDailyGoalStreaksBindingImpl fills this from bindings[0], the root view that
   * mapBindings puts in slot 0.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView currentStreakCvTV;

  @NonNull
  public final TextView currentStreakDaysTv;

  @NonNull
  public final TextView currentStreakDescTv;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references in the
   * layout at once; unEnrolledCurrentStreakGroup behaves the same way.
   */
  @NonNull
  public final Group currentStreakEnrollGroup;

  @NonNull
  public final ProgressBar currentStreakProgressbar;

  @NonNull
  public final TextView currentStreakTv;

  @NonNull
  public final TextView dailyGoTv;

  @NonNull
  public final TextView dailyGoalCardTv;

  @NonNull
  public final ImageView diamondBtn;

  @NonNull
  public final CardView earnedCv;

  /**
   * Typed as plain View, so only View methods are available without a cast; earnedItemDivider and
   * enrollDivider are typed the same way.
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
  public final ConstraintLayout enrolledMemberCL;

  @NonNull
  public final TextView expandEnrollTv;

  @NonNull
  public final TextView goalTv;

  @NonNull
  public final TextView goalValueTv;

  @NonNull
  public final Button joinBtn;

  @NonNull
  public final TextView memberProfileEnrollTv;

  @NonNull
  public final ConstraintLayout memberRecognitionCL;

  @NonNull
  public final TextView memberRecognitionDescTV;

  @NonNull
  public final CardView memberRecognitionEnrollCv;

  @NonNull
  public final TextView memberRecognitionEnrollTv;

  @NonNull
  public final TextView memberRecognitionProgramEnrollTv;

  @NonNull
  public final TextView memberRecognitionProgramTv;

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
  public final TextView sbValueTv;

  @NonNull
  public final TextView streakProgressRemainingValueTv;

  @NonNull
  public final TextView timeLeftTimerTv;

  @NonNull
  public final TextView timeLeftToCompleteTv;

  @NonNull
  public final Group unEnrolledCurrentStreakGroup;

  @NonNull
  public final ConstraintLayout unEnrolledDailyGoalCL;

  @NonNull
  public final ConstraintLayout unEnrolledMemberCL;

  /**
   * The parameters run in the same order as the fields, sorted by name, and the subclass must pass
   * its views in exactly this order. Many neighbours share the TextView type, so a swap still
   * compiles but wires the wrong view. _localFieldCount is the number of observed fields the base
   * class tracks, and the Impl passes 0.
   */
  public FragmentDailyGoalStreaksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, TextView currentStreakCvTV,
      TextView currentStreakDaysTv, TextView currentStreakDescTv, Group currentStreakEnrollGroup,
      ProgressBar currentStreakProgressbar, TextView currentStreakTv, TextView dailyGoTv,
      TextView dailyGoalCardTv, ImageView diamondBtn, CardView earnedCv, View earnedDivider,
      View earnedItemDivider, TextView earnedProgressRemainingValueTv, ProgressBar earnedProgressbar,
      TextView earnedTv, TextView earnedValueTv, Button enrollBtn, View enrollDivider,
      TextView enrollTV, ConstraintLayout enrolledDailyGoalCL, ConstraintLayout enrolledMemberCL,
      TextView expandEnrollTv, TextView goalTv, TextView goalValueTv, Button joinBtn,
      TextView memberProfileEnrollTv, ConstraintLayout memberRecognitionCL,
      TextView memberRecognitionDescTV, CardView memberRecognitionEnrollCv,
      TextView memberRecognitionEnrollTv, TextView memberRecognitionProgramEnrollTv,
      TextView memberRecognitionProgramTv, ConstraintLayout monthlyBonusCL,
      ImageButton monthlyBonusIBtn, TextView monthlyBonusTv, TextView nextStreakDaysTv,
      TextView nextStreakTv, TextView sbValueTv, TextView streakProgressRemainingValueTv,
      TextView timeLeftTimerTv, TextView timeLeftToCompleteTv, Group unEnrolledCurrentStreakGroup,
      ConstraintLayout unEnrolledDailyGoalCL, ConstraintLayout unEnrolledMemberCL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.currentStreakCvTV = currentStreakCvTV;
    this.currentStreakDaysTv = currentStreakDaysTv;
    this.currentStreakDescTv = currentStreakDescTv;
    this.currentStreakEnrollGroup = currentStreakEnrollGroup;
    this.currentStreakProgressbar = currentStreakProgressbar;
    this.currentStreakTv = currentStreakTv;
    this.dailyGoTv = dailyGoTv;
    this.dailyGoalCardTv = dailyGoalCardTv;
    this.diamondBtn = diamondBtn;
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
    this.enrolledMemberCL = enrolledMemberCL;
    this.expandEnrollTv = expandEnrollTv;
    this.goalTv = goalTv;
    this.goalValueTv = goalValueTv;
    this.joinBtn = joinBtn;
    this.memberProfileEnrollTv = memberProfileEnrollTv;
    this.memberRecognitionCL = memberRecognitionCL;
    this.memberRecognitionDescTV = memberRecognitionDescTV;
    this.memberRecognitionEnrollCv = memberRecognitionEnrollCv;
    this.memberRecognitionEnrollTv = memberRecognitionEnrollTv;
    this.memberRecognitionProgramEnrollTv = memberRecognitionProgramEnrollTv;
    this.memberRecognitionProgramTv = memberRecognitionProgramTv;
    this.monthlyBonusCL = monthlyBonusCL;
    this.monthlyBonusIBtn = monthlyBonusIBtn;
    this.monthlyBonusTv = monthlyBonusTv;
    this.nextStreakDaysTv = nextStreakDaysTv;
    this.nextStreakTv = nextStreakTv;
    this.sbValueTv = sbValueTv;
    this.streakProgressRemainingValueTv = streakProgressRemainingValueTv;
    this.timeLeftTimerTv = timeLeftTimerTv;
    this.timeLeftToCompleteTv = timeLeftToCompleteTv;
    this.unEnrolledCurrentStreakGroup = unEnrolledCurrentStreakGroup;
    this.unEnrolledDailyGoalCL = unEnrolledDailyGoalCL;
    this.unEnrolledMemberCL = unEnrolledMemberCL;
  }

  /**
   * Attaches to a view already inflated from fragment_daily_goal_streaks. It uses whatever
   * DataBindingUtil's default component is at call time, which is null unless setDefaultComponent
   * was called.
   */
  public static FragmentDailyGoalStreaksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a new copy of the layout. With a non-null root, root supplies the layout parameters,
   * and with attachToRoot true the new view is also added to root.
   */
  @NonNull
  public static FragmentDailyGoalStreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the library choose the binding class registered for
   * fragment_daily_goal_streaks; the cast holds because that class extends this one.
   */
  @Deprecated
  public static FragmentDailyGoalStreaksBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDailyGoalStreaksBinding)bind(component, view, R.layout.fragment_daily_goal_streaks);
  }

  /**
   * Same as the three-argument inflate but with an explicit component.
   */
  @Deprecated
  @NonNull
  public static FragmentDailyGoalStreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDailyGoalStreaksBinding)inflateInternal(inflater, R.layout.fragment_daily_goal_streaks, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a view
   * hierarchy.
   */
  @NonNull
  public static FragmentDailyGoalStreaksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes root to null and attachToRoot to false, matching the one-argument inflate above.
   */
  @Deprecated
  @NonNull
  public static FragmentDailyGoalStreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDailyGoalStreaksBinding)inflateInternal(inflater, R.layout.fragment_daily_goal_streaks, null, false, component);
  }
}
