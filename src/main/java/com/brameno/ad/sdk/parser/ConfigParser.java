/*
 * Parses config JSON in two passes driven by the isApplevel flag. On the first (master) pass, the
 * format version must be "1.0". Every top-level key is then stored in RhythmAdParameters, the
 * helper derives the app config URL, and the app config is taken either from the cached string, by
 * re-entering parseConfig, or by requesting it through ServerConfigAPI. On the app-level pass, the
 * stored key/value pairs are turned into settings by the helper. Any failure goes to the config
 * callback's configError.
 */
package com.brameno.ad.sdk.parser;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.remote.ServerConfigAPI;
import com.brameno.ad.sdk.settings.RhythmAdParameters;
import com.brameno.ad.sdk.util.NoAdReason;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Config Parser parses the config json and sets the values
 * in RhythmAdParameters
 * 
 */
public final class ConfigParser {

    /**
     * This flag is only ever set to true, so one parser instance handles one master pass followed
     * by app-level passes. Any later call is treated as app level.
     */
    private boolean isApplevel = false;

    private RhythmAdParameters rhythmAdParameters = null;
    
    ServerConfigAPI serverConfigAPI;
    
    private RhythmConfigHelper rhythmConfigMacroHelper;

    public ConfigParser(ServerConfigAPI rhythmServerConfigAPI, RhythmAdParameters rhythmAdParameters) {
        this.serverConfigAPI = rhythmServerConfigAPI;
        this.rhythmAdParameters = rhythmAdParameters;        
    }

    public final void parseConfig(final String configJson) {   

        try {

            // Recreated on every call, including the recursive call for the cached app config.
            rhythmConfigMacroHelper = new RhythmConfigHelper(rhythmAdParameters, this);

            JSONObject jsonObj = null;

            // A null or empty input leaves jsonObj null and the version empty. It then takes the
            // mismatch branch, which reports an error on the master pass.
            if (!Util.isNull(configJson)) {
                jsonObj = new JSONObject(configJson);
            }

            String versionStr = "";
            if (jsonObj != null && jsonObj.has("configFormatVersion")) {
                versionStr = jsonObj.getString("configFormatVersion");
            }

            // The check is case-insensitive, so "1.0" is the only accepted value.
            if (!Util.isNull(versionStr) && versionStr.equalsIgnoreCase("1.0")) {

                parseConfigJson(configJson);


                if (!isApplevel) {

                    if (rhythmAdParameters != null && rhythmAdParameters.configKeyValuePairs != null) {
                        RLog.d("Master Config Key Value Pair : " + rhythmAdParameters.configKeyValuePairs);
                    }

                    // flag for app level parsing
                    isApplevel = true;

                    if (rhythmConfigMacroHelper != null) {
                        rhythmConfigMacroHelper.initValues();

                        // set App config url
                        rhythmConfigMacroHelper.setAppConfigUrl();
                    }


                    // isApplevel is already true here, so the recursive parseConfig below takes
                    // the app-level branch and applies the pairs. If rhythmAdParameters is null,
                    // this branch is entered but does nothing.
                    if (rhythmAdParameters == null
                            || !Util.isNull(RhythmAdParameters
                                            .getValidString(rhythmAdParameters.appConfigJsonString))) {

                        RLog.d("App Config from cache : ");

                        if (rhythmAdParameters != null) {

                            String appCachedConfig = RhythmAdParameters.getValidString(rhythmAdParameters.appConfigJsonString);

                            // call parseConfig() to parse the appCachedConfig
                            parseConfig(appCachedConfig);
                        }

                    }
                    else {

                        RLog.d("App Config from server : ");

                        if (serverConfigAPI != null) {
                        	
                        	// The API is flagged as app level before the request is made.
                        	serverConfigAPI.isAppLevel = true;
                        	
                            String appconfiguri = RhythmAdParameters
                                    .getValidString(serverConfigAPI.rhythmAdParameters.appConfigUrl);

                            serverConfigAPI.requestServerConfig(serverConfigAPI.rhythmServerConfigInterface, appconfiguri, false);
                        }
                    }

                }
                else {
                    // App-level pass with version "1.0": its keys were just merged by
                    // parseConfigJson, so the helper now sees master and app keys together.
                    parseConfigKeyValuePair();
                }
            }
            else {

                // An app config with any other version skips parseConfigJson, so only the keys
                // already stored are applied.
                if (isApplevel) {
                    parseConfigKeyValuePair();
                }
                else {
                    RLog.d("Master Config Format Version Mismatch : " + versionStr);

                    // The version is appended with no separator, for example "Master Config Format
                    // Version Mismatch2.0".
                    configNotLoaded(new String[] { "Reason", "Master Config Format Version Mismatch" + versionStr,
                            "Function", "setKeyValue" });
                }

            }
        }
        catch (Exception e) {
            if (rhythmAdParameters != null && rhythmAdParameters.mBrameNoAd != null) {
                rhythmAdParameters.mBrameNoAd.reportException(e);
            }
            configNotLoaded(new String[] { "Reason", "Exception", "Exception", e.getClass().getName(),
                    "ExceptionMessage", e.getMessage(), "Function", "parseConfig" });
        }
    }

