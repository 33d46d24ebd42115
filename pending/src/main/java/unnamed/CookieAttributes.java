/*
 * Cookie that also keeps its raw attributes by name, so callers can test whether an attribute was
 * present and read its text value.
 */
package unnamed;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.cookie.Cookie;

public interface CookieAttributes extends Cookie {
    /**
     * These are the lower-case keys for containsAttribute and getAttribute, and several of them
     * are deprecated.
     */
    @Deprecated
    public static final String ATTR_COMMENT = "comment";
    @Deprecated
    public static final String ATTR_COMMENT_URL = "commenturl";
    @Deprecated
    public static final String ATTR_DISCARD = "discard";
    public static final String ATTR_DOMAIN = "domain";
    public static final String ATTR_EXPIRES = "expires";
    public static final String ATTR_MAX_AGE = "max-age";
    public static final String ATTR_PATH = "path";
    @Deprecated
    public static final String ATTR_PORT = "port";
    public static final String ATTR_SECURE = "secure";
    @Deprecated
    public static final String ATTR_VERSION = "version";

    boolean containsAttribute(String name);

    String getAttribute(String name);
}
