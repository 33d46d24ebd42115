/*
 * Shows a fixed-size, transparent web view that displays the skip-button page and receives its
 * events through a JavaScript bridge named rnmdBridgeCalls. When a page finishes whose URL equals
 * skipButtonUrl exactly, the client injects net.rnmd.initSkip(true) on the UI thread. The page
 * reports clicks through onBridgeCalls. A clickSkip message whose "skipped" parameter parses as
 * true either removes an expanded display ad view or skips the ad, then clears the ad's busy
 * state. Errors are reported through the ad's reportException rather than thrown.
 */
package com.brameno.ad.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brameno.ad.sdk.util.RLog;
import com.brameno.ad.sdk.util.RhythmConstants;
import com.brameno.ad.sdk.util.Util;

 public final class RhythmSkipView extends RelativeLayout {

	/**
	 * Width and height are applied both to the web view and to its wrapping layout.
	 */
	int width, height;
	String skipButtonUrl = "";
	WebView webview = null;
	RhythmVideoAdInternal rhythmVideoAdInternal = null;
	private LinearLayout parentLinearLayout;
	LinearLayout webviewLinearLayout;
	/**
	 * The object name that page scripts use to reach WebTimerInterface.
	 */
	private final String TIMER_BRIDGE_NAME = "rnmdBridgeCalls";

	public RhythmSkipView(Context context, RhythmVideoAdInternal rhythmVideoAdInternal, int skipWidth, int skipHeight) {
		super(context);

		this.height = skipHeight;
		this.width = skipWidth;
		this.rhythmVideoAdInternal = rhythmVideoAdInternal;

		parentLinearLayout = new LinearLayout(context);
		webviewLinearLayout = new LinearLayout(context);

		RelativeLayout.LayoutParams mainParam = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(width, height);

		parentLinearLayout.setLayoutParams(mainParam);
		webviewLinearLayout.setLayoutParams(viewParam);

		webview = new WebView(context);
		webview.setLayoutParams(viewParam);

		webviewLinearLayout.addView(webview);
		parentLinearLayout.addView(webviewLinearLayout);
		this.setLayoutParams(mainParam);
		this.addView(parentLinearLayout);
		// The bridge is registered before any page loads, so the skip page can call onBridgeCalls
		// as soon as it runs.
		webview.addJavascriptInterface(new WebTimerInterface(context), TIMER_BRIDGE_NAME);
		if (webview != null) {
			webview.setWebViewClient(new AppWebViewClient());
			webview.setHorizontalScrollBarEnabled(false);
			webview.setVerticalScrollBarEnabled(false);
			webview.setScrollContainer(false);
			webview.getSettings().setNeedInitialFocus(false);
			webview.getSettings().setUserAgentString(webview.getSettings().getUserAgentString());
			webview.getSettings().setJavaScriptEnabled(true);
			webview.getSettings().setLoadWithOverviewMode(true);

			// Chrome remote debugging
			Util.enableChromeDebugging();

		}
		// A colour of 0 is fully transparent, so the content underneath shows around the button.
		webview.setBackgroundColor(0);
		webview.setTag(RhythmConstants.UI_TAG_SKIP_WEBVIEW);
	}

	public int getSkipHeight() {
		return height;
	}

	public int getSkipWidth() {
		return width;
	}

	public class WebTimerInterface {
		Context mContext;

		WebTimerInterface(Context c) {
			mContext = c;
		}

		/** Handles bridge calls from the skip button page */
		@JavascriptInterface
		public void onBridgeCalls(String message) {
			RLog.d("=================Skipp onBridgeCalls==" + message);
			try {

				// JavascriptInterface methods are called off the UI thread. Empty messages,
				// messages of any other event type, and messages with a missing or false "skipped"
				// value are ignored.
				if (Util.isNull(message)) return;
				String skippedString = "";
				new ClickHandler();
				ClickHandler.ClickEventType eventType = ClickHandler.getEventType(message);
				if (eventType != null) {
					switch (eventType) {
					case clickSkip:
						skippedString = ClickHandler.getQueryParameters(message, "skipped");
						if (Util.isNull(skippedString)) return;
						Boolean skipped = Boolean.valueOf(Util.parseBooleanValue(skippedString));
						if (skipped != null && skipped) {
							RhythmVideoAdInternal videoAdInternal = rhythmVideoAdInternal;
							if (videoAdInternal != null) {
								// An expanded display ad, meaning any state other than DEFAULT,
								// has its expanded view removed instead of being skipped.
								if (videoAdInternal.isDisplayAd && videoAdInternal.displayState != RhythmVideoAdInternal.DisplayState.DEFAULT) {
									videoAdInternal.removeExpandedViewBeforeAdClose();
								}
								else {
									videoAdInternal.skipAd("");
								}

								// The busy state is cleared after either path, as long as the ad
								// object exists.
								if (videoAdInternal.rhythmVideoAd != null) videoAdInternal.rhythmVideoAd.clearBusyState();
							}
						}
						break;
					default:
						break;
					}
				}

			}
			catch (Exception ex) {
				if (rhythmVideoAdInternal != null) {
					if (rhythmVideoAdInternal.rhythmVideoAd != null) rhythmVideoAdInternal.rhythmVideoAd.reportException(ex);
				}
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
			// Returning false lets the web view load every navigation itself.
			return false;

		}

		@Override
		public void onPageFinished(final WebView view, String url) {
			super.onPageFinished(view, url);
			RLog.d("=================onPageFinished==" + url);

			try {
				if (url != null) {
					// Only the skip page itself triggers the injection; other pages loaded in this
					// view do not.
					if (url.equals(skipButtonUrl)) {
						Runnable injectJavascriptWrapper = new Runnable() {
							@Override
							public void run() {
								try {
									if (webview != null) {
										if (webview != null) {
											// A "javascript:" URL runs the script in the current
											// page instead of navigating away.
											String formatted = String.format("javascript:%s", "net.rnmd.initSkip(true)");
											webview.loadUrl(formatted);
										}
									}
								}
								catch (Exception ex) {
									if (rhythmVideoAdInternal != null) {
										if (rhythmVideoAdInternal.rhythmVideoAd != null) rhythmVideoAdInternal.rhythmVideoAd.reportException(ex, "&Function=injectJavascriptWrapper");
									}

								}
							}
						};
						performOnUiThread(injectJavascriptWrapper);
					}
				}
			}
			catch (Exception ex) {
				if (rhythmVideoAdInternal != null) {
					if (rhythmVideoAdInternal.rhythmVideoAd != null) rhythmVideoAdInternal.rhythmVideoAd.reportException(ex);
				}
			}
		}

	}

	/**
	 * Runs the task only when the context is an Activity; with any other context the task is
	 * dropped.
	 */
	void performOnUiThread(final Runnable runnable) {

		final Context context = getContext();
		if (context instanceof Activity) {
			((Activity) context).runOnUiThread(runnable);
		}
	}

}
