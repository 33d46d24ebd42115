/*
 * Exposes eight views of the shop layout: three LinearLayouts, two RecyclerViews, two TextViews
 * and one ImageView. Instances come only from the static inflate and bind methods. The forms
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms that take
 * one, and those forms call into ViewDataBinding with R.layout.fragment_home_shop. Each field is
 * final and set once by the constructor.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.fragment_home_shop, with the views of that layout that the app's code reaches.
 */
public abstract class FragmentHomeShopBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout homwShopParent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shopList;

  @NonNull
  public final android.widget.LinearLayout shopContainer;

  @NonNull
  public final android.widget.TextView legacyTitle;

  @NonNull
  public final android.widget.LinearLayout titleLayout;

  @NonNull
  public final android.widget.TextView viewAllText;

  @NonNull
  public final android.widget.ImageView viewAllIcon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Parameters follow the field order. A subclass must pass the views in exactly this order,
   * because three LinearLayouts, two RecyclerViews and two TextViews share types and a swapped
   * pair would still compile.
   */
  public FragmentHomeShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout homwShopParent,
      androidx.recyclerview.widget.RecyclerView shopList,
      android.widget.LinearLayout shopContainer,
      android.widget.TextView legacyTitle,
      android.widget.LinearLayout titleLayout,
      android.widget.TextView viewAllText,
      android.widget.ImageView viewAllIcon,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homwShopParent = homwShopParent;
    this.shopList = shopList;
    this.shopContainer = shopContainer;
    this.legacyTitle = legacyTitle;
    this.titleLayout = titleLayout;
    this.viewAllText = viewAllText;
    this.viewAllIcon = viewAllIcon;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching only when attachToRoot is true. Root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the deprecated two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for this layout id under the given component.
    return ViewDataBinding.<FragmentHomeShopBinding>inflateInternal(inflater, R.layout.fragment_home_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree is detached.
    return ViewDataBinding.<FragmentHomeShopBinding>inflateInternal(inflater, R.layout.fragment_home_shop, null, false, component);
  }

  public static FragmentHomeShopBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_home_shop tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates the binding from the layout id, and the cast relies on that id
    // matching this type.
    return (FragmentHomeShopBinding)bind(component, view, R.layout.fragment_home_shop);
  }
}
