/*
 * Builds an assertion error that keeps the expected and actual strings and, when its message is
 * read, cuts them down to their differing middle. getMessage creates a DiffCompactor with a
 * 20-character limit. Its compact method builds a DiffContext, which finds the shared prefix first
 * and then a shared suffix that cannot overlap it. Each side is shown as the shortened prefix, the
 * bracketed differing part and the shortened suffix, then passed with the message to
 * AssertionMessages.format.
 */
package unnamed;

/**
 * A special {@link AssertionError} subclass which maintains the
 * {@link #fExpected expected} {@link #fActual actual} values as
 * well as pre-formatting a nicely truncated {@link #getMessage formatted message}
 * indicating the raw diff between the two.
 */
public class StringDiffError extends AssertionError
{

    private static final long serialVersionUID = 1L;

    public static final int MAX_LENGTH = 20;

    private String fExpected;

    private String fActual;

    public StringDiffError(final String message, final String fExpected, final String fActual)
    {
        super(message);
        this.fExpected = fExpected;
        this.fActual = fActual;
    }

    public static class DiffCompactor
    {
        public static final String OPEN_BRACKET = "[";

        public static final String CLOSE_BRACKET = "]";

        public static final String ELLIPSIS = "...";

        public final String expected;

        public final String actual;

        public final int maxLength;

        public DiffCompactor(final int maxLength, final String expected, final String actual)
        {
            this.maxLength = maxLength;
            this.expected = expected;
            this.actual = actual;
        }

        public String compact(final String message)
        {
            // Null values or equal strings have no diff to isolate, so they are formatted
            // unchanged.
            if (expected == null || actual == null || expected.equals(actual))
            {
                return AssertionMessages.format(message, expected, actual);
            }
            else
            {
                final DiffContext context = new DiffContext();
                final String compactPrefix = context.compactPrefix();
                final String compactSuffix = context.compactSuffix();
                return AssertionMessages.format(message, compactPrefix + context.expectedDiff() + compactSuffix, compactPrefix + context.actualDiff() + compactSuffix);
            }
        }

        public final String findCommonPrefix()
        {
            final int minLength = Math.min(expected.length(), actual.length());
            for (int i = 0; i < minLength; i++)
            {
                if (expected.charAt(i) != actual.charAt(i))
                {
                    return expected.substring(0, i);
                }
            }
            // With no mismatch inside the shorter length, the prefix is the whole shorter string:
            // "abc" against "abcd" gives "abc".
            return expected.substring(0, minLength);
        }

        public final String findCommonSuffix(final String prefix)
        {
            int suffixLength = 0;
            // Limiting the scan to what remains after the prefix stops the suffix overlapping it:
            // for "aa" against "aaa" the prefix is "aa", the limit is 0, the suffix is "", and the
            // diffs become "[]" and "[a]".
            final int minLength = Math.min(expected.length() - prefix.length(), actual.length() - prefix.length());
            for (int i = 0; i < minLength; i++)
            {
                if (expected.charAt(expected.length() - 1 - i)!= actual.charAt(actual.length() - 1 - i))
                {
                    break;
                }
                suffixLength++;
            }
            return expected.substring(expected.length() - suffixLength);
        }

        /**
         * A class defining the individual segments of expected/actual values
         * which are common between the two.
         */
        public class DiffContext
        {

            public final String suffix;

            public final String prefix;

            public DiffContext()
            {
                // The prefix must be found first because the suffix scan is bounded by its length.
                this.prefix = findCommonPrefix();
                this.suffix = findCommonSuffix(prefix);
            }

            public String expectedDiff()
            {
                return extractDiff(expected);
            }

            public String actualDiff()
            {
                return extractDiff(actual);
            }

            public String compactPrefix()
            {
                // A long prefix keeps only its last maxLength characters after a leading ellipsis,
                // so a 25-character prefix with limit 20 loses its first 5.
                return (prefix.length() <= maxLength) ? prefix
                        : ELLIPSIS + prefix.substring(prefix.length() - maxLength);
            }

            public String compactSuffix()
            {
                // A long suffix keeps its first maxLength characters, followed by an ellipsis.
                return (suffix.length() <= maxLength) ? suffix
                        : suffix.substring(0, maxLength) + ELLIPSIS;
            }

            public final String extractDiff(final String value)
            {
                // Takes the text between the shared prefix and suffix, which may be empty, and
                // wraps it in brackets.
                return OPEN_BRACKET + value.substring(prefix.length(), value.length() - suffix.length()) + CLOSE_BRACKET;
            }
        }
    }

    public String getActual()
    {
        return fActual;
    }

    public String getExpected()
    {
        return fExpected;
    }

    @Override
    public String getMessage()
    {
        // The compact form is rebuilt on every call rather than stored.
        return new DiffCompactor(MAX_LENGTH, fExpected, fActual).compact(super.getMessage());
    }

}
