/*
 * Deprecated pool contract: lease takes a timeout and may throw on interruption or pool timeout;
 * closeIdle closes idle connections.
 */
package unnamed;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.conn.ConnectionPoolTimeoutException;

import java.util.concurrent.TimeUnit;

@Deprecated
public interface RequestPool {

    ManagedConnection lease(long timeout, TimeUnit unit)
            throws InterruptedException, ConnectionPoolTimeoutException;

    void closeIdle();

}
