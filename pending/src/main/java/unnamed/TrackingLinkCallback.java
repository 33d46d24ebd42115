/*
 * Runnable that, when run, escapes the stored url and passes the activity's s0 method a script
 * line calling document.onTrackingLinkLoaded with it, guarded so nothing is called if that handler
 * is undefined.
 */
package unnamed;

import io.privonor.sdk.internal.PrivonorActivity;

public final class TrackingLinkCallback implements Runnable {
    public final PrivonorActivity activity;
    public final String url;

    public TrackingLinkCallback(PrivonorActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        // Escaped so the value stays inside the quoted script argument
        String str = this.url == null ? null : this.url.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        // Backslashes are doubled first so the ones added for quotes and line breaks are not
        // doubled again; url a'b gives ('a\'b');
        String postMessage = StringConcat.finish(StringBuilders.start("document.onTrackingLinkLoaded && document.onTrackingLinkLoaded('"), str, "');");
        this.activity.s0(postMessage);
    }
}
