/*
 * Builds and sends HTTP requests to the ad server and its tracking endpoints. addSDKSettings fills
 * sdkSettingsHashmap with device, app and advertising-ID parameters. getUrlConnection opens a
 * connection and applies either the AdMediation headers or a default User-Agent header;
 * directLoadUrl and AdRequestRunnable then connect and, on HTTP 200, pass the body to
 * processResponse, which feeds a lazily created RhythmAdResponseParser. executeTrackingUrl fires
 * tracking URLs on JobRunner after macro replacement done under a class-wide lock. Failures go to
 * the listener through dataNotLoaded, and unexpected exceptions also go to mBrameNoAd.
 */
package com.brameno.ad.sdk.remote;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.brameno.ad.sdk.config.AdMediation;
import com.brameno.ad.sdk.parser.RhythmAdResponseParser;
import com.brameno.ad.sdk.parser.RhythmConfigHelper;
import com.brameno.ad.sdk.settings.RhythmAdParameters;
import com.brameno.ad.sdk.util.JobRunner;
import com.brameno.ad.sdk.util.NoAdReason;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

/**
 * 
 * Communicates with the Ad server via HTTP. 
 *
 */
public final class RhythmAdServerAPI
{

	/**
	 * Static, so the opt-out flag and advertising ID fetched by one instance are reused by every
	 * instance in the process; googlePlayServicesId stays empty until a lookup succeeds.
	 */
	private static Boolean isLimitAdTrackingEnabled = false;
	private static String googlePlayServicesId = "";
	public HashMap<String, String> sdkSettingsHashmap; // request parameters collected by addSDKSettings
	public RhythmAdServerInterface rhythmAdServerInterface;
	public RhythmLocationManager rhythmLocationTracker;
	private RhythmAdResponseParser rhythmAdResponseParser; // parses the ad server responses

	private static final String GZIP = "gzip";
	/**
	 * Class-wide lock: tracking jobs from all instances do macro replacement and header setup one
	 * at a time, while the connect itself runs after the lock is released.
	 */
	static final Object TrackEventLock = new Object();

	/**
	 * While null, setRequestProperty sets no headers at all on ad requests, not even the defaults.
	 */
	public AdMediation adMediation = null;
	/**
	 * directLoadUrl clears this and nothing in this class sets it back; while false,
	 * setRequestProperty empties the shared AdMediation header map, so requests fall back to the
	 * default headers.
	 */
	public boolean useHeaders = true;
	
	private Context context;
	public RhythmAdParameters rhythmAdParameters = null;

	public RhythmAdServerAPI()
	{
	}

	public RhythmAdServerAPI(Context context, RhythmAdParameters rhythmAdParameters)
	{
		this.context = context;
		this.rhythmAdParameters = rhythmAdParameters;
	}

	/**
	 * Forwards to the listener field; with no listener the report is dropped.
	 */
	public void dataNotLoaded(NoAdReason noAdReason, String[] debugInformation)
	{
		if (rhythmAdServerInterface != null)
		{
			rhythmAdServerInterface.dataNotLoaded(noAdReason, debugInformation);
		}
	}


