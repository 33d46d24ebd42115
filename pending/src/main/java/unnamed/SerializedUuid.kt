/*
 * Serialized form of a UUID value that carries just its two 64-bit halves. writeExternal and
 * readExternal move them in the same order, most significant first. After reading, readResolve
 * replaces this object with the value rebuilt from those bits.
 */
package unnamed

import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput

@SerialFormMarker
class SerializedUuid : Externalizable {
    private var mostSignificantBits: Long = 0
    private var leastSignificantBits: Long = 0

    // Constructor for serialization
    constructor() {
        // Constructor is required for Externalizable
    }

    constructor(mostSignificantBits: Long, leastSignificantBits: Long) {
        this.mostSignificantBits = mostSignificantBits
        this.leastSignificantBits = leastSignificantBits
    }

    /**
     * Java serialization calls this after readExternal, so whoever reads the stream gets the
     * rebuilt value rather than this class.
     */
    private fun readResolve(): Any {
        return UuidValue.fromBits(mostSignificantBits, leastSignificantBits)
    }

    fun getLeastSignificantBits(): Long {
        return leastSignificantBits
    }

    fun setLeastSignificantBits(leastSignificantBits: Long) {
        this.leastSignificantBits = leastSignificantBits
    }

    fun getMostSignificantBits(): Long {
        return mostSignificantBits
    }

    fun setMostSignificantBits(mostSignificantBits: Long) {
        this.mostSignificantBits = mostSignificantBits
    }

    @Throws(IOException::class)
    override fun readExternal(input: ObjectInput) {
        // Must read in the same order that writeExternal writes.
        mostSignificantBits = input.readLong()
        leastSignificantBits = input.readLong()
    }

    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSignificantBits)
        output.writeLong(leastSignificantBits)
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}
