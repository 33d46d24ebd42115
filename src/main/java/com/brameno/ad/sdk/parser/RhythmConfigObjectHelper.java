/*
 * Reads JSON-encoded settings from the config map shared with a RhythmAdParameters and writes
 * typed results back onto that object: the ad type, animation name, mediation entries, tracking
 * entries grouped by event and VAST tracking headers per host. Every setter gets its raw text
 * through getValue, parses it with org.json and stores the outcome in rhythmAdParameters.
 * setAdMediation needs an ad type, so it runs setAdType first when none is set, then merges that
 * type's defaults into the config map before reading the mediation list. Some JSON failures reach
 * the caller; others are logged and passed to BrameNoAd.reportException.
 */
package com.brameno.ad.sdk.parser;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.config.AdMediation;
import com.brameno.ad.sdk.config.Headers;
import com.brameno.ad.sdk.config.Tracking;
import com.brameno.ad.sdk.settings.RhythmAdParameters;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This helper class will set the configuration properties into rhythmAdParameters object.
 * e.g all json properties to RhythmAdParameters.
 */
final public class RhythmConfigObjectHelper
{
	/**
	 * Filled only by setUiHashMap, holding each requested config key whose value is not null per
	 * Util.isNull.
	 */
	HashMap<String, String> uiHashMap = new HashMap<String, String>();
	RhythmAdParameters rhythmAdParameters = null;
	RhythmConfigHelper rhythmConfigHelper = null;
	/**
	 * Same map object as rhythmAdParameters.configKeyValuePairs (assigned by reference in the
	 * constructor), so defaults put here by setMediationTypeDefaults are seen through
	 * rhythmAdParameters too.
	 */
	private HashMap<String, Object> configKeyValuePairs;

	/**
	 * Constructor
	 * 
	 * @param rhythmConfigHelper RhythmConfigHelper instance.
	 * @param rhythmAdParameters RhythmAdParameters instance.
	 */
	public RhythmConfigObjectHelper(final RhythmConfigHelper rhythmConfigHelper, final RhythmAdParameters rhythmAdParameters)
	{
		this.rhythmAdParameters = rhythmAdParameters;
		this.rhythmConfigHelper = rhythmConfigHelper;
		// Dereferences rhythmAdParameters, so a null argument throws NullPointerException here.
		this.configKeyValuePairs = rhythmAdParameters.configKeyValuePairs;
	}

	/**
	 * Getting the value for particular key
	 * 
	 * @param key Key
	 * @return Value for Key
	 */
	final String getValue(final String key)
	{
		Object value = configKeyValuePairs.get(key);
		if (value != null)
		{
			// toString lets non-string values, such as numbers or nested JSON, reach callers as
			// text for re-parsing.
			return value.toString();
		}

		// An absent key or a null value gives an empty string, so callers never receive null.
		return "";
	}

	/**
	 * Setting the ad type
	 * 
	 * @throws JSONException Exception for JSON Failure
	 */
	final void setAdType() throws JSONException
	{
		String adMediationTypes = getValue("adMediationTypes");

		if (!Util.isNull(adMediationTypes))
		{
			// Expects an object keyed by ad type, each value an object holding a "placement"
			// array; a value that is not an object makes getJSONObject throw to the caller.
			JSONObject adMediationTypesObj = new JSONObject(adMediationTypes);

			for (Iterator<String> iterator = adMediationTypesObj.keys();iterator.hasNext();)
			{
				String adType = iterator.next();

				JSONObject jsonObject = adMediationTypesObj.getJSONObject(adType);

				if (Util.jsonHasArray(jsonObject, "placement"))
				{
					JSONArray placementArray = jsonObject.getJSONArray("placement");

					if (!Util.isNull(adType) && placementArray != null && placementArray.length() > 0)
					{
						// Called once per ad type, so when several types list the configured
						// placement, adType ends as whichever one the key iterator yields last.
						setAdType(adType, placementArray);
					}
				}
			}
		}

		RLog.d("Ad Type : " + RhythmAdParameters.getValidString(rhythmAdParameters.adType));
	}

	private void setAdType(final String adType, final JSONArray placementArray) throws JSONException
	{
		if (configKeyValuePairs.get("placement") != null)
		{
			// Only the configured placement is trimmed, not the array entries: " home " matches
			// "HOME" but not " home".
			String adPlacement = configKeyValuePairs.get("placement").toString().trim();

			// Keeps scanning after a match; this only repeats the same assignment.
			for (int i = 0;i < placementArray.length();i++)
			{
				if (placementArray.getString(i).equalsIgnoreCase(adPlacement))
				{
					rhythmAdParameters.adType = adType;
				}
			}
		}
	}

