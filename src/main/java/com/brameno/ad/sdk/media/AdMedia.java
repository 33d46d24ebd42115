/*
 * Extends Media with per-event tracking tables, a video-click table, a set of fired flags and
 * display options. getTrackingUrls flattens every campaign's URL list for one event into a single
 * list.
 */
package com.brameno.ad.sdk.media;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdMedia extends Media {
	public HashMap<String, HashMap<String, String>> adDetails;
	private boolean vcr_opt;

	public static String VIDEO_CUSTOM_CLICK = "cusomtClicks";
	public static String RHYTHM_COMPLETION = "rhythmCompletion";
	public static String VIDEO_CLICK_THROUGH = "clickThrough";

	private boolean custom_overlay = false;
	
	private int landingPageBackgroundColor;

	public HashMap<String, HashMap<String, List<String>>> allVideoClicksTable = new HashMap<String, HashMap<String, List<String>>>();

	public HashMap<String, HashMap<String, List<String>>> alltrackingUrlTable = new HashMap<String, HashMap<String, List<String>>>();

	public AdMedia(String url, String base, int bitrate) {
		super(url, base, bitrate);
		vcr_opt = true;
		// -1 marks that no landing page background colour has been set.
		landingPageBackgroundColor = -1;
		resetFiredTrackingUrlsArray();
	}

	/**
	 * Field initializers run before the constructor body, so this four-slot array already exists
	 * when the constructor resets it.
	 */
	public boolean[] firedTrackingUrlsArray = new boolean[4];

	private void resetFiredTrackingUrlsArray() {
		for (int i = 0; i < firedTrackingUrlsArray.length;) {
			firedTrackingUrlsArray[i] = false;
			i++;
		}
	}
	
	private boolean isStartAndAdAckFired = false;


	/**
	 * Unknown events and empty or null campaign lists add nothing, so the result may be an empty
	 * list, never null. URL order follows HashMap iteration over campaigns, so it is not stable
	 * across campaigns.
	 */
	public final Iterable<String> getTrackingUrls(String event) {
		HashMap<String, List<String>> adUrlTable = alltrackingUrlTable
				.get(event);
		List<String> urls = new ArrayList<String>();
		if (adUrlTable != null) {
			Set<Map.Entry<String, List<String>>> campaignSet = adUrlTable
					.entrySet();
			for (Map.Entry<String, List<String>> camEntry : campaignSet) {
				if (camEntry != null) {					
					List<String> urlList = camEntry.getValue();
					if (urlList != null && urlList.size() != 0) {
						urls.addAll(urlList);
					}
				}
			}
		}
		return urls;
	}
}
