package com.nortafen.m2m.internal.webview;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.M2MSvcConfig;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.OkNetworkTask;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class M2MWebViewClient extends WebViewClient
{

	public static final String TAG = "vendor." + M2MWebViewClient.class.getSimpleName();

	public static String getTag()
	{
		return TAG;
	}

	/**
	 * 20 000 ms; startTimer2 ticks every fifth of this (4 000 ms), logging the time left, and
	 * marks the view UNDEFINED when it runs out.
	 */
	public static final long TIMEOUT_MILLIS = 20 * 1000;

	/**
	 * Set by the dependency-injection component during construction and used to log named events
	 * from navigation commands and load errors.
	 */
	@Inject public AnalyticsManager analyticsManager;

	public M2MWebViewClient(M2MWebView wv)
	{
		// Injection and config loading both happen here, so analyticsManager and svcConfig are
		// already set before this client can be handed to a WebView.
		webView = wv;
		ComponentManager.instance
				.getComponent()
				.inject(this);
		svcConfig = M2MSvcConfig.loadOrCreate(wv.getContext());
	}

	/**
	 * Gate for shouldOverrideUrlLoading: while false, every navigation is left to the WebView. It
	 * is set by a successful onPageFinished and cleared by onPageStarted.
	 */
	public boolean pageFinished = false;

	/**
	 * Set by either onReceivedError; while true, onPageFinished skips the SETUPCOMPLETE transition
	 * and the loadFinished notification. It is cleared by onPageStarted.
	 */
	public boolean hasError = false;

	public M2MWebView webView;

	public CountDownTimer timeoutTimer;

	public M2MSvcConfig svcConfig = null;

	/**
	 * Locked on its own monitor while it is iterated or cleared; adds and removes reach it later,
	 * through handler on the main thread.
	 */
	public List<M2MWebViewClientListener> listeners = new ArrayList<M2MWebViewClientListener>();

	/**
	 * Main-looper handler; every listener call and list change posted here runs on the UI thread
	 * in posting order.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Runs on the main thread from postListenerChange. Adding a listener that is already present
	 * does nothing, so each listener is called at most once per notification.
	 */
	public final void updateListeners(boolean doAdd, M2MWebViewClientListener listener)
	{

		if (doAdd)
		{
			if (!listeners
					.contains(listener))
			{
				listeners.add(listener);
			}
		}
		else
		{
			listeners
					.remove(listener);
		}

	}

	/**
	 * The change is queued rather than applied, so a listener added just before a notifyListeners
	 * call is still called, because the add is posted first and runs first.
	 */
	public final void postListenerChange(M2MWebViewClientListener listener, boolean doAdd)
	{
		synchronized (listeners)
		{
			handler.post(() -> updateListeners(doAdd, listener));
		}
	}

	/**
	 * Add the WebViewClientListener to the internal list.
	 * 
	 * @param listener
	 *            The listener to be added.
	 */
	public M2MWebViewClient addListener(M2MWebViewClientListener listener)
	{
		postListenerChange(listener, true);
		return this;
	}

	/**
	 * Iterates over a copy, so a listener that changes the list during its call cannot disturb the
	 * loop. An exception from one listener arrives wrapped by the reflective call; it is logged
	 * and the remaining listeners still run.
	 */
	public final void invokeListeners(Method m, Object[] args, String methodName)
	{
		synchronized (listeners)
		{
			final List<M2MWebViewClientListener> clientListeners = new ArrayList<M2MWebViewClientListener>(listeners);
			for (M2MWebViewClientListener listener : clientListeners)
			{
				try
				{
					m.invoke(listener, args);
				}
				catch (Exception e)
				{
					Log.errorThrowable(TAG, "useListeners() - Attempt to invoke " + listener.getClass().getSimpleName() + "::" + methodName + " caused exception: " + e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Stops the countdown but keeps the field; when no timer has been started yet, it only logs.
	 */
	public final void cancelTimer2()
	{
		if (timeoutTimer != null)
		{
			Log.verbose(TAG, "cancelTimer() - canceling timeOutCountDown");
			timeoutTimer.cancel();
		}
		else
		{
			Log.verbose(TAG, "cancelTimer() - timeOutCountDown is null, so doing nothing");
		}
	}

	public boolean enabled = true;

	/**
	 * Prefixes are matched case-sensitively. Once the page has finished, URLs with any of these
	 * four schemes are routed to listeners just like http(s) links.
	 */
	public final boolean isCustomScheme(String url) {
		return (url.startsWith("testapp://")
				|| url.startsWith("outofmilk://")
				|| url.startsWith("listease://")
				|| url.startsWith("keyring://"));
	}

	// Looks up the listener method by name and argument classes, then calls it on every listener on the main thread.
	public final synchronized void notifyListeners(String methodName, Object... args)
	{
		// Parameter types come from the runtime classes of the arguments, and getMethod needs an
		// exact match. Each argument must therefore be of exactly the class declared in the
		// listener interface (M2MWebView, String, Intent or M2MError). A null argument throws
		// NullPointerException here, while an unknown name or a type mismatch only prints a stack
		// trace and no listener is called.
		final Class<?>[] methodTypes = new Class<?>[args.length];
		for (int i = 0; i < args.length; i++)
		{
			methodTypes[i] = args[i].getClass();
			Log.sdkLog.debug(TAG, "useListeners() - Class for method " + methodName + ": " + methodTypes[i].getSimpleName());
		}

		final Class<?> webViewListenerInterface = LISTENER_CLASS;
		Method m;

		try
		{
			m = webViewListenerInterface.getMethod(methodName, methodTypes);
			// The method lookup runs on the calling thread; the listener calls run later on the
			// main thread.
			handler.post(() -> invokeListeners(m, args, methodName));
		}
		catch (NoSuchMethodException e)
		{
			e.printStackTrace();
		}

	}

	public static final Class<?> LISTENER_CLASS = M2MWebViewClientListener.class;

	public void removeListener(M2MWebViewClientListener listener)
	{
		postListenerChange(listener, false);
	}

	public void clearListeners()
	{
		// Empties the list at once, unlike add and remove, which are posted, so any change still
		// queued from before is applied after the clear.
		synchronized (listeners)
		{
			while (listeners.size() > 0)
				listeners.remove(0);
		}
	}

	public final void startTimer2()
	{
		// Cancelling first keeps a single countdown per load, and each onPageStarted restarts the
		// full 20 seconds.
		cancelTimer2();
		timeoutTimer = new CountDownTimer(TIMEOUT_MILLIS, TIMEOUT_MILLIS / 5) {
			@Override
			public void onTick(long l)
			{
				Log.info(TAG, "time spent " + l);
			}

			@Override
			public void onFinish()
			{
				Log.verbose(TAG, "startTimer()$onFinish() - setting M2MWebView state to UNDEFINED");
				// Reached only when onPageFinished did not cancel the timer in time, e.g. a load
				// that flagged an error or never finished.
				M2MWebView.setState(M2MWebView.State.UNDEFINED);
			}
		}.start();
	}

	public void notifyLoadFinished()
	{
		notifyListeners("loadFinished", webView);
	}

	@Override
	public synchronized void onPageFinished(WebView wv, String url)
	{
		// An error seen since onPageStarted suppresses this whole success path and leaves the
		// timeout timer running.
		if (!hasError)
		{
			pageFinished = true;

			String message = "finished loading " + url + " at " + new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss").format(new Date());
			Log.sdkLog.debug(TAG, "onPageFinished() - " + message);
			M2MWebView.setState(M2MWebView.State.SETUPCOMPLETE);
			cancelTimer2();

			notifyListeners("loadFinished", webView);
			super.onPageFinished(wv, url);
			Log.verbose(TAG, "url: " + url + "ad url config " + svcConfig.getAdUrl());
		}

	}

	@Override
	public synchronized void onPageStarted(WebView wv, String url, Bitmap bitmap)
	{
		// Resetting both flags gives each load a fresh start; until onPageFinished sets
		// pageFinished again, shouldOverrideUrlLoading lets every navigation through.
		pageFinished = false;
		hasError = false;

		String message = "started loading " + url + " at " + new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss").format(new Date());
		Log.sdkLog.debug(TAG, "onPageStarted() - " + message);
		M2MWebView.setState(M2MWebView.State.INITIALIZING);
		startTimer2();
		super.onPageStarted(wv, url, bitmap);
	}

	// Used on OS versions before M (API 23)

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		String message;
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Set before the checks below, so even error codes and hosts that are not forwarded still
		// stop onPageFinished from reporting success.
		hasError = true;

		message = "Received Error for url  " + failingUrl + " error : code " + errorCode + "error message: " + description;

		Log.error(TAG, "onReceivedError(for pre-M) - " + message);
		URL url;
		try
		{
			url = new URL(failingUrl);
			// These two WebViewClient error codes are logged above but not forwarded to listeners.
			if (errorCode == ERROR_UNSUPPORTED_SCHEME || errorCode == ERROR_TOO_MANY_REQUESTS)
			{

			}
			else
			{
				// Failures from this host are logged as a warning and not forwarded.
				if (url.getHost()
						.equalsIgnoreCase(IAB_404_URL))
				{
					Log.warn(TAG, "neglecting the iab logs from " + IAB_404_URL);
				}
				else
				{
					hasError = true;
					notifyListeners("onError", new M2MError(errorCode, description), webView);

				}

			}
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
			// An unparsable failing URL cannot be host-checked, so its error is forwarded to
			// listeners as is.
			notifyListeners("onError", new M2MError(errorCode, description), webView);
		}

	}

	// Deprecated in favor of @TargetApi(21) version
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url)
	{
		Log.verbose(TAG, "shouldInterceptRequest() Old - url: " + url);
		// The regex must match the whole URL, because String.matches anchors both ends.
		if (url.matches(svcConfig.getLogRequestUrlRegex()))
		{
			notifyListeners("logRequestUrl", webView, url);
		}
		return super.shouldInterceptRequest(view, url);
	}

	private static final String IAB_404_URL = "iabtechlab404.com";

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		Log.verbose(TAG, "shouldOverrideUrlLoading() - url: " + url);
		synchronized (this)
		{
			// Before the page has finished, all navigations, including redirects during the
			// initial load, are loaded by the WebView itself.
			if (!pageFinished)
			{
				Log.sdkLog.debug(TAG, "shouldOverrideUrlLoading() - not finished, so returning " + url);
				return false;
			}
		}

		// After loading, web links and the custom schemes are not loaded here. Listeners receive
		// willSendRequestWithUrl, and returning true tells the WebView to skip the load.
		if (url.startsWith("http://") || url.startsWith("https://") || isCustomScheme(url))
		{
			notifyListeners("willSendRequestWithUrl", webView, url);
			return true;
		}

		if (url.startsWith(M2mURI.SCHEME_PREFIX))
		{
			boolean dismissOnSuccess = false;
			Intent fireIntent = null;
			final M2mURI m2mURI = M2mURI.parse(url);
			String path;
			Log.debug(TAG, "shouldOverrideUrlLoading() - host " + m2mURI.getType());
			if (m2mURI.getType() == M2mURI.Type.INTERSTITIAL)
			{
				path = m2mURI
						.getPathSegments()
						.get(0);
				if (path != null)
				{
					Log.debug(TAG, "shouldOverrideUrlLoading() - path " + m2mURI
							.getPathSegments()
							.get(0));

					// Command names are compared ignoring case, except range, which must match
					// exactly.
					if (path.equalsIgnoreCase("didFinishPreload"))
					{
						analyticsManager.logEvent("m2m_wv_did_finish_preload");
						M2MWebView.setState(M2MWebView.State.PRELOADCOMPLETE);
						notifyListeners("preloadCompleted", webView);
					}
					else if (path.equalsIgnoreCase("didFinishPrepareToShow"))
					{
						analyticsManager.logEvent("m2m_wv_did_finish_prepare_to_show");
						M2MWebView.showInstance();
						notifyListeners("show", webView);
					}
					else if (path.equalsIgnoreCase("didFinishLoad"))
					{
						analyticsManager.logEvent("m2m_wv_did_finish_load");

						notifyListeners("loadFinished", webView);
					}
					else if (path.equalsIgnoreCase("didFinishShow"))
					{
						analyticsManager.logEvent("m2m_wv_did_finish_show");
						M2MWebView.setState(M2MWebView.State.SHOWING);
						M2MWebView.sendRequestOnInstance();
						// The payload is cleared once showing starts. Beacon monitoring is
						// switched on only when the service config does not ask to wait for ready.
						webView.payload = null;
						final boolean isWaitForReady = M2MSvcConfig.loadOrCreate(webView.getContext())
								.isWaitForReady();
						State instance = State.getInstance();
						instance.setBeaconMonitoring(!isWaitForReady);
						instance.clearDecisionCallbacks();
					}
					else if (path.equalsIgnoreCase("didFinishUnload"))
					{
						analyticsManager.logEvent("m2m_wv_did_finish_unload");

						M2MWebView.setState(M2MWebView.State.CLEAN);
						notifyListeners("removeM2MWebViewActivity", webView);
						State.getInstance()
								.clearDecisionCallbacks();
					}
					else if (path.equalsIgnoreCase("didFinishHide"))
					{
						analyticsManager.logEvent("m2m_wv_did_finish_hide");
						notifyListeners("beginUnload", webView);
						if (m2mURI.hasParams())
						{
							if (m2mURI.getParam("url") != null)
							{
								// A url parameter on the hide command is sent straight away as a
								// view intent with dismiss_on_success true, not through fireIntent
								// below.
								notifyListeners("fireIntent", webView, new Intent(Intent.ACTION_VIEW).setData(Uri.parse(m2mURI.getParam("url"))).putExtra("dismiss_on_success", true));
							}
						}
					}
					else if (path.equalsIgnoreCase("openBrowser"))
					{
						// dismissWebApp=true (any case) begins unloading; without a url parameter
						// no intent is sent.
						String targetUrl = m2mURI.getParam("url");
						String dismissWebApp = m2mURI.getParam("dismissWebApp");
						if (dismissWebApp != null)
						{
							if (dismissWebApp.equalsIgnoreCase("true"))
							{
								notifyListeners("beginUnload", webView);
							}
						}
						if (targetUrl != null)
						{
							Uri uriToOpen = Uri.parse(targetUrl);
							fireIntent = new Intent(Intent.ACTION_VIEW, uriToOpen);
						}
					}
					else if (path.equalsIgnoreCase("click"))
					{
						// Example: target=deeplink sets dismissOnSuccess true and begins
						// unloading; target=browser keeps the web view. Any other or missing
						// target still sends the intent, with dismissOnSuccess false.
						String target = m2mURI.getParam("target");
						String urlToOpen = m2mURI.getParam("url");

						// An absent target param is handled as an unhandled click action.
						switch (target != null ? target : "")
						{
							case "browser_close":
							case "deeplink":
								dismissOnSuccess = true;
								notifyListeners("beginUnload", webView);
								break;
							case "browser":
								dismissOnSuccess = false;
								break;
							default:
								Log.debug(TAG, "unhandled click_action " + target);
						}

						fireIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
					}
					else if (path.equals("range"))
					{
						notifyListeners("rangeBeacons", webView);
					}
					else if (path.equalsIgnoreCase("dismissSuccess"))
					{
						analyticsManager.logEvent("m2m_wv_dismiss_success");

						notifyListeners("dismissSuccess", webView);
					}
					else
					{
						Log.debug(TAG, "shouldOverrideUrlLoading() - unhandled path: " + path);
					}
				}
			}
			else if (m2mURI.getType() == M2mURI.Type.BEACONS)
			{
				notifyListeners("rangeBeacons", webView);
			}
			// Only openBrowser and click set fireIntent. For click the extra carries the target's
			// decision, while openBrowser always sends false.
			if (fireIntent != null)
			{
				Log.verbose(TAG, "shouldOverrideUrlLoading() - Putting boolean extra");
				fireIntent.putExtra("dismiss_on_success", dismissOnSuccess);
				notifyListeners("fireIntent", webView, fireIntent);

			}
			return true;
		}// end particular processing of m2m urls.
		else if (!url.startsWith("about"))
		{
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			if (M2mURI.canHandleIntent(view.getContext(), intent))
			{
				notifyListeners("beginUnload", webView);
			}

		}
		return false;
	}

	@TargetApi(21)
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
	{
		String url = request.getUrl()
				.toString();
		Log.verbose(TAG, "shouldInterceptRequest() - url: " + url);
		// Holds the shared interceptor collection's lock while iterating. An interceptor that
		// throws is logged and the rest still see the request. The request is only observed: the
		// default response lets the WebView load it.
		synchronized (OkNetworkTask.getInterceptors())
		{
			for (OkNetworkTask.RequestInterceptor i : OkNetworkTask.getInterceptors())
			{
				try
				{
					i.onWebRequest(request);
				}
				catch (Exception e)
				{
					Log.errorLog.errorThrowable(TAG, "Exception", e);
				}
			}
		}

		return super.shouldInterceptRequest(view, request);
	}

	@TargetApi(23)
	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
	{
		String message;
		super.onReceivedError(view, request, error);
		message = "Received Error for url  " + request.getUrl()
				.toString() + " error : code " + error.getErrorCode() + "error message: " + error.getDescription();

		Log.error(TAG, "onReceivedError(for M) - " + message);
		// Both branches forward the error in the same way; only a host matching IAB_404_URL is
		// ignored.
		if (request
				.getUrl()
				.getHost() != null)
		{
			if (request
					.getUrl()
					.getHost()
					.equalsIgnoreCase(IAB_404_URL))
			{
				Log.warn(TAG, "neglecting the iab logs from " + IAB_404_URL);
			}
			else
			{

				// A net::err_failed description gets an extra analytics event on top of the
				// general load-error event.
				if (error.getDescription() != null && error.getDescription()
						.toString()
						.toLowerCase()
						.contains("net::err_failed"))
				{
					analyticsManager.logEvent("m2m_wv_net_err_failed");
				}

				analyticsManager.logEvent("m2m_wv_load_error");

				hasError = true;
				notifyListeners("onError", new M2MError(error.getErrorCode(), error.getDescription()
						.toString()), webView);
			}
		}
		else
		{
			if (error.getDescription() != null && error.getDescription()
					.toString()
					.toLowerCase()
					.contains("net::err_failed"))
			{
				analyticsManager.logEvent("m2m_wv_net_err_failed");

			}

			analyticsManager.logEvent("m2m_wv_load_error");

			hasError = true;
			notifyListeners("onError", new M2MError(error.getErrorCode(), error.getDescription()
					.toString()), webView);

		}
	}

}