	/**
	 * Setting up UI hash map
	 * 
	 * @param key Key for UI Hash
	 * @throws JSONException Exception for JSON Failure
	 */
	final void setUiHashMap(final String key) throws JSONException
	{
		// An empty or null value leaves any earlier entry for the key in place rather than
		// removing it.
		String uiValue = getValue(key);
		if (!Util.isNull(uiValue))
		{
			uiHashMap.put(key, uiValue);
		}
	}

	/**
	 * Processing the tracking parameters
	 * 
	 * @param trackingLevel tracking level
	 */
	final void setTracking(final String trackingLevel)
	{
		HashMap<String, ArrayList<Tracking>> trackingHashMap = null;
		// The config key named by trackingLevel must hold a JSON array of tracking blocks; any
		// parse error drops to the catch below.
		String tracking = getValue(trackingLevel);
		if (!Util.isNull(tracking))
		{
			try
			{
				JSONArray trackingBlockArray = new JSONArray(tracking);
				if (trackingBlockArray.length() > 0)
				{
					for (int i = 0;i < trackingBlockArray.length();i++)
					{
						JSONObject trackingBlock = trackingBlockArray.getJSONObject(i);

						if (trackingBlock != null)
						{
							final Tracking trackingObj = new Tracking();

							if (trackingBlock.has("name"))
							{
								trackingObj.name = trackingBlock.getString("name");

								RLog.d("Tracking name  : " + trackingObj.name);
							}

							if (trackingBlock.has("url"))
							{
								// A block without "url" is skipped entirely, even if it has a name
								// or events.
								String trackingUrl = trackingBlock.getString("url");

								if (trackingBlock.has("post"))
								{
									trackingObj.post = trackingBlock.getString("post");
								}

								if (trackingBlock.has("post_data"))
								{
									trackingObj.post_data = trackingBlock.getString("post_data");
								}

								// The post fields are already set on trackingObj, but the object
								// is only stored when the url is non-empty.
								if (!Util.isNull(trackingUrl))
								{
									if (trackingBlock.has("type"))
									{
										trackingObj.type = trackingBlock.getString("type");
									}

									trackingObj.url = trackingUrl;
									trackingObj.trackingLevel = trackingLevel;

									if (trackingBlock.has("timeIntervalSec"))
									{
										trackingObj.timeInterval = trackingBlock.getString("timeIntervalSec");
									}

									if (trackingBlock.has("headers"))
									{
										JSONObject headersBlock = trackingBlock.getJSONObject("headers");
										if (headersBlock != null)
										{
											trackingObj.headers = getHeaders(headersBlock);
										}
									}

									RLog.d("Tracking url : " + trackingUrl);
									RLog.d("Tracking timeInterval  : " + trackingObj.timeInterval);
									RLog.d("Tracking headers  : " + trackingObj.headers);
									RLog.d("Tracking type  : " + trackingObj.type);
									RLog.d("Tracking level  : " + trackingObj.trackingLevel);

									if (Util.jsonHasArray(trackingBlock, "event"))
									{
										final JSONArray eventBlock = trackingBlock.getJSONArray("event");

										// The same Tracking object is added under every listed
										// event, and its event field ends as the last one:
										// ["start","complete"] files one shared object under both
										// keys with event "complete".
										for (int e = 0;e < eventBlock.length();e++)
										{
											final String event = eventBlock.getString(e);

											trackingObj.event = event;

											RLog.d("Tracking event  : " + event);

											// The list is looked up in the map returned by
											// getTrackingHashMap, but the put below writes to the
											// trackingHashMap field directly.
											trackingHashMap = rhythmAdParameters.getTrackingHashMap();
											ArrayList<Tracking> trackingList = new ArrayList<Tracking>();

											// Appends to an existing list so several blocks for
											// one event all get kept in order.
											if (trackingHashMap.containsKey(event))
											{
												trackingList = trackingHashMap.get(event);
											}

											trackingList.add(trackingObj);

											if (trackingList == null)
											{
												rhythmAdParameters.trackingHashMap = new HashMap<String, ArrayList<Tracking>>();
											}

											rhythmAdParameters.trackingHashMap.put(event, trackingList);
										}
									}
								}
							}
						}
					}
				}
			}
			catch (JSONException e)
			{
				// A failure in one block stops the loop, and entries from blocks already processed
				// stay in the map.
				RLog.d("setTracking json exception: " + e);

				if (rhythmAdParameters != null && rhythmAdParameters.mBrameNoAd != null)
				{
					BrameNoAd brameNoAd = rhythmAdParameters.mBrameNoAd;
					Thread.currentThread();
					brameNoAd.reportException(e);
				}
			}
		}

	}

