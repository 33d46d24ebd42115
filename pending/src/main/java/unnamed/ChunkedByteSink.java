/*
 * Buffers writes in a little-endian ByteBuffer and passes them to the subclass's writeBlock in
 * blocks of blockSize bytes. Each put calls flushIfNeeded, which drains all complete blocks once
 * bufferSize bytes are buffered; compact keeps the short tail at the front. result() drains,
 * zero-pads any tail into one final block, then returns buildResult().
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@eq7
@i83
public abstract class ChunkedByteSink extends ByteSinkBase {
    public final ByteBuffer buffer;
    public final int bufferSize;
    public final int blockSize;

    public ChunkedByteSink(int i) {
        this(i, i);
    }

    public ChunkedByteSink(int i, int i2) {
        // bufferSize must be a multiple of blockSize (e.g. 16 and 64); the 7 spare bytes of
        // capacity let an 8-byte put start at position 63 without overflowing.
        GraphCopier.checkArgument(i2 % i == 0);
        this.buffer = ByteBuffer.allocate(i2 + 7).order(ByteOrder.LITTLE_ENDIAN);
        this.bufferSize = i2;
        this.blockSize = i;
    }

    @Override
    public final ChunkResult result() {
        drainFullBlocks();
        BufferUtil.flip(this.buffer);
        if (this.buffer.remaining() > 0) {
            padAndWriteBlock(this.buffer);
            BufferUtil.setLimit(this.buffer, this.buffer.limit());
        }
        return buildResult();
    }

    public abstract ChunkResult buildResult();

    public abstract void writeBlock(ByteBuffer byteBuffer);

    public final void drainFullBlocks() {
        BufferUtil.flip(this.buffer);
        // Ends only because writeBlock advances the position; compact then moves the tail to the
        // front and returns to write mode.
        while (this.buffer.remaining() >= this.blockSize) {
            writeBlock(this.buffer);
        }
        this.buffer.compact();
    }

    public final void flushIfNeeded() {
        // With the limit at bufferSize + 7, fewer than 8 bytes free means position has reached
        // bufferSize.
        if (this.buffer.remaining() < 8) {
            drainFullBlocks();
        }
    }

    public void padAndWriteBlock(ByteBuffer byteBuffer) {
        // With blockSize 16 and a 5-byte tail, zero longs move position 5 → 13 → 21, overrunning
        // by up to 7 bytes; setting position 16 and flipping then yields one 16-byte block.
        BufferUtil.setPosition(byteBuffer, byteBuffer.limit());
        BufferUtil.setLimit(byteBuffer, this.blockSize + 7);
        // Fill the rest of the block with zero longs before writing it.
        while (byteBuffer.position() < this.blockSize) {
            byteBuffer.putLong(0L);
        }
        BufferUtil.setPosition(byteBuffer, this.blockSize);
        BufferUtil.flip(byteBuffer);
        writeBlock(byteBuffer);
    }

    @Override
    public final ByteSink putInt(int i) {
        this.buffer.putInt(i);
        flushIfNeeded();
        return this;
    }

    @Override
    public final ByteSink putLong(long j) {
        this.buffer.putLong(j);
        flushIfNeeded();
        return this;
    }

    @Override
    public final ByteSink putShort(short s) {
        this.buffer.putShort(s);
        flushIfNeeded();
        return this;
    }

    @Override
    public final ByteSink putByte(byte b) {
        this.buffer.put(b);
        flushIfNeeded();
        return this;
    }

    @Override
    public final ByteSink putChar(char c) {
        this.buffer.putChar(c);
        flushIfNeeded();
        return this;
    }

    @Override
    public final ByteSink putBytes(byte[] bArr, int i, int i2) {
        return putBuffer(ByteBuffer.wrap(bArr, i, i2).order(ByteOrder.LITTLE_ENDIAN));
    }

    @Override
    public final ByteSink putLittleEndianBuffer(ByteBuffer byteBuffer) {
        ByteOrder order = byteBuffer.order();
        try {
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            return putBuffer(byteBuffer);
        } finally {
            // Restores the caller's byte order even if putBuffer throws.
            byteBuffer.order(order);
        }
    }

    public final ByteSink putBuffer(ByteBuffer byteBuffer) {
        if (byteBuffer.remaining() <= this.buffer.remaining()) {
            this.buffer.put(byteBuffer);
            flushIfNeeded();
            return this;
        }
        // Too big to fit: top up to exactly bufferSize (4 bytes at position 60 of 64), drain, send
        // whole blocks straight from the input, then buffer the remainder shorter than one block.
        for (int i = this.bufferSize - this.buffer.position(); i > 0; i--) {
            this.buffer.put(byteBuffer.get());
        }
        drainFullBlocks();
        while (byteBuffer.remaining() >= this.blockSize) {
            writeBlock(byteBuffer);
        }
        this.buffer.put(byteBuffer);
        return this;
    }
}
