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
 * Typed holder for the views in the activity_swago layout; each field is set once in the
 * constructor and never reassigned.
 */
public abstract class ActivitySwagoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ToolbarBinding headerBinding;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final FooterBinding footerBinding;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView navImage;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final EmptyStateBinding emptyStateBinding;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView detailText;

  /**
   * The three leading arguments go straight to ViewDataBinding; the rest must follow this exact
   * order, since each is stored into the field of the same name.
   */
  public ActivitySwagoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout topLayout, ToolbarBinding headerBinding, ImageView leftImage,
      FooterBinding footerBinding, ImageView rightImage, ImageView bottomImage,
      TextView titleText, TextView subtitleText, RelativeLayout bottomLayout,
      ImageView navImage, ImageView actionImage, LinearLayout contentLayout,
      CoordinatorLayout coordinatorLayout, TextView hintText, LinearLayout buttonLayout,
      ProgressBar progressBar, TextView errorText, NestedScrollView scrollView,
      ImageView iconImage, TextView labelText, TextView valueText, EmptyStateBinding emptyStateBinding,
      ImageView closeImage, TextView countText, LinearLayout footerLayout, TextView statusText,
      TextView infoText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.headerBinding = headerBinding;
    this.leftImage = leftImage;
    this.footerBinding = footerBinding;
    this.rightImage = rightImage;
    this.bottomImage = bottomImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bottomLayout = bottomLayout;
    this.navImage = navImage;
    this.actionImage = actionImage;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.hintText = hintText;
    this.buttonLayout = buttonLayout;
    this.progressBar = progressBar;
    this.errorText = errorText;
    this.scrollView = scrollView;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.valueText = valueText;
    this.emptyStateBinding = emptyStateBinding;
    this.closeImage = closeImage;
    this.countText = countText;
    this.footerLayout = footerLayout;
    this.statusText = statusText;
    this.infoText = infoText;
    this.detailText = detailText;
  }

  @Deprecated
  public static ActivitySwagoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Checks the view against R.layout.activity_swago; the cast only holds when the view was
    // inflated from that layout.
    return (ActivitySwagoBinding)ViewDataBinding.bind(component, view, R.layout.activity_swago);
  }

  @NonNull
  public static ActivitySwagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so callers without a custom component need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySwagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; parent may be null only when
    // attachToParent is false.
    return (ActivitySwagoBinding)inflateInternal(inflater, R.layout.activity_swago, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySwagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root is created detached and layout params from a
    // parent are not applied.
    return (ActivitySwagoBinding)inflateInternal(inflater, R.layout.activity_swago, null, false, component);
  }

  /**
   * Plain bind for views already inflated, using the default component.
   */
  public static ActivitySwagoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
