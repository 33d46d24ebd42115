/*
 * Stand-in for the IAB Open Measurement SDK (OMID), which is not served; the app names it
 * through the package "unnamed". It keeps the session state the code drives and measures nothing.
 */
package unnamed;

import android.view.View;

/** Stands in for the OMID AdSession: start, registerAdView and finish, in that order. */
public final class AdSession {
    public final AdSessionConfig config;
    public final AdSessionContext context;
    public View adView;
    public boolean started;
    public boolean finished;

    private AdSession(AdSessionConfig config, AdSessionContext context) {
        this.config = config;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfig config, AdSessionContext context) {
        if (!OmSdkHolder.isActive()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        return new AdSession(config, context);
    }

    public void registerAdView(View view) {
        adView = view;
    }

    public void start() {
        if (finished) {
            throw new IllegalStateException("AdSession is finished");
        }
        started = true;
    }

    public void finish() {
        finished = true;
    }
}
