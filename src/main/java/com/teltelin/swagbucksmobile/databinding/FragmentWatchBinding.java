/*
 * Holds typed, non-null references to the views of R.layout.fragment_watch, so callers reach them
 * through fields instead of looking them up. A caller gets an instance in one of two ways: the
 * static inflate overloads build a new view tree, and the bind overloads wrap a tree that already
 * exists. Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). As a result, the layout id and the cast appear in only
 * two places.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;

/**
 * The class is abstract because its constructor only takes views that were already found; finding
 * them in the tree is the subclass's job, and ViewDataBinding supplies the rebind cycle.
 */
public abstract class FragmentWatchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyListLayout;

  @NonNull
  public final TextView fragmentUserProfileBonusMsg;

  @NonNull
  public final Button googlePlayBtn;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView ivNcraveBanner;

  @NonNull
  public final RelativeLayout loadingListViewLayout;

  @NonNull
  public final NestedScrollView nestedSV;

  @NonNull
  public final TextView profileSBCountMsgTxt;

  @NonNull
  public final ProgressBar profileSBMeterProgress;

  @NonNull
  public final LinearLayout progressLoaderLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView selectCategoryTxt;

  @NonNull
  public final View sharePopAnchor;

  @NonNull
  public final RecyclerView videoListView;

  @NonNull
  public final TwitterLoginButton loginBtn;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields to track.
   * Several parameters share a type: three LinearLayouts, three TextViews and two RelativeLayouts.
   * Swapping two of the same type still compiles and quietly binds the wrong view, so a caller
   * must follow this exact order, with loginBtn last.
   */
  public FragmentWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyListLayout, TextView fragmentUserProfileBonusMsg, Button googlePlayBtn,
      RelativeLayout headerLayout, ImageView ivNcraveBanner, RelativeLayout loadingListViewLayout,
      NestedScrollView nestedSV, TextView profileSBCountMsgTxt, ProgressBar profileSBMeterProgress,
      LinearLayout progressLoaderLayout, LinearLayout rootLayout, TextView selectCategoryTxt,
      View sharePopAnchor, RecyclerView videoListView, TwitterLoginButton loginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListLayout = emptyListLayout;
    this.fragmentUserProfileBonusMsg = fragmentUserProfileBonusMsg;
    this.googlePlayBtn = googlePlayBtn;
    this.headerLayout = headerLayout;
    this.ivNcraveBanner = ivNcraveBanner;
    this.loadingListViewLayout = loadingListViewLayout;
    this.nestedSV = nestedSV;
    this.profileSBCountMsgTxt = profileSBCountMsgTxt;
    this.profileSBMeterProgress = profileSBMeterProgress;
    this.progressLoaderLayout = progressLoaderLayout;
    this.rootLayout = rootLayout;
    this.selectCategoryTxt = selectCategoryTxt;
    this.sharePopAnchor = sharePopAnchor;
    this.videoListView = videoListView;
    this.loginBtn = loginBtn;
  }

  /**
   * With attachToRoot false, root only supplies layout params. With root null, the layout params
   * of the XML root are dropped, as with LayoutInflater.
   */
  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding; the
    // generic type argument is only a cast on that result.
    return ViewDataBinding.<FragmentWatchBinding>inflateInternal(inflater, R.layout.fragment_watch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchBinding>inflateInternal(inflater, R.layout.fragment_watch, null, false, component);
  }

  /**
   * Wraps views that already exist instead of inflating new ones; view is expected to be the root
   * of an inflated fragment_watch tree.
   */
  public static FragmentWatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows to this type the result that the base-class bind builds for
    // R.layout.fragment_watch.
    return (FragmentWatchBinding)bind(component, view, R.layout.fragment_watch);
  }
}
