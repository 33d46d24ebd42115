package com.teltelin.adsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.adsdk.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding for the ad SDK's R.layout.activity_main_screen (MainAdsActivity): the loader shown while
 * an ad is fetched. The layout has no data-binding expressions.
 */
public class ActivityMainScreenBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView loader;

  public ActivityMainScreenBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    this.loader = root.findViewById(R.id.loader);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected void executeBindings() {
  }
}
