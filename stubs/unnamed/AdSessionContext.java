/*
 * Stand-in for the IAB Open Measurement SDK (OMID), which is not served; the app names it
 * through the package "unnamed". It keeps the session state the code drives and measures nothing.
 */
package unnamed;

import android.webkit.WebView;

/** Stands in for the OMID AdSessionContext of an HTML ad. */
public final class AdSessionContext {
    public final Partner partner;
    public final WebView webView;

    private AdSessionContext(Partner partner, WebView webView) {
        this.partner = partner;
        this.webView = webView;
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView,
                                                              String contentUrl, String customReferenceData) {
        if (partner == null || webView == null) {
            throw new IllegalArgumentException("Partner and WebView are required");
        }
        return new AdSessionContext(partner, webView);
    }
}
