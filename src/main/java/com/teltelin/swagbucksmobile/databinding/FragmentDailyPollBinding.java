/*
 * Holds typed references to the six id-bearing views of fragment_daily_poll and offers the same
 * bind and inflate factories. Each factory resolves a component, calls ViewDataBinding's bind or
 * inflateInternal with that layout id, and casts the result. FragmentDailyPollBindingImpl calls
 * the constructor, which is the only place the fields are set.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;

/**
 * The root RelativeLayout has no field here; FragmentDailyPollBindingImpl keeps it privately as
 * mboundView0.
 */
public abstract class FragmentDailyPollBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dailyPollHeaderLL;

  @NonNull
  public final TextView dailyPollQuesTv;

  @NonNull
  public final RecyclerView pollAnswerRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout voteSubmitLL;

  @NonNull
  public final TextView voteText;

  /**
   * Parameters are ordered by field name, not by bindings slot. For example, progressBar is the
   * fourth argument while its slot in the Impl is 6.
   */
  public FragmentDailyPollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dailyPollHeaderLL, TextView dailyPollQuesTv, RecyclerView pollAnswerRv,
      ProgressBar progressBar, LinearLayout voteSubmitLL, TextView voteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyPollHeaderLL = dailyPollHeaderLL;
    this.dailyPollQuesTv = dailyPollQuesTv;
    this.pollAnswerRv = pollAnswerRv;
    this.progressBar = progressBar;
    this.voteSubmitLL = voteSubmitLL;
    this.voteText = voteText;
  }

  public static FragmentDailyPollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDailyPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyPollBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated fragment_daily_poll; the layout id lets the library choose
    // the registered binding class before the cast.
    return (FragmentDailyPollBinding)bind(component, view, R.layout.fragment_daily_poll);
  }

  @Deprecated
  @NonNull
  public static FragmentDailyPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDailyPollBinding)inflateInternal(inflater, R.layout.fragment_daily_poll, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDailyPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with root null and attachToRoot false, so the caller must add the view to
    // a parent.
    return (FragmentDailyPollBinding)inflateInternal(inflater, R.layout.fragment_daily_poll, null, false, component);
  }
}
