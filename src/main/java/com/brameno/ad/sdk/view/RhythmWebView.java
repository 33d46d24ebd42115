/*
 * A WebView that builds its own view tree and handles full-screen custom views for the ad. The
 * constructor nests a black full-screen container and a main view inside a browser frame. That
 * frame sits in the outer layout returned by getLayout, and the web view itself goes into the main
 * view. onShowCustomView moves a supplied view into the container and hides the web view;
 * onHideCustomView reverses this and notifies the stored callback.
 */
package com.brameno.ad.sdk.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.util.RLog;

public final class RhythmWebView
  extends WebView
{
  /**
   * -1 on both sides is MATCH_PARENT, so views using these params fill their parent.
   */
  private static final RelativeLayout.LayoutParams COVER_SCREEN_PARAMS = new RelativeLayout.LayoutParams(-1, -1);
  /**
   * This is shared by every instance, and each constructor sets its gravity again.
   */
  private static FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(-1, -1);
  private View customView;
  private WebChromeClient.CustomViewCallback customViewCallback;
  private FrameLayout fullScreenContainer;
  private RelativeLayout layout;
  private RelativeLayout mainView;
  private RhythmVideoAdInternal mRhythmVideoAdInternal;
  private RelativeLayout browserFrameLayout;
  
  public RhythmWebView(Context context, RhythmVideoAdInternal rhythmVideoAdInternal)
  {
    super(context);
    this.mRhythmVideoAdInternal = rhythmVideoAdInternal;
    this.layout = new RelativeLayout(context);
    this.browserFrameLayout = new RelativeLayout(context);
    this.mainView = new RelativeLayout(context);
    this.mainView.setLayoutParams(COVER_SCREEN_PARAMS);
    this.fullScreenContainer = new FrameLayout(context);
    // 17 is Gravity.CENTER; the container is opaque black and starts hidden, since 8 is View.GONE.
    FULL_SCREEN_PARAMS.gravity = 17;
    this.fullScreenContainer.setLayoutParams(FULL_SCREEN_PARAMS);
    this.fullScreenContainer.setBackgroundColor(-16777216);
    this.fullScreenContainer.setVisibility(8);
    // Added first, the container lies beneath the main view in drawing order.
    this.browserFrameLayout.addView(this.fullScreenContainer);
    this.browserFrameLayout.addView(this.mainView);
    this.layout.addView(this.browserFrameLayout, COVER_SCREEN_PARAMS);
    this.mainView.addView(this);
  }
  
  public final RelativeLayout getLayout()
  {
    return this.layout;
  }
  
  public final void onHideCustomView()
  {
    try
    {
      // No custom view is showing, so there is nothing to undo.
      if (this.customView == null) {
        return;
      }
      this.customView.setVisibility(8);
      this.fullScreenContainer.removeView(this.customView);
      this.customView = null;
      this.fullScreenContainer.setVisibility(8);
      // The callback stored by onShowCustomView is told the view is gone only after it has been
      // removed and the container hidden.
      this.customViewCallback.onCustomViewHidden();
      setVisibility(0);
      return;
    }
    catch (Exception exception)
    {
      RLog.d("=================onHideCustomView Exception ==" + exception);
      if ((this.mRhythmVideoAdInternal != null) && (this.mRhythmVideoAdInternal.rhythmVideoAd != null))
      {
        BrameNoAd brameNoAd = this.mRhythmVideoAdInternal.rhythmVideoAd;
        Thread.currentThread();
        brameNoAd.reportException(exception);
      }
    }
  }
  
  public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
  {
    try
    {
      // Only one custom view is shown at a time; a second request is refused at once through its
      // own callback.
      if (this.customView != null)
      {
        callback.onCustomViewHidden();
        return;
      }
      if (view != null) {
        this.fullScreenContainer.addView(view);
      }
      this.customView = view;
      // The callback is kept so onHideCustomView can notify it later.
      this.customViewCallback = callback;
      this.fullScreenContainer.setVisibility(0);
      setVisibility(8);
      return;
    }
    catch (Exception exception)
    {
      RLog.d("=================onShowCustomView Exception ==" + exception);
      if ((this.mRhythmVideoAdInternal != null) && (this.mRhythmVideoAdInternal.rhythmVideoAd != null))
      {
        BrameNoAd brameNoAd = this.mRhythmVideoAdInternal.rhythmVideoAd;
        Thread.currentThread();
        brameNoAd.reportException(exception);
      }
    }
  }
}
