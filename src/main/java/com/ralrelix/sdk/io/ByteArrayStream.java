package com.ralrelix.sdk.io;

import java.io.ByteArrayOutputStream;

/**
 * Collects bytes in memory.
 */
public class ByteArrayStream extends ByteArrayOutputStream {

    public byte[] toBytes() {
        return toByteArray();
    }
}
