/*
 * Handles HTTP authentication challenges from WWW-Authenticate headers. A response is a challenge
 * only when its status code is 401. The header values are handed to the inherited f for parsing.
 * The scheme preference list is the http.auth.target-scheme-pref parameter when it is set,
 * otherwise whatever the superclass returns.
 */
package unnamed;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.auth.MalformedChallengeException;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.protocol.HttpContext;

import java.util.List;
import java.util.Map;

@se5(threading = p7o.IMMUTABLE)
@Deprecated
public class WwwAuthenticateHandler extends y2 {

    @Override
    public Map<String, j1b> b(final gjb response, final HttpContext httpContext) throws MalformedChallengeException {
        ft0.j(response, "HTTP response");
        return this.f(response.y("WWW-Authenticate"));
    }

    @Override
    public boolean c(final gjb response, final HttpContext httpContext) {
        ft0.j(response, "HTTP response");
        // Only an exact 401 counts; other statuses, such as 407, return false here.
        return response.z().getStatusCode() == 401;
    }

    @Override
    public List<String> e(final gjb response, final HttpContext httpContext) {
        final List list = (List) response.getParams().getParameter("http.auth.target-scheme-pref");
        if (list != null) {
            return list;
        }
        // Reached only when the parameter is absent.
        return super.e(response, httpContext);
    }
}
