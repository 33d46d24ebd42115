package com.ralrelix.sdk.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Stream copies in the given charset, and quiet closing.
 */
public final class IoUtils {

    private IoUtils() {
    }

    /**
     * Writes all characters of the reader to the stream, encoded in the charset, and flushes.
     */
    public static void copy(Reader in, OutputStream out, String charset) throws IOException {
        Writer writer = new OutputStreamWriter(out, charset);
        copy(in, writer);
        writer.flush();
    }

    /**
     * Writes all bytes of the stream, decoded in the charset, to the writer; a null stream
     * writes nothing.
     */
    public static void copy(InputStream in, Writer out, String charset) throws IOException {
        if (in == null) {
            return;
        }
        copy(new InputStreamReader(in, charset), out);
    }

    private static void copy(Reader in, Writer out) throws IOException {
        char[] buffer = new char[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
