package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A wrapper for {@link HttpEntity} that compresses content when {@link
 * #writeTo(OutputStream) writing}.
 */
public class GzipCompressingEntity extends HttpEntityWrapper {
    public static final String GZIP_CODING = "gzip";

    /**
     * Creates a new {@link GzipCompressingEntity} which will compress the content
     * of the given entity.
     *
     * @param entity the {@link HttpEntity} to compress
     */
    public GzipCompressingEntity(final HttpEntity entity) {
        super(entity);
    }

    @Override
    public InputStream getContent() throws IOException {
        // Content exists only as compressed bytes produced during writeTo, so it cannot be read as
        // a stream.
        throw new UnsupportedOperationException();
    }

    @Override
    /**
     * Tells that this entity is {@link #isChunked() chunked}.
     *
     * @return <code>-1</code>
     */
    public long getContentLength() {
        // -1 marks the length as unknown, since the compressed size is not known until written.
        // This matches isChunked returning true.
        return -1;
    }

    @Override
    public Header getContentEncoding() {
        // Advertises gzip so the receiver knows to decompress the body.
        return new BasicHeader("Content-Encoding", GZIP_CODING);
    }

    @Override
    public boolean isChunked() {
        return true;
    }

    /**
     * Wraps the given output stream with a {@link GZIPOutputStream}.
     */
    @Override
    public void writeTo(final OutputStream outStream) throws IOException {
        Args.notNull(outStream, "Output stream");
        final GZIPOutputStream gzip = new GZIPOutputStream(outStream);
        wrappedEntity.writeTo(gzip);
        // Closing writes the gzip trailer; without it the output is incomplete. Closing also
        // closes outStream.
        gzip.close();
    }
}
