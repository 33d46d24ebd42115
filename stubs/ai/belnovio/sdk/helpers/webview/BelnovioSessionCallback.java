// Stand-in for ai.belnovio.sdk.helpers.webview.BelnovioSessionCallback of the Belnovio
// device-signal SDK (not served).
package ai.belnovio.sdk.helpers.webview;

public interface BelnovioSessionCallback {
    void onSuccess(String sessionId);

    void onFailure(Throwable exception);
}
