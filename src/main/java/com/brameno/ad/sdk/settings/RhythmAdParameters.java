/*
 * Gathers the results of config parsing: the raw master and app JSON, parsed maps and lists, and a
 * free-form key/value map. Collection getters create an empty collection on first use, so callers
 * get a non-null object that stays attached to this instance. isFullscreen lazily resolves its
 * flag from the adMediationTypes entry of the key/value map. Access to that map is guarded by
 * configLock in the single-entry setter and in isFullscreen.
 */
package com.brameno.ad.sdk.settings;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.config.AdMediation;
import com.brameno.ad.sdk.config.Headers;
import com.brameno.ad.sdk.config.Tracking;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds config values for one BrameNoAd; fields are public and written directly by the config
 * code.
 */
public final class RhythmAdParameters {
    public String adTagsUrl;
    public String masterConfigUrl;
    public double adRequestTimeOut;
    public double configVersion;
    public double nextConfigRequestTimeInterval;
    public String masterConfigJsonstring;
    public HashMap<String,String> appHashMap;
    public ArrayList<AdMediation> adMediationUrls;
    public HashMap<String,String> uiHashMap;
    public HashMap<String,ArrayList<Tracking>> trackingHashMap;
    public HashMap<String,String> sdkHashMap;
    public HashMap<String,String> defaultsHashMap;
    public HashMap<String,HashMap<String,Headers>> vastTrackingHeaders;
    public String vpaidTemplateUrl;
    public String customVpaidUrl;
    public String vastVpaidJs;
    public String isFullscreen;
    public String animationDisplay;
    public String adType;
    public int wrapperLevels;
    public int tapExpireTime = 0;
    // config url for apps
    public String appConfigJsonString;
    public String appConfigUrl;
    public boolean isAdInProcess;
    //Config key value pairs
    public HashMap<String,Object>configKeyValuePairs;
    /**
     * Static, so one lock is shared by every instance; one instance holding it in isFullscreen
     * blocks setters on all others.
     */
    public static Object configLock = new Object();
    public String trackingUrl;
    public String iframeTrackingDelegateUrl;
    /**
     * ServerConfigAPI reads this to bypass and restore the proxy and to report exceptions, and it
     * checks for null before each use.
     */
    public BrameNoAd mBrameNoAd = null;

    public RhythmAdParameters(BrameNoAd brameNoAd){
        super();
        mBrameNoAd = brameNoAd;
    }

    public final HashMap<String, String> getAppHashMap() {
        // Created once and stored, so later calls return the same map and changes made through it
        // stay in this object.
        if(appHashMap == null)
            appHashMap = new HashMap<String, String>();
        return appHashMap;
    }

    public static String getValidString(String validateString) {
        // Maps whatever Util.isNull rejects to an empty string, e.g. null becomes "", so the
        // result can be passed to ConfigParser or used as a JSON key.
        return Util.isNull(validateString) ? "" : validateString;
    }

    public static void initializeHashMap(HashMap<String, String> hashMap) {
        if(hashMap == null)
            hashMap = new HashMap<String, String>();
    }

    public final ArrayList<AdMediation> getAdMediationUrls() {
        if(adMediationUrls == null){
            adMediationUrls = new ArrayList<AdMediation>();
        }
        return adMediationUrls;
    }

    public final HashMap<String, String> getUiHashMap() {
        if(uiHashMap == null)
            uiHashMap = new HashMap<String, String>();
        return uiHashMap;
    }

    public final HashMap<String, ArrayList<Tracking>> getTrackingHashMap() {
        if(trackingHashMap == null){
            trackingHashMap = new HashMap<String, ArrayList<Tracking>>();
        }
        return trackingHashMap;
    }

    public final boolean isFullscreen() {
        // The lookup runs only when the flag is an empty string; null skips it. Any non-empty
        // value, including one found here, is returned as stored. Example: adType video and
        // adMediationTypes {"video":{"defaults":{"fullscreen":"true"}}} set isFullscreen to
        // "true", so later calls skip the JSON parse.
        if(isFullscreen != null && isFullscreen.isEmpty()) {
            synchronized (configLock) {
                if (configKeyValuePairs != null) {
                    if (configKeyValuePairs.containsKey("adMediationTypes")) {
                        Object mediationTypesObject = configKeyValuePairs.get("adMediationTypes");
                        if (mediationTypesObject != null) {
                            try {
                                String mediationTypesString = mediationTypesObject.toString();
                                if (!Util.isNull(mediationTypesString)) {
                                    JSONObject mediationTypes = new JSONObject(mediationTypesString);
                                    // A null adType looks up the key "".
                                    String adTypeStr = getValidString(adType);
                                    if (mediationTypes.has(adTypeStr)) {
                                        JSONObject adTypeParams = mediationTypes.getJSONObject(adTypeStr);
                                        if (adTypeParams != null && adTypeParams.has("defaults")) {
                                            JSONObject defaults = adTypeParams.getJSONObject("defaults");
                                            if (defaults != null && defaults.has("fullscreen"))
                                                isFullscreen = defaults.getString("fullscreen");
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // Text that is not valid JSON, or a value that is not an object
                                // where one is expected, leaves isFullscreen empty, so the next
                                // call parses again.
                                RLog.d("isFullscreen JSONException: " + e);
                            }
                        }
                    }
                }
            }
        }
        return Util.parseBooleanValue(isFullscreen);
    }

    //Config key value pairs hashmap functions
    public final void setConfigKeyValuePairs(String key,Object value) {
        synchronized (configLock) {
            // The map is created under the lock on first write, so two first writes cannot each
            // create a map and lose an entry.
            if(configKeyValuePairs == null) {
                configKeyValuePairs = new HashMap<String, Object>();
            }
            configKeyValuePairs.put(key,value);
        }
    }

    public final void setConfigKeyValuePairs(HashMap<String, Object> value) {
        if(value == null) {
            value = new HashMap<String, Object>();
        }
        // Stores the given map object itself, so later changes by the caller show here; null
        // becomes an empty map, never null.
        configKeyValuePairs = value;
    }
}
