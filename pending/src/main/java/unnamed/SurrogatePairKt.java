package unnamed;

/**
 * Returns true if the two chars form a UTF-16 surrogate pair.
 */
public final class SurrogatePairKt {
	public static final boolean isSurrogatePair(char highSurrogate, char lowSurrogate) {
		return SurrogatePairKt.isSurrogatePairChars(highSurrogate, lowSurrogate);
	}

	/**
	 * Order matters: this is true only when the first char is high and the second is low.
	 */
	public static final boolean isSurrogatePairChars(char highSurrogate, char lowSurrogate) {
		return Character.isHighSurrogate(highSurrogate) && Character.isLowSurrogate(lowSurrogate);
	}
}
