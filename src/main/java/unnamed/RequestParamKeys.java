/*
 * Singleton exposing four fixed request parameter names as constants: token, sourceid, appversion
 * and appversionid.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Request parameter keys.
 */
public final class RequestParamKeys {
    @NotNull
    public static final RequestParamKeys INSTANCE = new RequestParamKeys();

    @NotNull
    public static final String tokenKey = "token";

    @NotNull
    public static final String sourceIdKey = "sourceid";

    @NotNull
    public static final String appVersionKey = "appversion";

    @NotNull
    public static final String appVersionIdKey = "appversionid";

    public static final int DEFAULT_FLAGS = 0;

}
