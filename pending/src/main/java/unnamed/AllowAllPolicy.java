/*
 * Hostname verifier for the relocated Apache HTTP connection code whose verify hook is empty. It
 * holds no state, is marked immutable and is shared through the single INSTANCE.
 */
package unnamed;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.annotation.Contract;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.annotation.ThreadingBehavior;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.conn.ssl.AbstractVerifier;

@Deprecated
@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class AllowAllPolicy extends AbstractVerifier {
    public static final AllowAllPolicy INSTANCE = new AllowAllPolicy();

    // Accepts every host without checking it.
    @Override
    public final void verify(String host, String[] commonNames, String[] subjectAlts) {
    }

    /**
     * Reports a fixed policy label.
     */
    @Override
    public final String toString() {
        return "ALLOW_ALL";
    }
}
