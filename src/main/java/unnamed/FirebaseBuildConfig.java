/*
 * Compile-time constants for a release, non-debug build, naming the library package and version.
 */
package unnamed;

public final class FirebaseBuildConfig {
   public static final boolean DEBUG = false;
   public static final String BUILD_TYPE = "release";
   public static final String LIBRARY_PACKAGE = "com.google.firebase.remoteconfiginterop";
   public static final String VERSION_NAME = "16.0.1";
}