	/**
	 * Loads a tracking URL in the background.
	 */
	public void executeTrackingUrl(final String event, final String trackingUrl, final HashMap<String, String> headerHashMap, 
			final RhythmAdServerInterface rhythmAdServerInterface, final HashMap<String, String> mediationHashmap)
	{
		if (!Util.isNull(trackingUrl))
		{
			// Macro replacement and header setup are serialized on TrackEventLock.

			JobRunner.instance.submit(new Runnable() {

				@Override
				public void run() {
					HttpURLConnection urlConnection = null;
					// Declared outside the lock so the catch blocks can log the macro-replaced
					// URL; it stays empty if the failure comes before replacement.
					String url = "";
					try
					{
						synchronized(TrackEventLock)
						{
							RLog.d("Event " + event + " has the TrackEventLock lock");
							RhythmConfigHelper configHelper = new RhythmConfigHelper(rhythmAdParameters);
							
							// The URL is replaced with the flag true and header values below with
							// false; an empty result skips the request entirely.
							url = configHelper.getMacroReplacedInTrackingUrl(trackingUrl, true, mediationHashmap);
							RLog.d( "Executing Tracking URL " + url );
							if (!Util.isNull(url))
							{
								// A non-HTTP scheme fails this cast and lands in the general
								// Exception catch, which also reports to mBrameNoAd.
								urlConnection = (HttpURLConnection) new URL(url).openConnection();
								if(urlConnection != null){
									// Only the connect timeout is set here; reading the response
									// code below uses the connection's default read timeout.
									urlConnection.setConnectTimeout(10000);
									// Caller-supplied header values are macro-replaced and written
									// back into the caller's own map, so the caller sees the
									// replaced values afterwards; a null or empty map is swapped
									// for a fresh default map.
									HashMap<String, String> effectiveHeaders = headerHashMap;
									if(effectiveHeaders == null || effectiveHeaders.isEmpty())
									{
										effectiveHeaders = RhythmAdServerAPI.getDefaultHeaders();
									}
									if(effectiveHeaders != null)
									{									
										Iterator<String> keys = effectiveHeaders.keySet().iterator();
										while(keys.hasNext())
										{
											String key = keys.next();
											String value = effectiveHeaders.get(key);
											value = configHelper.getMacroReplacedInTrackingUrl(value, false, mediationHashmap);
											// Replacing the value of an existing key is not a
											// structural change, so the keySet iterator stays
											// valid.
											effectiveHeaders.put(key, value);									
											urlConnection.setRequestProperty(key, value);												
										}										
									}
									if(rhythmAdServerInterface != null)
									{
										if(effectiveHeaders != null)
										{
											dispatchLog(rhythmAdServerInterface, url + "\n" + effectiveHeaders.toString());
										}
										else
										{
											dispatchLog(rhythmAdServerInterface, url);
										}
									}
									RLog.d("======Event tracking headers =================== " + effectiveHeaders);
									RLog.d("Event " + event + " is releasing the TrackEventLock lock");
								}
							}
						}
						// Connecting outside the lock means a slow tracking server blocks only
						// this job, not other events waiting for TrackEventLock.
						if(urlConnection != null){
							urlConnection.connect();
							// getResponseCode waits for the response; the code is only logged, and
							// no status counts as a failure.
							RLog.d("Tracking URL Response code" + urlConnection.getResponseCode() + " - " + url); 
						}
					}
					catch (IOException ex)
					{
						// I/O failures are only logged; any other exception is also reported to
						// mBrameNoAd.
						RLog.e(ex,"Error executeTrackingUrl %s", url);
					}
					catch (Exception e)
					{
						RLog.e(e,"AdServer error");
						if (rhythmAdParameters != null && rhythmAdParameters.mBrameNoAd != null)
						{
							rhythmAdParameters.mBrameNoAd.reportException(e, "&Function=executeTrackingUrl");
						}
					}
					finally
					{						
						if (urlConnection != null)
						{
							try
							{
								urlConnection.disconnect();
							}
							catch (Exception e)
							{
								RLog.e(e,"AdServer error");
								// reports the exception through the ad instance
								if (rhythmAdParameters != null && rhythmAdParameters.mBrameNoAd != null)
								{
									rhythmAdParameters.mBrameNoAd.reportException(e, "&Function=executeTrackingUrl");
								}
							}
						}
					}
				}
			});			
		}
	}

	/**
	 * Initializes the parser (if not already initialized) and parses the response read from 'url'
	 */
	final void processResponse(InputStream inputStream, String url) throws IOException {
		// Created on the first call, then reused for every later response parsed by this instance.
		if (null == rhythmAdResponseParser) {
			rhythmAdResponseParser = new RhythmAdResponseParser(this);
		}

		rhythmAdResponseParser.parse(inputStream, url);
	}

	/**
	 * Opens a connection to the specified url and applies the request headers
	 * @return the connection, or null if it could not be opened
	 */
	protected URLConnection getUrlConnection(String url, RhythmAdServerInterface rhythmAdServerInterface)
	{
		URLConnection urlConnection = null;

		// Returns null without any report when the url is empty; an IOException from opening or
		// from setRequestProperty is reported to the listener passed in, as AD_SERVER_ERROR.
		if (!Util.isNull(url))
		{
			try
			{
				urlConnection = new URL(url).openConnection();
				if(urlConnection != null){
					setRequestProperty(urlConnection, url);
				}

			}
			catch (IOException ex)
			{
				RLog.e(ex,"Error loading %s", url);
				RLog.e(ex,"AdServer error");
				if (rhythmAdServerInterface != null)
				{
					rhythmAdServerInterface.dataNotLoaded(NoAdReason.AD_SERVER_ERROR, new String[]{"Reason", "Exception", "Exception", ex.getClass().getName(),"ExceptionMessage", ex.getMessage(), "URL", url, "Function", "getUrlConnection"});
				}
			}
		}

		return urlConnection;
	}

