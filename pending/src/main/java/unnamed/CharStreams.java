package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides utility methods for working with character streams.
 */
@GwtIncompatibleAnnotation
@MarkerAnnotation2
public final class CharStreams {
	/**
	 * Size in chars of every copy buffer.
	 */
	public static final int BUFFER_SIZE = 2048;

	/**
	 * Returns a {@code Writer} that simply discards written chars.
	 */
	public static Writer nullWriter() {
		return NullWriter.getInstance();
	}

	/**
	 * Writes all data from a {@link Readable} object into an {@link Appendable} object. Does not close
	 * or flush either object.
	 *
	 * @param from the object to read from
	 * @param to   the object to write to
	 * @return the number of characters copied
	 * @throws IOException if an I/O error occurs
	 */
	@CanIgnoreReturnValueAnnotation
	public static long copy(Readable from, Appendable to) throws IOException {
		// Readers take the char[] path; a StringBuilder target is appended to directly, and any
		// other target is wrapped as a Writer.
		if (from instanceof Reader) {
			// The cast is safe because of the instanceof check.
			if (to instanceof StringBuilder) {
				return copyToBuilder((Reader) from, (StringBuilder) to);
			} else {
				return copyToWriter((Reader) from, asWriter(to));
			}
		} else {
			// The Reader branches check nulls in the helper they call.
			Preconditions4.checkNotNull(from);
			Preconditions4.checkNotNull(to);

			long count = 0;
			CharBuffer buf = createCharBuffer();
			// flip limits the buffer to the chars just read before appending; clear then frees it
			// for the next read.
			while (from.read(buf) != -1) {
				((Buffer)buf).flip();
				to.append(buf);
				// The count is taken after append, so this relies on append leaving the buffer's
				// position unchanged.
				count += buf.remaining();
				((Buffer)buf).clear();
			}
			return count;
		}
	}

	/**
	 * Only -1 ends the loop; a read of zero chars simply loops again.
	 */
	@CanIgnoreReturnValueAnnotation
	public static long copyToBuilder(Reader from, StringBuilder to) throws IOException {
		Preconditions4.checkNotNull(from);
		Preconditions4.checkNotNull(to);

		char[] buf = new char[BUFFER_SIZE];
		long total = 0;
		while (true) {
			int r = from.read(buf);
			if (r == -1) {
				break;
			}
			to.append(buf, 0, r);
			total += r;
		}
		return total;
	}

	/**
	 * Same loop as copyToBuilder, but writes to a Writer.
	 */
	@CanIgnoreReturnValueAnnotation
	public static long copyToWriter(Reader from, Writer to) throws IOException {
		Preconditions4.checkNotNull(from);
		Preconditions4.checkNotNull(to);

		char[] buf = new char[BUFFER_SIZE];
		long total = 0;
		while (true) {
			int r = from.read(buf);
			if (r == -1) {
				break;
			}
			to.write(buf, 0, r);
			total += r;
		}
		return total;
	}

	public static CharBuffer createCharBuffer() {
		return CharBuffer.allocate(BUFFER_SIZE);
	}

	/**
	 * Reads and discards all characters of the {@link Readable}.
	 *
	 * @return the number of characters read
	 * @throws IOException if an I/O error occurs
	 */
	@CanIgnoreReturnValueAnnotation
	public static long exhaust(Readable readable) throws IOException {
		CharBuffer buf = createCharBuffer();
		long total = 0;
		long read;
		// clear makes the full capacity available to the next read; the data is never looked at.
		while ((read = readable.read(buf)) != -1) {
			total += read;
			((Buffer)buf).clear();
		}
		return total;
	}

	/**
	 * Returns {@code target} if it is a {@link Writer}, otherwise a {@link Writer} that writes to it.
	 */
	public static Writer asWriter(Appendable target) {
		if (target instanceof Writer) {
			return (Writer) target;
		}
		return new AppendableWriter(target);
	}

