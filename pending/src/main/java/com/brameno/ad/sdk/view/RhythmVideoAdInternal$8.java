/*
 * Loads a display ad into the ad's web view from the JSON held in displayAdDataString. It first
 * replaces the current media's tracking URLs with the arrays found in that JSON for a fixed list
 * of event names. It then stores the on-load and on-display scripts and any tracking events on the
 * ad. Finally it loads either a URL or, when there is none, raw HTML with a base URL taken from
 * the config and overridden by the JSON. Nothing happens when the string is empty, and errors are
 * reported under loadWebviewIfDisplayAd.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.events.DisplayEventTracking;
import com.brameno.ad.sdk.media.AdMedia;
import com.brameno.ad.sdk.settings.RhythmAdParameters;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class RhythmVideoAdInternal$8
  implements Runnable
{
  final RhythmVideoAdInternal adInternal;
  
  RhythmVideoAdInternal$8(RhythmVideoAdInternal adInternal)
  {
    this.adInternal = adInternal;
  }
  
  public final void run()
  {
    try
    {
      if (!Util.isNull(this.adInternal.displayAdDataString))
      {
        // The loading flag is set before parsing and is not cleared here, even when nothing ends
        // up loaded.
        this.adInternal.isDisplayAdDataLoading = true;
        JSONObject displayJson = new JSONObject(this.adInternal.displayAdDataString);
        // Only these nine event names are copied; other arrays in the JSON are not used for
        // tracking.
        String[] trackingEventNames = { "Impression", "ClickTracking", "Error", "start", "pause", "resume", "creativeView", "close", "skip" };
        AdMedia currentMedia = (AdMedia)this.adInternal.videoSession.getCurrentMedia();
        if (currentMedia != null)
        {
          for (int i = 0; i < trackingEventNames.length; i++)
          {
            String eventName = trackingEventNames[i];
            if (Util.jsonHasArray(displayJson, eventName))
            {
              // The per-event map is cleared and refilled with one entry keyed by the event name,
              // so earlier URLs for that event are dropped; e.g. two URLs under "Impression"
              // become its whole list, each trimmed.
              HashMap trackingUrls = (HashMap)currentMedia.alltrackingUrlTable.get(eventName);
              trackingUrls.clear();
              JSONArray urlArray = displayJson.getJSONArray(eventName);
              if (urlArray != null)
              {
                trackingUrls.put(eventName, new ArrayList());
                for (int k = 0; k < urlArray.length(); k++) {
                  ((List)trackingUrls.get(eventName)).add(urlArray.get(k).toString().trim());
                }
              }
              RLog.d("==============================tracking event and  url for display => " + eventName + ", " + trackingUrls);
            }
          }
        }
        String url = "";
        String html = "";
        if (displayJson.has("url")) {
          url = displayJson.getString("url");
        }
        if (displayJson.has("html")) {
          html = displayJson.getString("html");
        }
        String javascriptOnLoad = "";
        String javascriptOnDisplay = "";
        if (displayJson.has("javascriptOnLoad")) {
          javascriptOnLoad = displayJson.getString("javascriptOnLoad");
        }
        // The scripts are stored even when absent, so a missing key resets them to an empty string
        // rather than keeping an earlier value.
        this.adInternal.javascriptOnLoad = javascriptOnLoad;
        if (displayJson.has("javascriptOnDisplay")) {
          javascriptOnDisplay = displayJson.getString("javascriptOnDisplay");
        }
        this.adInternal.javascriptOnDisplay = javascriptOnDisplay;
        DisplayEventTracking displayEventTracking = new DisplayEventTracking();
        if (Util.jsonHasArray(displayJson, "trackingEvents")) {
          this.adInternal.displayEventTracking = displayEventTracking.getDisplayTracking(displayJson.getJSONArray("trackingEvents"), this.adInternal.rhythmVideoAd);
        }
        // A URL wins over HTML: when both are present the HTML is ignored, and when the web view
        // is null nothing is loaded.
        if (!Util.isNull(url))
        {
          RLog.d(" ============== loading display url " + url);
          if (this.adInternal.rhythmVpaidAdView != null) {
            this.adInternal.rhythmVpaidAdView.loadUrl(url);
          }
          return;
        }
        else if (!Util.isNull(html))
        {
          RLog.d(" ============== loading display html " + html);
          HashMap<String, Object> configKeyValuePairs = this.adInternal.rhythmAdParameters.configKeyValuePairs;
          String baseUrl = "";
          if (configKeyValuePairs != null) {
            // The config map is read while holding RhythmAdParameters.configLock; a missing key or
            // null value leaves the base URL empty.
            synchronized (RhythmAdParameters.configLock)
            {
              if (configKeyValuePairs.containsKey("loadDisplayHtmlBaseUrl"))
              {
                Object configBaseUrl = configKeyValuePairs.get("loadDisplayHtmlBaseUrl");
                if (configBaseUrl != null) {
                  baseUrl = configBaseUrl.toString();
                }
              }
            }
          }
          // A base URL in the ad JSON overrides the config one, because it is applied afterwards.
          if (displayJson.has("loadDisplayHtmlBaseUrl")) {
            baseUrl = displayJson.getString("loadDisplayHtmlBaseUrl");
          }
          RLog.d(" ============== loadDisplayHtmlBaseUrl " + baseUrl);
          if (this.adInternal.rhythmVpaidAdView != null) {
            // The HTML is loaded as UTF-8 text/html, with no history URL.
            this.adInternal.rhythmVpaidAdView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
          }
        }
      }
      return;
    }
    catch (Exception exception)
    {
      if (this.adInternal.rhythmVideoAd != null)
      {
        BrameNoAd brameNoAd = this.adInternal.rhythmVideoAd;
        Thread.currentThread();
        brameNoAd.reportException(exception, "&Function=loadWebviewIfDisplayAd");
      }
    }
  }
}
