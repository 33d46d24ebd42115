/*
 * Stops the ad after a fixed 500 ms pause; the sleep blocks whichever thread runs this task.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.util.RLog;

final class RhythmVideoAdInternal$31
  implements Runnable
{
  final RhythmVideoAdInternal adInternal;
  final int interval;
  
  RhythmVideoAdInternal$31(RhythmVideoAdInternal adInternal)
  {
    this.adInternal = adInternal;
    this.interval = 500;
  }
  
  public final void run()
  {
    try
    {
      Thread.sleep(this.interval);
    }
    catch (InterruptedException interruptedException)
    {
      // An interrupted sleep is only logged, and the ad is still stopped, just sooner.
      RLog.d("stopAdAfterInterval" + " InterruptedException: " + interruptedException);
    }
    this.adInternal.stopAd("");
  }
}
