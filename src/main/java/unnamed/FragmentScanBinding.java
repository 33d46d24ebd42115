/*
 * Base binding for the fragment_scan layout, holding typed references to seven of its views. Its
 * static factories either inflate that layout or bind an existing view. Each one ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, uses
 * DataBindingUtil's default component when the caller passes none, and casts the result to this
 * type.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltelin.swagbucksmobile.R;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class FragmentScanBinding extends ViewDataBinding {
  @NonNull

  public final RelativeLayout relativeLayout;
  @NonNull

  public final TextView titleText;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  /**
   * The view references are final and set only here, so a binding keeps the views it was built
   * with. The first three arguments go unchanged to ViewDataBinding.
   */
  public FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout, TextView titleText, RecyclerView recyclerView,
      LinearLayout linearLayout, ProgressBar progressBar, TextView emptyText,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * @param view      The view.
   * @param component The bindingComponent.
   */
  @Deprecated

  public static FragmentScanBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding framework which layout the view is expected to come from.
    return (FragmentScanBinding)ViewDataBinding.bind(component, view, R.layout.fragment_scan);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through inflateDefault, which uses no parent and no attachment, so the caller must add
    // the returned root view to a parent itself.
    return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  public static FragmentScanBinding inflateWithAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater  The inflater.
   * @param root      The root view.
   * @param attachToRoot Whether the inflated view will be attached to root.
   * @param component The bindingComponent
   */
  @Deprecated
  @NonNull

  public static FragmentScanBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged. With true, the view is added to root. With
    // false, root only supplies layout parameters.
    return (FragmentScanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, component);
  }

  /**
   * @param inflater  The inflater.
   * @param component The bindingComponent.
   */
  @Deprecated
  @NonNull

  public static FragmentScanBinding inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false creates the view with no parent and no parent layout parameters.
    return (FragmentScanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan, null, false, component);
  }

  public static FragmentScanBinding bind(@NonNull View view) {
    // Same as bindWithComponent given DataBindingUtil's default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
