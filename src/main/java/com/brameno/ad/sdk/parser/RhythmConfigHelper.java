/*
 * Builds the resolved ad configuration held by RhythmAdParameters. parseConfigSettings binds to
 * its maps, seeds VPAID placeholder keys, and merges SDK settings, validated app settings, default
 * values and chosen variables into the master key/value map. It then expands bracketed macros such
 * as [placement] through every string, array and object in that map, and copies timeouts, URLs,
 * UI, tracking and mediation settings out through RhythmConfigObjectHelper. getMacroReplaced is
 * the shared expansion routine, which getMacroReplacedInTrackingUrl reuses for tracking URLs with
 * per-ad overrides. Most map access takes the RhythmAdParameters.configLock monitor, and
 * initValues must have run before any other step.
 */
package com.brameno.ad.sdk.parser;

import android.text.TextUtils;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.settings.RhythmAdParameters;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Helper class which can initialize the RhythmAdParameters with input from
 * the configuration file in a methodical order
 */

public final class RhythmConfigHelper {

	// Contains master config key value pairs for particular key.
	private HashMap<String, Object> configKeyValuePairs;

	// Contains app level config ex:placement
	private HashMap<String, String> appHashMap = new HashMap<String, String>();

	// Contains SDK level config
	private HashMap<String, String> sdkHashMap = new HashMap<String, String>();

	/**
	 * Per-mediation-entry macro overrides, filled from the entry's deviceType/orientation block
	 * and its valueMapping; getMacroReplaced consults it only while useValueMappedHashMap is true,
	 * and doValueMappingForAdMediation clears it between entries.
	 */
	private HashMap<String, String> valueMappedUserAndSdKHashMap = new HashMap<String, String>();

	/**
	 * Set while one adMediation entry is being rebuilt and reset afterwards, so getMacroReplaced
	 * calls outside that pass ignore the mapped values.
	 */
	private boolean useValueMappedHashMap = false;

	// Key set of the master config.
	private Set<String> configKeyValuePairsSet;
	// Key set of the app settings.
	private Set<String> appHashMapKeySet;
	// Key set of the SDK Settings.
	private Set<String> sdkHashMapKeySet;

	/**
	 * Created anew by each initValues call; parseConfigSettings reads final values and fills UI,
	 * tracking and mediation settings through it.
	 */
	private RhythmConfigObjectHelper rhythmConfigObjectHelper = null;

	/**
	 * The macro names used for VPAID event tracking
	 */
	private ArrayList<String> vpaidEventMacros = new ArrayList<String>();
	
	RhythmAdParameters rhythmAdParameters = null;
	private ConfigParser configParser=null;
	
	/**
	 * configParser stays null with this constructor, so parseConfigSettings has no server config
	 * to tell that the config is loaded.
	 */
	public RhythmConfigHelper(RhythmAdParameters rhythmAdParameters ) {
		this.rhythmAdParameters = rhythmAdParameters;
	}
	public RhythmConfigHelper(RhythmAdParameters rhythmAdParameters,ConfigParser configParser ) {
		this.rhythmAdParameters = rhythmAdParameters;
		this.configParser = configParser;
	}
	

	/**
	 * Prior to parse of any data need to init
	 */
	protected final void initValues() {

		// configKeyValuePairs and sdkHashMap are taken straight from the parameter object's
		// fields, so puts made here land in those shared maps, and the key sets are live views of
		// the maps. When rhythmAdParameters is null, every field keeps its earlier value.
		synchronized (RhythmAdParameters.configLock) {

			if (null != rhythmAdParameters) {
				configKeyValuePairs = rhythmAdParameters.configKeyValuePairs;
				
				appHashMap = rhythmAdParameters.getAppHashMap();
				// A missing SDK map is created on the parameter object first, which keeps
				// sdkHashMap non-null for the logging and key walks in parseConfigSettings.
				if (rhythmAdParameters.sdkHashMap == null)
					rhythmAdParameters.sdkHashMap = new HashMap<String, String>();
				sdkHashMap = rhythmAdParameters.sdkHashMap;
				if (configKeyValuePairs != null)
					configKeyValuePairsSet = configKeyValuePairs.keySet();
				if (appHashMap != null)
					appHashMapKeySet = appHashMap.keySet();
				
				if (sdkHashMap != null)
					sdkHashMapKeySet = sdkHashMap.keySet();
				
				rhythmConfigObjectHelper = new RhythmConfigObjectHelper(this,	rhythmAdParameters);
			}
		}
	}

	/**
	 * Get the value of key
	 * 
	 * @param key
	 *            Get the value of this key
	 */
	private String getValue(String key) {

		// Returns the empty string, never null, for a missing key, a key Util.isNull rejects or a
		// null value; other values come back through toString, so a JSONObject or JSONArray entry
		// is returned as its JSON text.
		String value = "";

		synchronized (RhythmAdParameters.configLock) {

			if (configKeyValuePairs != null
					&& !Util.isNull(key)
					&& configKeyValuePairs.containsKey(key)) {

				Object object = configKeyValuePairs.get(key);

				if (object != null)
					value = object.toString();
			}
		}

		return value;
	}

	protected final void setAppConfigUrl() {

		String macroReplacedValue = getValue("appConfigUrl");
		if (!Util.isNull(macroReplacedValue)) {

			synchronized (RhythmAdParameters.configLock) {

				String value = macroReplacedValue;

				if (!Util.isNull(value)) {
					// App Settings
					if (appHashMapKeySet != null && appHashMap != null) {

						for (String key1 : appHashMapKeySet) {

							String macro = convertToMacroFormat(key1);
							String macroValue = appHashMap.get(key1);

							if (macroValue == null)
								macroValue = "";

							// A replacement that leaves an empty result is discarded and value
							// keeps its previous text; a null map value counts as the empty
							// string, so its macro is simply removed.
							if (value != null && value.contains(macro)) {
								macroReplacedValue = value.replace(macro,
										macroValue);
								if (!Util.isNull(macroReplacedValue))
									value = macroReplacedValue;
							}
						}
					}

					/* SDK Settings */
					if (sdkHashMapKeySet != null && sdkHashMap != null) {
						for (String key2 : sdkHashMapKeySet) {

							String macro = convertToMacroFormat(key2);
							String macroValue = sdkHashMap.get(key2);

							if (macroValue == null)
								macroValue = "";

							if (value != null && value.contains(macro)) {
								macroReplacedValue = value.replace(macro,
										macroValue);
								if (!Util.isNull(macroReplacedValue))
									value = macroReplacedValue;
							}
						}
					}
					value = getMacroReplaced(value, false);
				}
				rhythmAdParameters.appConfigUrl = value;
          }
	   }
   }

	/**
	 * Default Values let developers 'fill in the gaps' when one or more values
	 * have not been set.
	 * 
	 * @throws JSONException
	 */

