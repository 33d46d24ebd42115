/*
 * Loads the given URL into the skip view's web view, but only when that web view exists and
 * Util.isNull rejects neither the URL. Any exception thrown while loading is reported through the
 * ad's reportException with the loadTemplate tag, provided both the ad internal and its ad object
 * are set.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.util.Util;

final class RhythmSkipView$2
  implements Runnable
{
  final RhythmSkipView skipView;
  final String url;

  RhythmSkipView$2(RhythmSkipView skipView, String url)
  {
    this.skipView = skipView;
    this.url = url;
  }

  public final void run()
  {
    try
    {
      if ((this.skipView.webview != null) && (!Util.isNull(this.url)))
      {
        RhythmSkipView view = this.skipView;
        String skipButtonUrl = this.url;
        view.webview.loadUrl(skipButtonUrl);
      }
      return;
    }
    catch (Exception ex)
    {
      if ((this.skipView.rhythmVideoAdInternal != null) && (this.skipView.rhythmVideoAdInternal.rhythmVideoAd != null))
      {
        BrameNoAd rhythmVideoAd = this.skipView.rhythmVideoAdInternal.rhythmVideoAd;
        Thread.currentThread();
        rhythmVideoAd.reportException(ex, "&Function=loadTemplate");
      }
    }
  }
}
