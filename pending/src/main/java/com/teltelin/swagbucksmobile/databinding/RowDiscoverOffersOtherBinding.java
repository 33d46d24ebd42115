/*
 * Exposes the parent LinearLayout, the ImageView and the TextView of the row_discover_offers_other
 * layout, and builds bindings either from a view already inflated or by inflating that layout. The
 * non-deprecated bind and inflate routes add DataBindingUtil's default component and funnel into
 * the deprecated overloads. Those overloads pass R.layout.row_discover_offers_other to
 * ViewDataBinding and cast what comes back. The constructor forwards its first three arguments to
 * the base class and stores the three views.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class RowDiscoverOffersOtherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowDiscoverOffersParentLyt;

  @NonNull
  public final ImageView rowDiscoverThumbIv;

  @NonNull
  public final TextView rowDiscoverTitleTv;

  public RowDiscoverOffersOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rowDiscoverOffersParentLyt, ImageView rowDiscoverThumbIv,
      TextView rowDiscoverTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowDiscoverOffersParentLyt = rowDiscoverOffersParentLyt;
    this.rowDiscoverThumbIv = rowDiscoverThumbIv;
    this.rowDiscoverTitleTv = rowDiscoverTitleTv;
  }

  public static RowDiscoverOffersOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowDiscoverOffersOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDiscoverOffersOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to produce for the view; the cast relies
    // on that id resolving to this type.
    return (RowDiscoverOffersOtherBinding)bind(component, view, R.layout.row_discover_offers_other);
  }

  @Deprecated
  @NonNull
  public static RowDiscoverOffersOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // lends layout parameters.
    return (RowDiscoverOffersOtherBinding)inflateInternal(inflater, R.layout.row_discover_offers_other, root, attachToRoot, component);
  }

  @NonNull
  public static RowDiscoverOffersOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowDiscoverOffersOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowDiscoverOffersOtherBinding)inflateInternal(inflater, R.layout.row_discover_offers_other, null, false, component);
  }
}
