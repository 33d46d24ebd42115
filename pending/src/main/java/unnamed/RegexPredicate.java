/*
 * Tests whether a whole string matches one regular expression, compiled once and kept.
 */
package unnamed;

import java.util.regex.Pattern;

public final class RegexPredicate implements StringPredicate {
    public final Pattern pattern;

    public RegexPredicate(String regex) {
        this(Pattern.compile(regex));
    }

    @Override
    public boolean matches2(String string) {
        // matches() requires the whole input to match: "a+" accepts "aaa" but not "aab".
        return pattern.matcher(string).matches();
    }

    public RegexPredicate(Pattern pattern) {
        if (pattern == null) {
            // The String constructor arrives here too, after Pattern.compile.
            throw new IllegalArgumentException("Null pattern");
        }
        this.pattern = pattern;
    }
}
