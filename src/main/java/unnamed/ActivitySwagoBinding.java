/*
 * Holds typed, final references to the views of the activity_swago layout, plus three nested
 * bindings for included layouts, so callers reach views without looking them up by id. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and both bind overloads end in
 * ViewDataBinding.bind, each with R.layout.activity_swago and a cast to this type. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The constructor only
 * stores the views it is handed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come from the static factories below rather than from direct
 * construction.
 */
public abstract class ActivitySwagoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout Rv1;

  /**
   * A binding of an included layout rather than a view; its own fields reach the views inside that
   * layout, as with howToPlay and swagoBoard.
   */
  @NonNull
  public final com.teltelin.swagbucksmobile.databinding.LayoutBottomSheetBinding bottomSheet;

  @NonNull
  public final ImageView hover;

  @NonNull
  public final com.teltelin.swagbucksmobile.databinding.LayoutHowToPlayBinding howToPlay;

  @NonNull
  public final ImageView howToPlayIcon;

  @NonNull
  public final ImageView idPreRegisterIv;

  @NonNull
  public final TextView idTvPostRegistertv;

  @NonNull
  public final TextView idTvPreRegister;

  @NonNull
  public final RelativeLayout idTvPreRegisterRl;

  @NonNull
  public final ImageView infoBg;

  @NonNull
  public final ImageView leftChevron;

  @NonNull
  public final LinearLayout llPlayBtn;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView playBtn;

  @NonNull
  public final LinearLayout preRegisterGame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView readMoreTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView swaggoTitleImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView swagoDesc;

  @NonNull
  public final com.teltelin.swagbucksmobile.databinding.LayoutSwagoBoardBinding swagoBoard;

  @NonNull
  public final ImageView swagoMainImage;

  @NonNull
  public final TextView swagoMainText;

  @NonNull
  public final LinearLayout swagoMainContent;

  @NonNull
  public final TextView swagoTitle;

  @NonNull
  public final TextView timeLeftTimerTv;

  @NonNull
  public final TextView timeLeftToCompleteTv;

  /**
   * Parameters arrive in a fixed order and each one is assigned to the field of the same name, so
   * a caller that swaps two arguments of the same type compiles but wires the wrong view.
   */
  public ActivitySwagoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout Rv1, com.teltelin.swagbucksmobile.databinding.LayoutBottomSheetBinding bottomSheet, ImageView hover,
      com.teltelin.swagbucksmobile.databinding.LayoutHowToPlayBinding howToPlay, ImageView howToPlayIcon, ImageView idPreRegisterIv,
      TextView idTvPostRegistertv, TextView idTvPreRegister, RelativeLayout idTvPreRegisterRl,
      ImageView infoBg, ImageView leftChevron, LinearLayout llPlayBtn,
      CoordinatorLayout coordinatorLayout, TextView playBtn, LinearLayout preRegisterGame,
      ProgressBar progressBar, TextView readMoreTv, NestedScrollView scrollView,
      ImageView swaggoTitleImage, TextView labelText, TextView swagoDesc, com.teltelin.swagbucksmobile.databinding.LayoutSwagoBoardBinding swagoBoard,
      ImageView swagoMainImage, TextView swagoMainText, LinearLayout swagoMainContent, TextView swagoTitle,
      TextView timeLeftTimerTv, TextView timeLeftToCompleteTv) {
    // _localFieldCount goes to the base class along with the root view and component; the fields
    // below are final, so this constructor is the only place they are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.Rv1 = Rv1;
    this.bottomSheet = bottomSheet;
    this.hover = hover;
    this.howToPlay = howToPlay;
    this.howToPlayIcon = howToPlayIcon;
    this.idPreRegisterIv = idPreRegisterIv;
    this.idTvPostRegistertv = idTvPostRegistertv;
    this.idTvPreRegister = idTvPreRegister;
    this.idTvPreRegisterRl = idTvPreRegisterRl;
    this.infoBg = infoBg;
    this.leftChevron = leftChevron;
    this.llPlayBtn = llPlayBtn;
    this.coordinatorLayout = coordinatorLayout;
    this.playBtn = playBtn;
    this.preRegisterGame = preRegisterGame;
    this.progressBar = progressBar;
    this.readMoreTv = readMoreTv;
    this.scrollView = scrollView;
    this.swaggoTitleImage = swaggoTitleImage;
    this.labelText = labelText;
    this.swagoDesc = swagoDesc;
    this.swagoBoard = swagoBoard;
    this.swagoMainImage = swagoMainImage;
    this.swagoMainText = swagoMainText;
    this.swagoMainContent = swagoMainContent;
    this.swagoTitle = swagoTitle;
    this.timeLeftTimerTv = timeLeftTimerTv;
    this.timeLeftToCompleteTv = timeLeftToCompleteTv;
  }

  /**
   * Binds an already inflated view; the cast holds only if the binding returned for this layout id
   * is of this type.
   */
  @Deprecated
  public static ActivitySwagoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySwagoBinding)ViewDataBinding.bind(component, view, R.layout.activity_swago);
  }

  /**
   * Uses no parent, so the inflated root gets no layout params from a container.
   */
  @NonNull
  public static ActivitySwagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout params; when attachToParent is true the root is also added to that
   * parent.
   */
  @NonNull
  public static ActivitySwagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end here, so a change to the layout id or cast belongs in this call and in
    // the overload below.
    return (ActivitySwagoBinding)inflateInternal(inflater, R.layout.activity_swago, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySwagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the single-argument inflate used for an activity's
    // content view.
    return (ActivitySwagoBinding)inflateInternal(inflater, R.layout.activity_swago, null, false, component);
  }

  /**
   * Shortcut that binds with the default component from DataBindingUtil.
   */
  public static ActivitySwagoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
