// Stand-in for the beacon SDK's bundled AltBeacon Identifier (the AltBeacon library is not served):
// one beacon identifier, kept as its bytes; a UUID prints in its usual form, others as numbers.
package com.nortafen.notouch.altbeacon.beacon;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

public class Identifier implements Serializable {
    private final byte[] value;

    public Identifier(byte[] value) {
        this.value = value.clone();
    }

    public static Identifier fromUuid(UUID uuid) {
        ByteBuffer buffer = ByteBuffer.allocate(16);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        return new Identifier(buffer.array());
    }

    public static Identifier fromInt(int intValue) {
        return new Identifier(new byte[]{(byte) (intValue >> 8), (byte) intValue});
    }

    public int toInt() {
        int result = 0;
        for (byte b : value) {
            result = (result << 8) | (b & 0xff);
        }
        return result;
    }

    @Override
    public String toString() {
        if (value.length == 16) {
            ByteBuffer buffer = ByteBuffer.wrap(value);
            return new UUID(buffer.getLong(), buffer.getLong()).toString();
        }
        return String.valueOf(toInt());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Identifier && Arrays.equals(value, ((Identifier) o).value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }
}
