/*
 * Shows the toolbar if the ad has not reached the playing state, then stops the remaining-time
 * check timer whether or not the toolbar was shown. Errors are reported under the
 * showToolBarIfAdNotPlaying tag.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.util.RLog;

final class RhythmVideoAdInternal$32
  implements Runnable
{
  final RhythmVideoAdInternal adInternal;
  
  RhythmVideoAdInternal$32(RhythmVideoAdInternal adInternal)
  {
    this.adInternal = adInternal;
  }
  
  public final void run()
  {
    try
    {
      RLog.d(" =========== showToolBar() when adplaying not called======= ");
      // A playing ad keeps the toolbar as it is, and a null toolbar is skipped; 0 is View.VISIBLE.
      if ((this.adInternal.currentState != RhythmVideoAdInternal.State.playing) && (this.adInternal.toolbar != null)) {
        this.adInternal.toolbar.setVisibility(0);
      }
      this.adInternal.stopAdRemainingcheckTimer();
      return;
    }
    catch (Exception exception)
    {
      if (this.adInternal.rhythmVideoAd != null)
      {
        BrameNoAd brameNoAd = this.adInternal.rhythmVideoAd;
        Thread.currentThread();
        brameNoAd.reportException(exception, "&Function=showToolBarIfAdNotPlaying");
      }
    }
  }
}
