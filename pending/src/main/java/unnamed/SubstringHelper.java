/*
 * Helpers that return the text after the first or last occurrence of a character, or after the
 * first occurrence of a string. Each returns an empty string when the target is absent.
 */
package unnamed;

public abstract class SubstringHelper implements TextParser {
    public static final String EMPTY = "";
    public static final char SEPARATOR_CHAR = ':';
    public static final String SEPARATOR = String.valueOf(SEPARATOR_CHAR);


    public String substringAfterChar(String raw, char c) {
        final int index = raw.indexOf(c);
        if (index > -1) {
            return raw.substring(index + 1);
        }
        return EMPTY;
    }

    public String substringAfterString(String raw, String str) {
        final int index = raw.indexOf(str);
        if (index > -1) {
            // Skips the whole match, so "key:=v" searched for ":=" gives "v".
            return raw.substring(index + str.length());
        }
        return EMPTY;
    }

    public String substringAfterLastChar(String raw, char c) {
        final int index = raw.lastIndexOf(c);
        if (index > -1) {
            return raw.substring(index + 1);
        }
        return EMPTY;
    }
}
