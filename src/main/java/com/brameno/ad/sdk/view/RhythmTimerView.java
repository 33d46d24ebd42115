/*
 * Hosts a transparent WebView that runs a JavaScript countdown timer page, sized to the given
 * width and height inside two nested LinearLayouts. TimerUrlLoader sets timerUrl and totalDuration
 * on this view and loads the page. When that URL finishes loading, AppWebViewClient injects
 * net.rnmd.createTimer, and the page confirms through the rnmdBridgeCalls bridge, which sets
 * timerCreated. Only after that do pauseTimer, resumeTimer and injectRemainingTime send calls,
 * each as a javascript: URL posted to the hosting Activity's UI thread. Exceptions go to the ad's
 * reportException when an ad reference exists.
 */
package com.brameno.ad.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brameno.ad.sdk.BrameNoAd;
import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.RhythmConstants;
import com.brameno.ad.sdk.util.Util;

public final class RhythmTimerView extends RelativeLayout {

	/**
	 * The height of the RhythmTimerView
	 */
	int height;
	/**
	 * The width of the RhythmTimerView
	 */
	int width;
	WebView webView = null;
	RhythmVideoAdInternal rhythmVideoAdInternal;
	/**
	 * Name under which WebTimerInterface is exposed to page scripts, so the page must call
	 * rnmdBridgeCalls.onBridgeCalls(url) under exactly this name.
	 */
	private final String TIMER_BRIDGE_NAME = "rnmdBridgeCalls";
	/**
	 * Set only by the bridge once the page reports a successful createTimer; pause, resume and
	 * remaining-time calls are dropped until then.
	 */
	boolean timerCreated = false;
	/**
	 * Stops pauseTimer from sending a second pause while already paused; resumeTimer clears it.
	 */
	private boolean isPaused = false;
	/**
	 * Written by TimerUrlLoader before loading; onPageFinished injects createTimer only for a page
	 * whose URL equals this value.
	 */
	String timerUrl = "";
	/**
	 * Divided by 1000 in onPageFinished to give whole seconds for createTimer.
	 */
	int totalDuration = 0;
	LinearLayout webviewLinearLayout;
	private LinearLayout parentLinearLayout;

	public RhythmTimerView(final Context context,
			RhythmVideoAdInternal rhythmVideoAdInternal, int width, int height) {
		super(context);
		this.height = height;

		this.width = width;

		this.rhythmVideoAdInternal = rhythmVideoAdInternal;

		parentLinearLayout = new LinearLayout(context);
		webviewLinearLayout = new LinearLayout(context);
		// Wrap-content params are shared by the parent layout and this view, while the fixed width
		// and height params are shared by the inner layout and the WebView.
		LayoutParams parentLayoutparams = new LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams webViewLinearlayoutParams = new LinearLayout.LayoutParams(
				width, height);
		parentLinearLayout.setLayoutParams(parentLayoutparams);
		webviewLinearLayout.setLayoutParams(webViewLinearlayoutParams);
		webView = new WebView(context);
		webView.setLayoutParams(webViewLinearlayoutParams);
		webviewLinearLayout.addView(webView);
		parentLinearLayout.addView(webviewLinearLayout);
		this.setLayoutParams(parentLayoutparams);
		this.addView(parentLinearLayout);

		// Registered before any page loads, so the timer page can call the bridge as soon as it
		// runs.
		webView.addJavascriptInterface(new WebTimerInterface(context),
				TIMER_BRIDGE_NAME);
		webView.setWebViewClient(new AppWebViewClient());

		if (webView != null) {
			webView.setHorizontalScrollBarEnabled(false);
			webView.setVerticalScrollBarEnabled(false);
			webView.setScrollContainer(false);
			webView.getSettings().setNeedInitialFocus(false);
			webView.getSettings().setUserAgentString(
					webView.getSettings().getUserAgentString());
			// Needed both for the timer page itself and for the javascript: calls injected later.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			Util.enableChromeDebugging();
		}

		// Both backgrounds are transparent, so only what the timer page draws is visible.
		webView.setBackgroundColor(Color.TRANSPARENT);
		this.setBackgroundColor(Color.TRANSPARENT);
		webView.setTag(RhythmConstants.UI_TAG_TIMER_WEBVIEW);
	}

	public int getTimerHeight() {
		return height;
	}

	public int getTimerWidth() {
		return width;
	}

