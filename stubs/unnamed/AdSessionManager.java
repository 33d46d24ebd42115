/*
 * Stand-in for the IAB Open Measurement SDK (OMID), which is not served; the app names it
 * through the package "unnamed". It keeps the session state the code drives and measures nothing.
 */
package unnamed;

/** Stands in for the OMID AdEvents of a session: impression and loaded, once each. */
public final class AdSessionManager {
    public final AdSession session;
    public boolean impression;
    public boolean loaded;

    private AdSessionManager(AdSession session) {
        this.session = session;
    }

    public static AdSessionManager createAdEvents(AdSession session) {
        if (session == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new AdSessionManager(session);
    }

    public void impressionOccurred() {
        if (!session.started || session.finished) {
            throw new IllegalStateException("AdSession is not started");
        }
        impression = true;
    }

    public void loaded() {
        if (!session.started || session.finished) {
            throw new IllegalStateException("AdSession is not started");
        }
        loaded = true;
    }
}
