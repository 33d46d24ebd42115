package com.brameno.ad.sdk.view;

import android.net.Uri;

import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ClickHandler {
	
	// Refers to all the event type that can be fired in a VPAID complaint webview
	public enum ClickEventType {
		/**
		 * Constant names are matched exactly, case included, against a URL host by valueOf, so
		 * renaming or re-casing one stops that event from being recognised.
		 */
		onAdLoaded,
		onAdLog,
		onAdPaused,
		onAdPlaying,
		onAdError,
		onAdMediaFile,
		onAdUserAcceptInvitation,
		onAdUserClose,
		onAdSkippableStateChange,
		onAdExpandedChange,
		onAdSizeChange,
		onAdDurationChange,
		onAdRemainingTimeChange,
		onAdClickThru,
		onAdVideoStart,
		onAdVideoFirstQuartile,
		onAdVideoMidpoint,
		onAdVideoThirdQuartile,
		onAdVideoComplete,
		onAdStarted,
		onAdStopped,
		onAdSkipped,
		onAdImpression,
		onAdExtVibrate,
		clickSkip,
		createTimer,
		onAdExtCountDownTimerVisible,
		onAdExtMapURLRequest,
		onAdExtUnMapURLRequest,
		onDeviceBackButtonPressed,
		onAdExtTapToSMS,
		onAdExtFireTrackingUrl,
		//MRAID
		open,
		close,
		useCustomClose,
		expand,
		AdExpanded,
		AdUnExpanded,
		AdClosed,
		resize,
		playVideo,
		setOrientationProperties,
		available,
	};
	// Just parse the event command and determine whether you need handle the
	// event
	private static ClickEventType getCmdEvent(String cmd) {

		RLog.d("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$ " + cmd);
		// Stays null for an unknown or null name, because valueOf throws for both and those
		// exceptions are swallowed.
		ClickEventType clickEvent = null;
		try {
				clickEvent = ClickEventType.valueOf(cmd);// return correct enum
		} catch (IllegalArgumentException e) {
			// An unknown event name has no enum constant, so null is returned.
			// For VAST 3.0 if new events are added you may need to add the
			// corresponding enums.
		} catch (NullPointerException e) {

		}

		return clickEvent;
	}

	public static ClickEventType getEventType(String clickUrl) {
		ClickEventType clickEvent = null;

		/*
		There are two scheme that will be coming in
		1) vpaid
		2) Any other scheme for native (If the developer wants to handle the message in code)
		In case of vpaid type If there wants to handle some specific event vs just go to the url we need to handle it
		*/
		
		if (!Util.isNull(clickUrl)) {
			Uri clickUri = Uri.parse(clickUrl);
			if (clickUri != null) {
				String scheme = clickUri.getScheme();
				String host = clickUri.getHost(); // host refers to the eventType
		
				if (null != scheme && null != host) {
					clickEvent = getCmdEvent(host);
				}
			}
		}

		return clickEvent;
	}

	public static String getQueryParameters(String clickUrl, String paramKey) {
		String queryParam = "";
		if (!Util.isNull(clickUrl)) {
			Uri clickUri = Uri.parse(clickUrl);
			if (clickUri != null) {
				// Returns "" only for a null or empty URL. A URL without this key gives null, and
				// a present value comes back decoded.
				queryParam = clickUri.getQueryParameter(paramKey);
			}
		}
		return queryParam;
	}

	//It takes the hashmap of values from the vpaid name/value parameters and need to generate the string by concatinating it and convert it to the querybstring
	public static String getConvertedVpaidEventQueryString (HashMap<String, String> vpaidEventParams)
	{
		// An empty map gives "". Otherwise pairs are joined in HashMap order, not encoded, so
		// {a=1, b=2} gives "?a=1&b=2" or "?b=2&a=1".
		StringBuilder vpaidStr = new StringBuilder();
		int i = 0;
		Iterator<String> it = vpaidEventParams.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			if (i == 0)
			{
				vpaidStr.append("?");
			}
			i++;
			String value = vpaidEventParams.get(key);
			vpaidStr.append(key);
			vpaidStr.append("=");
			vpaidStr.append(value);
			// i counts the pairs written so far, so "&" follows every pair but the last.
			if (i != vpaidEventParams.size())
			{
				vpaidStr.append("&");
			}
		}
		
		return vpaidStr.toString();
	}
	
	public static String getUriScheme(String clickUrl) 
	{
		String scheme = "";
		if (!Util.isNull(clickUrl)) {
			Uri clickUri = Uri.parse(clickUrl);
			if (clickUri != null) {
				scheme = (clickUri.getScheme() != null)?clickUri.getScheme():"";
			}
		}
		return scheme;
		
	}	
	
	public static String getHost (String clickUrl) 
	{
		String host = "";
		if (!Util.isNull(clickUrl)) {
			Uri clickUri = Uri.parse(clickUrl);
			if (clickUri != null) {
				host = (clickUri.getHost() != null)?clickUri.getHost():"";
			}
		}
		return host;
		
	}
	
	public static HashMap<String, String> getVpaidEventParams (String _url) {
		// Never returns null. A null or empty URL gives an empty map.
		HashMap<String, String> vpaidEventParams = new HashMap<String, String> ();
		
		if (!Util.isNull(_url)) {
			Uri clickUri = Uri.parse(_url);
			if (clickUri != null) {
				Set<String> qParamNames = clickUri.getQueryParameterNames();
				if (qParamNames != null)
				{
					for (String paramName:qParamNames)
					{
						// A name repeated in the query keeps only its first value.
						vpaidEventParams.put(paramName, clickUri.getQueryParameter(paramName));
					}
				}
			}
		}
		return vpaidEventParams;
	}
}
