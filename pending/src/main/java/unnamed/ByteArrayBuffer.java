/*
 * A growable byte array with little-endian writers and readers for primitives. The put methods
 * write at any index, growing the array when needed, and leave size unchanged. The append methods
 * write at size and then advance size by the number of bytes written. Every writer calls
 * ensureCapacity first, so the array may grow and be replaced between calls. Readers do not check
 * bounds against size, only against the array itself.
 */
package unnamed;

import java.util.Arrays;

public class ByteArrayBuffer implements ByteWriter {

    /**
     * Replaced by a larger copy whenever ensureCapacity grows it, so a reference from getBuffer
     * can go stale after any later write.
     */
    private byte[] buffer;

    /**
     * Count of bytes appended so far and the next append position. It is public, and only the
     * append methods change it.
     */
    public int size;

    public ByteArrayBuffer() {
        this(10);
    }

    public ByteArrayBuffer(int length) {
        this(new byte[length]);
    }

    public ByteArrayBuffer(byte[] bytes) {
        this.buffer = bytes;
        this.size = 0;
    }

    /**
     * Treats the first length bytes of the array as existing content, so appends continue after
     * them.
     */
    public ByteArrayBuffer(byte[] bytes, int length) {
        this.buffer = bytes;
        this.size = length;
    }

    @Override
    public void putByte(int index, byte b) {
        ensureCapacity(index + 1);
        buffer[index] = b;
    }

    @Override
    public void putBytes(int outputIndex, byte[] inputBuffer, int inputStart, int inputEnd) {
        // inputEnd is exclusive: the copy moves inputEnd - inputStart bytes and needs room up to
        // outputIndex plus that count.
        ensureCapacity(inputEnd - inputStart + outputIndex);
        System.arraycopy(inputBuffer, inputStart, buffer, outputIndex, inputEnd - inputStart);
    }

    @Override
    public void putShort(int index, short value) {
        // Low byte first. For example, 0x1234 stores 0x34 at index and 0x12 at index + 1.
        ensureCapacity(index + 2);
        buffer[index] = (byte) (value & 0xff);
        buffer[index + 1] = (byte) ((value >> 8) & 0xff);
    }

    @Override
    public void putInt(int index, int value) {
        ensureCapacity(index + 4);
        buffer[index] = (byte) (value & 0xff);
        buffer[index + 1] = (byte) ((value >> 8) & 0xff);
        buffer[index + 2] = (byte) ((value >> 16) & 0xff);
        buffer[index + 3] = (byte) ((value >> 24) & 0xff);
    }

    @Override
    public void putFloat(int index, float value) {
        ensureCapacity(index + 4);
        int iv = Float.floatToRawIntBits(value);
        buffer[index] = (byte) (iv & 0xff);
        buffer[index + 1] = (byte) ((iv >> 8) & 0xff);
        buffer[index + 2] = (byte) ((iv >> 16) & 0xff);
        buffer[index + 3] = (byte) ((iv >> 24) & 0xff);
    }

    @Override
    public void putLong(int index, long value) {
        ensureCapacity(index + 8);
        // Writes the low 32 bits to index..index+3 and then the high 32 bits to index+4..index+7,
        // giving the same little-endian order as putInt.
        int iv = (int) value;
        buffer[index + 0] = (byte) (iv & 0xff);
        buffer[index + 1] = (byte) ((iv >> 8) & 0xff);
        buffer[index + 2] = (byte) ((iv >> 16) & 0xff);
        buffer[index + 3] = (byte) ((iv >> 24) & 0xff);
        iv = (int) (value >> 32);
        buffer[index + 4] = (byte) (iv & 0xff);
        buffer[index + 5] = (byte) ((iv >> 8) & 0xff);
        buffer[index + 6] = (byte) ((iv >> 16) & 0xff);
        buffer[index + 7] = (byte) ((iv >> 24) & 0xff);
    }

