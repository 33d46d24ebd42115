package unnamed;

import java.util.HashMap;
import java.util.Map;
import dagger.internal.Preconditions;

@GwtCompatibleAnnotation
@ApiMarker
public final class Escapers {
  /**
   * One shared instance. escape(String) returns its input unchanged but throws on null;
   * escape(char) returns null, meaning no character needs a replacement.
   */
  public static final Escaper NULL_ESCAPER = new CharEscaper() {
        @Override public String escape(String string) {
          return Preconditions.checkNotNull(string);
        }

        @Override public char[] escape(char c) {
          return null;
        }
      };

  /**
   * Returns an {@link Escaper} instance that does no escaping. For example,
   * {@code Escapers.nullEscaper().escape(s).equals(s)} for all strings {@code s}.
   */
  public static Escaper nullEscaper() {
    return NULL_ESCAPER;
  }

  /**
   * Helper method for {@link CharEscaper#escape(char)}. Converts a {@code char[]} to a {@code
   * String} or returns {@code null} if the array is null.
   */
  public static String toStringOrNull(final char[] chars) {
    // A null array stays null, so callers can tell "leave as is" apart from an empty replacement,
    // which gives "".
    return (chars == null) ? null : new String(chars);
  }

  /**
   * Simple helper method for {@link CharEscaper#escape(char)}.
   */
  public static String escapeChar(final CharEscaper escaper, final char c) {
    return toStringOrNull(escaper.escape(c));
  }

  /**
   * Simple helper method for {@link CodePointEscaper#escape(int)}.
   */
  public static String escapeCodePoint(final CodePointEscaper escaper, final int cp) {
    return toStringOrNull(escaper.escape(cp));
  }

  /**
   * A builder for simple array-based escapers.
   *
   * <p>Each added character gets a replacement string. Characters outside the safe range that
   * have no explicit replacement are replaced with the unsafe replacement, if one is set.
   */
  @ApiMarker
  public static final class Builder {
    public final Map<Character, String> replacementMap;
    public char safeMin = Character.MIN_VALUE;
    public char safeMax = Character.MAX_VALUE;
    /**
     * When left null, escapeUnsafe returns null for every unsafe character.
     */
    public String unsafeReplacement = null;

    /** Creates a new builder with an empty replacement map. */
    public Builder() {
      replacementMap = new HashMap<Character, String>();
    }

    /**
     * Add a replacement string for the given input character. A replacement added earlier for the
     * same character is overwritten.
     *
     * @throws NullPointerException if {@code value} is null.
     */
    public @CanIgnoreReturnValueAnnotation Builder addReplacement(final char c, final String value) {
      Preconditions.checkNotNull(value);
      replacementMap.put(c, value);
      return this;
    }

    /**
     * Sets the safe range of characters for the escaper. Characters in this range that have no
     * explicit replacement are considered 'safe' and left unescaped in the output.
     *
     * <p>If not specified, the safe range is set to be the complete set of Java characters.
     *
     * @return this {@link Builder} instance.
     */
    public @CanIgnoreReturnValueAnnotation Builder setSafeRange(final char safeMin, final char safeMax) {
      this.safeMin = safeMin;
      this.safeMax = safeMax;
      return this;
    }

    /**
     * Sets the replacement for unsafe characters not present in the replacementMap.
     *
     * @param nullReplacement the string to replace unsafe characters or null
     * @return this {@link Builder} instance.
     */
    public @CanIgnoreReturnValueAnnotation Builder setNullReplacement(@NullableAnnotation final String nullReplacement) {
      this.unsafeReplacement = nullReplacement;
      return this;
    }

    /** Returns a new escaper based on the current state of the builder. */
    public Escaper build() {
      return new ArrayBasedEscaper(replacementMap, safeMin, safeMax) {
        // Read once when build runs, so a later setNullReplacement does not change escapers
        // already built. Every unsafe character gets this same array instance.
        private final char[] replacementChars =
            unsafeReplacement != null ? unsafeReplacement.toCharArray() : null;

        @Override
        public char[] escapeUnsafe(char c) {
          return replacementChars;
        }
      };
    }
  }

  /**
   * Returns a {@link Builder} for creating simple array-based escapers.
   *
   * @return a new builder instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a {@link CodePointEscaper} given an {@link Escaper}. A {@code CodePointEscaper} is
   * returned as is; a {@link CharEscaper} is wrapped so that its {@code escape} method is used.
   *
   * @throws IllegalArgumentException if the escaper is of any other kind.
   */
  public static CodePointEscaper asUnicodeEscaper(Escaper escaper) {
    Preconditions.checkNotNull(escaper);
    // CodePointEscaper is tested first and returned without wrapping.
    if (escaper instanceof CodePointEscaper) {
      return (CodePointEscaper) escaper;
    } else if (escaper instanceof CharEscaper) {
      return asCodePointEscaper((CharEscaper) escaper);
    }
    // Any other Escaper kind is rejected.
    throw new IllegalArgumentException(
        "Cannot create a UnicodeEscaper from: "
            + escaper.getClass().getName());
  }

  /**
   * Returns a {@link CodePointEscaper} instance that wraps the given {@link CharEscaper}.
   * Supplementary code points are split into their surrogate pair and each half is escaped
   * separately.
   */
  public static CodePointEscaper asCodePointEscaper(final CharEscaper escaper) {
    return new CodePointEscaper() {
      @Override
      public char[] escape(int cp) {
        // Code points below 0x10000 fit in one char, so the cast loses nothing.
        if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
          // For other than supplementary characters, use char escaper.
          return escaper.escape((char) cp);
        }
        char[] surrogateChars = new char[2];
        // Splits a supplementary code point into two surrogates, e.g. 0x1F600 gives 0xD83D and
        // 0xDE00.
        Character.toChars(cp, surrogateChars, 0);
        char[] hiChars = escaper.escape(surrogateChars[0]);
        char[] loChars = escaper.escape(surrogateChars[1]);
        // Returning null lets the caller keep the original surrogate pair unchanged.
        if (hiChars == null && loChars == null) {
          // We need to escape neither half of the supplementary pair.
          return null;
        }
        // A half that needs no escaping takes one slot holding its original surrogate. E.g. high
        // unescaped and low escaped to 6 chars gives length 7: surrogate at 0, replacement at 1 to
        // 6.
        int hiCount = hiChars != null ? hiChars.length : 1;
        int loCount = loChars != null ? loChars.length : 1;
        char[] output = new char[hiCount + loCount];
        if (hiChars != null) {
          for (int n = 0; n < hiChars.length; ++n) {
            output[n] = hiChars[n];
          }
        } else {
          output[0] = surrogateChars[0];
        }
        if (loChars != null) {
          for (int n = 0; n < loChars.length; ++n) {
            output[hiCount + n] = loChars[n];
          }
        } else {
          output[hiCount] = surrogateChars[1];
        }
        return output;
      }
    };
  }
}
