/*
 * Holds typed references to the views of the item_redeem_codes layout and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component fetches DataBindingUtil.getDefaultComponent() and delegates to the
 * overload that takes one. That overload calls inflateInternal, or the base bind, with
 * R.layout.item_redeem_codes. The recyclerRedeem field is itself a binding, for an included
 * layout, not a plain view. The final fields are filled only through the constructor, which a
 * concrete subclass calls with views it has already located.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class ItemRedeemCodesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView idTvRedeemCode;

  @NonNull
  public final TextView loremIpsum;

  @NonNull
  public final LayoutSquaresBinding recyclerRedeem;

  @NonNull
  public final CardView recyclerRedeemSwag;

  /**
   * _localFieldCount goes straight to the base class, which keeps one change listener slot per
   * observed field. The subclass in this package passes 1 because it observes the nested
   * recyclerRedeem binding.
   */
  public ItemRedeemCodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkbox, TextView idTvRedeemCode, TextView loremIpsum,
      LayoutSquaresBinding recyclerRedeem, CardView recyclerRedeemSwag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.idTvRedeemCode = idTvRedeemCode;
    this.loremIpsum = loremIpsum;
    this.recyclerRedeem = recyclerRedeem;
    this.recyclerRedeemSwag = recyclerRedeemSwag;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With a null root, no parent layout
   * params are applied.
   */
  @NonNull
  public static ItemRedeemCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_redeem_codes, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ItemRedeemCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRedeemCodesBinding>inflateInternal(inflater, R.layout.item_redeem_codes, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the returned root is detached and the caller must add it to a view
   * hierarchy itself.
   */
  @NonNull
  public static ItemRedeemCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_redeem_codes, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ItemRedeemCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRedeemCodesBinding>inflateInternal(inflater, R.layout.item_redeem_codes, null, false, component);
  }

  /**
   * Attaches to an existing view instead of inflating. The cast in the two-argument overload
   * relies on the layout id selecting this binding type.
   */
  public static ItemRedeemCodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRedeemCodesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRedeemCodesBinding)bind(component, view, R.layout.item_redeem_codes);
  }
}
