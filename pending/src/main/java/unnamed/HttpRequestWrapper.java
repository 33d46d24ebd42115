/*
 * Wraps an existing request so its URI, config, headers and entity can be changed without touching
 * the original. create picks the entity-carrying subclass when the request is an
 * EntityEnclosingRequest, and the plain wrapper otherwise. The constructor copies the method,
 * config, URI and headers at creation time. setUri and setRequestConfig clear cachedRequest, so
 * the next getRequestLine call rebuilds the line from the current values. abort always throws and
 * isAborted always returns false.
 */
package unnamed;

import java.net.URI;

public class HttpRequestWrapper extends AbstractHttpRequest implements HttpRequest2 {

    public final HttpRequestBase request;
    public final HttpContext2 context;

    public RequestConfig requestConfig;
    public URI uri;
    public final String method;
    public RequestLineCache cachedRequest;


    /**
     * A null context is passed, so getContext returns null for wrappers made this way.
     */
    public static HttpRequestWrapper from(HttpRequestBase httpRequest) {
        return create(httpRequest, null);
    }

    public static HttpRequestWrapper create(HttpRequestBase httpRequest, HttpContext2 context) {
        Preconditions2.checkNotNull(httpRequest, "HTTP request");
        if (httpRequest instanceof EntityEnclosingRequest) {
            return new EntityRequestWrapper((EntityEnclosingRequest) httpRequest, context);
        } else {
            return new HttpRequestWrapper(httpRequest, context);
        }
    }

    public HttpRequestWrapper(HttpRequestBase httpRequest, HttpContext2 context) {
        super();
        this.request = Preconditions2.checkNotNull(httpRequest, "HTTP request");
        this.context = context;
        this.requestConfig = this.request.getRequestLine().getConfig();
        this.method = this.request.getRequestLine().getMethod();

        // Only HttpRequest2 instances supply a URI; otherwise uri stays null and getRequestLine
        // falls back to the URI string in the original request line.
        if (httpRequest instanceof HttpRequest2) {
            this.uri = ((HttpRequest2) httpRequest).getUri2();
        } else {
            this.uri = null;
        }

        setHeaders(httpRequest.getAllHeaders());
    }


    public HttpContext2 getContext() {
        return context;
    }

    public void setRequestConfig(final RequestConfig requestConfig) {
        this.requestConfig = requestConfig;
        // Clearing the cache makes getRequestLine rebuild with the new config; without it the
        // stale line would keep being returned.
        this.cachedRequest = null;
    }

    @Override
    public RequestConfig getConfig() {
        // Falls back to the wrapped request's own config when none is held, for example after
        // setRequestConfig(null).
        return this.requestConfig != null ? this.requestConfig : this.request.getConfig();
    }

    public void setUri(final URI uri) {
        this.uri = uri;
        this.cachedRequest = null;
    }

    @Override
    public boolean isAborted() {
        return false;
    }

    @Override
    public void abort() throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getMethod() {
        return this.method;
    }

    @Deprecated
    @Override
    public RequestParams getParams() {
        // Built lazily on the first call from the wrapped request's params, then the same object
        // is returned on later calls.
        if (this.params == null) {
            this.params = this.request.getParams().copy();
        }
        return this.params;
    }

    @Override
    public RequestLineCache getRequestLine() {
        // Rebuilt only while the cache is null. A null or empty URI string becomes "/", so a GET
        // with an empty URI yields a line with method GET and URI "/".
        if (this.cachedRequest == null) {
            final String uriString;
            if (this.uri != null) {
                uriString = this.uri.toASCIIString();
            } else {
                uriString = this.request.getRequestLine().getUri();
            }
            String uri = uriString != null && !uriString.isEmpty() ? uriString : "/";
            this.cachedRequest = new BasicRequestLine(this.method, uri, getConfig());
        }
        return this.cachedRequest;
    }

    @Override
    public URI getUri2() {
        return this.uri;
    }

    @Override
    public String toString() {
        // Calls getRequestLine, so printing a wrapper can fill the request-line cache.
        return getRequestLine() + " " + headers;
    }

    /**
     * @return the request embedded in this wrapper.
     */
    public HttpRequestBase getOriginal() {
        return this.request;
    }

    /**
     * Keeps its own entity reference, starting from the wrapped request's entity; setEntity
     * replaces it only in the wrapper.
     */
    public static class EntityRequestWrapper extends HttpRequestWrapper implements EntityEnclosingRequest {

        public HttpEntity entity;

        public EntityRequestWrapper(final EntityEnclosingRequest request, final HttpContext2 context) {
            super(request, context);
            this.entity = request.getEntity();
        }

        @Override
        public void setEntity(final HttpEntity entity) {
            this.entity = entity;
        }

        @Override
        public HttpEntity getEntity() {
            return this.entity;
        }

        @Override
        public boolean expectsContinue() {
            // Only the first Expect header is checked and its value is compared ignoring case, so
            // "100-Continue" counts, while any later Expect header is ignored.
            NameValuePair expect = getFirstHeader("Expect");
            return expect != null && "100-continue".equalsIgnoreCase(expect.getValue());
        }

    }
}