	private void addDefaultValues() throws JSONException {

		// Each defaultValues entry fills a config key only when the key is missing or holds a
		// value Util.isNull rejects, so SDK and app values merged earlier are kept. Example:
		// defaults {"adWidth":"320"} leave an existing adWidth of "640" alone. Malformed
		// defaultValues JSON throws JSONException to parseConfigSettings.
		String defaultValues = getValue("defaultValues");

		synchronized (RhythmAdParameters.configLock) {

			if (configKeyValuePairs != null
					&& (!Util.isNull(defaultValues))) {

				JSONObject dv = new JSONObject(defaultValues);

				Iterator<?> keys = dv.keys();

				if (keys != null) {
					while (keys.hasNext()) {
						String key = (String) keys.next();
						String value = dv.getString(key);
						String temp = "";
						if (configKeyValuePairs.containsKey(key))
							temp = configKeyValuePairs.get(key).toString();
						if (Util.isNull(temp)) {
							// Only put it if it is null.
							configKeyValuePairs.put(key, value);
						}
					}
				}
			}
			
		}

	}

	/**
	 * This method copies "variables" key value pairs into master config
	 * 
	 * @throws JSONException
	 * 
	 * 
	 */

	private void addVariables() throws JSONException {
		
		// Each variable maps a key to a JSON array of candidate strings; the first candidate
		// accepted by isMacroReplaced is stored under that key. Example:
		// {"size":["[adWidth]x[adHeight]","full"]} keeps the first candidate when adWidth has a
		// non-empty value. A candidate with no macro is never accepted, so when none qualifies the
		// key holds the empty string; variables whose value is not an array are skipped.
		String variables = getValue("variables");
		
		if (!Util.isNull(variables)) {

			JSONObject vs = new JSONObject(variables);

			Iterator<?> keys = vs.keys();

			if (keys != null) {
				while (keys.hasNext()) {
					String key = (String) keys.next();

					if (Util.jsonHasArray(vs, key)) {
						JSONArray candidates = vs.getJSONArray(key);

					for (int j = 0; j < candidates.length(); j++) {
							String candidate = candidates.getString(j);
							if (isMacroReplaced(key, candidate)) {
								break;
							}
						}
					}
				}
			}
		}

		// The merged map is handed back to the parameter object and re-read, so later steps work
		// on whatever map setConfigKeyValuePairs keeps.
		synchronized (RhythmAdParameters.configLock) {
			if (null != rhythmAdParameters) {

				rhythmAdParameters.setConfigKeyValuePairs(configKeyValuePairs);
				configKeyValuePairs = rhythmAdParameters.configKeyValuePairs;
			}
		}
	}

	/**
	 * 
	 * @param key
	 *            This key.
	 * @param value
	 *            The value of the key.
	 * @return true if the value contains a macro that can be replaced
	 */

	private boolean isMacroReplaced(String key, String value) {

		// A null map or value returns false with no change. Otherwise the key is blanked first, so
		// it ends as the empty string unless this candidate qualifies. A candidate qualifies when
		// it contains a VPAID event macro, or the bracketed macro of any config key whose current
		// value is non-empty; it is then stored under the key.
		synchronized (RhythmAdParameters.configLock) {
			if (configKeyValuePairs == null || value == null) {
				return false;
			}
			configKeyValuePairs.put(key, "");
			boolean result = false;

			// Walks the live key set of the map bound by initValues, skipping null values; the
			// loop does not stop at the first match.
			for (String keyName : configKeyValuePairsSet) {

				Object object = configKeyValuePairs.get(keyName);

				String temp = null;

				if (object == null) {
					RLog.d("configKeyValuePairs with key " + keyName
							+ " had a null value");
					continue; // Skip this. There may be other entries that are
								// ok
				} else {
					// Value is not null.
					temp = object.toString();
				}

				String macro = convertToMacroFormat(keyName);
				if ((isPresentInVpaidEventTracking(value)) || (value.trim().contains(macro.trim()) && !Util.isNull(temp))) {
					result = true;
				}
			}

			if (result)
				configKeyValuePairs.put(key, value);

			return result;
		}
	}
	
	/**
	 * True when the value contains the bracketed form of any name in vpaidEventMacros, which
	 * parseConfigSettings fills with eventName, vpaidEventParameters, mediationName and duration.
	 */
	private boolean isPresentInVpaidEventTracking(String value){
		if(vpaidEventMacros != null && value != null){
			for(int i = 0; i < vpaidEventMacros.size(); i++){
				if(value.contains(convertToMacroFormat(vpaidEventMacros.get(i)))){
					return true;
				}
			}		
		}
		return false;
	}

