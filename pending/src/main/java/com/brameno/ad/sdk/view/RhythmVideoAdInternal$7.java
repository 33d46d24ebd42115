/*
 * Carries one event and its URL, fixed at construction, so they can be handed to the publisher on
 * whatever thread runs this task. Failures are reported under the dispatchVpaidEvent tag.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.RhythmEvent;
import com.brameno.ad.sdk.BrameNoAd;

final class RhythmVideoAdInternal$7
  implements Runnable
{
  final RhythmVideoAdInternal adInternal;
  final RhythmEvent rhythmEvent;
  final String url;
  
  RhythmVideoAdInternal$7(RhythmVideoAdInternal adInternal, RhythmEvent rhythmEvent, String url)
  {
    this.adInternal = adInternal;
    this.rhythmEvent = rhythmEvent;
    this.url = url;
  }
  
  public final void run()
  {
    try
    {
      // The captured event and URL are passed on unchanged, so a null URL reaches
      // dispatchEventToPublisher as null.
      this.adInternal.dispatchEventToPublisher(this.rhythmEvent, this.url);
      return;
    }
    catch (Exception exception)
    {
      if (this.adInternal.rhythmVideoAd != null)
      {
        BrameNoAd brameNoAd = this.adInternal.rhythmVideoAd;
        Thread.currentThread();
        brameNoAd.reportException(exception, "&Function=dispatchVpaidEvent");
      }
    }
  }
}
