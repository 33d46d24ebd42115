/*
 * Build constants for the remote config library: release type, debugging off, package and version
 * names.
 */
package unnamed;

public final class RemoteConfigBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.google.firebase.remoteconfig";
    public static final String VERSION_NAME = "22.1.2";
}
