/*
 * Builds the countdown timer view for the ad and sizes it from the ad's UI settings map. Timer
 * visibility defaults to shown unless the map says otherwise. Size comes from a JSON string under
 * countDownTimerSize, each side resolved against the matching screen dimension. The view is built
 * only when that key exists, and its image URL also needs both sides positive; failures are
 * reported under the createAndSetTimerSize tag.
 */
package com.brameno.ad.sdk.view;

import android.util.DisplayMetrics;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

final class RhythmVideoAdInternal$4
  implements Runnable
{
  final RhythmVideoAdInternal adInternal;
  
  RhythmVideoAdInternal$4(RhythmVideoAdInternal adInternal)
  {
    this.adInternal = adInternal;
  }
  
  public final void run()
  {
    try
    {
      // A missing map or key leaves the timer visible by default.
      if ((this.adInternal.uiHashMap != null) && (this.adInternal.uiHashMap.containsKey("countDownTimerVisible"))) {
        this.adInternal.isCountDownTimerSetVisible = Util.parseBooleanValue((String)this.adInternal.uiHashMap.get("countDownTimerVisible"));
      } else {
        this.adInternal.isCountDownTimerSetVisible = true;
      }
      RLog.d("=============isCountDownTimerSetVisible============" + this.adInternal.isCountDownTimerSetVisible);
      DisplayMetrics displayMetrics = Util.getDisplayMetrics(this.adInternal.context);
      int widthPixels = displayMetrics.widthPixels;
      int heightPixels = displayMetrics.heightPixels;
      // The timer view is created only inside this branch, so with no size entry no timer view is
      // built at all.
      if ((this.adInternal.uiHashMap != null) && (this.adInternal.uiHashMap.containsKey("countDownTimerSize")))
      {
        int width = 0;
        int height = 0;
        try
        {
          String sizeValue = (String)this.adInternal.uiHashMap.get("countDownTimerSize");
          if (!Util.isNull(sizeValue))
          {
            // Width is resolved against widthPixels and height against heightPixels, so each side
            // is measured on its own axis, and a missing entry leaves that side at 0.
            JSONObject sizeJson = new JSONObject(sizeValue);
            // each dimension is read from its own entry
            if (sizeJson.has("width")) {
              width = this.adInternal.getWidgetSize(sizeJson.getString("width").trim(), widthPixels);
            } else {
              width = 0;
            }
            if (sizeJson.has("height")) {
              height = this.adInternal.getWidgetSize(sizeJson.getString("height").trim(), heightPixels);
            } else {
              height = 0;
            }
            RLog.d("=============TIMER WIDTH and Height ============" + width + "," + height);
          }
        }
        catch (JSONException exception)
        {
          // Only height is reset on a parse failure; since the URL below needs both sides
          // positive, that alone keeps the custom image off.
          height = 0;
          if (this.adInternal.rhythmVideoAd != null)
          {
            BrameNoAd brameNoAd = this.adInternal.rhythmVideoAd;
            Thread.currentThread();
            brameNoAd.reportException(exception, "&Function=createAndSetTimerSize");
          }
        }
        catch (Exception exception)
        {
          height = 0;
          if (this.adInternal.rhythmVideoAd != null)
          {
            BrameNoAd brameNoAd = this.adInternal.rhythmVideoAd;
            Thread.currentThread();
            brameNoAd.reportException(exception, "&Function=createAndSetTimerSize");
          }
        }
        try
        {
          // The view is still created after a parse failure, with the sizes as they stand.
          this.adInternal.rhythmTimerView = new RhythmTimerView(this.adInternal.context, this.adInternal, width, height);
          RhythmVideoAdInternal.access$1400(this.adInternal);
          if ((width > 0) && (height > 0) && (this.adInternal.uiHashMap != null) && (this.adInternal.uiHashMap.containsKey("countDownTimerUrl"))) {
            // The session's duration is handed to the view with the URL; e.g. width 80 and height
            // 40 with the key present applies it, while height 0 does not.
            this.adInternal.rhythmTimerView.setCountDownTimerUrl((String)this.adInternal.uiHashMap.get("countDownTimerUrl"), this.adInternal.videoSession.duration);
          }
          return;
        }
        catch (Exception exception)
        {
          if (this.adInternal.rhythmVideoAd != null)
          {
            BrameNoAd brameNoAd = this.adInternal.rhythmVideoAd;
            Thread.currentThread();
            brameNoAd.reportException(exception, "&Function=createAndSetTimerSize");
          }
          return;
        }
      }
      // Reached only when there is no size entry, leaving rhythmTimerView untouched.
      return;
    }
    catch (Exception exception)
    {
      if (this.adInternal.rhythmVideoAd != null)
      {
        BrameNoAd brameNoAd = this.adInternal.rhythmVideoAd;
        Thread.currentThread();
        brameNoAd.reportException(exception, "&Function=createAndSetTimerSize");
      }
    }
  }
}
