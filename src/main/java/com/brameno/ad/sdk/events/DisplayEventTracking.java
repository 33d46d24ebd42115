/*
 * Turns a JSON array of tracking entries into a map of per-entry tracking objects, keyed by the
 * entry's trimmed bridgeAuthority. Only entries whose bridgeScheme is "mraid" or "vpaid" are kept.
 * Parsing runs on the receiving instance's own fields, so the instance serves as a scratch parser
 * while the returned objects hold the results. Each returned object starts with isFired false.
 */
package com.brameno.ad.sdk.events;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DisplayEventTracking{
	public boolean always;
    private String bridgeScheme;
    private String bridgeAuthority;
    public boolean isFired;

    public ArrayList<String> urls;

    /**
     * The always, bridgeScheme and bridgeAuthority fields are not reset between entries, so an
     * entry that lacks one of these keys inherits the previous entry's value.
     */
    public final HashMap<String, DisplayEventTracking> getDisplayTracking(final JSONArray jArray,
            BrameNoAd brameNoAd) {

        // init
        HashMap<String, DisplayEventTracking> localOverlayEventTracking = new HashMap<String, DisplayEventTracking>();

        // A JSONException stops the loop but still returns the entries collected before the bad
        // one.
        try {

            for (int i = 0; i < jArray.length(); i++) {

            	JSONObject dataObj = jArray.getJSONObject(i);
            	
                if (dataObj != null) {

                    if (dataObj.has("always")) {
                        // Only the exact, case-sensitive text "true" sets the flag; any other
                        // present value clears it.
                        always = dataObj.getString("always").equals("true");            
                    }
                    if (dataObj.has("bridgeScheme")) {
                        bridgeScheme = dataObj.getString("bridgeScheme").trim();
                    }

                    // Entries with any other scheme, or no scheme seen yet, are skipped entirely.
                    if ("mraid".equals(bridgeScheme) || "vpaid".equals(bridgeScheme)) {

                        if (dataObj.has("bridgeAuthority")) {
                            bridgeAuthority = dataObj.getString("bridgeAuthority");
                        }

                        this.isFired = false;

                        // A fresh list per entry keeps each tracking object from sharing another
                        // entry's urls.
                        urls = new ArrayList<String>();

                        if (Util.jsonHasArray(dataObj, "url")) {
                            JSONArray arr = dataObj.getJSONArray("url");
                            for (int j = 0; j < arr.length(); j++) {
                                urls.add(arr.getString(j));
                            }
                        }

                        // Each key maps to its own object holding this entry's urls, always and isFired.
                        DisplayEventTracking tracking = new DisplayEventTracking();
                        tracking.always = always;
                        tracking.bridgeScheme = bridgeScheme;
                        tracking.bridgeAuthority = bridgeAuthority;
                        tracking.isFired = false;
                        tracking.urls = urls;
                        // A later entry with the same trimmed authority replaces the earlier one
                        // in the map.
                        localOverlayEventTracking.put(bridgeAuthority.trim(), tracking);
                    }
                }
            }
        } catch (JSONException e) {
            RLog.d("====== DisplayEventTracking parsing error ============ " + e);
            if (brameNoAd != null) {
                brameNoAd.reportException(e);
            }
        }

        RLog.d("====== DisplayEventTracking data ============ " + localOverlayEventTracking);

        // return
        return localOverlayEventTracking;
    }

}