	private void setRequestProperty(URLConnection urlConnection, String requestUrl) throws IOException
	{
		if(urlConnection != null)
		{
			// This checks the field listener, not the one passed to getUrlConnection; without it,
			// or without adMediation, the connection gets no headers at all.
			if(rhythmAdServerInterface != null && adMediation != null)
			{	
				// headersLock guards the shared adMediation.headers map while it may be cleared
				// and read.
				synchronized(AdMediation.headersLock)
				{
					HashMap<String, String> headerHashmap = adMediation.headers; 
					// Clearing empties the map held by adMediation itself, so the mediation
					// headers are gone for every later request that reads it, not just for this
					// one.
					if(!useHeaders && headerHashmap != null)
					{
						headerHashmap.clear();
					}
					RLog.d("======admediation headers=================== " + headerHashmap);
					if(headerHashmap != null && !headerHashmap.isEmpty())
					{
						dispatchLog(rhythmAdServerInterface, requestUrl + "\n" + headerHashmap.toString());
						Iterator<String> keys = headerHashmap.keySet().iterator();
						while(keys.hasNext())
						{
							String key = keys.next();
							String value = headerHashmap.get(key);
							urlConnection.setRequestProperty(key, value);
						}
					}
					else
					{
						// Fallback when the mediation map is null, empty or was just cleared: a
						// fresh map holding only User-Agent.
						headerHashmap =  RhythmAdServerAPI.getDefaultHeaders();
						dispatchLog(rhythmAdServerInterface, requestUrl + "\n" + headerHashmap.toString());
						Iterator<String> keys = headerHashmap.keySet().iterator();
						while(keys.hasNext())
						{
							String key = keys.next();
							String value = headerHashmap.get(key);
							urlConnection.setRequestProperty(key, value);
						}
					}	
				}
			}
		}
	}