	/**
	 * Maps current config values to their value-mapped replacements.
	 * 
	 * @param map
	 *            Value mapping per config key
	 */
	private void mapHashMapValues(JSONObject map) throws JSONException {

		// The map has the shape {configKey: {currentValue: replacement}}: each config key present
		// selects a replacement by its current value. Example: {"orientation":{"landscape":"L"}}
		// with orientation "landscape" maps [orientation] to "L". A key already mapped, for
		// example by the deviceType block, keeps its earlier value; a non-object entry makes
		// getJSONObject throw JSONException to the caller.
		final Iterator<?> keys = map.keys();
		String key = null;
		
		synchronized (RhythmAdParameters.configLock) {

			if (configKeyValuePairs != null && keys != null) {

				while (keys.hasNext()) {
					key = (String) keys.next();

					if (configKeyValuePairs.containsKey(key)) {
						String currentValue = configKeyValuePairs.get(key)
								.toString();

						final JSONObject userSdkMap = map
								.getJSONObject(key);
						if (null != userSdkMap) {
							if (userSdkMap.has(currentValue)) {
								if (!valueMappedUserAndSdKHashMap
										.containsKey(key)) {
									String value = userSdkMap.getString(currentValue);
									valueMappedUserAndSdKHashMap.put(key, value);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * This is the main method for returning a macro replaced string for tracking
	 * 
	 * @param text
	 *            Text containing the macro string to replace
	 * @param url
	 *            If set to <code>true</code> the text is used for creating a
	 *            web call and replaced values are url encoded
	 * @param adSpecificConfigKeyValuePairs
	 *            - Overrides from, Ad specific macros
	 * @return Macro replaced string
	 */
	public final String getMacroReplacedInTrackingUrl(String text,
			boolean url, HashMap<String, String> adSpecificConfigKeyValuePairs) {

		// Runs under the config lock throughout; Java monitors are reentrant, so the nested
		// synchronized blocks in the helpers called here do not block.
		synchronized (RhythmAdParameters.configLock) {

			// Rebinding to the shared map first means each call starts from the current config,
			// not from the clone a previous call left in configKeyValuePairs.
			initValues();

			if (configKeyValuePairs != null ) {

				// HashMap.clone is a shallow copy, so the ad-specific puts below go into the copy
				// only and the shared config is untouched. The helper keeps this copy until the
				// next initValues call.
				configKeyValuePairs = (HashMap) configKeyValuePairs.clone();

				/**
				 * Ad Specific values takes higher priority
				 */
				if (configKeyValuePairs != null
						&& adSpecificConfigKeyValuePairs != null) {
					for (String key : adSpecificConfigKeyValuePairs.keySet()) {
						configKeyValuePairs.put(key,adSpecificConfigKeyValuePairs.get(key));
					}
				}
			}
			return getMacroReplaced(text, url);
		}
	}

	/**
	 * This is the common sub routine for replace common macro used for
	 * replacing macro from the master config
	 * 
	 * @param text
	 *            Text containing the macro string to replace
	 * @param url
	 *            If set to <code>true</code> the text is used for creating a
	 *            web call and replaced values are url encoded
	 * @return Macro replaced string
	 */
	private String getMacroReplaced(String text, boolean url) {

		// Null or empty text is returned unchanged.
		if (Util.isNull(text))
			return text;

		String macroReplacedValue = text;
		try {

			// replace variables.
			String variables = getValue("variables");

			// Variable macros are replaced first, with the candidate addVariables stored, and
			// without URL encoding even when url is true.
			synchronized (RhythmAdParameters.configLock) {
				if (configKeyValuePairs != null && !Util.isNull(variables)) {
					final JSONObject variablesObject = new JSONObject(variables);
					Iterator<?> keys = variablesObject.keys();

					if (keys != null) {
						while (keys.hasNext()) {
							String key = (String) keys.next();
							String macro = convertToMacroFormat(key);

							if (configKeyValuePairs.containsKey(key)) {
								if (macroReplacedValue != null
										&& macroReplacedValue.contains(macro)) {
									String value = configKeyValuePairs.get(key).toString();
									macroReplacedValue = macroReplacedValue.replace(macro, value);
								}
							}
						}
					}
				}
			}

			// Then each bracketed name is handled. Splitting on '[' and keeping the text before
			// the next ']' yields the names: "p=[placement]&w=[adWidth]" splits into "p=",
			// "placement]&w=" and "adWidth]", giving "p=", "placement" and "adWidth". A leading
			// piece like "p=" is looked up too and changes text only if such a key exists.
			if (macroReplacedValue != null
					&& macroReplacedValue.contains("[")
					&& macroReplacedValue.contains("]")) {

				String temp[] = macroReplacedValue.split("\\[");

				for (int i = 0; i < temp.length; i++) {

					String temp2[] = temp[i].split("\\]");
					if (temp2.length > 0) {
						String key = temp2[0];
						String macro = convertToMacroFormat(key);
						// Names in vpaidEventMacros are skipped entirely, so their macros stay in
						// the text.
						if (vpaidEventMacros != null && !vpaidEventMacros.contains(key)) {

							// A value-mapped replacement runs before the config lookup and so
							// takes priority: once it has replaced the macro,
							// checkConfigKeyValuePairs finds nothing left to swap.
							if (!Util.isNull(key) && useValueMappedHashMap) {
								if (valueMappedUserAndSdKHashMap != null
										&& valueMappedUserAndSdKHashMap.containsKey(key)) {
									String value = valueMappedUserAndSdKHashMap.get(key);

									if (url) {
										value = Util.urlEncode(value);
									}

									macroReplacedValue = macroReplacedValue.replace(macro, value);
								}
							}

							macroReplacedValue = checkConfigKeyValuePairs(macro, key, "", url, macroReplacedValue);

							// If key is present in lockedKeys, then replace all occurrence of macro with empty string
							String macroKeys = getValue("lockedKeys");

							JSONObject keyObject = null;
							if (!Util.isNull(macroKeys)) {
								keyObject = new JSONObject(macroKeys);

								// Runs after the config lookup, so it only removes occurrences of
								// the macro left by the earlier replacements; lockedKeys is
								// re-read and re-parsed for each name.
								if (!Util.isNull(key)
										&& keyObject.has(key)
										&& vpaidEventMacros != null
										&& !vpaidEventMacros.contains(key)) {

									macroReplacedValue = macroReplacedValue
											.replace(macro, "");
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure, such as malformed variables or lockedKeys JSON, is reported and the
			// text replaced so far is returned.
			if (null != rhythmAdParameters)
				if (null != rhythmAdParameters.mBrameNoAd)
					rhythmAdParameters.mBrameNoAd.reportException(e, Thread
							.currentThread());
		}

		return macroReplacedValue;
	}

	/**
	 * This is the common sub routine shared by replace macros
	 * 
	 * @param macro
	 *            This is the macro to search for and replace - in the
	 *            input/output string?
	 * @param key
	 *            This is the key to look for in the master config file
	 * @param defaultValue
	 *            This is the value to use if nothing has been specified in the
	 *            master config file
	 * @param url
	 *            <code>true</code> if the replaced value should be URLencoded
	 * @param macroReplacedValue
	 *            input/output string
	 * @return output string
	 */
	private String checkConfigKeyValuePairs(String macro, String key,
			String defaultValue, boolean url, String macroReplacedValue) {

		synchronized (RhythmAdParameters.configLock) {

			// Does nothing unless the key is in the config; a key present with a null value
			// substitutes defaultValue, which getMacroReplaced passes as the empty string.
			if (configKeyValuePairs != null && !Util.isNull(key) &&
					configKeyValuePairs.containsKey(key)) {

				String value = defaultValue;

				Object object = configKeyValuePairs.get(key);

				if (object == null) {
					RLog.d("configKeyValuePairs with key " + key
							+ " had a null value");
				} else {
					// Value is not null.
					value = object.toString();
				}

				if (key.equals("vpaidEventParameters"))
					url = false; // This value is not URL encoded here.

					// For adWidth and adHeight, a digits-only value under
					// adMediationTypes[placement].defaults overrides the config value. Example:
					// placement "preroll" with {"preroll":{"defaults":{"adWidth":"320"}}} gives
					// "320", while "320px" fails isDigitsOnly and the config value stays. A
					// non-JSONObject adMediationTypes makes the cast throw, which the catch
					// reports.
					if (appHashMap!=null && (key.equals("adWidth") || key.equals("adHeight"))) {

							try {
								String placement = appHashMap.get("placement");
	
								if (!Util.isNull(placement)) {
									JSONObject adMediationTypes = (JSONObject) configKeyValuePairs.get("adMediationTypes");
	
									if (adMediationTypes!=null && adMediationTypes.has(placement)) {
										JSONObject adMediationType = adMediationTypes.getJSONObject(placement);
	
										if (adMediationType!=null && adMediationType.has("defaults")) {
	
											JSONObject defaults = adMediationType.getJSONObject("defaults");
	
											if (defaults!=null && defaults.has(key)) {
	
												String adSize = defaults.getString(key);
	
												if (!Util.isNull(adSize)) {
	
													/*
													 * Let us check if adSize is a valid number
													 */
													boolean isValidNumber = TextUtils.isDigitsOnly(adSize);
														
													if (isValidNumber){
														value = adSize;
													}
												}
	
											}
	
										}
	
									}
	
								}
	
							} catch (Exception e) {
								if(rhythmAdParameters!=null)
									if(rhythmAdParameters.mBrameNoAd!=null)
										rhythmAdParameters.mBrameNoAd.reportException(e, Thread.currentThread());
							}
						}
					// Encoding comes after the size override, so the chosen value is what gets
					// encoded; String.replace swaps every occurrence of the macro.
					if (url) {
						value = Util.urlEncode(value);
					}

					macroReplacedValue = macroReplacedValue.replace(macro,
							value);
			}
			return macroReplacedValue;
		}
	}

	/**
	 * Convert the given key into its macro format.
	 * 
	 * @param key
	 *            Plain key to convert to macro format
	 * @return Macro formatted string
	 */
	private static String convertToMacroFormat(String key) {
		// Wraps a trimmed key in brackets: "placement" gives "[placement]" and " w " gives "[w]".
		// A key already containing '[' is returned as it is, and so is null.
		return (null != key && !key.contains("[")) ? "[" + key.trim() + "]"
				: key;
	}

	/**
	 * For SDK Settings
	 */
	private void addSDKSettings() {

		// Copies every SDK setting into the config, overwriting existing values, null ones
		// included.
		if (sdkHashMapKeySet != null && sdkHashMap != null) {
			synchronized (RhythmAdParameters.configLock) {

				// SDK hashmap.
				for (String key : sdkHashMapKeySet) {
					String value = sdkHashMap.get(key);
					configKeyValuePairs.put(key, value);
				}
			}
		}

	}

	/**
	 * For Application developers Settings
	 * 
	 * @throws JSONException
	 */
	private void addAppSettings() throws JSONException {

		// lockedKeys is parsed before taking the lock; a malformed value throws JSONException to
		// parseConfigSettings.
		String lockedVariables = getValue("lockedKeys");
		JSONObject keyObject = null;
		if (!Util.isNull(lockedVariables)) {
			keyObject = new JSONObject(lockedVariables);
		}

		synchronized (RhythmAdParameters.configLock) {

			if (appHashMapKeySet != null && appHashMap != null
					&& configKeyValuePairs != null) {

				for (String key : appHashMapKeySet) {

					String value = appHashMap.get(key);

					String temp = "";

					/**
					 * App settings with a known format are validated before
					 * they are applied
					 */
					boolean isValid = true;

					// Only the listed keys are validated and any other app key passes. Matching is
					// case-sensitive over the whole string: fullscreen "50%" or "no" passes,
					// "TRUE" fails.
					switch (key) {
					case "fullscreen":
					case "closeDisplayButtonVisible":
					case "skipButtonVisible":
					case "countDownTimerVisible":
					case "allowDeviceBackButtonPress":
						isValid = doesMatch("(\\d+(%|px)|true|false|yes|no)", value);
						break;

					case "closeDisplayButtonPosition":
					case "skipButtonPosition":
					case "countDownTimerPosition":
						isValid = isValidJson(value, "(\\d+(%|px))",
								"(right|top|left|bottom)");
						break;

					case "closeDisplayButtonSize":
					case "skipButtonSize":
					case "countDownTimerSize":
						isValid = isValidJson(value, "(\\d+(px))",
								"(width|height)");
						break;
					}

					RLog.d(" ===========app developer=====  " + key
							+ " is valid " + isValid);

					if (!isValid)
						continue;

					boolean lockedKey = false;

					if (configKeyValuePairs.containsKey(key))
						temp = configKeyValuePairs.get(key).toString();

					// A key is locked only when lockedKeys maps it to exactly "yes".
					if (null != keyObject && keyObject.has(key))
						lockedKey = keyObject.getString(key).equals("yes");

					// The app value is dropped only when the config already holds a non-empty
					// value and either the app value is empty or the key is locked; with an empty
					// config value the valid app value is applied.
					if (!Util.isNull(temp.trim())
							&& (Util.isNull(temp.trim())
									|| Util.isNull(value) || lockedKey))
						continue;

					// For these flags a false-like value in either the app value or the existing
					// config value wins. Example: app "yes" with master "no" stores "false", and
					// app "10px" also counts as false; "true" is stored only when neither matches.
					if (key.equals("closeDisplayButtonVisible")
							|| key.equals("skipButtonVisible")
							|| key.equals("countDownTimerVisible")
							|| key.equals("allowDeviceBackButtonPress")) {

						String altValue = "";

						if (doesMatch("(\\d+(%|px)|false|no)", value)
								|| doesMatch("(\\d+(%|px)|false|no)", temp)) {
							// false value has priority
							altValue = "false";
						} else {
							altValue = "true";
						}

						RLog.d(" =========== value priority================ (\\d+(%|px)|false|no) , "
								+ value);
						RLog.d(" =========== value priority================ "
								+ altValue);

						value = altValue;
					}

					configKeyValuePairs.put(key, value);

				}

			}
		}
	}

	/**
	 * Replace the macros in config settings - and assign all the base config
	 * attributes
	 * 
	 * @throws JSONException
	 */
	private void replaceMacrosInConfigSettings() throws JSONException {

		/**
		 * Replace the Macros in the config settings except for "variables" and
		 * "lockedKeys"; "adMediation" is value mapped instead
		 */

		for (String key : configKeyValuePairsSet) {

			boolean isVariable = false;

			// variables and lockedKeys stay as raw JSON, and keys named in variables were already
			// resolved by addVariables; the variables JSON is re-parsed for each key.
			if (key.equals("variables") || key.equals("lockedKeys")) {
				continue;
			} else {

				String variables = getValue("variables");

				if (!Util.isNull(variables)) {
					JSONObject variablesObject = new JSONObject(variables);
					isVariable = variablesObject.has(key);
				}

				if (!isVariable) {

					/**
					 * adMediation is handled by value mapping
					 */
					if (key.equals("adMediation")) {
						
						doValueMappingForAdMediation(key);
						
						continue;
					}

					// Don't replace on a null item. There may be things that
					// are ok.

					synchronized (RhythmAdParameters.configLock) {
						if (configKeyValuePairs != null
								&& configKeyValuePairs.containsKey(key)) {
							Object object = configKeyValuePairs.get(key);

							// The current value, with escaped slashes restored, is passed along;
							// replaceAllMacros walks the stored object and rewrites the entry
							// through replaceTopLevelValue.
							String topLeveValue = getTopLevelValue(key);
							replaceAllMacros(object, topLeveValue, key);
						}
					}
				}
			}
		}

		synchronized (RhythmAdParameters.configLock) {
			rhythmAdParameters.setConfigKeyValuePairs(configKeyValuePairs);
		}
		
	}

	/**
	 * This is the main method for parsing configuration data
	 * 
	 * @throws JSONException
	 * 
	 **/
	
	protected final void parseConfigSettings() throws JSONException {

		// Order matters: SDK settings go in first and overwrite, app settings then override them
		// unless locked or empty, defaults fill only what is still empty, variables pick
		// candidates whose macros now have values, and only then are macros expanded across the
		// map.
		initValues();
		
		RLog.d("\nSDK hashmap : " + sdkHashMap.toString());
		RLog.d("APP hashmap : " + appHashMap.toString());
		
		
		// The placeholder keys are put in the config so they exist for the steps below, while
		// getMacroReplaced skips these names and leaves their macros in place.
		vpaidEventMacros.add("eventName");
		vpaidEventMacros.add("vpaidEventParameters");
		vpaidEventMacros.add("mediationName");
		vpaidEventMacros.add("duration");
		synchronized (RhythmAdParameters.configLock) {
			configKeyValuePairs.put("eventName", "eventName");
			configKeyValuePairs.put("vpaidEventParameters", "vpaidEventParameters");
			configKeyValuePairs.put("mediationName", "mediationName");
			configKeyValuePairs.put("duration", "");
		}
		
		
		addSDKSettings();
		
		addAppSettings();
	
		addDefaultValues();
		
		addVariables();

		replaceMacrosInConfigSettings();

		String temp;

		// configFormatVersion
		double d = 1.0;

		// Values below are read through the object helper after macro expansion. An unparsable
		// configFormatVersion is reported and the version falls back to 1.0; an absent one leaves
		// configVersion untouched.
		if (!Util.isNull(( temp = rhythmConfigObjectHelper.getValue("configFormatVersion")))) {
			try {
				d = Double.parseDouble(temp);
			} catch (final NumberFormatException e) {
				if(null!=rhythmConfigObjectHelper.rhythmAdParameters)
					if(null!=rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd)
						rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread(),"version = " + temp);
			}

			rhythmConfigObjectHelper.rhythmAdParameters.configVersion = d;
		}

		RLog.d("\nconfigFormatVersion : "
				+ rhythmConfigObjectHelper.rhythmAdParameters.configVersion);

		// masterConfigUrl
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("masterConfigUrl")))) {
			rhythmConfigObjectHelper.rhythmAdParameters.masterConfigUrl = temp;
		}

		// appConfigUrl
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("appConfigUrl")))) {
			rhythmConfigObjectHelper.rhythmAdParameters.appConfigUrl = temp;
		}


		RLog.d("masterConfigUrl : "
				+ RhythmAdParameters.getValidString(rhythmConfigObjectHelper.rhythmAdParameters.masterConfigUrl));
		RLog.d("appConfigUrl : "
				+ RhythmAdParameters.getValidString(rhythmConfigObjectHelper.rhythmAdParameters.appConfigUrl));


		// vpaidTemplateUrl
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("vpaidTemplateUrl")))) {
			rhythmConfigObjectHelper.rhythmAdParameters.vpaidTemplateUrl = temp;
		}

		// vastVpaidJs
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("vastVpaidJs")))) {
			rhythmConfigObjectHelper.rhythmAdParameters.vastVpaidJs = temp;
		}

		//trackingUrl
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("trackingUrl")))) {
			rhythmConfigObjectHelper.rhythmAdParameters.trackingUrl = temp;
		}

		//iframe tracking
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("iframeTrackingDelegateUrl")))) {
			rhythmConfigObjectHelper.rhythmAdParameters.iframeTrackingDelegateUrl = temp;
		}

		RLog.d("vpaidTemplateUrl : "
				+ RhythmAdParameters.getValidString(rhythmConfigObjectHelper.rhythmAdParameters.vpaidTemplateUrl));
		RLog.d("vastVpaidJs : "
				+ RhythmAdParameters.getValidString(rhythmConfigObjectHelper.rhythmAdParameters.vastVpaidJs));


		// nextConfigRequestTimeInterval
		d = 60;
		// Seconds become milliseconds: "30" gives 30000.0. An unparsable value is reported and the
		// default of 60 is still applied, giving 60000.0; an absent value leaves the field as it
		// was.
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("nextConfigRequestTimeIntervalSeconds")))) {
			try {
				d = Double.parseDouble(temp);
			} catch (final NumberFormatException e) {
				if(null!=rhythmConfigObjectHelper.rhythmAdParameters)
					if(null!=rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd)
						rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread(),"TAG_CONFIG_REQUEST_TIME = " + temp);
			}

			rhythmConfigObjectHelper.rhythmAdParameters.nextConfigRequestTimeInterval = d * 1000;
		}

		// AdRequestTimeOut
		d = 4;
		// Same pattern with a default of 4 seconds, so "2.5" gives 2500.0 and an unparsable value
		// gives 4000.0.
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("adRequestTimeoutSeconds")))) {
			try {
				d = Double.parseDouble(temp);
			} catch (final NumberFormatException e) {
				if(null!=rhythmConfigObjectHelper.rhythmAdParameters)
					if(null!=rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd)
						rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread(),"TAG_AD_REQUEST_TIMEOUT = " + temp);
			}

			rhythmConfigObjectHelper.rhythmAdParameters.adRequestTimeOut = d * 1000;
		}
		RLog.d("nextConfigRequestTimeIntervalSeconds : "
				+ rhythmConfigObjectHelper.rhythmAdParameters.nextConfigRequestTimeInterval);
		RLog.d("adRequestTimeoutSeconds : "
				+ rhythmConfigObjectHelper.rhythmAdParameters.adRequestTimeOut);

		// wrapperLevels
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("wrapperLevels")))) {

			try {
				// An unparsable wrapperLevels is reported and leaves the field unchanged.
				rhythmConfigObjectHelper.rhythmAdParameters.wrapperLevels = Integer.parseInt(temp);
			} catch (final NumberFormatException e) {
				if(null!=rhythmConfigObjectHelper.rhythmAdParameters)
					if(null!=rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd)
						rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread(),"wrapperLevels = " + temp);
			}
		}
		RLog.d("wrapperLevels : "
				+ rhythmConfigObjectHelper.rhythmAdParameters.wrapperLevels);

		// tapExpireTime
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("tapExpireTime")))) {

			try {
				// Seconds to whole milliseconds, truncated by the int cast: "2.5" gives 2500 and
				// "0.0015" gives 1.
				final float tapExpireMillis = Float.parseFloat(temp) * 1000;
				rhythmConfigObjectHelper.rhythmAdParameters.tapExpireTime = (int) tapExpireMillis;
			} catch (final NumberFormatException e) {
				RLog.d("setTapExpireTime NumberFormatException: " + e);
				if(null!=rhythmConfigObjectHelper.rhythmAdParameters)
					if(null!=rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd)
						rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread(),"TAG_TAP_EXPIRE_TIME = " + temp);
			}
		}
		RLog.d("tapExpireTime : "
				+ rhythmConfigObjectHelper.rhythmAdParameters.tapExpireTime);

		/**
		 * Set the Basic Attributes related to UI
		 */

		rhythmConfigObjectHelper.setAdType();

		rhythmConfigObjectHelper.setUiHashMap("closeDisplayButtonVisible");
		rhythmConfigObjectHelper.setUiHashMap("closeDisplayButtonPosition");
		rhythmConfigObjectHelper.setUiHashMap("closeDisplayButtonSize");

		// closeDisplayButtonUrl
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("closeDisplayButtonUrl")))) {
			rhythmConfigObjectHelper.uiHashMap.put("closeDisplayButtonUrl", temp);
		}


		rhythmConfigObjectHelper.setUiHashMap("skipButtonVisible");
		rhythmConfigObjectHelper.setUiHashMap("skipButtonPosition");
		rhythmConfigObjectHelper.setUiHashMap("skipButtonSize");

		// skipButtonUrl
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("skipButtonUrl")))) {
			rhythmConfigObjectHelper.uiHashMap.put("skipButtonUrl", temp);
		}


		rhythmConfigObjectHelper.setUiHashMap("countDownTimerVisible");
		rhythmConfigObjectHelper.setUiHashMap("countDownTimerPosition");
		rhythmConfigObjectHelper.setUiHashMap("countDownTimerSize");

		// countDownTimerUrl
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("countDownTimerUrl")))) {
			rhythmConfigObjectHelper.uiHashMap.put("countDownTimerUrl", temp);
		}

		rhythmConfigObjectHelper.setUiHashMap("allowDeviceBackButtonPress");
		
		rhythmConfigObjectHelper.setUiHashMap("mapUrlRequests");

		// Defaults are already in milliseconds and stay as these strings when a key is absent or
		// unparsable. A parsed value is converted from seconds and formatted by String.valueOf on
		// a double, so "1.5" becomes "1500.0" and "2" becomes "2000.0", while defaults have no
		// decimal part.
		String skipButtonDelay = "1000";
		String closeDisplayButtonDelay = "1000";
		String vpaidTimeout = "1000";
		String adLoadedTimeout = "1000";
		String startAdTimeout = "1000";
		String adPlayingTimeout = "2000";
		String adResumeTimeout= "600000";
		String heartbeatTimeout= "3000";

		// SkipButtonDelay
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("skipButtonDelaySeconds")))) {
			try {
				skipButtonDelay = String.valueOf(Double.valueOf(Double.parseDouble(temp) * 1000));
			} catch (final NumberFormatException e) {
				if(null!=rhythmConfigObjectHelper.rhythmAdParameters)
					if(null!=rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd)
						rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread(),"TAG_SKIP_BUTTON_DELAY = " + temp);
			}
		}

		// CloseDisplayButtonDelay
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("closeDisplayButtonDelaySeconds")))) {
			try {
				closeDisplayButtonDelay = String.valueOf(Double.valueOf(Double.parseDouble(temp) *1000));
			} catch (final NumberFormatException e) {
				if(null!=rhythmConfigObjectHelper.rhythmAdParameters)
					if(null!=rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd)
						rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread(),"TAG_CLOSE_DISPLAY_BUTTON_DELAY = " + temp);
			}
		}

		// vpaidTimeout
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("vpaidTimeoutSeconds")))) {
			try {
				vpaidTimeout = String.valueOf(Double.valueOf(Double.parseDouble(temp) * 1000));
			} catch (final NumberFormatException e) {
				if(null!=rhythmConfigObjectHelper.rhythmAdParameters)
					if(null!=rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd)
						rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread(),"TAG_VPAID_TIMEOUT = " + temp);
			}
		}

		// adLoadedTimeout
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("adLoadedTimeoutSeconds")))) {
			try {
				adLoadedTimeout = String.valueOf(Double.valueOf(Double.parseDouble(temp) * 1000));
			} catch (final NumberFormatException e) {
				if(null!=rhythmConfigObjectHelper.rhythmAdParameters)
					if(null!=rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd)
						rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread(),"TAG_AD_LOADED_TIMEOUT = " + temp);
			}
		}

		// startAdTimeOut
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("startAdTimeoutSeconds")))) {
			try {
				startAdTimeout =  String.valueOf(Double.valueOf(Double.parseDouble(temp) * 1000));
			} catch (final NumberFormatException e) {
				if(null!=rhythmConfigObjectHelper.rhythmAdParameters)
					if(null!=rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd)
						rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread(),"TAG_START_AD_TIMEOUT = " + temp);
			}
		}
		
		// AdPlayingTimeOut
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("adPlayingTimeoutSeconds")))) {
			try {
				adPlayingTimeout = String.valueOf(Double.valueOf(Double.parseDouble(temp) * 1000));
			} catch (final NumberFormatException e) {
				if(null!=rhythmConfigObjectHelper.rhythmAdParameters)
					if(null!=rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd)
						rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread(),"TAG_AD_PLAYING_TIMEOUT = " + temp);
			}
		}
		
		// AdResumeTimeOut
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("adResumeTimeoutSeconds")))) {
			try {
				adResumeTimeout = String.valueOf(Double.valueOf(Double.parseDouble(temp) * 1000));
			} catch (final NumberFormatException e) {
				if(null!=rhythmConfigObjectHelper.rhythmAdParameters)
					if(null!=rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd)
						rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread(),"TAG_AD_RESUME_TIMEOUT = " + temp);
			}
		}
		
		// HeartbeatTimeOut
		if (!Util.isNull((temp = rhythmConfigObjectHelper.getValue("heartbeatTimeoutSeconds")))) {
			try {
				heartbeatTimeout = String.valueOf(Double.valueOf(Double.parseDouble(temp) * 1000));
			} catch (final NumberFormatException e) {
				if(null!=rhythmConfigObjectHelper.rhythmAdParameters)
					if(null!=rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd)
						rhythmConfigObjectHelper.rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread(),"TAG_HEARTBEAT_TIMEOUT = " + temp);
			}
		}
		
		// These uiHashMap keys keep the Seconds suffix although the stored values are
		// milliseconds.
		rhythmConfigObjectHelper.uiHashMap.put("vpaidTimeoutSeconds", vpaidTimeout);
		rhythmConfigObjectHelper.uiHashMap.put("adLoadedTimeoutSeconds", adLoadedTimeout);
		rhythmConfigObjectHelper.uiHashMap.put("startAdTimeoutSeconds", startAdTimeout);
		rhythmConfigObjectHelper.uiHashMap.put("adPlayingTimeoutSeconds", adPlayingTimeout);
		rhythmConfigObjectHelper.uiHashMap.put("adResumeTimeoutSeconds", adResumeTimeout);
		rhythmConfigObjectHelper.uiHashMap.put("heartbeatTimeoutSeconds", heartbeatTimeout);
		rhythmConfigObjectHelper.uiHashMap.put("skipButtonDelaySeconds", skipButtonDelay);
		rhythmConfigObjectHelper.uiHashMap.put("closeDisplayButtonDelaySeconds", closeDisplayButtonDelay);

		// The parameter object receives the helper's map itself, so both refer to the same UI
		// settings.
		rhythmConfigObjectHelper.rhythmAdParameters.uiHashMap = rhythmConfigObjectHelper.uiHashMap;

		RLog.d("UI Params : "
				+ rhythmConfigObjectHelper.rhythmAdParameters.getUiHashMap());
		
		RLog.d("TRACKING ************************************** ");

		rhythmConfigObjectHelper.setTracking("masterTracking");
		// Next add App level tracking
		rhythmConfigObjectHelper.setTracking("appTracking");

		RLog.d("TRACKING : "
				+ rhythmConfigObjectHelper.rhythmAdParameters
						.getTrackingHashMap().toString());

		/**
		 * Set the Basic Attributes related to TAG for Ad Medation and VastJs
		 */
		rhythmConfigObjectHelper.setAdMediation();

		rhythmConfigObjectHelper.setVastTrackingHeaders();

		// Fires only after all values, UI settings, tracking and mediation data above are in
		// place.
		ConfigParser parser = rhythmConfigObjectHelper.rhythmConfigHelper.configParser;
		if (parser != null && parser.serverConfigAPI != null) {
			parser.serverConfigAPI.rhythmServerConfigInterface.configLoaded(rhythmConfigObjectHelper.rhythmAdParameters);
		}
		
	}

	// Helper for doesMatch() to trap exceptions.
	private  static boolean doesMatch(String pattern, String testString) {
		// Pattern.matches needs the whole string to match: "10px" matches \d+(%|px) but "10px;"
		// does not. A null test string or bad pattern throws inside and yields false.
		boolean result = false;
		try {
			result = Pattern.matches(pattern, testString);
		} catch (Exception e) {
			RLog.d("doesMatch ex: " + e);
		}
		return result;
	}

	/**
	 * 
	 * @param jsonString
	 *            The JSONString to check of validity
	 * @param patternValueHashMap
	 *            This is the regex the value fo the key/value pairs
	 * @param patternKeyHashMap
	 *            This is the regex for key
	 * @return True if the match was successful
	 */
	private boolean isValidJson(String jsonString, String patternValueHashMap,
			String patternKeyHashMap) {

		// True only when the text parses as a JSON object whose every key matches the key pattern
		// and every value matches the value pattern; an empty object passes, and unparsable text
		// is reported and yields false. Example for a size: {"width":"40px"} passes, while
		// {"width":"40%"} or {"depth":"40px"} fails.
		if (Util.isNull(jsonString))
			return false;

		String key = null;
		String value = null;

		boolean result = false; // Original state

		try {
			JSONObject json = new JSONObject(jsonString);

			Iterator<?> keys = json.keys();

			if (keys != null) {
				result = true; // Start checking
				while (keys.hasNext()) {

					key = (String) keys.next();
					value = json.getString(key);

					// Once result is false, the next pair takes the else branch and stops the
					// loop, so a failing value anywhere keeps the final result false.
					if (result && doesMatch(patternKeyHashMap, key)) {

						result = doesMatch(patternValueHashMap, value);

					} else {
						result = false;
						break; // No more
					}
				}
			}
		} catch (JSONException e) {
			if(null!=rhythmAdParameters)
				if(null!=rhythmAdParameters.mBrameNoAd)
					rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread());
		}

		return result;
	}

	/**
	 * Need to search for and replace all Macros recursively in all JSONObjects
	 * and JSONArrays - string by string individually.
	 * 
	 * @param objectIn
	 *            Object to examine, run recursively until an String is
	 *            encountered
	 * @param topLevelString
	 *            String value of the top level entry
	 * @param topLevelKey
	 *            Hashmap key where the top level string was found, in order to
	 *            replace potential replacements when key and element are
	 *            urlEncoded.
	 * @throws JSONException
	 */
	private void replaceAllMacros(Object objectIn, String topLevelString,
			String topLevelKey) throws JSONException {

		// topLevelString is only checked for emptiness; each string found below is replaced inside
		// the latest top-level value read by getTopLevelValue.
		if (Util.isNull(topLevelString) || Util.isNull(topLevelKey))
			return;

		// Arrays and objects are walked as copies re-parsed from their text, so changes reach the
		// config only through replaceTopLevelValue.
		if (objectIn instanceof JSONArray) {

			if (objectIn != null) {
				String text = objectIn.toString();

				if (!Util.isNull(text)) {
					JSONArray jsonArray = new JSONArray(text);

					for (int i = 0; i < jsonArray.length(); i++) {
						Object object = jsonArray.get(i);
						if (object != null) {
							replaceAllMacros(object, topLevelString, topLevelKey);
						}
					}
				}
			}
		} else if (objectIn instanceof JSONObject) {

			parseJsonObject(objectIn, topLevelString, topLevelKey);

		} else if (objectIn instanceof String) {

			String text = objectIn.toString();

			// Strings starting with http: or https: get URL-encoded substitutions. String.replace
			// rewrites every copy of this text in the serialized value, so identical strings
			// elsewhere under the same key change together. Example: a plain String entry "size
			// [adWidth]" with adWidth "320" becomes "size 320".
			boolean urlEncode = text.startsWith("http:")
					|| text.startsWith("https:");

			// Replace in the current top level value, which earlier strings may have changed
			String replacedTopLevelValue = getTopLevelValue(topLevelKey).replace(text,
					getMacroReplaced(text, urlEncode));

			replaceTopLevelValue(topLevelKey, replacedTopLevelValue);
		}
	}

	/**
	 * Recurses into each member value of the object's parsed copy; member names are never
	 * macro-expanded.
	 */
	private void parseJsonObject(Object objectInput, String topLevelString,
			String topLevelKey) throws JSONException {

		if (null == objectInput)
			return;

		String text = objectInput.toString();

		if (Util.isNull(text))
			return;

		JSONObject jsonObject = new JSONObject(text);

		Iterator<?> iterator = jsonObject.keys();

		while (iterator.hasNext()) {
			String key = (String) iterator.next();

			Object object = jsonObject.get(key);

			replaceAllMacros(object, topLevelString, topLevelKey);
		}
	}

	/**
	 * Stores the rewritten text back in the entry's original type: re-parsed as JSONArray or
	 * JSONObject for those, as-is for a String. Empty text leaves a JSON entry unchanged, a null
	 * or missing entry is left alone, and other value types are never rewritten.
	 */
	private void replaceTopLevelValue(String topLevelKey, String value)
			throws JSONException {

		synchronized (RhythmAdParameters.configLock) {

			if (configKeyValuePairs != null) {

				Object object = configKeyValuePairs.get(topLevelKey);

				if (object == null) {
					return; // Nothing to do
				} else if (object instanceof JSONArray) {
					// Parse as array
					if (!Util.isNull(value)) {
						configKeyValuePairs.put(topLevelKey, new JSONArray(
								value));// Got its Substitutes
					}

				} else if (object instanceof JSONObject) {

					if (!Util.isNull(value)) {
						// Parse as JSONObject
						configKeyValuePairs.put(topLevelKey, new JSONObject(
								value));
					}
				} else if (object instanceof String) {

					String text = value;

					configKeyValuePairs.put(topLevelKey, text);

				}
			}
		}
	}

	private String getTopLevelValue(String key) {

		synchronized (RhythmAdParameters.configLock) {

			if (configKeyValuePairs != null
					&& configKeyValuePairs.containsKey(key)) {

				Object object = configKeyValuePairs.get(key);

				String value = null;

				if (object == null) {
					RLog.d("configKeyValuePairs had key " + key
							+ " with a value of null");
				} else {
					value = object.toString();

					if (value != null) {

						value = value.replace("\\/\\/", "//");
						value = value.replace("\\/", "/");
					}
				}
				return value;
			}
			return null;
		}
	}

	/**
	 * Method for doing Value Mapping of JSONObject "AdMediation" Key. Each
	 * mediation entry gets its values mapped by "deviceType", orientation and
	 * "valueMapping", and its name, url and headers macro replaced.
	 * 
	 * @throws JSONException
	 */
	private void doValueMappingForAdMediation(String key) throws JSONException {

		// Rebuilds adMediation as {mediationName: [entry, ...]}, where each entry keeps only
		// deviceType, valueMapping, name, url and headers; other fields, non-array mediation
		// values and array items that are not objects are dropped.
		JSONObject finalJsonObject = new JSONObject();

		String tempValue = getTopLevelValue(key);

		if (Util.isNull(tempValue))
			return; // Invalid

		JSONObject mediations = new JSONObject(tempValue);

		Iterator<?> keys = mediations.keys();

		while (keys.hasNext()) {

			String mediationName = (String) keys.next();

			JSONArray arrayObj = null;

			if (Util.jsonHasArray(mediations, mediationName))
				arrayObj = mediations.getJSONArray(mediationName);

			if (arrayObj != null) {
				JSONArray nameArrayObj = new JSONArray();

				for (int i = 0; i < arrayObj.length(); i++) {

					JSONObject mediationObj = null;

					JSONObject finalMediationObject = new JSONObject();

					try {
						mediationObj = arrayObj.getJSONObject(i);
					} catch (JSONException e) {
						RLog.d("JSONException in mediations.getJSONObject: " + e);
						if(null!=rhythmAdParameters)
							if(null!=rhythmAdParameters.mBrameNoAd)
								rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread());
					}

					if (mediationObj == null)
						continue;

					// Mapping state is reset per entry so one entry's device or value mappings
					// never apply to the next.
					useValueMappedHashMap = false;
					valueMappedUserAndSdKHashMap.clear();

					if (mediationObj.has("deviceType")) {

						final JSONObject deviceTypeObject = mediationObj.getJSONObject("deviceType");

						if (null != deviceTypeObject
								&& null != sdkHashMap
								&& null != valueMappedUserAndSdKHashMap) {

							finalMediationObject.put("deviceType",deviceTypeObject);

							// The SDK deviceType and orientation select a block of direct
							// overrides. Example: with deviceType "tablet" and orientation
							// "landscape", {"tablet":{"landscape":{"adWidth":"1024"}}} maps
							// [adWidth] to "1024" for this entry. These are put before
							// valueMapping runs, so they win over it for the same key.
							String deviceType = sdkHashMap.get("deviceType");

							if (deviceTypeObject.has(deviceType)) {
								JSONObject type = deviceTypeObject.getJSONObject(deviceType);

								if (null != type) {
									String orientation = sdkHashMap.get("orientation");

									if (type.has(orientation)) {

										JSONObject orientObj = type.getJSONObject(orientation);
										useValueMappedHashMap = true;
										final Iterator<String> valueMappingKeys = orientObj.keys();

										while (valueMappingKeys.hasNext()) {
											final String valueMappingKey = valueMappingKeys.next();
											final String valueMappingKeyValue = orientObj.getString(valueMappingKey);
											valueMappedUserAndSdKHashMap.put(valueMappingKey,valueMappingKeyValue);
										}
									}
								}
							}

						}
					}

					// valueMapping alone also switches mapping on; its pairs are added only for
					// keys not yet mapped.
					if (mediationObj.has("valueMapping")) {
						RLog.i(" ===========This key " + key + " needs valueMapping=========="+ mediationName);
						useValueMappedHashMap = true;

						if (mediationObj.has("valueMapping")) {
							JSONObject jsonObject = mediationObj.getJSONObject("valueMapping");
						    finalMediationObject.put("valueMapping",jsonObject);	
							mapHashMapValues(jsonObject);
						}
					}

					try {

						if (mediationObj.has("name")) {
							
							String name = mediationObj.getString("name");

							name = getMacroReplaced(name, false);
							
							finalMediationObject.put("name", name);

						}

						if (mediationObj.has("url")) {

							String url = mediationObj.getString("url");

							// Only the url gets URL-encoded substitutions; name and header values
							// are expanded without encoding, all using this entry's mappings.
							url = getMacroReplaced(url, true);
						
							finalMediationObject.put("url", url);

						}

						if (mediationObj.has("headers")) {

							String headers = mediationObj.getString("headers");

							if (!Util.isNull(headers)) {

								// Headers are re-parsed from their string form, each value is
								// expanded in place and the rewritten object stored.
								JSONObject jsonObject = new JSONObject(headers);

								final Iterator<String> iterator = jsonObject.keys();

								while (iterator.hasNext()) {
									final String jsonKey = iterator.next();
									String jsonValue = jsonObject.getString(jsonKey);
									jsonValue = getMacroReplaced(jsonValue,false);
									jsonObject.put(jsonKey, jsonValue);
								}
								
								finalMediationObject.put("headers", jsonObject);
							}
						}

					} catch (JSONException e) {
						// A failure in name, url or headers is reported and the entry is still
						// added with whatever fields were set before it.
						RLog.d("JSONException in doValueMappingForAdMediation(): "+ e);
						if(null!=rhythmAdParameters)
							if(null!=rhythmAdParameters.mBrameNoAd)
								rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread());

					} catch (Exception e) {
						if(null!=rhythmAdParameters)
							if(null!=rhythmAdParameters.mBrameNoAd)
								rhythmAdParameters.mBrameNoAd.reportException(e,Thread.currentThread());
					}

					nameArrayObj.put(finalMediationObject);

				}

				finalJsonObject.put(mediationName, nameArrayObj);
			}
		}
		
		// Cleared after the loop so later getMacroReplaced calls see no mappings; the rebuilt
		// object then replaces the adMediation entry in the config.
		useValueMappedHashMap = false;
		valueMappedUserAndSdKHashMap.clear();

		replaceTopLevelValue("adMediation", finalJsonObject.toString());
		RLog.d("======== mediation object==================== "+ getTopLevelValue("adMediation"));
	}
}
