/*
 * Resets the display state to DEFAULT and pushes MRAID properties into the web view with one
 * injected mraid.internal.setProperties call. The call reports ready and viewable as true, the
 * placement type, the state name in lower case (here "default"), and the screen width and height
 * as the expand size. Extra screen settings are appended as the last entries of the object.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.util.RLog;

final class RhythmVideoAdInternal$35
  implements Runnable
{
  final RhythmVideoAdInternal adInternal;
  
  RhythmVideoAdInternal$35(RhythmVideoAdInternal adInternal)
  {
    this.adInternal = adInternal;
  }
  
  public final void run()
  {
    try
    {
      this.adInternal.displayState = RhythmVideoAdInternal.DisplayState.DEFAULT;
      // The state is set first because its lower-cased name is read into this string; the last %s
      // is inserted raw, so getWebviewScreenSettings must return text that fits inside a
      // JavaScript object literal.
      String properties = String.format("mraid.internal.setProperties({ready:%s,viewable:%s,placementType:'%s',state:'%s',expandWidth: '%s',expandHeight: '%s',%s});", new Object[] { Boolean.valueOf(true), Boolean.valueOf(true), this.adInternal.getPlacementType(), this.adInternal.displayState.name().toLowerCase(), String.valueOf(this.adInternal.screenWidth), String.valueOf(this.adInternal.screenHeight), this.adInternal.getWebviewScreenSettings(this.adInternal.getProperties()) });
      RLog.d("=================mraid properties ==" + properties);
      this.adInternal.injectJavaScriptWrapper(properties);
      return;
    }
    catch (Exception exception)
    {
      if (this.adInternal.rhythmVideoAd != null)
      {
        BrameNoAd brameNoAd = this.adInternal.rhythmVideoAd;
        Thread.currentThread();
        brameNoAd.reportException(exception, "&Function=initMraid");
      }
    }
  }
}
