// Stand-in for com.getcapacitor.WebViewListener of Capacitor's Android library (not on Maven
// Central): hooks that the bridge calls as its WebView loads pages.
package com.getcapacitor;

import android.webkit.WebView;

public abstract class WebViewListener {

    public void onPageLoaded(WebView webView) {}

    public void onPageStarted(WebView webView) {}
}
