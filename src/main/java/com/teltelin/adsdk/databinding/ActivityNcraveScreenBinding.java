package com.teltelin.adsdk.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.adsdk.R;
import com.teltelin.adsdk.vo.NCraveAd;

/**
 * Binding for the ad SDK's R.layout.activity_ncrave_screen (TeltelinAdsActivity): the ad's web view
 * in its container, the page progress, the watch timer text and the pause button, with the shown
 * ad as the layout's variable (mAd).
 */
public class ActivityNcraveScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playPauseBtn;

  @NonNull
  public final WebView nCraveWebView;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final ProgressBar webViewProgressBar;

  @NonNull
  public final TextView ncraveTimer;

  @Nullable
  protected NCraveAd mMAd;

  public ActivityNcraveScreenBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    super(component, root, 0);
    this.playPauseBtn = root.findViewById(R.id.play_pause_btn);
    this.nCraveWebView = root.findViewById(R.id.nCraveWebView);
    this.webViewContainer = root.findViewById(R.id.web_view_container);
    this.webViewProgressBar = root.findViewById(R.id.web_view_progress_bar);
    this.ncraveTimer = root.findViewById(R.id.ncrave_timer);
    setRootTag(root);
  }

  public void setMAd(@Nullable NCraveAd mAd) {
    this.mMAd = mAd;
  }

  @Nullable
  public NCraveAd getMAd() {
    return mMAd;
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
