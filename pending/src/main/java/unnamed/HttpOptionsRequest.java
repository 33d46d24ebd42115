/*
 * Builds an HTTP OPTIONS request, whose target can be a URI or a string parsed with URI.create,
 * and reads back the methods a server lists in its Allow headers.
 */
package unnamed;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;

public class HttpOptionsRequest extends BaseHttpRequest {

    public final static String METHOD = "OPTIONS";

    public HttpOptionsRequest() {
        super();
    }

    public HttpOptionsRequest(final URI requestURI) {
        super();
        setURI(requestURI);
    }

    public HttpOptionsRequest(final String requestURI) {
        super();
        setURI(URI.create(requestURI));
    }

    @Override
    public String getMethod() {
        return METHOD;
    }

    public Set<String> parseAllowedMethods(final ResponseMessage response) {
        Preconditions2.notNull(response, "HTTP response");
        final HeaderIterator it = response.headerIterator("Allow");
        // The set drops duplicates, so a method named in several Allow headers appears once; with
        // no Allow header the result is empty.
        final Set<String> methods = new HashSet<>();
        while (it.hasNext()) {
            final HeaderElement[] elems = it.nextHeader().getElements();
            for (final HeaderElement elem : elems) {
                methods.add(elem.getName());
            }
        }
        return methods;
    }
}
