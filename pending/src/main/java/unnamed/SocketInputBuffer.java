/*
 * Reads a socket through the buffered session base and records whether the last read hit end of
 * stream, so isEndOfStream can answer without reading again. awaitData waits for data under a
 * temporary read timeout.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

@Deprecated
public class SocketInputBuffer extends SessionInputBufferBase implements EofAwareBuffer {
    public final Socket socket;
    public boolean eof;

    public SocketInputBuffer(Socket socket, int bufferSize, BufferParams params) throws IOException {
        super();
        Preconditions2.checkNotNull(socket, "Socket");
        this.socket = socket;
        this.eof = false;
        // A negative size means use the socket's receive buffer size, and the result is then
        // raised to at least 1024, so 512 becomes 1024.
        int buffersize = bufferSize < 0 ? socket.getReceiveBufferSize() : bufferSize;
        int size = buffersize < 0x400 ? 0x400 : buffersize;
        super.init(socket.getInputStream(), size, params);
    }

    @Override
    public boolean awaitData(int timeout) throws IOException {
        boolean result = this.hasBufferedData();
        if(!result) {
            // The old timeout is restored in finally, so the wait timeout does not carry into
            // later reads, even when filling throws.
            int oldtimeout = this.socket.getSoTimeout();
            try {
                this.socket.setSoTimeout(timeout);
                // Fills the buffer without taking a byte from it; readiness is judged by buffered
                // data afterwards.
                this.eof = this.fillBuffer() == -1;
                return this.hasBufferedData();
            }
            finally {
                this.socket.setSoTimeout(oldtimeout);
            }
        }

        return result;
    }

    @Override
    public boolean isEndOfStream() {
        return this.eof;
    }

    @Override
    public int readByte() throws IOException {
        // Every byte read updates the end flag, so it clears again after a successful read.
        int b = super.readByte();
        this.eof = b == -1;
        return b;
    }
}
