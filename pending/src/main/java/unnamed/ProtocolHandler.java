/*
 * Contract for an HTTP request and response pair: isApplicable decides whether the handler
 * applies, and handle produces an HttpRequest2 from them. Both methods receive the shared context
 * and may throw ProtocolException.
 */
package unnamed;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.ProtocolException;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.protocol.HttpContext;

public interface ProtocolHandler {

    boolean isApplicable(
            final HttpRequestBase request,
            final HttpResponseBase response,
            final HttpContext context) throws ProtocolException;

    HttpRequest2 handle(
            final HttpRequestBase request,
            final HttpResponseBase response,
            final HttpContext context) throws ProtocolException;

}
