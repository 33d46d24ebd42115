/*
 * Builds the skip or close button for the ad and sizes it from the ad's UI settings map. It first
 * records whether skipping is allowed and whether the device back button may be used. It then
 * picks the map keys for a display ad (close button) or a video ad (skip button). Width and height
 * come from a JSON string in that map, each resolved against the screen's pixel size. The view is
 * created even when both stay 0, but its image URL is applied only when both are positive, and
 * failures are reported under the createAndSetSkipSize tag.
 */
package com.brameno.ad.sdk.view;

import android.util.DisplayMetrics;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

final class RhythmVideoAdInternal$3
  implements Runnable
{
  final RhythmVideoAdInternal adInternal;
  
  RhythmVideoAdInternal$3(RhythmVideoAdInternal adInternal)
  {
    this.adInternal = adInternal;
  }
  
  public final void run()
  {
    try
    {
      this.adInternal.isSkippable = this.adInternal.isSkipButtonVisible();
      // A missing map or missing key makes back-button handling default to allowed, so the device
      // back button works unless the settings turn it off.
      if ((this.adInternal.uiHashMap != null) && (this.adInternal.uiHashMap.containsKey("allowDeviceBackButtonPress"))) {
        this.adInternal.allowBackButtonPress = Util.parseBooleanValue((String)this.adInternal.uiHashMap.get("allowDeviceBackButtonPress"));
      } else {
        this.adInternal.allowBackButtonPress = true;
      }
      RLog.d("=============SKIP and Back press============" + this.adInternal.isSkippable + "," + this.adInternal.allowBackButtonPress);
      String sizeKey;
      // Display ads and video ads share this code; only the key names differ, so the same size and
      // URL logic serves both the close button and the skip button.
      if (this.adInternal.isDisplayAd) {
        sizeKey = "closeDisplayButtonSize";
      } else {
        sizeKey = "skipButtonSize";
      }
      String urlKey;
      if (this.adInternal.isDisplayAd) {
        urlKey = "closeDisplayButtonUrl";
      } else {
        urlKey = "skipButtonUrl";
      }
      RLog.d("=============isDisplayAd ================= " + this.adInternal.isDisplayAd);
      RLog.d("=============buttonSizeKey ================= " + sizeKey);
      RLog.d("=============buttonUrlKey ================= " + urlKey);
      DisplayMetrics displayMetrics = Util.getDisplayMetrics(this.adInternal.context);
      int widthPixels = displayMetrics.widthPixels;
      int heightPixels = displayMetrics.heightPixels;
      int width = 0;
      int height = 0;
      // Without a size entry both dimensions stay 0, which still creates the view but keeps the
      // custom image URL below from being applied.
      if ((this.adInternal.uiHashMap != null) && (this.adInternal.uiHashMap.containsKey(sizeKey))) {
        try
        {
          String sizeValue = (String)this.adInternal.uiHashMap.get(sizeKey);
          if (!Util.isNull(sizeValue))
          {
            // The size value is itself JSON with optional "width" and "height" entries; width is
            // resolved against widthPixels and height against heightPixels, and a missing entry
            // leaves that side at 0.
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
          }
        }
        catch (JSONException exception)
        {
          if (this.adInternal.rhythmVideoAd != null)
          {
            BrameNoAd brameNoAd = this.adInternal.rhythmVideoAd;
            Thread.currentThread();
            brameNoAd.reportException(exception, "&Function=createAndSetSkipSize");
          }
          // On a parse failure only height is reset here, and a zero height alone is enough to
          // keep the custom URL from being applied below.
          height = 0;
        }
        catch (Exception exception)
        {
          if (this.adInternal.rhythmVideoAd != null)
          {
            BrameNoAd brameNoAd = this.adInternal.rhythmVideoAd;
            Thread.currentThread();
            brameNoAd.reportException(exception, "&Function=createAndSetSkipSize");
          }
          height = 0;
        }
      }
      try
      {
        this.adInternal.rhythmSkipView = new RhythmSkipView(this.adInternal.context, this.adInternal, width, height);
        RhythmVideoAdInternal.access$1100(this.adInternal);
        // The URL is set only after the view exists and only when a real size was read, e.g. width
        // 120 with height 0 skips it.
        if ((width > 0) && (height > 0) && (this.adInternal.uiHashMap != null) && (this.adInternal.uiHashMap.containsKey(urlKey))) {
          this.adInternal.rhythmSkipView.setSkipButtonURL((String)this.adInternal.uiHashMap.get(urlKey));
        }
        return;
      }
      catch (Exception exception)
      {
        if (this.adInternal.rhythmVideoAd != null)
        {
          BrameNoAd brameNoAd = this.adInternal.rhythmVideoAd;
          Thread.currentThread();
          brameNoAd.reportException(exception, "&Function=createAndSetSkipSize");
        }
        return;
      }
    }
    catch (Exception exception)
    {
      if (this.adInternal.rhythmVideoAd != null)
      {
        BrameNoAd brameNoAd = this.adInternal.rhythmVideoAd;
        Thread.currentThread();
        brameNoAd.reportException(exception, "&Function=createAndSetSkipSize");
      }
    }
  }
}
