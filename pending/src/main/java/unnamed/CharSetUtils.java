package unnamed;

/**
 * Static helpers that test, count and filter the chars of a string against a CharSet built by
 * CharSet.getInstance from the set arguments.
 */
public class CharSetUtils {

    /**
     * Returns true if any character of the string is contained in the set
     * described by the given set arguments.
     *
     * @param str          the string to check
     * @param searchChars  the set arguments
     * @return true if a character of the string is contained in the set
     */
    public static boolean containsAny(String str, String... searchChars) {
        // A null or empty string, or set arguments that are all null or empty, can match nothing,
        // so the answer is false without building a CharSet.
        if (StringUtils.isEmpty(str) || deepEmpty(searchChars)) {
            return false;
        }

        CharSet chars = CharSet.getInstance(searchChars);
        for (char c : str.toCharArray()) {
            if (chars.contains(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the characters of the string that are contained in the set
     * described by the given set arguments.
     *
     * @param str          the string to check
     * @param searchChars  the set arguments
     * @return the number of matching characters
     */
    public static int countMatches(String str, String... searchChars) {
        // Same empty rules as containsAny: nothing to count gives 0.
        if (StringUtils.isEmpty(str) || deepEmpty(searchChars)) {
            return 0;
        }

        CharSet chars = CharSet.getInstance(searchChars);
        int count = 0;
        for (char c : str.toCharArray()) {
            if (chars.contains(c)) {
                count++;
            }
        }
        return count;
    }

    // True when the array is null or holds no non-empty string
    public static boolean deepEmpty(String[] array) {
        // A null array counts as empty, and so does one whose elements are all null or "", e.g.
        // {null, ""}.
        if (array != null) {
            for (final String element : array) {
                if (StringUtils.isNotEmpty(element)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Deletes any of the characters present in the specified set.
     *
     * @param str   String to modify characters within
     * @param searchChars   String[] set of characters to delete
     * @return modified String
     */
    public static String deleteChars(String str, String... searchChars) {
        if (StringUtils.isEmpty(str) || deepEmpty(searchChars)) {
            // Returns the input itself, so null stays null and "" stays "".
            return str;
        }
        return filterChars(str, searchChars, false);
    }

    /**
     * Keeps only the characters present in the specified set.
     *
     * @param str   String to modify characters within
     * @param searchChars   String[] set of characters to keep
     * @return modified String
     */
    public static String keepChars(String str, String... searchChars) {
        if (str == null) {
            return null;
        }
        // Unlike deleteChars, an empty set keeps nothing and gives "", while a null string still
        // gives null.
        if (str.isEmpty() || deepEmpty(searchChars)) {
            return "";
        }
        return filterChars(str, searchChars, true);
    }

    /**
     * Implementation of delete and keep
     *
     * @param str   String to modify characters within
     * @param set   String[] set of characters
     * @param expect whether to keep or delete characters
     * @return modified String
     */
    public static String filterChars(String str, String[] set, boolean expect) {
        CharSet chars = CharSet.getInstance(set);
        StringBuilder buffer = new StringBuilder(str.length());
        for (char ch : str.toCharArray()) {
            // expect true keeps chars in the set and false keeps chars outside it. Chars are
            // UTF-16 units, so each half of a surrogate pair is tested on its own.
            if (chars.contains(ch) == expect) {
                buffer.append(ch);
            }
        }
        return buffer.toString();
    }

    /**
     * Squeezes runs of repeated characters that are present in the specified set
     * into a single instance.
     *
     * @param str   String to modify characters within
     * @param searchChars   String[] set of characters to squeeze
     * @return modified String
     */
    public static String squeeze(String str, String... searchChars) {
        if (StringUtils.isEmpty(str) || deepEmpty(searchChars)) {
            return str;
        }
        CharSet chars = CharSet.getInstance(searchChars);
        StringBuilder buffer = new StringBuilder(str.length());
        char[] chrs = str.toCharArray();
        final int sz = chrs.length;
        // chrs[0] exists because empty strings returned above; the first char is always kept.
        char lastChar = chrs[0];
        // inChars caches the last repeated char found in the set, and notInChars the last found
        // outside it, so a repeat of either skips the contains lookup.
        Character inChars = null;
        Character notInChars = null;
        buffer.append(lastChar);
        for (int i = 1; i < sz; i++) {
            char ch = chrs[i];
            if (ch == lastChar) {
                if (inChars != null && ch == inChars.charValue()) {
                    continue;
                }
                // A repeat of the cached out-of-set char falls through and is appended.
                if (notInChars == null || ch != notInChars.charValue()) {
                    if (chars.contains(ch)) {
                        inChars = ch;
                        continue;
                    }
                    notInChars = ch;
                }
            }
            buffer.append(ch);
            // lastChar moves only on appended chars, so a whole run of an in-set char collapses.
            // E.g. squeeze("hello  ", "l") gives "helo  ".
            lastChar = ch;
        }
        return buffer.toString();
    }
}
