/*
 * Declares the typed handle for the notification settings screen: public final fields for a
 * container, six switches and the included toolbar binding, each set once by the constructor.
 * Static helpers inflate the layout or bind an existing view, and every helper uses the
 * activity_notification_settings layout resource. The overloads without a component pass the
 * library's default component.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

/**
 * Abstract; ActivityNotificationSettingsBindingImpl supplies the view lookup and the rebinding
 * logic, and instances come from the inflate and bind helpers.
 */
public abstract class ActivityNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relDisable;

  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final Switch switchOffers;

  @NonNull
  public final Switch switchPromotionalLaunches;

  @NonNull
  public final Switch switchSales;

  @NonNull
  public final Switch switchSwagCodes;

  @NonNull
  public final Switch switchSwagbucksLive;

  @NonNull
  public final ViewToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks and is handed to the
   * superclass. Each view is stored exactly as given.
   */
  public ActivityNotificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout relDisable, Switch switchNotification, Switch switchOffers,
      Switch switchPromotionalLaunches, Switch switchSales, Switch switchSwagCodes,
      Switch switchSwagbucksLive, ViewToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relDisable = relDisable;
    this.switchNotification = switchNotification;
    this.switchOffers = switchOffers;
    this.switchPromotionalLaunches = switchPromotionalLaunches;
    this.switchSales = switchSales;
    this.switchSwagCodes = switchSwagCodes;
    this.switchSwagbucksLive = switchSwagbucksLive;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. root may be null when attachToRoot
   * is false.
   */
  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationSettingsBinding>inflateInternal(inflater, R.layout.activity_notification_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the result anywhere.
   */
  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationSettingsBinding>inflateInternal(inflater, R.layout.activity_notification_settings, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the cast in the overload below expects that view to
   * come from activity_notification_settings.
   */
  public static ActivityNotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNotificationSettingsBinding)bind(component, view, R.layout.activity_notification_settings);
  }
}
