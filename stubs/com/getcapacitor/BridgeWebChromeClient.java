// Stand-in for com.getcapacitor.BridgeWebChromeClient of Capacitor's Android library (not on Maven
// Central): the WebView's chrome client, bound to its bridge.
package com.getcapacitor;

import android.webkit.WebChromeClient;

public class BridgeWebChromeClient extends WebChromeClient {
    private final Bridge bridge;

    public BridgeWebChromeClient(Bridge bridge) {
        this.bridge = bridge;
    }
}
