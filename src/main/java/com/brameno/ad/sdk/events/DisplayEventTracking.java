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
     * Builds a map keyed by the trimmed bridgeAuthority; only the mraid and vpaid schemes are
     * kept. always, bridgeScheme and bridgeAuthority are fields, so an entry without one of these
     * keys keeps the previous entry's value.
     */
    public final HashMap<String, DisplayEventTracking> getDisplayTracking(final JSONArray jArray,
            BrameNoAd brameNoAd) {

        // init
        HashMap<String, DisplayEventTracking> localOverlayEventTracking = new HashMap<String, DisplayEventTracking>();

        try {

            for (int i = 0; i < jArray.length(); i++) {

            	JSONObject dataObj = jArray.getJSONObject(i);
            	
                if (dataObj != null) {

                    if (dataObj.has("always")) {
                        always = dataObj.getString("always").equals("true");            
                    }
                    if (dataObj.has("bridgeScheme")) {
                        bridgeScheme = dataObj.getString("bridgeScheme").trim();
                    }

                    if (bridgeScheme.equals("mraid") || bridgeScheme.equals("vpaid")) {

                        if (dataObj.has("bridgeAuthority")) {
                            bridgeAuthority = dataObj.getString("bridgeAuthority");
                        }

                        this.isFired = false;

                        urls = new ArrayList<String>();

                        if (Util.jsonHasArray(dataObj, "url")) {
                            JSONArray arr = dataObj.getJSONArray("url");
                            for (int j = 0; j < arr.length(); j++) {
                                urls.add(arr.getString(j));
                            }
                        }

                        // Every key maps to this same object, so urls, always and isFired reflect
                        // the last kept entry for all keys.
                        localOverlayEventTracking.put(bridgeAuthority.trim(), this);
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
