/*
 * Shows the toolbar when the close bar is enabled, logging a missed-heartbeat message with the
 * current bridge-alive flag. Otherwise it does nothing, and errors are reported under the
 * showToolBar tag.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.util.RLog;

final class RhythmVideoAdInternal$5
  implements Runnable
{
  final RhythmVideoAdInternal adInternal;
  
  RhythmVideoAdInternal$5(RhythmVideoAdInternal adInternal)
  {
    this.adInternal = adInternal;
  }
  
  public final void run()
  {
    try
    {
      // Both the showCloseBar flag and a non-null toolbar are required; 0 is View.VISIBLE.
      if ((this.adInternal.showCloseBar) && (this.adInternal.toolbar != null))
      {
        RLog.d(" =========== showToolBar() heart beat event did not return within 1 sec======= " + this.adInternal.isBridgeAlive);
        this.adInternal.toolbar.setVisibility(0);
      }
      return;
    }
    catch (Exception exception)
    {
      if (this.adInternal.rhythmVideoAd != null)
      {
        BrameNoAd brameNoAd = this.adInternal.rhythmVideoAd;
        Thread.currentThread();
        brameNoAd.reportException(exception, "&Function=showToolBar");
      }
    }
  }
}
