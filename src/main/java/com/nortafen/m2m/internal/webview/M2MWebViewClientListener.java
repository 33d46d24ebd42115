/*
 * Callback contract for M2MWebViewClient, which finds these methods by name and exact parameter
 * classes through reflection and calls them on the main thread, so renaming a method or changing a
 * parameter type silently stops that callback without a compile error.
 */
package com.nortafen.m2m.internal.webview;

import android.content.Intent;

import com.nortafen.m2m.internal.data.M2MError;

public interface M2MWebViewClientListener {

	void willSendRequestWithUrl(M2MWebView webView, String url);

	void fireIntent(M2MWebView webView, Intent fireIntent);

	void preloadCompleted(M2MWebView webView);

	void beginUnload(M2MWebView webView);

	void showPendingAd(M2MWebView webView);

	void dismissSuccess(M2MWebView webView);

	void onError(M2MError error, M2MWebView webView);

	void removeM2MWebViewActivity(M2MWebView webView);

	void loadFinished(M2MWebView webView);

	void onPageLoadFinished(M2MWebView m2mWebView);

	void show(M2MWebView webView);

	void logRequestUrl(M2MWebView webView, String url);

}