    /**
     * parseConfigJson stores every key of the config json in RhythmAdParameters
     * 
     * @param jsonData
     */
    private void parseConfigJson(String jsonData) throws JSONException {

        // The string is parsed a second time here. Values are stored as raw objects, so nested
        // objects and arrays go in unconverted.
        if (!Util.isNull(jsonData)) {

            // jsonObject
            JSONObject jsonObject = new JSONObject(jsonData);  
            
            Iterator<String> keys = jsonObject.keys();              
                        
            while (keys.hasNext()) {
                String key = keys.next();
                if(jsonObject.has(key)){
                	Object value = jsonObject.get(key);
                	if (rhythmAdParameters != null) {
                		rhythmAdParameters.setConfigKeyValuePairs(key, value);
                    }                	
                }
            }
            
        }
    }

    /**
     * parseConfigKeyValuePair parses the key value pair in configKeyValuePairs
     * and sets the value in RhythmAdParameters
     * 
     */

    private void parseConfigKeyValuePair() {

        // JSON and other exceptions are handled the same way: logged, reported, then sent to
        // configError.
        try {
        	
            if (rhythmAdParameters != null && rhythmAdParameters.configKeyValuePairs != null) {
                RLog.d("App Config Key Value Pair : " + rhythmAdParameters.configKeyValuePairs);
            }

            if (rhythmConfigMacroHelper != null) {
                rhythmConfigMacroHelper.parseConfigSettings();
            }

        }
        catch (JSONException e) {

            RLog.d("JSONException  in parseConfigKeyValuePair() : ");

            if (rhythmAdParameters != null && rhythmAdParameters.mBrameNoAd != null) {
                rhythmAdParameters.mBrameNoAd.reportException(e);
            }

            configNotLoaded(new String[] { "Reason", "Exception", "Exception", e.getClass().getName(),
                    "ExceptionMessage", e.getMessage(), "Function", "parseConfigKeyValuePair" });

        }
        catch (Exception e) {

            RLog.d("Exception  in parseConfigKeyValuePair() : ");

            if (rhythmAdParameters != null && rhythmAdParameters.mBrameNoAd != null) {
                rhythmAdParameters.mBrameNoAd.reportException(e);
            }

            configNotLoaded(new String[] { "Reason", "Exception", "Exception", e.getClass().getName(),
                    "ExceptionMessage", e.getMessage(), "Function", "parseConfigKeyValuePair" });

        }
    }

    /**
     * Every failure is reported as NETWORK_ERROR, whatever its cause, and nothing happens without
     * a ServerConfigAPI.
     */
    private void configNotLoaded(final String[] logString) {
        if (serverConfigAPI != null) {
            serverConfigAPI.rhythmServerConfigInterface.configError(NoAdReason.NETWORK_ERROR, logString);
        }
    }
}
