/*
 * Wraps another CharInput with a growable buffer of characters read ahead, so a parser can test
 * whether the coming text matches a token before consuming it. fill pulls characters from the
 * delegate into the buffer, and nextChar and skipWhitespace hand out buffered characters first.
 * The match methods compare against the buffer without advancing. Most other calls go straight to
 * the delegate.
 */
package unnamed;

import java.io.Reader;
import java.util.Arrays;

import org.junit.jupiter.params.shadow.com.univocity.parsers.common.input.EOFException;

/**
 * A input which allows having a lookahead of a given length to determine if certain tokens are the next characters or not.
 */
public class LookaheadCharInput implements CharInput {

	public final CharInput delegate;

	public final int lookaheadLimit;
	public final char delimiter;

	private char[] lookahead = {};
	public char lastChar;
	/**
	 * Unread buffered characters sit in lookahead from position up to limit; the buffer counts as
	 * empty once position reaches limit.
	 */
	public int limit = 0;
	public int position = 0;

	public LookaheadCharInput(CharInput delegate, char delimiter, int lookaheadLimit) {
		this.delegate = delegate;
		this.delimiter = delimiter;
		this.lookaheadLimit = lookaheadLimit;
	}

	@Override
	public char nextChar() {
		// After the buffer runs out, reads fall through to the delegate; position and limit stay
		// as they are until fill resets them.
		if (position >= limit) {
			return delegate.nextChar();
		}
		return lookahead[position++];
	}

	@Override
	public final char previousChar() {
		if (position != 0 && position >= limit) {
			return delegate.previousChar();
		}
		return lookahead[position - 1];
	}

	@Override
	public void skip(long count) {
		delegate.skip(count);
	}

	@Override
	public int findChar(char charToFind) {
		return delegate.findChar(charToFind);
	}

	@Override
	public String readQuotedValue(char quote, char prev, char delim, int length, char quoteChar, char escapeChar, boolean escapeUnquotes, boolean keepQuotes, boolean keepEscape, boolean trimLeft) {
		return delegate.readQuotedValue(quote, prev, delim, length, quoteChar, escapeChar, escapeUnquotes, keepQuotes, keepEscape, trimLeft);
	}

	@Override
	public int getCharCount() {
		return delegate.getCharCount();
	}

	@Override
	public long getLineNumber() {
		return delegate.getLineNumber();
	}

	/**
	 * Skips whitespace that is still buffered, then lets the delegate continue from the resulting char.
	 */
	@Override
	public char skipWhitespace(char current, char stopChar, char otherStopChar) {
		while (position < limit && current <= ' ' && current != stopChar && current != delimiter
				&& current != otherStopChar && lookaheadLimit < current) {
			current = lookahead[position++];
		}
		return delegate.skipWhitespace(current, stopChar, otherStopChar);
	}

	@Override
	public boolean isEscape(char escape, char other) {
		return delegate.isEscape(escape, other);
	}

	@Override
	public String readUnquotedValue(char current, char escape, boolean escapeSkip, String text, int limit) {
		return delegate.readUnquotedValue(current, escape, escapeSkip, text, limit);
	}

	@Override
	public void setReader(Reader reader) {
		delegate.setReader(reader);
	}

	@Override
	public String getSourceName() {
		return delegate.getSourceName();
	}

	@Override
	public void stop() {
		delegate.stop();
	}

	@Override
	public String getRawLine() {
		return delegate.getRawLine();
	}

	@Override
	public long getPosition() {
		return delegate.getPosition();
	}

	@Override
	public void setLenient(boolean lenient) {
		delegate.setLenient(lenient);
	}

	@Override
	public char[] getCharBuffer() {
		return delegate.getCharBuffer();
	}

	@Override
	public void rewind() {
		delegate.rewind();
	}

	@Override
	public boolean isNewLine(char first, char second, char third, char fourth) {
		return delegate.isNewLine(first, second, third, fourth);
	}

	/**
	 * @return buffered text that's ready for reading
	 */
	public String getBufferedText() {
		if (position >= limit) {
			return "";
		} else {
			return new String(lookahead, position, limit - position);
		}
	}

	/**
	 * Puts the given char before the unread text; with nothing buffered, only that char is
	 * returned.
	 */
	public String prefixWith(char charToPrefixWith) {
		if (position >= limit) {
			return String.valueOf(charToPrefixWith);
		}
		return charToPrefixWith + new String(lookahead, position, limit - position);
	}

	/**
	 * Example with an empty buffer, position = limit = 3 and l = 4: l stays 4 and the array grows
	 * to length 4 if shorter. Both indexes then reset to 0, and four reads fill indexes 0 to 3,
	 * leaving limit = 4.
	 */
	public void fill(int l) {
		l += limit - position;
		if (lookahead.length < l) {
			lookahead = Arrays.copyOf(lookahead, l);
		}
		// The reset happens only when nothing unread remains, so no buffered character is
		// overwritten.
		if (position >= limit) {
			position = 0;
			limit = 0;
		}
		l -= limit;
		// End of input stops the loop early; characters read before it stay buffered, so limit can
		// end below the requested amount.
		try {
			while (l-- > 0) {
				lookahead[limit] = delegate.nextChar();
				limit++;
			}
		} catch (EOFException e) {
			// end of input: keep what was read so far
		}
	}

	/**
	 * currentChar stands for the token's first character, already taken by the caller, and the
	 * rest is compared with the buffer; strChar matches any character. Example: with chars "ab",
	 * currentChar 'a' and unread buffer "bx", slot 1 matches lookahead[position] = 'b', so the
	 * result is true and position does not move.
	 */
	public boolean matchesAtPosition(char currentChar, char[] chars, char strChar) {
		if (chars.length > limit - position) {
			return false;
		}

		if (chars[0] != currentChar &&
			chars[0] != strChar) {

			return false;
		}

		for (int i = 1; i < chars.length; i++) {
			if (chars[i] != strChar && chars[i] != lookahead[(i - 1) + position]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Compares every token slot with the buffer from position onward, treating strChar as a
	 * wildcard and never advancing.
	 */
	public boolean matchesLookahead(char[] chars, char strChar) {
		if (chars.length > limit - position) {
			return false;
		}
		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];
			if (c != strChar && c != lookahead[position + i]) {
				return false;
			}
		}
		return true;
	}

	public void rewindBuffer() {
		CharInput delegate = this.delegate;
		if (delegate instanceof org.junit.jupiter.params.shadow.com.univocity.parsers.common.input.b) {
			((org.junit.jupiter.params.shadow.com.univocity.parsers.common.input.b) delegate).x();
		}
	}
}
