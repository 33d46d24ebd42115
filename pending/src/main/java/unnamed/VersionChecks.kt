package unnamed

// True for version 1.4 and later.
fun isSupportedVersion(version: BinaryVersion): Boolean = version.major == 1 && version.minor >= 4 || version.major > 1

/**
 * Example: 1.3 is rejected; 1.4 and 2.0 are accepted.
 */
internal fun isSupported(version: BinaryVersion): Boolean = isSupportedVersion(version)
