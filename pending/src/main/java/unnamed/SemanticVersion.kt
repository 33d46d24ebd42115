package unnamed

data class SemanticVersion(
    val major: Int = 0,
    val minor: Int = 0,
    val patch: Int = 0,
    val preRelease: String? = null
) : Comparable<SemanticVersion>{
    companion object {
        fun parse(versionString: String?): SemanticVersion? {
            if (versionString == null)
                return null

            // Match the whole version string against the version pattern
            val versionParts = semanticVersionRegex.matchEntire(versionString) ?: return null
            // An optional group that did not match gives an empty string here. So a missing patch
            // becomes 0 and a missing pre-release becomes null.
            val versionIntDigits = versionParts.groupValues

            // Extract version numbers (major, minor, patch)
            val major = versionIntDigits?.get(1)?.toIntOrNull() ?: return null
            val minor = versionIntDigits[2].toIntOrNull() ?: return null
            val patch = versionIntDigits[4].toIntOrNull() ?: 0
            val preRelease = versionIntDigits[5].takeIf { it.isNotEmpty() }

            return SemanticVersion(major,minor,patch,preRelease)
        }
    }

    override fun compareTo(other: SemanticVersion): Int {
        // Compare major versions
        if (major > other.major) {
            return 1
        } else if (major < other.major) {
            return -1
        }

        // Major versions are equal, compare minor versions
        if (minor > other.minor) {
            return 1
        } else if (minor < other.minor) {
            return -1
        }

        // Minor versions are equal, compare patch versions
        if (patch > other.patch) {
            return 1
        } else if (patch < other.patch) {
            return -1
        }

        // Patch versions are equal, compare pre-release tags
        if (preRelease != null && other.preRelease == null) {
            return -1
        } else if (preRelease == null && other.preRelease != null) {
            return 1
        } else if (preRelease != null && other.preRelease != null) {
            // Both versions have pre-release tags, compare them lexically
            return preRelease.compareTo(other.preRelease)
        }

        // Both versions are equal
        return 0
    }
}