    @Override
    public void putDouble(int index, double value) {
        ensureCapacity(index + 8);
        long lv = Double.doubleToRawLongBits(value);
        int iv = (int) lv;
        buffer[index + 0] = (byte) (iv & 0xff);
        buffer[index + 1] = (byte) ((iv >> 8) & 0xff);
        buffer[index + 2] = (byte) ((iv >> 16) & 0xff);
        buffer[index + 3] = (byte) ((iv >> 24) & 0xff);
        iv = (int) (lv >> 32);
        buffer[index + 4] = (byte) (iv & 0xff);
        buffer[index + 5] = (byte) ((iv >> 8) & 0xff);
        buffer[index + 6] = (byte) ((iv >> 16) & 0xff);
        buffer[index + 7] = (byte) ((iv >> 24) & 0xff);
    }

    @Override
    public void putBoolean(int index, boolean b) {
        // Stores 1 or 0. getBoolean reads any nonzero byte as true.
        putByte(index, b ? (byte) 1 : 0);
    }

    @Override
    public void appendByte(byte a) {
        // Writing at size and then incrementing is what makes appends contiguous. Mixing put calls
        // beyond size does not move size.
        putByte(size, a);
        size++;
    }

    @Override
    public void appendBytes(byte[] bytes, int inputStart, int inputEnd) {
        putBytes(size, bytes, inputStart, inputEnd);
        size += inputEnd - inputStart;
    }

    @Override
    public void appendShort(short a) {
        putShort(size, a);
        size += 2;
    }

    @Override
    public void appendInt(int a) {
        putInt(size, a);
        size += 4;
    }

    @Override
    public void appendFloat(float a) {
        putFloat(size, a);
        size += 4;
    }

    @Override
    public void appendLong(long a) {
        putLong(size, a);
        size += 8;
    }

    @Override
    public void appendDouble(double a) {
        putDouble(size, a);
        size += 8;
    }

    @Override
    public void appendBoolean(boolean a) {
        putBoolean(size, a);
        size += 1;
    }

    @Override
    public boolean ensureCapacity(int length) {
        // Capacity is kept strictly greater than the requested length, so a request equal to the
        // current length still grows the array.
        if (buffer.length > length) {
            return true;
        }
        int newCapacity = buffer.length;
        // Grows by half. For a 10-byte array, putInt(8) asks for 12, 10 is not greater than 12,
        // and the array grows to max(15, 13) = 15. An empty array grows straight to length + 1.
        newCapacity += newCapacity >> 1;
        // grow by half, but at least far enough to hold the requested index
        buffer = Arrays.copyOf(buffer, Math.max(newCapacity, length + 1));
        return true;
    }

    @Override
    public byte[] getBuffer() {
        return buffer;
    }

    @Override
    public String readString(int start, int end) {
        return Utf8Decoder.decode(buffer, start, end);
    }

    @Override
    public byte get(int index) {
        return buffer[index];
    }

    @Override
    public short getShort(int index) {
        // The high byte is not masked. Its sign extension is cut off by the short cast, so 0x34,
        // 0x12 reads back as 0x1234.
        return (short) ((buffer[index] & 0xff) | (buffer[index + 1] <<8));
    }

    @Override
    public int getInt(int index) {
        // The top byte is left unmasked so that its sign becomes the sign of the result. The lower
        // three bytes are masked to stop sign extension from overwriting higher bits.
        return buffer[index] &0xff | (buffer[index+1]&0xff)<<8 | (buffer[index+2]&0xff)<<16 | buffer[index+3] << 24;
    }

    @Override
    public float getFloat(int index) {
        return Float.intBitsToFloat(getInt(index));
    }

    @Override
    public long getLong(int index) {
        // Each byte is widened to long before shifting, because an int shift of 32 or more would
        // wrap around. Only the top byte keeps its sign.
        return buffer[index] &0xff | ((long)buffer[index+1]&0xff)<<8 | ((long)buffer[index+2]&0xff)<<16 | ((long)buffer[index+3]&0xff)<<24
                | ((long)buffer[index+4]&0xff)<<32 | ((long)buffer[index+5]&0xff)<<40 | ((long)buffer[index+6]&0xff)<<48 | (long)buffer[index+7] << 56;
    }

    @Override
    public double getDouble(int index) {
        return Double.longBitsToDouble(getLong(index));
    }

    @Override
    public boolean getBoolean(int index) {
        return buffer[index] != 0;
    }

    @Override
    public int limit() {
        // Reports the appended size, not the array capacity.
        return size;
    }

    @Override
    public int getSize() {
        return size;
    }

}