	/**
	 * Returns header map from the header block
	 * 
	 * @param headersBlock Header Block that consists of key, values
	 * @return headers HashMap
	 * @throws JSONException Exception For headers
	 */
	private static HashMap<String, String> getHeaders(final JSONObject headersBlock)
			throws JSONException
	{
		// Copies each header name and value from the JSON object into a HashMap, which keeps no
		// particular order.
		HashMap<String, String> headers = new HashMap<String, String>();
		Iterator<?> keys = headersBlock.keys();

		while (keys.hasNext())
		{
			String key = (String) keys.next();
			String value = headersBlock.getString(key);
			headers.put(key, value);
		}

		return headers;
	}

	/**
	 * Setting AdMediation
	 * 
	 * @throws JSONException Exception for JSON Failure
	 */
	final void setAdMediation() throws JSONException
	{
		RLog.d("adMediation ************************************** ");
		ArrayList<AdMediation> adMediationArray = new ArrayList<AdMediation>();

		// Ad type is taken from the placement only when none is set yet; a type set earlier is
		// kept as is.
		if (Util.isNull(RhythmAdParameters.getValidString(rhythmAdParameters.adType)))
		{
			setAdType();
		}

		// Captured after setAdType so the mediation lookup below uses the derived type.
		String key = RhythmAdParameters.getValidString(rhythmAdParameters.adType);

		try
		{
			String animationName = "";
			String adTypeStr = RhythmAdParameters.getValidString(rhythmAdParameters.adType);
			String adMediationTypes = getValue("adMediationTypes");

			if (!Util.isNull(adMediationTypes))
			{
				JSONObject adMediationTypesObj = new JSONObject(adMediationTypes);

				if (adMediationTypesObj.has(adTypeStr))
				{
					JSONObject jsonObject = adMediationTypesObj.getJSONObject(adTypeStr);

					if (jsonObject != null && jsonObject.has("animationDisplay"))
					{
						animationName = jsonObject.getString("animationDisplay");
					}
				}
			}

			// Assigned even when the type has no "animationDisplay", which resets the field to an
			// empty string.
			rhythmAdParameters.animationDisplay = animationName;

		}
		catch (JSONException e)
		{
			// Animation errors are only logged and reported, so processing continues with defaults
			// and mediation.
			RLog.d("setAnimationDisplay json exception: " + e);

			if (rhythmAdParameters != null && rhythmAdParameters.mBrameNoAd != null)
			{
				BrameNoAd brameNoAd = rhythmAdParameters.mBrameNoAd;
				Thread.currentThread();
				brameNoAd.reportException(e);
			}
		}

		// Runs before "adMediation" is read, so a type default stored under that key is used
		// unless the app supplied it.
		setMediationTypeDefaults();

		String adMediationLevel = getValue("adMediation");

		if (!Util.isNull(adMediationLevel))
		{
			JSONObject adMediationLevelObj = new JSONObject(adMediationLevel);

			// With no ad type, adMediationUrls is left untouched; with a type but no matching
			// array, it is replaced by an empty list.
			if (!Util.isNull(key))
			{
				if (Util.jsonHasArray(adMediationLevelObj, key))
				{
					JSONArray adMedations = adMediationLevelObj.getJSONArray(key);
					for (int i = 0;i < adMedations.length();i++)
					{
						// Added even when the element lacks name, url or headers, so list
						// positions match the JSON array.
						AdMediation adMediation = new AdMediation();
						JSONObject adMediationObj = adMedations.getJSONObject(i);
						if (adMediationObj != null)
						{
							if (adMediationObj.has("name"))
							{
								adMediation.name = adMediationObj.getString("name");
							}

							if (adMediationObj.has("url"))
							{
								adMediation.url = adMediationObj.getString("url");

								RLog.d("AdMediation url macro replaced: " + adMediation.url);
							}

							if (adMediationObj.has("headers"))
							{
								JSONObject headersBlock = adMediationObj.getJSONObject("headers");
								if (headersBlock != null)
								{
									// Holds AdMediation.headersLock while assigning headers, so
									// code that also locks on it sees the map only after it is
									// fully assigned.
									synchronized (AdMediation.headersLock)
									{
										adMediation.headers = getHeaders(headersBlock);
										RLog.d("AdMediation headers: " + adMediation.headers);
									}
								}
							}
						}

						adMediationArray.add(adMediation);
					}
				}

				rhythmAdParameters.adMediationUrls = adMediationArray;
			}

			RLog.d("AdMediationUrls : " + rhythmAdParameters.getAdMediationUrls().toString());
		}
	}

