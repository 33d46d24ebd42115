/*
 * Fires the tracking calls set up for an ad event, using the event-to-trackings map taken from the
 * ad parameters. startTracking looks up each Tracking for the event and asks fireTracking whether
 * its interval allows firing; fireTracking keeps next-fire times in shared preferences. A tracking
 * that fires is sent in one of three ways: a blocking form POST on a worker thread, an iframe URL
 * added to a queue, or a request through RhythmAdServerAPI. Queued iframe URLs wait until a static
 * WebView has loaded the delegate page, and are then drained by injecting one JavaScript call per
 * URL, each reported through dispatchLog.
 */
package com.brameno.ad.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brameno.ad.sdk.config.Tracking;
import com.brameno.ad.sdk.parser.RhythmConfigHelper;
import com.brameno.ad.sdk.remote.RhythmAdServerAPI;
import com.brameno.ad.sdk.remote.RhythmAdServerInterface;
import com.brameno.ad.sdk.settings.RhythmAdParameters;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.Util;

import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class RhythmEventTracking {
	Context context = null;
	/**
	 * Maps an event name to its trackings. It stays null when the constructor gets null
	 * parameters, and then startTracking returns without firing anything.
	 */
	private HashMap<String, ArrayList<Tracking>> trackingHashMap = null;
	RhythmAdServerInterface rhythmAdServerInterface = null;
	/**
	 * Iframe URLs waiting to be injected, guarded by iFrameUrlsLock and removed oldest first.
	 */
	ArrayList<String> iFrameUrls = new ArrayList<String>();
	RhythmAdParameters rhythmAdParameters = null;
	/**
	 * The web view and the ready flag are static, so all instances share them, while each instance
	 * has its own locks and its own URL list.
	 */
	static WebView trackingWebView = null;
	ReentrantLock iframeDelegateLock = new ReentrantLock();
	/**
	 * Set once the delegate page has finished loading; until then, queued URLs stay in the list.
	 */
	static boolean iframeDelegateWebViewAvailable = false;
	ReentrantLock iFrameUrlsLock = new ReentrantLock();
	/**
	 * Macros used to replace values in tracking URLs; each startTracking call overwrites this
	 * field.
	 */
	private HashMap<String,String> trackingMacroHashmap;
	
	public RhythmEventTracking(final Context context,
			final RhythmAdServerInterface rhythmAdServerInterface, RhythmAdParameters rhythmAdParams) {
		this.context = context;
		this.rhythmAdParameters = rhythmAdParams;
		if(null != rhythmAdParams)
			this.trackingHashMap = rhythmAdParams.getTrackingHashMap();
		this.rhythmAdServerInterface = rhythmAdServerInterface;
	}

	public void startTracking(final String event, final HashMap<String,String> macroHashmap) {
		trackingMacroHashmap = macroHashmap;
		if (trackingHashMap == null)
			return;

		// One timestamp is taken for the whole event, so every tracking of the event is checked
		// against the same moment.
		long timeInMillis = Calendar.getInstance().getTimeInMillis();

		ArrayList<Tracking> trackings = trackingHashMap.get(event);
		if (trackings != null) {
			for (Tracking tracking : trackings) {
				boolean isFire = true;
				String timeInterval = tracking.timeInterval;
				String trackingName = tracking.name;

				// fireTracking also stores the next allowed time, so a tracking that fires now is
				// held back on later calls according to its interval.
				isFire = fireTracking(trackingName, timeInMillis, timeInterval);
				if (isFire) {
					String type = tracking.type;
					final String url = tracking.url;

					final boolean isPost = Util.parseBooleanValue(tracking.post);

					if (isPost) {
						// For a POST, the body is post_data after macro replacement, and
						// tracking.url is the address it is sent to.
						String trackingUrl = tracking.post_data;
						RLog.d(" ********** getTrackingUrl " + trackingUrl);
						RhythmConfigHelper configHelper = new RhythmConfigHelper(
								rhythmAdParameters);
						final String macroReplacedInTrackingUrl = configHelper
								.getMacroReplacedInTrackingUrl(trackingUrl, true, trackingMacroHashmap);
						RLog.d(" ********** getTrackingUrl macro replaced "
								+ macroReplacedInTrackingUrl);
						// The request runs on its own thread, but the join below makes
						// startTracking wait until it ends before it goes on to the next tracking.
						Thread postTrackingThread = new Thread(new Runnable() {
							@Override
							public void run() {
								URL u;
								HttpURLConnection connection = null;
								try {
									u = new URL(url);
									byte[] postData = macroReplacedInTrackingUrl
											.getBytes();
									int postDataLength = postData.length;
									connection = (HttpURLConnection) u
											.openConnection();
									connection.setDoOutput(true);
									// Redirects are not followed; the status of the first response
									// is only logged.
									connection.setInstanceFollowRedirects(false);
									connection.setRequestMethod("POST");
									connection
											.setRequestProperty("Content-Type",
													"application/x-www-form-urlencoded");
									connection.setRequestProperty(
											"Content-Length",
											Integer.toString(postDataLength));
									connection.setUseCaches(false);
									DataOutputStream wr;
									// A failed write is reported here, and getResponseCode still
									// runs afterwards.
									try {
										wr = new DataOutputStream(
												connection.getOutputStream());
										wr.write(postData);
										// Send request
										wr.flush();
									} catch (Exception e) {
										RLog.d("============================== Error sending POST tracking to R1");
										if(null!=rhythmAdParameters && null!=rhythmAdParameters.mBrameNoAd) {
											rhythmAdParameters.mBrameNoAd.reportException(e,"&Function=trackUrl");
										}
									}
									// getResponseCode finishes the exchange and reads the status
									// code, which is only logged.
									int r1ResponseCode = connection.getResponseCode();
									RLog.d("R1 response:" + r1ResponseCode);

								} catch (Exception e) {
									RLog.d("Error sending POST tracking to R1: "
											+ e);
									if(null!=rhythmAdParameters && null!=rhythmAdParameters.mBrameNoAd) {
										rhythmAdParameters.mBrameNoAd.reportException(e,"&Function=trackUrl");
									}
								} finally {
									// The connection is released in finally, whether the request
									// worked or failed.
									if (connection != null) {
										try {
											connection.disconnect();
										} catch (Exception e) {
											if(null!=rhythmAdParameters && null!=rhythmAdParameters.mBrameNoAd) {
												rhythmAdParameters.mBrameNoAd.reportException(e,"&Function=trackUrl");
											}
										}
									}
								}
							}
						});
						try {
							postTrackingThread.start();
							postTrackingThread.join();
						} catch (Exception e) {
							RLog.d("Error sending POST tracking to R1: " + e);
							if(null!=rhythmAdParameters && null!=rhythmAdParameters.mBrameNoAd) {
								rhythmAdParameters.mBrameNoAd.reportException(e,"&Function=trackUrl");
							}
						}
					} else {
						if (type.equalsIgnoreCase("iframe")) {
							// Queue the url for the tracking web view and fire
							// the tracking registered under this tracking's name.
							iFrameUrlsLock.lock();
							iFrameUrls.add(url);
							iFrameUrlsLock.unlock();
							HashMap<String, String> map = new HashMap<String, String>();
							String iframeUrlEncoded = url;
							try {
								// The URL is encoded so it can sit as one query value; if UTF-8 is
								// not supported, the raw URL is kept.
								iframeUrlEncoded = URLEncoder.encode(url,
										"UTF-8");
							} catch (UnsupportedEncodingException e) {
								// Do nothing
							}
							map.put("vpaidEventParameters", "event="
									+ trackingName + "&url="
									+ iframeUrlEncoded);
							// Fires the trackings registered under this tracking's name, with the
							// map as their macros. If none are registered, the nested call finds
							// no trackings and only checks the queue.
							startTracking(trackingName, map);
							// The nested call replaced trackingMacroHashmap with its own map, so
							// the caller's macros are put back for the rest of the loop.
							trackingMacroHashmap = macroHashmap;
						} else {
							RhythmAdServerAPI serverApi = new RhythmAdServerAPI(
									context, rhythmAdParameters);
							serverApi.executeTrackingUrl(event, url,
									tracking.headers, rhythmAdServerInterface, trackingMacroHashmap);
						}
					}
				}
			}

			// The size is read under the lock; a count of zero means there is nothing to deliver,
			// so no work is posted to the UI thread.
			iFrameUrlsLock.lock();
			int iFrameUrlsCount = iFrameUrls.size();
			iFrameUrlsLock.unlock();
			
			if(iFrameUrlsCount > 0){
				// The context must be an Activity. The cast happens outside the runnable, so a
				// wrong context type makes startTracking itself throw.
				Activity activity = (Activity) context;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							// The first pass only creates the web view with the application
							// context and loads the delegate page. Queued URLs wait until
							// onPageFinished sees that page.
							if(trackingWebView == null){
								trackingWebView = new WebView(context.getApplicationContext());
								trackingWebView.getSettings()
										.setJavaScriptEnabled(true);
								trackingWebView
										.setWebViewClient(new AppWebViewClient());
								if (rhythmAdParameters != null) {
									if (RhythmAdParameters.getValidString(rhythmAdParameters.iframeTrackingDelegateUrl) != "") {
										trackingWebView
												.loadUrl(RhythmAdParameters.getValidString(rhythmAdParameters.iframeTrackingDelegateUrl));
									}
								}
							} else {
								
								// tryLock does not wait: if the lock is held, this pass skips
								// draining and the URLs stay queued for the next one.
								if(iframeDelegateLock.tryLock()){
									if(iframeDelegateWebViewAvailable) {
										String loadUrl = "";
										// Takes one URL at a time under the list lock and releases
										// the lock before calling the WebView. The loop ends when
										// the list is empty or at the first exception, which
										// leaves the rest queued.
										while(true){
											String extractedUrl = null;
											try {
												iFrameUrlsLock.lock();
												if(iFrameUrls.size() > 0) {
													extractedUrl = iFrameUrls.remove(0);
												}
												iFrameUrlsLock.unlock();
												if(extractedUrl != null && trackingWebView != null) {
													loadUrl = "net.rnmd.startEventTracker('"+escapeJsString(extractedUrl)+"')";
													trackingWebView
															.loadUrl(String
																	.format("javascript:%s",
																			loadUrl));
													RLog.d(" @@@@@@@@@ Tracking inject js "
															+ loadUrl);
													dispatchLog(rhythmAdServerInterface,
															extractedUrl);
												}
												if(extractedUrl == null)
													break;
											} catch(Exception e) {
												RLog.d(" @@@@@@@@@ Exception trying to call: "  + loadUrl + " : " + e.getMessage());
												if(null != rhythmAdParameters && null != rhythmAdParameters.mBrameNoAd) {
													rhythmAdParameters.mBrameNoAd.reportException(e);
												}
												break;
											}
										} 
									}
									iframeDelegateLock.unlock();
								}
							}

							// Whenever any URLs were queued, the parameters' trackingUrl is also
							// logged, including on the pass that only created the web view.
							if (rhythmAdParameters != null) {
								dispatchLog(
										rhythmAdServerInterface,
										RhythmAdParameters
												.getValidString(rhythmAdParameters.trackingUrl));
							}
						} catch(Exception e) {
							if(null != rhythmAdParameters && null != rhythmAdParameters.mBrameNoAd) {
								rhythmAdParameters.mBrameNoAd.reportException(e,"&Function=loadIframeForTracking");
							}
						}
					}
				});

			}
		}
	}

	// Escapes a value for use inside a single-quoted JavaScript string.
	private static String escapeJsString(String value) {
		// Backslashes are doubled first, so the backslash added before each quote is not doubled
		// again; for example, a'b\c becomes a\'b\\c.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	/**
	 * Check whether tracking required or not.
	 * 
	 * 1. The next fire time of each tracking is stored as a JSONObject in the
	 * shared preferences 2. trackingCriteria values - a) number - Time interval
	 * in seconds within which the tracking fires only once b) always - always
	 * fire c) never - fire only once 3. For a number the next fire time is the
	 * given time plus the interval, saved in milliseconds.
	 */
	private boolean fireTracking(String key, long timeInMillis,
			String trackingCriteria) {
		boolean isTimeToFire = false;

		String trackingJson = "";
		// The value stored under the key is "never", "always", or the next allowed time in
		// milliseconds, written as a double string.
		String time = "never";
		JSONObject savedJsonObj = new JSONObject();

		if (trackingCriteria.equalsIgnoreCase("never")
				|| trackingCriteria.equalsIgnoreCase("always")) {
			if (trackingCriteria.equalsIgnoreCase("always")) {
				time = "always";
			}
		} else {
			// If the interval cannot be parsed, the exception is reported and 30 seconds is used.
			Double triggerInterval = 30.0;
			try {
				triggerInterval = Double.parseDouble(trackingCriteria);
			} catch (NumberFormatException nfe) {
				if (null != rhythmAdParameters && null != rhythmAdParameters.mBrameNoAd) {
					rhythmAdParameters.mBrameNoAd.reportException(nfe, "timeInterval = " + trackingCriteria);
				}
			}
			// The product is in milliseconds. For example, interval "60" at time 1000000 stores
			// "1060000.0".
			Double fireInTimeInSeconds = (triggerInterval * 1000);
			time = String.valueOf(timeInMillis + fireInTimeInSeconds);
		}

		try {
			trackingJson = Util.readFromSharedPref(context,
					"trackingTimeInterval");
			
			// An empty preference means nothing is saved yet, so the tracking fires and a new
			// object is started.
			if(Util.isNull(trackingJson) == false) {
			
				savedJsonObj = Util.getJsonObjectFromString(trackingJson);
				// If the stored text cannot be turned into an object, nothing fires and nothing is
				// written back.
				if (savedJsonObj == null) {
					return false;
				}
	
				if (savedJsonObj.has(key)) {
					boolean recalculateTimeInterval = false;
					String timeIntervalJsonString = savedJsonObj.getString(key);
					// A stored "always" fires every time. A stored "never" blocks every call after
					// the first, so it fires only once.
					if (timeIntervalJsonString
							.equalsIgnoreCase("always")) {
						recalculateTimeInterval = true;
					} else if (timeIntervalJsonString
							.equalsIgnoreCase("never")) {
						recalculateTimeInterval = false;
					} else {
						Double savedTimeIntervalPeriod = 30.0;
						try {
							savedTimeIntervalPeriod = Double
									.parseDouble(timeIntervalJsonString);
						} catch (NumberFormatException nfe) {
							if (null != rhythmAdParameters && null != rhythmAdParameters.mBrameNoAd) {
								rhythmAdParameters.mBrameNoAd.reportException(nfe, "timeIntervalJsonString = " + timeIntervalJsonString);
							}
						}

						// With 1060000.0 stored, a call at 1030000 is blocked and a call at
						// 1060000 fires. An unparseable stored value falls back to 30.0, which any
						// real millisecond time passes.
						if (timeInMillis >= savedTimeIntervalPeriod ||
								savedTimeIntervalPeriod == 0) { 
							recalculateTimeInterval = true;
						}

					}
					if (recalculateTimeInterval == false) {
						return false;
					}
				}


			}
			isTimeToFire = true;
			RLog.d(" ============= Time to track url============ " + key);
			// Only this key is replaced; the times of other trackings in the object are kept.
			savedJsonObj.put(key, time);
			Util.writeToSharedPref(context,
					"trackingTimeInterval",
					savedJsonObj.toString());

		} catch (JSONException e) {
			RLog.d("fireTracking JSONException: " + e);
			if(null != rhythmAdParameters && null != rhythmAdParameters.mBrameNoAd) {
				rhythmAdParameters.mBrameNoAd.reportException(e);
			}
		}

		// This stays false when a JSONException is thrown before isTimeToFire is set.
		return isTimeToFire;
	}
	
	final class AppWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			RLog.d(" @@@@@@@@@ Tracking  onPageStarted " + url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			RLog.d(" @@@@@@@@@@ Tracking shouldOverrideUrlLoading " + url);
			// Returning false lets the WebView load each navigation itself.
			return false; 
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			try {
				super.onPageFinished(view, url);
				RLog.d(" @@@@@@@@@ Tracking onPageFinished " + url);
				
				// Only the delegate page's finish marks the web view ready and drains the queue;
				// other pages are just logged.
				if(url.equals(RhythmAdParameters.getValidString(rhythmAdParameters.iframeTrackingDelegateUrl))){
					iframeDelegateWebViewAvailable = true;
					if(iframeDelegateLock.tryLock()){
						if(iframeDelegateWebViewAvailable) {
							String loadUrl = "";
							while(true){
								String extractedUrl = null;
								try {
									iFrameUrlsLock.lock();
									if(iFrameUrls.size() > 0) {
										extractedUrl = iFrameUrls.remove(0);
									}
									iFrameUrlsLock.unlock();
									if(extractedUrl != null && trackingWebView != null) {
										loadUrl = "net.rnmd.startEventTracker('"+escapeJsString(extractedUrl)+"')";
										trackingWebView
												.loadUrl(String
														.format("javascript:%s",
																loadUrl));
										RLog.d(" @@@@@@@@@ Tracking inject js "
												+ loadUrl);
										dispatchLog(rhythmAdServerInterface,
												extractedUrl);
									}
									if(extractedUrl == null)
										break;
								} catch(Exception e) {
									RLog.d(" @@@@@@@@@ Exception trying to call: "  + loadUrl + " : " + e.getMessage());
									if(null != rhythmAdParameters && null != rhythmAdParameters.mBrameNoAd) {
										rhythmAdParameters.mBrameNoAd.reportException(e);
									}
									break;
								}
							} 
						}
						iframeDelegateLock.unlock();
					}				
				}
			} catch (Exception ex) {
				RLog.d("RhythmEventTracking onPageFinished ex: " + ex);
				if(null != rhythmAdParameters && null != rhythmAdParameters.mBrameNoAd) {
					rhythmAdParameters.mBrameNoAd.reportException(ex);
				}
			}
		}
	}
	
	/**
	 * Does nothing when the interface is null.
	 */
	static void dispatchLog(RhythmAdServerInterface rhythmAdServerInterface,
			String trackingUrl) {
		
		if(rhythmAdServerInterface != null) {
			rhythmAdServerInterface.logMessage(trackingUrl);
		}		
	}
}
