package unnamed;

public interface CookieAttributes extends Cookie {
    @Obsolete
    public static final String ATTR_COMMENT = "comment";
    @Obsolete
    public static final String ATTR_COMMENT_URL = "commenturl";
    @Obsolete
    public static final String ATTR_DISCARD = "discard";
    public static final String ATTR_DOMAIN = "domain";
    public static final String ATTR_EXPIRES = "expires";
    public static final String ATTR_MAX_AGE = "max-age";
    public static final String ATTR_PATH = "path";
    @Obsolete
    public static final String ATTR_PORT = "port";
    public static final String ATTR_SECURE = "secure";
    @Obsolete
    public static final String ATTR_VERSION = "version";

    boolean containsAttribute(String name);

    String getAttribute(String name);
}
