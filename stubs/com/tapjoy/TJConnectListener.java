// Stand-in for com.tapjoy.TJConnectListener of the Tapjoy offer-wall SDK (not served).
package com.tapjoy;

public abstract class TJConnectListener {
    public void onConnectSuccess() {}

    public void onConnectFailure(int code, String message) {}

    public void onConnectWarning(int code, String message) {}
}
