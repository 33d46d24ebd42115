package com.teltelin.swagbucksmobile.view.capacitor

import android.os.Message
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.getcapacitor.Bridge
import com.getcapacitor.BridgeWebChromeClient

class WebChromeClientNoNewWindow(bridge: Bridge) : BridgeWebChromeClient(bridge) {

    // Loads the requested window into the same web view instead of opening a new one
    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        // Pointing the transport at a stand-in view that forwards its navigation to the existing view
        // makes the popup load in place; returning true tells the WebView a window was supplied.
        val newWebView = resultMsg.obj as? WebView.WebViewTransport
        newWebView?.webView = WebView(view.context).apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(popup: WebView, request: WebResourceRequest): Boolean {
                    view.loadUrl(request.url.toString())
                    return true
                }
            }
        }
        resultMsg.sendToTarget()
        return true
    }
}
