package com.rallelio.sdk.internal.util;

import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.annotation.Nullable;

/**
 * Compare semantic versioning numbers.
 */
public final class SemanticVersion implements Comparable<SemanticVersion> {

    private static final String TAG = "SemanticVersion";

    private final int major;
    private final int minor;
    private final int patch;
    private final int tweak;

    /**
     * Unescaped dots match any character, and the fourth group is optional, so "1.2.3" gives tweak
     * 0.
     */
    private static final Pattern PATTERN =
            Pattern.compile("(\\d+).(\\d+).(\\d+).?(\\d+)?");

    /**
     * Create a {@link SemanticVersion} with the following values.
     *
     * @param major versions which contain breaking changes
     * @param minor versions which add backwards compatible features
     * @param patch versions which fix existing features
     * @param tweak fourth version position
     */
    public SemanticVersion(int major, int minor, int patch, int tweak) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.tweak = tweak;
    }

    /**
     * An unmatched optional group is null and becomes 0; a digit run too large for int throws
     * NumberFormatException.
     */
    private static int getIntOrDefault(Matcher m, int index) {
        if (m.group(index) != null) {
            return Integer.parseInt(m.group(index));
        } else {
            return 0;
        }
    }

    /**
     * Parse a string in `major.minor.patch.tweak` or `major.minor.patch` format into a comparable
     * object. Only the major, minor and patch positions are required. Returns {@code null} if
     * {@code versionString} is null or could not be parsed.
     *
     * @param versionString string to parse
     * @return parsed version information
     */
    @Nullable
    public static SemanticVersion parseVersion(String versionString) {
        if (versionString == null) return null;

        try {
            Matcher m = PATTERN.matcher(versionString);
            // groupCount is fixed at 4 by the pattern, so only find() decides; the first match
            // anywhere in the string is used.
            if (m.find() && m.groupCount() > 3) {
                return new SemanticVersion(
                        getIntOrDefault(m, 1),
                        getIntOrDefault(m, 2),
                        getIntOrDefault(m, 3),
                        getIntOrDefault(m, 4)
                );
            }
        } catch (NumberFormatException | IllegalStateException e) {
            ButtonLog.warnFormat(TAG, "Could not parse semantic version: %s", versionString);
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }
        SemanticVersion testObj = (SemanticVersion) obj;
        return this.major == testObj.major &&
                this.minor == testObj.minor &&
                this.patch == testObj.patch &&
                this.tweak == testObj.tweak;
    }

    @Override
    public int hashCode() {
        return Objects.hash(major, minor, patch, tweak);
    }

    /**
     * Return if the current {@code SemanticVersion} is in a specific range
     *
     * @param lo lower bound of allowed range
     * @param hi higher bound of allowed range
     * @return true if version is between lo and hi
     */
    public boolean isInRange(@Nullable SemanticVersion lo, @Nullable SemanticVersion hi) {
        boolean loFail = lo != null && this.compareTo(lo) <= 0;
        boolean hiFail = hi != null && this.compareTo(hi) >= 0;
        return !(loFail) && !(hiFail);
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%d.%d.%d.%d", major, minor, patch, tweak);
    }

    /**
     * Components are compared in order major, minor, patch, tweak; the sign, not the size, of the
     * result is meaningful.
     */
    @Override
    public int compareTo(SemanticVersion o) {
        // Plain subtraction can overflow for values of opposite sign far apart, e.g.
        // Integer.MIN_VALUE minus 1.
        int majorDiff = major - o.major;
        int minorDiff = minor - o.minor;
        int patchDiff = patch - o.patch;
        int tweakDiff = tweak - o.tweak;

        if (majorDiff == 0) {
            if (minorDiff == 0) {
                if (patchDiff == 0) {
                    return tweakDiff;
                } else {
                    return patchDiff;
                }
            } else {
                return minorDiff;
            }
        } else {
            return majorDiff;
        }
    }

}
