/*
 * Exposes typed, final references to the nine views of layout_activate_bonus_bottomsheet,
 * including an ArcLayout and a plain View for the drag bar. It also offers static bind and inflate
 * factories. The convenience overloads fill in DataBindingUtil's default component and delegate to
 * the deprecated overloads. Only those deprecated overloads name the layout id, and they cast the
 * library's result to this type. Callers read and change the views through the fields; the class
 * sets no content itself.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.view.custom.ArcLayout;

public abstract class LayoutActivateBonusBottomsheetBinding extends ViewDataBinding {

  @NonNull
  public final ArcLayout arcLayout;

  @NonNull
  public final Button btnActivateBonus;

  @NonNull
  public final View dragBar;

  @NonNull
  public final ImageView ivActivateBonus;

  @NonNull
  public final LinearLayout llActivateShopBonus;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView spSpecialTermTitle;

  @NonNull
  public final TextView tvActivateTenBonus;

  @NonNull
  public final TextView tvUseBy;

  /**
   * Assigns each view as passed; the Impl supplies them in field order, not in the slot order of
   * its bindings array.
   */
  public LayoutActivateBonusBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArcLayout arcLayout, Button btnActivateBonus, View dragBar,
      ImageView ivActivateBonus, LinearLayout llActivateShopBonus, LinearLayout parentLayout,
      TextView spSpecialTermTitle, TextView tvActivateTenBonus, TextView tvUseBy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcLayout = arcLayout;
    this.btnActivateBonus = btnActivateBonus;
    this.dragBar = dragBar;
    this.ivActivateBonus = ivActivateBonus;
    this.llActivateShopBonus = llActivateShopBonus;
    this.parentLayout = parentLayout;
    this.spSpecialTermTitle = spSpecialTermTitle;
    this.tvActivateTenBonus = tvActivateTenBonus;
    this.tvUseBy = tvUseBy;
  }

  public static LayoutActivateBonusBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutActivateBonusBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActivateBonusBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutActivateBonusBottomsheetBinding)bind(component, view, R.layout.layout_activate_bonus_bottomsheet);
  }

  @Deprecated
  @NonNull
  public static LayoutActivateBonusBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters; a null root gives neither.
    return (LayoutActivateBonusBottomsheetBinding)inflateInternal(inflater, R.layout.layout_activate_bonus_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActivateBonusBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutActivateBonusBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the caller must attach
    // the returned root view itself.
    return (LayoutActivateBonusBottomsheetBinding)inflateInternal(inflater, R.layout.layout_activate_bonus_bottomsheet, null, false, component);
  }
}
