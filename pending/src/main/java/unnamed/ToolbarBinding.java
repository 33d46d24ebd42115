/*
 * Ties the layout_bottom_sheet layout to typed references for its container, wrap-content pager
 * and plain pager. Every inflate and bind overload ends in a ViewDataBinding call for that one
 * layout id. The overloads without a binding component pass DataBindingUtil's default component,
 * so only the deprecated overloads let a caller choose one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.ui.WrapContentViewPager;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WrapContentViewPager wrapPager;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The first three arguments go straight to ViewDataBinding; the three views are stored in the
   * final fields and never reassigned.
   */
  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, WrapContentViewPager wrapPager, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.wrapPager = wrapPager;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // The parent and attachToParent flag are handed to inflateInternal unchanged, together with
    // the fixed layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_bottom_sheet, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument overload with a null parent and attachToParent false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_bottom_sheet, null, false, bindingComponent);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast depends on ViewDataBinding.bind returning a binding for layout_bottom_sheet, the
    // layout id passed here.
    return (ToolbarBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_bottom_sheet);
  }
}
