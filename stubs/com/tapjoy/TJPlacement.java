// Stand-in for com.tapjoy.TJPlacement of the Tapjoy offer-wall SDK (not served). The offer wall's
// server can't be had: a request before Tapjoy.connect succeeded fails with the SDK's "not
// connected" error; after it, the placement has no content, so it is never ready or available
// and showing it does nothing.
package com.tapjoy;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentAvailable;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        if (!Tapjoy.isConnected()) {
            if (listener != null) listener.onRequestFailure(this, new TJError(0, "SDK not connected"));
            return;
        }
        contentAvailable = false;
        contentReady = false;
        if (listener != null) listener.onRequestSuccess(this);
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (!contentReady) return;
        if (listener != null) {
            listener.onContentShow(this);
            listener.onContentDismiss(this);
        }
    }
}