	/**
	 * Copies the static opt-out flag into the request map as "true" or "false"; a null map is
	 * skipped.
	 */
	private void addTrackOptOut()
	{
		if (null != sdkSettingsHashmap) {
			sdkSettingsHashmap.put("trackOptOut", String.valueOf(isLimitAdTrackingEnabled));
		}		
	}
	/**
	 * Fills the settings Hashmap with the device details sent in the Ad request 
	 */
	public void addSDKSettings()
	{
		// add the Ad SDK Settings
		sdkSettingsHashmap.put("bundleId", context.getPackageName());
		// sdkSettingsHashmap and context must be set before this call; these puts use them without
		// null checks, unlike the guarded steps further down.
		sdkSettingsHashmap.put("userAgent", Util.userAgent);
		sdkSettingsHashmap.put("networkType", Util.getNetworkType(context));
		sdkSettingsHashmap.put("cache_control", "no-transform");
		sdkSettingsHashmap.put("encoding", GZIP);
		sdkSettingsHashmap.put("deviceLanguage", Util.getDeviceLanguage());
		String sdkVersion = "6.4";
		sdkVersion = sdkVersion.trim();
		sdkSettingsHashmap.put("sdkVersion", sdkVersion);

		String appName = "";
		try
		{
			ApplicationInfo appInfo = context.getApplicationInfo();
			if (appInfo != null)
			{
				try
				{
					// getString throws when labelRes does not name a string resource; the
					// exception is only logged, then the package manager label is tried, and the
					// package name is the last fallback.
					appName = context.getString(appInfo.labelRes);
				}
				catch (Exception e)
				{
					RLog.d("addSDKSettings appName ex: " + e);
				}

				if (Util.isNull(appName))
				{
					appName = context.getPackageManager().getApplicationLabel(appInfo).toString();
				}
			}

			if (Util.isNull(appName))
			{
				appName = context.getPackageName();
			}
		}
		catch (Exception e)
		{
			RLog.d("addSDKSettings ex: " + e);
			Thread.currentThread();
			reportException(e);
		}
		sdkSettingsHashmap.put("appName", appName);
		// add screen dimensions
		sdkSettingsHashmap.put("screenWidth", Util.getScreenWidth());
		sdkSettingsHashmap.put("screenHeight", Util.getScreenHeight());
		sdkSettingsHashmap.put("carrierName", Util.getCarrierName(context));
		sdkSettingsHashmap.put("platform", "Android");			

		// add the cachebuster
		sdkSettingsHashmap.put("cacheBuster", String.valueOf(Math.round(Math.floor(Math.random() * 10000000))));
		sdkSettingsHashmap.put("osVersion", String.valueOf(Build.VERSION.RELEASE));
		sdkSettingsHashmap.put("deviceModel", Util.getDeviceName());
		sdkSettingsHashmap.put("deviceType", Util.getDeviceType(context));
		sdkSettingsHashmap.put("orientation", Util.getOrientation(context));
		sdkSettingsHashmap.put("interceptProxy", "true");
		String sdkAdRequestId= ""; 
		try
		{
			// Each call makes a new UUID, so every ad request carries its own id; if generation
			// fails, the id is sent as an empty string.
			sdkAdRequestId = UUID.randomUUID().toString();
		}
		catch(Exception ex)
		{
			RLog.e("randomUUID ex:", ex);	
		}
		sdkSettingsHashmap.put("sdkAdRequestId",sdkAdRequestId);

		// add lat and lon when a location is known
		try
		{
			// Lat and lon are added only when both are non-zero, so a position exactly on the
			// equator or the prime meridian is left out too; any exception here is only logged.
			if (null != sdkSettingsHashmap && rhythmLocationTracker.getLatitude() != 0.0 && rhythmLocationTracker.getLongitude() != 0.0)
			{

				sdkSettingsHashmap.put("lat", String.valueOf(rhythmLocationTracker.getLatitude()));
				sdkSettingsHashmap.put("lon", String.valueOf(rhythmLocationTracker.getLongitude()));
			}

		}
		catch (Exception e)
		{
			RLog.d("addSdkLatLong ex: " + e);
		}

		// add the UDID and IDtype
		String udid = "";
		if (sdkSettingsHashmap != null)
		{
			// idType starts as "3" alongside the Android ID and changes to "2" below only when a
			// Google advertising ID is known; androidId is sent in both cases.
			udid = Util.getUdid(context);		    	
			sdkSettingsHashmap.put("androidId", udid);
			sdkSettingsHashmap.put("idType", "3");		    			
		}

		// The flag here is either the initial false or the value left by a lookup in an earlier
		// call; it is written again after the lookup below.
		addTrackOptOut();
		sdkSettingsHashmap.put("trackOptOut", String.valueOf(isLimitAdTrackingEnabled));

		// Switch to GooglePlayServices, if available
		if (Util.isNull(googlePlayServicesId))
		{
			AdvertisingIdClient.Info info = null;
			try
			{
				info = AdvertisingIdClient.getAdvertisingIdInfo(context);
			} 
			catch (IllegalStateException e) 
			{
				Thread.currentThread();
				reportException(e);
				RLog.e("AdvertisingIdclient IllegalStateException");
			} 
			catch (GooglePlayServicesRepairableException e) 
			{
				Thread.currentThread();
				reportException(e);
				RLog.e("AdvertisingIdclient GooglePlayServicesRepairableException");
			} 
			catch (IOException e) 
			{
				Thread.currentThread();
				reportException(e);
				RLog.e("AdvertisingIdclient IOException");
			} 
			catch (GooglePlayServicesNotAvailableException e) 
			{
				Thread.currentThread();
				reportException(e);
				RLog.e("AdvertisingIdclient GooglePlayServicesNotAvailableException");
			} 
			catch (Exception e) 
			{
				Thread.currentThread();
				reportException(e);
				RLog.e("AdvertisingIdclient Exception");
			}

			// A failed lookup leaves info null and the ID empty, so the next call tries the lookup
			// again.
			if (info != null)
			{
				try
				{
					googlePlayServicesId = info.getId();
					isLimitAdTrackingEnabled = info.isLimitAdTrackingEnabled();
				}
				catch (Exception e)
				{
					Thread.currentThread();
					reportException(e);
					// Both values are reset together, so a half-read result never leaves an ID
					// paired with a stale opt-out flag.
					googlePlayServicesId = "";
					isLimitAdTrackingEnabled = false;
				}
			}
		}

		// prefer the Google advertising ID when it is available
		if( null != sdkSettingsHashmap && !Util.isNull(googlePlayServicesId))
		{			 	
			sdkSettingsHashmap.put("googleAdId", googlePlayServicesId);
			sdkSettingsHashmap.put("idType", "2");		
		}

		// Writes trackOptOut again with the flag that may have just been fetched above.
		addTrackOptOut();
	}

