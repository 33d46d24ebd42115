/*
 * Exposes the eight views of the third shop coach-mark layout as typed fields: a message text, the
 * continue and cancel controls, and a merchant row made of thumbnail and favourite images plus
 * shop, details and a further text. Its static methods either inflate
 * R.layout.view_shop_third_coach_mark or bind an existing view of it. The overloads without a
 * component use DataBindingUtil's default component and delegate to the forms that take one, which
 * call ViewDataBinding.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public abstract class ViewShopThirdCoachMarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView coachShopMsgTxt;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView merchantDetailsTxt;

  @NonNull
  public final ImageView merchantFavImg;

  @NonNull
  public final TextView merchantSbTxt;

  @NonNull
  public final TextView merchantShopTxt;

  @NonNull
  public final ImageView merchantThumbImg;

  /**
   * Parameters follow the fields' alphabetical order, not the order of views in the layout; a
   * subclass must pass each view in the matching position.
   */
  public ViewShopThirdCoachMarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancelBtn, TextView coachShopMsgTxt, Button continueBtn,
      TextView merchantDetailsTxt, ImageView merchantFavImg, TextView merchantSbTxt,
      TextView merchantShopTxt, ImageView merchantThumbImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.coachShopMsgTxt = coachShopMsgTxt;
    this.continueBtn = continueBtn;
    this.merchantDetailsTxt = merchantDetailsTxt;
    this.merchantFavImg = merchantFavImg;
    this.merchantSbTxt = merchantSbTxt;
    this.merchantShopTxt = merchantShopTxt;
    this.merchantThumbImg = merchantThumbImg;
  }

  @NonNull
  public static ViewShopThirdCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewShopThirdCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShopThirdCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only provides layout parameters, and the view is returned
    // unattached.
    return ViewDataBinding.<ViewShopThirdCoachMarkBinding>inflateInternal(inflater, R.layout.view_shop_third_coach_mark, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewShopThirdCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, no layout parameters come from a container.
    return ViewDataBinding.<ViewShopThirdCoachMarkBinding>inflateInternal(inflater, R.layout.view_shop_third_coach_mark, null, false, component);
  }

  public static ViewShopThirdCoachMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShopThirdCoachMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the data-binding library builds for the view; the result
    // is cast to this type.
    return (ViewShopThirdCoachMarkBinding)bind(component, view, R.layout.view_shop_third_coach_mark);
  }
}