	/**
	 * Discards {@code n} characters of data from the reader. This method will block until the full
	 * amount has been skipped. Does not close the reader.
	 *
	 * @param reader the reader to read from
	 * @param n the number of characters to skip
	 * @throws EOFException if this stream reaches the end before skipping all the characters
	 * @throws IOException if an I/O error occurs
	 */
	public static void skipFully(Reader reader, long n) throws IOException {
		Preconditions4.checkNotNull(reader);
		// n of zero or less returns at once. A skip of zero is taken as end of stream and throws,
		// even if chars remain.
		while (n > 0) {
			long amt = reader.skip(n);
			if (amt == 0) {
				throw new EOFException();
			}
			n -= amt;
		}
	}

	/**
	 * Returns the contents of the {@code Readable} as a <code>String</code> object.
	 *
	 * @param r the {@code Readable} to read from
	 * @return the contents the reader as a string
	 * @throws IOException if an I/O error occurs
	 */
	public static String readToString(Readable r) throws IOException {
	    return readToBuilder(r).toString();
	}

	public static StringBuilder readToBuilder(Readable r) throws IOException {
	    StringBuilder builder = new StringBuilder();
	    // A Reader goes straight to copyToBuilder instead of through the CharBuffer loop.
	    if (r instanceof Reader) {
	      copyToBuilder((Reader) r, builder);
	    } else {
	      copy(r, builder);
	    }
	    return builder;
	}

	/**
	 * Discards everything but still checks its arguments, so misuse throws as it would with a real
	 * writer.
	 */
	public static final class NullWriter extends Writer {

		public static final NullWriter INSTANCE = new NullWriter();

		public static NullWriter getInstance() {
			return INSTANCE;
		}

		@Override
		public void write(int c) {
		}

		@Override
		public void write(char[] cbuf) {
			Preconditions4.checkNotNull(cbuf);
		}

		@Override
		public void write(char[] cbuf, int off, int len) {
			// The range runs from off to off+len; for example, off 2 and len 3 on length 4 is
			// rejected.
			Preconditions4.checkPositionIndexes(off, off + len, cbuf.length);
		}

		@Override
		public void write(String str) {
			Preconditions4.checkNotNull(str);
		}

		@Override
		public void write(String str, int off, int len) {
			Preconditions4.checkPositionIndexes(off, off + len, str.length());
		}

		@Override
		public Writer append(CharSequence csq) {
			Preconditions4.checkNotNull(csq);
			return this;
		}

		@Override
		public Writer append(CharSequence csq, int start, int end) {
			Preconditions4.checkPositionIndexes(start, end, csq.length());
			return this;
		}

		@Override
		public Writer append(char c) {
			return this;
		}

		@Override
		public void flush() {
		}

		@Override
		public void close() {
		}

		@Override
		public String toString() {
			return "CharStreams.nullWriter()";
		}
	}

	/**
	 * Reads lines of text from the {@link Readable}, passing each line to the given processor until
	 * it returns {@code false}, and returns the processor's result. The input is not closed.
	 *
	 * @param readable the object to read lines from
	 * @param processor the object to pass lines to
	 * @return the return value of {@code processor.getResult()}
	 * @throws IOException if an I/O error occurs in either reading or using the callback
	 */
	@CanIgnoreReturnValueAnnotation
	public static <T extends Object> T readLines(Readable readable, LineProcessor<T> processor)
			throws IOException {
		Preconditions4.checkNotNull(readable);
		Preconditions4.checkNotNull(processor);

		String line;
		LineReader lineReader = new LineReader(readable);
		while ((line = lineReader.readLine()) != null) {
			// The first false stops reading; getResult is called either way.
			if (!processor.processLine(line)) {
				break;
			}
		}
		return processor.getResult();
	}

	/**
	 * Reads all of the lines from a {@link Readable} object. This does not close the {@code Readable}.
	 *
	 * @param r the object to read from
	 * @return a mutable {@link List} containing all the lines
	 * @throws IOException if an I/O error occurs
	 */
	public static List<String> readAllLines(Readable r) throws IOException {
		// Returns a new ArrayList the caller may modify.
		List<String> result = new ArrayList<>();

		LineReader lineReader = new LineReader(r);
		String line;
		while ((line = lineReader.readLine()) != null) {
			result.add(line);
		}
		return result;
	}
}
