package com.teltelin.swagbucksmobile.view.capacitor

import android.os.Message
import android.webkit.WebView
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
        // Pointing the transport at the existing view and sending the message makes the popup load
        // in place; returning true tells the WebView a window was supplied.
        val newWebView = resultMsg.obj as? WebView.WebViewTransport
        newWebView?.webView = view
        resultMsg.sendToTarget()
        return true
    }
}
