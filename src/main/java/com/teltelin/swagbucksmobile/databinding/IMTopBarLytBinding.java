package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for the layout i_m_top_bar_lyt; the three text views are looked up once at bind time and
 * held for the life of the binding.
 */
public abstract class IMTopBarLytBinding extends ViewDataBinding {
  @NonNull
  public final TextView iMNextTextview;

  @NonNull
  public final TextView iMPreviousTextview;

  @NonNull
  public final TextView iMRefreshTextview;

  public IMTopBarLytBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView iMNextTextview, TextView iMPreviousTextview, TextView iMRefreshTextview) {
    // The base class must be set up before the view fields are assigned, since it owns the root
    // view and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.iMNextTextview = iMNextTextview;
    this.iMPreviousTextview = iMPreviousTextview;
    this.iMRefreshTextview = iMRefreshTextview;
  }

  @NonNull
  public static IMTopBarLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, so any component set on
    // DataBindingUtil applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.i_m_top_bar_lyt, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static IMTopBarLytBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IMTopBarLytBinding>inflateInternal(inflater, R.layout.i_m_top_bar_lyt, root, attachToRoot, component);
  }

  @NonNull
  public static IMTopBarLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so layout params from a container are not applied
    // until the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.i_m_top_bar_lyt, null, false, component)
   */
  @Deprecated
  @NonNull
  public static IMTopBarLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IMTopBarLytBinding>inflateInternal(inflater, R.layout.i_m_top_bar_lyt, null, false, component);
  }

  public static IMTopBarLytBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static IMTopBarLytBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from i_m_top_bar_lyt, since the cast relies on the
    // layout id matching.
    return (IMTopBarLytBinding)bind(component, view, R.layout.i_m_top_bar_lyt);
  }
}
