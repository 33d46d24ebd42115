// Stand-in for com.getcapacitor.Plugin of Capacitor's Android library (not on Maven Central):
// the base of the app's native plugins; the bridge asks each one whether it takes over a URL.
package com.getcapacitor;

import android.content.Context;
import android.net.Uri;
import androidx.appcompat.app.AppCompatActivity;

public class Plugin {
    protected Bridge bridge;

    public void setBridge(Bridge bridge) {
        this.bridge = bridge;
    }

    public Bridge getBridge() {
        return bridge;
    }

    public AppCompatActivity getActivity() {
        return bridge.getActivity();
    }

    public Context getContext() {
        return bridge.getContext();
    }

    public void load() {}

    /**
     * True: the bridge stops the load; false: the WebView loads it; null: this plugin does not
     * decide and the next one is asked.
     */
    public Boolean shouldOverrideLoad(Uri url) {
        return null;
    }

    protected void handleOnDestroy() {}
}