	/**
	 * This will take your Javascript function name with arguments if any and
	 * will invoke the function inside the webview
	 * 
	 * @param js
	 *            the function call to run (ex: net.rnmd.pauseTimer())
	 */
	void injectJavascriptWrapper(final String js) {
		/*
		 * This needs to be run on UI Thread because WebView is bound to UI
		 * Thread
		 */
		performOnUiThread(new Runnable() {
			public void run() {
				try {
					if (webView != null) {
						// For example, "net.rnmd.pauseTimer()" is loaded as
						// "javascript:net.rnmd.pauseTimer()".
						webView.loadUrl(String.format("javascript:%s", js));
					}
				} catch (Exception e) {
					if (rhythmVideoAdInternal != null
							&& rhythmVideoAdInternal.rhythmVideoAd != null)
						rhythmVideoAdInternal.rhythmVideoAd
								.reportException(e,
										"&Function=injectJavascriptWrapper");
				}
			}

		});
	}

	public void pauseTimer() {
		if (timerCreated && !isPaused) {
			isPaused = true;
			RLog.d("=================pause timer ==");
			injectJavascriptWrapper("net.rnmd.pauseTimer()");
		}
	}

	public void resumeTimer() {
		if (timerCreated) {
			RLog.d("=================resume timer ==");
			isPaused = false;
			injectJavascriptWrapper("net.rnmd.resumeTimer()");
		}
	}

	public void injectRemainingTime(String remainTime) {
		if (timerCreated) {
			// remainTime is inserted as raw script text, so "12" gives
			// net.rnmd.updateRemainingTime(12); it must already be a valid JavaScript argument.
			String timeFunction = "net.rnmd.updateRemainingTime(" + remainTime
					+ ")";
			RLog.d("=================injectRemainingTime ==" + timeFunction);
			injectJavascriptWrapper(timeFunction);
		}
	}

	public class WebTimerInterface {
		Context mContext;

		/** Instantiate the interface and set the context */
		WebTimerInterface(Context c) {
			mContext = c;
		}

		@JavascriptInterface
		public void onBridgeCalls(String url) {
			// Called from page JavaScript on the WebView's own thread, not the UI thread; it only
			// reads the URL and sets a flag.
			RLog.d("=================onBridgeCalls timer ==" + url);

			try {
				if (!Util.isNull(url)) {
					ClickHandler clickHandler = new ClickHandler();
					ClickHandler.ClickEventType event = clickHandler.getEventType(url);

					if (event != null) {
						switch (event) {
						case createTimer: {
							// Only a "return" value that parses as true sets timerCreated; a false
							// value leaves it unchanged, and a missing value skips the log.
							String value = ClickHandler.getQueryParameters(url,
									"return");
							if (!Util.isNull(value)) {
								if (Util.parseBooleanValue(value)) {
									timerCreated = true;
								}
								RLog.d("=================onBridgeCalls timerCreated ==" + timerCreated);
							}
							break;
						}
						default: {
							;
						}
						}
					}

				}
			} catch (Exception e) {
				if (rhythmVideoAdInternal != null
						&& rhythmVideoAdInternal.rhythmVideoAd != null)
					rhythmVideoAdInternal.rhythmVideoAd.reportException(e);
			}
		}
	}

	final class AppWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			RLog.d("=================onPageStarted==" + url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			RLog.d("=================shouldOverrideUrlLoading==" + url);
			// Returning false lets the WebView load every URL itself.
			return false;
		};

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			try {
				if (timerUrl != null && timerUrl.equals(url)) {
					// Integer division truncates: a totalDuration of 30500 gives "30" and the call
					// net.rnmd.createTimer(30, true).
					String durationInSec = String.valueOf(totalDuration / 1000);
					String timeFunction = "net.rnmd.createTimer("
							+ durationInSec + ", true)";
					RLog.d("=================injectCreateTimer==" + timeFunction);
					injectJavascriptWrapper(timeFunction);
				}
				RLog.d("=================onPageFinished==" + url);
			} catch (Exception e) {
				if (rhythmVideoAdInternal != null
						&& rhythmVideoAdInternal.rhythmVideoAd != null)
					rhythmVideoAdInternal.rhythmVideoAd.reportException(e);
			}

		}

	}

	/*
	 * performOnUiThread --- runs the runnable on the UI thread of the hosting
	 * Activity; if the view is not attached to an Activity context the
	 * runnable is not run.
	 */
	void performOnUiThread(Runnable runable) {
		Context context = this.getContext();
		// Views created with a non-Activity context never run the runnable, so no script reaches
		// the page.
		if (context instanceof Activity) {
			((Activity) context).runOnUiThread(runable);
		}
	}
}
