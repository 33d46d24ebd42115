/*
 * Asks for the ad's skippable state: a display ad is answered at once with "true", while a video
 * ad gets a getAdSkippableState call injected as JavaScript. Errors are reported under the
 * injectGetAdSkippableSkip tag.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.BrameNoAd;

public final class RhythmVideoAdInternal$30
  implements Runnable
{
  final RhythmVideoAdInternal adInternal;
  
  public RhythmVideoAdInternal$30(RhythmVideoAdInternal adInternal)
  {
    this.adInternal = adInternal;
  }
  
  public final void run()
  {
    try
    {
      // Display ads skip the script call and pass the fixed value straight on.
      if (this.adInternal.isDisplayAd)
      {
        RhythmVideoAdInternal.access$2600(this.adInternal, "true");
        return;
      }
      this.adInternal.injectJavaScriptWrapper("net.rnmd.vpaid.getAdSkippableState();");
      return;
    }
    catch (Exception exception)
    {
      if (this.adInternal.rhythmVideoAd != null)
      {
        BrameNoAd brameNoAd = this.adInternal.rhythmVideoAd;
        Thread.currentThread();
        brameNoAd.reportException(exception, "&Function=injectGetAdSkippableSkip");
      }
    }
  }
}
