/*
 * Constant flags and strings for a release, non-debug build of a library, read as static final
 * fields.
 */
package unnamed;

public final class AmplitudeBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.amplitude.android";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.22.4";
}
