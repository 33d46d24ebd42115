/*
 * Wraps an in-memory byte array as a fetch result. load copies the bytes into an okio Buffer,
 * turns that buffer into a SourceData on the provider's file system and marks it as coming from
 * memory. The nested Factory builds one fetcher per array.
 */
package unnamed;

import okio.Buffer;
import androidx.annotation.Nullable;

public final class ByteArrayFetcher implements DataFetcher {
    @org.jetbrains.annotations.NotNull()
    private final byte[] byteArray;
    @org.jetbrains.annotations.NotNull()
    public final unnamed.FileSystemProvider fileSystemProvider;

    public ByteArrayFetcher(@org.jetbrains.annotations.NotNull()
    byte[] byteArray, @org.jetbrains.annotations.NotNull()
    unnamed.FileSystemProvider fileSystemProvider) {
        super();
        this.byteArray = byteArray;
        this.fileSystemProvider = fileSystemProvider;
    }

    @Nullable
    @java.lang.Override()
    public Object load(@org.jetbrains.annotations.NotNull()
    unnamed.CoroutineContinuation<? super unnamed.FetchResult> $completion) {
        // Buffer.write copies the array's bytes, so changing byteArray after load returns does not
        // change the source already built.
        Buffer buffer = new Buffer();
        buffer.write(byteArray);
        // Mask 4 leaves the third argument at its default value.
        SourceData source = SourceFactory.create(buffer, fileSystemProvider.getFileSystem(), null, 4, null);
        // load returns its result directly and never suspends, so $completion is never used.
        DataOrigin origin = DataOrigin.MEMORY;
        return new SourceFetchResult(source, null, origin);
    }

    public static final class Factory implements DataFetcher.Factory<byte[]> {

        @org.jetbrains.annotations.NotNull()
        @java.lang.Override()
        public unnamed.DataFetcher build(@org.jetbrains.annotations.NotNull()
        byte[] data, @org.jetbrains.annotations.NotNull()
        unnamed.FileSystemProvider fileSystem, @org.jetbrains.annotations.NotNull()
        unnamed.ValueDescriptor options) {
            // options are ignored; only the array and the file system provider reach the fetcher.
            return new ByteArrayFetcher(data, fileSystem);
        }

        public Factory() {
            super();
        }
    }
}
