/*
 * Orders version strings by their pre-release qualifier and the number after it, and orders lists
 * of numeric version parts. compareVersions ranks each string with qualifierRank. Only when both
 * ranks are equal and between 1 and 4 does it find the end of the qualifier with qualifierEndIndex
 * and read the following number through parseSuffixNumber and parseLeadingNumber. compareIntLists
 * works on numbers that are already split and pads the shorter list with zeros.
 */
package com.microblink.core;

import androidx.annotation.NonNull;

import java.util.List;

public final class Versions {

    /**
     * Compares the pre-release qualifiers of two versions and, when both have the same
     * qualifier, the number that follows it.
     *
     * @param left  Left version.
     * @param right Right version.
     * @return 1 if left is greater, 0 if they are same and -1 if right is greater
     */
    public static int compareVersions(@NonNull String left, @NonNull String right) {
        // When both strings are empty the method falls through to 0; a single empty string still
        // takes part and ranks 5.
        if (left.length() > 0 || right.length() > 0) {
            int leftRank = qualifierRank(left);
            int rightRank = qualifierRank(right);
            if (leftRank > rightRank) {
                return 1;
            } else if (leftRank < rightRank) {
                return -1;
            } else {
                // ranks are same, check by number if possible (not for snapshot or no qualifier)
                if (leftRank != 5 && leftRank != 0) {
                    int leftBuildNumber = parseSuffixNumber(left, leftRank);
                    int rightBuildNumber = parseSuffixNumber(right, rightRank);
                    if (leftBuildNumber > rightBuildNumber) {
                        return 1;
                    } else if (leftBuildNumber < rightBuildNumber) {
                        return -1;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Compares two lists of version numbers, treating missing entries as 0.
     *
     * @param left  Left version numbers.
     * @param right Right version numbers.
     * @return 1 if left is greater, 0 if they are same and -1 if right is greater
     */
    public static int compareIntLists(@NonNull List<Integer> left, @NonNull List<Integer> right) {
        int leftListSize = left.size();
        int rightListSize = right.size();
        int maxListSize = Math.max(leftListSize, rightListSize);
        // Example: [1, 2] against [1, 2, 0] ties at every index and returns 0, while [1, 2]
        // against [1, 2, 1] returns -1 at index 2.
        for (int i = 0; i < maxListSize; ++i) {
            int leftNumber = i < leftListSize ? left.get(i) : 0;
            int rightNumber = i < rightListSize ? right.get(i) : 0;
            if (leftNumber > rightNumber) {
                return 1;
            } else if (leftNumber < rightNumber) {
                return -1;
            }
        }

        return 0;
    }

    /**
     * For "1.0-beta.3" the start is the "." after "beta" and the two-character window ".3" holds a
     * digit, so the loop skips the leading "." and collects "3". The result is 0 when the
     * qualifier ends the string or when neither of the next two characters is a digit.
     */
    public static int parseSuffixNumber(@NonNull String version, int qualifierRank) {
        int startIndex = qualifierEndIndex(version, qualifierRank);
        if (startIndex < version.length()) {
            String prefix = version.substring(startIndex, Math.min(startIndex + 2, version.length()));
            // Because a digit lies in the first two characters, the builder always gets at least
            // one digit, so parseLeadingNumber never receives an empty string.
            if (containsDigit(prefix)) {
                StringBuilder numberBuilder = new StringBuilder();
                for (int i = startIndex; i < version.length(); ++i) {
                    char c = version.charAt(i);
                    if (Character.isDigit(c)) {
                        numberBuilder.append(c);
                    } else if (i != startIndex) {
                        break;
                    }
                }

                return parseLeadingNumber(numberBuilder.toString());
            }
        }
        return 0;
    }

    public static int parseLeadingNumber(@NonNull String input) {
        String withoutRest;

        // Keeping at most nine digits stays below Integer.MAX_VALUE, so parseInt cannot overflow;
        // "1234567890" is read as 123456789.
        if (input.length() > 9) {
            withoutRest = input.substring(0, 9);
        } else {
            withoutRest = input;
        }
        return Integer.parseInt(withoutRest);
    }

    /**
     * Ranks the qualifier of a version: 0 snapshot, 1 pre-alpha, 2 alpha, 3 beta, 4 rc,
     * 5 no qualifier.
     */
    public static int qualifierRank(@NonNull String version) {
        if (version.length() > 0) {
            String lowercaseVersion = version.toLowerCase();
            // The checks run in this order, so a string holding several qualifiers takes the first
            // match: "rc" wins over "beta", which wins over "alpha".
            if (lowercaseVersion.contains("rc")) {
                return 4;
            } else if (lowercaseVersion.contains("beta")) {
                return 3;
            } else if (lowercaseVersion.contains("alpha")) {
                int alphaIndex = lowercaseVersion.indexOf("alpha");
                String beforeAlpha = lowercaseVersion.substring(0, alphaIndex);
                // Only a "pre" before "alpha" counts, so "prealpha" ranks 1 while "alpha-pre"
                // ranks 2.
                if (beforeAlpha.contains("pre")) {
                    return 1;
                } else {
                    return 2;
                }
            } else if (lowercaseVersion.contains("snapshot")) {
                return 0;
            }
            return 5;
        }
        return 5;
    }

    /**
     * Gives the index just past the qualifier, so the rank must come from qualifierRank on the
     * same string; ranks 0 and 5 give 0.
     */
    public static int qualifierEndIndex(@NonNull String version, int qualifierRank) {
        String lowercaseVersion = version.toLowerCase();
        if (qualifierRank == 4) {
            return lowercaseVersion.indexOf("rc") + 2;
        } else if (qualifierRank == 3) {
            return lowercaseVersion.indexOf("beta") + 4;
        } else if (qualifierRank == 2 || qualifierRank == 1) {
            return lowercaseVersion.indexOf("alpha") + 5;
        }
        return 0;
    }

    public static boolean isAllDigits(@NonNull CharSequence inputString) {
        int length = inputString.length();
        // An empty sequence gives false.
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                char currentChar = inputString.charAt(i);
                boolean currentCharIsDigit = Character.isDigit(currentChar);
                if (!currentCharIsDigit) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean containsDigit(@NonNull CharSequence inputString) {
        int length = inputString.length();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                char currentChar = inputString.charAt(i);
                boolean currentCharIsDigit = Character.isDigit(currentChar);
                if (currentCharIsDigit) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean startsWithDigit(@NonNull String version) {
        // Surrounding whitespace is trimmed first, so " 2.0" counts as starting with a digit.
        version = version.trim();
        if (version.length() > 0) {
            char firstChar = version.charAt(0);
            return Character.isDigit(firstChar);
        }
        return false;
    }
}
