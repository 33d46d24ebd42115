/*
 * Data-binding class for the item_deals_viewpager layout, giving typed access to its text views,
 * divider and two containers. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout, using the default binding component when none is given. bind() instead wraps a view
 * that has already been inflated. Views are supplied once through the constructor and kept in
 * final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teltelin.swagbucksmobile.R;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DealsViewPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The first three arguments go straight to ViewDataBinding; the rest are the layout's views,
   * stored in the matching fields.
   */
  public DealsViewPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView badgeText, @NonNull TextView discountText, @NonNull View divider,
      @NonNull TextView footerText, @NonNull TextView priceText,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
    this.discountText = discountText;
    this.divider = divider;
    this.footerText = footerText;
    this.priceText = priceText;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static DealsViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DealsViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DealsViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any inflate overload that is given a component arrives here with that component, which may
    // be null.
    return ViewDataBinding.<DealsViewPagerItemBinding>inflateInternal(inflater, R.layout.item_deals_viewpager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DealsViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the root and false for attaching, so the result is a detached view tree.
    return ViewDataBinding.<DealsViewPagerItemBinding>inflateInternal(inflater, R.layout.item_deals_viewpager, null, false, component);
  }

  /**
   * Uses the default component, so a view bound here behaves like one from the inflate overloads
   * without a component.
   */
  public static DealsViewPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealsViewPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout's id and its result is cast, so the view should be
    // the root of an inflated item_deals_viewpager layout.
    return (DealsViewPagerItemBinding)ViewDataBinding.bind(component, view, R.layout.item_deals_viewpager);
  }
}
