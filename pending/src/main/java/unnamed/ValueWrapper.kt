/*
 * Pairs a value with its type and descriptor. Two wrappers are equal only when their types are
 * equal, the type judges the values equal, and their descriptors are equal.
 */
package unnamed

internal class ValueWrapper constructor(value: Any?, type: ValueType, descriptor: ValueDescriptor) {
    val value: Any?
    val type: ValueType
    val descriptor: ValueDescriptor

    init {
        this.value = value
        this.type = type
        this.descriptor = descriptor
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ValueWrapper) return false
        val that = other
        return this.type == that.type
                && this.type.equals(this.value, that.value) && this.descriptor == that.descriptor
    }

    override fun hashCode(): Int {
        // Hashes the same three parts that equals compares, using the value hash supplied by the
        // type, so equal wrappers get equal hashes.
        return 31 * (31 * this.type.hashCode() + this.type.hashCode(this.value)) + this.descriptor.hashCode()
    }
}
