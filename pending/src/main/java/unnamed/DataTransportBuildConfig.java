/*
 * Build constants for the data transport library: release type, debugging off, package and version
 * names.
 */
package unnamed;

public final class DataTransportBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.google.android.datatransport";
    public static final String VERSION_NAME = "3.2.0";
}
