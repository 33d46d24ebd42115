/*
 * Request message contract exposing the HTTP method, target URI and abort support.
 */
package unnamed;

import java.net.URI;

public interface HttpRequest2
    extends RequestMessage
{
    String getMethod();

    URI getUri2();

    void abort()
        throws UnsupportedOperationException;

    boolean isAborted();
}
