/*
 * Single-method contract executing a wrapped request for a route and client context, returning a
 * closeable response or throwing IOException or HttpException.
 */
package unnamed;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.HttpException;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.protocol.HttpClientContext;

import java.io.IOException;

public interface RequestExecutor {
   CloseableHttpResponse execute(HttpRoute route, HttpRequestWrapper request, HttpClientContext context, HttpExecutionAware execAware) throws IOException, HttpException;
}