	/**
	 * Produces default headers for each url connection
	 * @return default headers
	 */
	private static HashMap<String, String> getDefaultHeaders()
	{
		// Each call builds a new map, so callers such as executeTrackingUrl can write into it
		// without affecting other requests.
		HashMap<String, String> headerHashmap = new HashMap<String, String>();
		headerHashmap.put("User-Agent", Util.userAgent);
		return headerHashmap;
	}

	private static void dispatchLog(RhythmAdServerInterface rhythmAdServerInterface, String requestUrl)
	{
		if(rhythmAdServerInterface != null)
		{
			// Receives the request URL, followed after a newline by the headers when the caller
			// appends them.
			rhythmAdServerInterface.logMessage(requestUrl);
		}
	}

	/** 
	 * Loads the url without the mediation headers; the response is parsed on HTTP 200, otherwise dataNotLoaded is reported
	 */ 
	public void directLoadUrl(final String url, final RhythmAdServerInterface rhythmAdServerInterface)
	{
		// Cleared before the url check, so even an empty url turns off the mediation headers for
		// this instance from now on.
		useHeaders = false;
		if (!Util.isNull(url))
		{
			HttpURLConnection urlConnection;
			RLog.d("directLoadUrl================ " + url);
			long requestSendTime = System.currentTimeMillis();

			urlConnection = null;
			try
			{
				// Runs synchronously on the caller's thread, unlike executeTrackingUrl; a null
				// connection means an empty url or an open failure that getUrlConnection has
				// already reported.
				urlConnection = (HttpURLConnection) getUrlConnection(url, rhythmAdServerInterface);
				if(urlConnection != null){
					urlConnection.connect();
					long requestReceiveTime = System.currentTimeMillis();
					int statusCode = urlConnection.getResponseCode();
					if (statusCode == 200)
					{
						InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
						RLog.d("Executing URL: " + url );
						RLog.d("Response Code: " + urlConnection.getResponseCode());
						processResponse(inputStream, url);
					}
					else
					{
						RLog.e("AdServer error: unexpected server status of %d", statusCode);
						if (rhythmAdServerInterface != null)
						{
							rhythmAdServerInterface.dataNotLoaded(NoAdReason.AD_SERVER_ERROR, new String[]{"Reason", "ResponseCode", "ResponseCode", String.valueOf(statusCode), "URL", url, "Function", "directLoadUrl"});
						}
					}
				}
			}
			catch (IOException ex)
			{
				RLog.e(ex,"Error loading %s", url);
				RLog.e(ex,"AdServer error");
				if (rhythmAdServerInterface != null)
				{
					rhythmAdServerInterface.dataNotLoaded(NoAdReason.AD_SERVER_ERROR, new String[]{"Reason", "Exception", "Exception", ex.getClass().getName(),"ExceptionMessage", ex.getMessage(), "URL", url, "Function", "directLoadUrl"});
				}

			}
			catch(Exception e)
			{
				// Unexpected exceptions, including a failed cast to HttpURLConnection, go to both
				// the listener and mBrameNoAd.
				if (rhythmAdServerInterface != null)
				{
					rhythmAdServerInterface.dataNotLoaded(NoAdReason.AD_SERVER_ERROR, new String[]{"Reason", "Exception", "Exception", e.getClass().getName(),"ExceptionMessage", e.getMessage(), "URL", url, "Function", "directLoadUrl"});
				}
				Thread.currentThread();
				reportException(e);
			}
			finally
			{						
				if (urlConnection != null)
				{
					try
					{
						urlConnection.disconnect();
					}
					catch (Exception e)
					{
						Thread.currentThread();
						reportException(e);
					}
				}
			}
		}

	}

	// Reports the exception through the ad instance
	private void reportException(Exception e)
	{
		// Does nothing unless both the parameters object and its mBrameNoAd are set.
		if(rhythmAdParameters != null){
			if (rhythmAdParameters.mBrameNoAd != null)
			{
				rhythmAdParameters.mBrameNoAd.reportException(e);
			}
		}
	}

}