	/**
	 * Copies the defaults of the current ad type into the config, unless the app already set them.
	 */
	private void setMediationTypeDefaults()
	{
		try
		{
			String adTypeStr = RhythmAdParameters.getValidString(rhythmAdParameters.adType);
			String adMediationTypes = getValue("adMediationTypes");

			if (!Util.isNull(adMediationTypes))
			{
				JSONObject adMediationTypeObj = new JSONObject(adMediationTypes);

				if (adMediationTypeObj.has(adTypeStr))
				{
					JSONObject jsonObject = adMediationTypeObj.getJSONObject(adTypeStr);

					if (jsonObject != null && jsonObject.has("defaults"))
					{
						JSONObject defaults = jsonObject.getJSONObject("defaults");
						Iterator<?> keys = defaults.keys();
						while (keys.hasNext())
						{
							String key = (String) keys.next();
							String value = defaults.getString(key);

							if (!Util.isNull(value))
							{
								// App-set keys win over type defaults: with defaults
								// {"fullscreen":"true","skip":"5"} and the app setting "skip",
								// only fullscreen is copied.
								if (!rhythmAdParameters.getAppHashMap().containsKey(key))
								{
									configKeyValuePairs.put(key, value);
								}
							}
						}
					}
				}
			}

			// Reads fullscreen whether it came from the defaults or was already in the config,
			// storing it as text.
			if (configKeyValuePairs.containsKey("fullscreen"))
			{
				String fullscreenValue = configKeyValuePairs.get("fullscreen").toString();
				rhythmAdParameters.isFullscreen = fullscreenValue;
				RLog.d("fullscreen: " + rhythmAdParameters.isFullscreen());
			}
		}
		catch (JSONException e)
		{
			// Errors here are logged and reported rather than thrown, so setAdMediation continues
			// to the mediation list.
			RLog.d("setMediationTypeDefaults json exception: " + e);

			if (rhythmAdParameters != null && rhythmAdParameters.mBrameNoAd != null)
			{
				BrameNoAd brameNoAd = rhythmAdParameters.mBrameNoAd;
				Thread.currentThread();
				brameNoAd.reportException(e);
			}
		}
	}

	/**
	 * Setting vast tracking headers
	 * 
	 * @throws JSONException Exception for JSON Failure
	 */
	final void setVastTrackingHeaders() throws JSONException
	{
		HashMap<String, HashMap<String, Headers>> vastTrackingHash = new HashMap<String, HashMap<String, Headers>>();

		String vastTrackingHeadersValue = getValue("vastTrackingHeaders");
		JSONObject validationJSON = new JSONObject();

		if (!Util.isNull(vastTrackingHeadersValue))
		{
			// Expects an object whose keys each map to an array of {host, headers} entries; keys
			// whose value is not an array are skipped.
			JSONObject vastTrackingHeadersObj = new JSONObject(vastTrackingHeadersValue);
			for (Iterator<?> keys = vastTrackingHeadersObj.keys();keys.hasNext();)
			{
				String key = (String) keys.next();
				if (Util.jsonHasArray(vastTrackingHeadersObj, key))
				{
					HashMap<String, Headers> vastHash = new HashMap<String, Headers>();
					JSONArray headersArray = vastTrackingHeadersObj.getJSONArray(key);
					JSONArray vastTrackingArray = new JSONArray();

					for (int i = 0;i < headersArray.length();i++)
					{
						JSONObject validationObj = new JSONObject();
						JSONObject headersObj = headersArray.getJSONObject(i);
						if (headersObj != null)
						{
							Headers vastHeaderObj = new Headers();
							if (headersObj.has("host"))
							{
								// Entries without "host" are ignored; a later entry with the same
								// host replaces the earlier one in vastHash.
								String host = headersObj.getString("host");
								vastHeaderObj.host = host;

								if (headersObj.has("headers"))
								{
									// The headers value is read as text and parsed again as its
									// own JSON object before being copied.
									String vastHeaders = headersObj.getString("headers");
									if (!Util.isNull(vastHeaders))
									{
										vastHeaderObj.vastTrackingHeaders = getHeaders(new JSONObject(vastHeaders));
										vastHash.put(host, vastHeaderObj);
									}
								}

								validationObj.put("host", host);
								validationObj.put("headers", vastHeaderObj.vastTrackingHeaders);
								vastTrackingArray.put(validationObj);
							}
						}
					}

					vastTrackingHash.put(key, vastHash);
					validationJSON.put(key, vastTrackingArray);
				}
			}

			// Replaced only when the config value is present; otherwise the earlier
			// vastTrackingHeaders stays and is logged below.
			rhythmAdParameters.vastTrackingHeaders = vastTrackingHash;

		}

		RLog.d("vastTrackingHeaders Macro Replaced : " + rhythmAdParameters.vastTrackingHeaders.toString());
	}
}
