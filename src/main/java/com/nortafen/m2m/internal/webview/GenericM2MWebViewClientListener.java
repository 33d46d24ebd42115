/*
 * Supplies a listener whose every callback is empty, so callers can subclass it and override only
 * the events they need, as the temporary listeners in M2MWebView's reset and unload paths do. Each
 * callback receives the M2MWebView that raised the event.
 */
package com.nortafen.m2m.internal.webview;

import android.content.Intent;

import com.nortafen.m2m.internal.data.M2MError;

public class GenericM2MWebViewClientListener implements M2MWebViewClientListener {
  @Override
  public void beginUnload(M2MWebView webView) {

  }

  @Override
  public void fireIntent(M2MWebView webView, Intent i) {

  }

  @Override
  public void onPageLoadFinished(M2MWebView webView) {

  }

  @Override
  public void onError(M2MError error, M2MWebView webView) {

  }

  @Override
  public void preloadCompleted(M2MWebView webView) {

  }

  @Override
  public void showPendingAd(M2MWebView webView) {

  }

  @Override
  public void removeM2MWebViewActivity(M2MWebView webView) {

  }

  @Override
  public void dismissSuccess(M2MWebView webView) {

  }

  @Override
  public void show(M2MWebView webView) {

  }

  @Override
  public void loadFinished(M2MWebView webView) {

  }

  @Override
  public void logRequestUrl(M2MWebView webView, String url) {

  }

  @Override
  public void willSendRequestWithUrl(M2MWebView webView, String url) {

  }
}
