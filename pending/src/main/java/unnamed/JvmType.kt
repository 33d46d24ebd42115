/*
 * Models JVM types as a closed hierarchy of array, object and primitive cases, with shared
 * constants for the eight primitive kinds; toString hands the instance itself to
 * JvmTypeFactory.toString.
 */
package unnamed

sealed class JvmType {

    class ArrayType(val elementType: JvmType) : JvmType()

    class ObjectType(val internalName: String) : JvmType()

    /**
     * The primitive kind is nullable, so a PrimitiveType may carry no kind.
     */
    class PrimitiveType(val primitiveType: JvmPrimitiveType?) : JvmType()

    companion object {
        val BOOLEAN_TYPE = PrimitiveType(JvmPrimitiveType.BOOLEAN)
        val CHAR_TYPE = PrimitiveType(JvmPrimitiveType.CHAR)
        val BYTE_TYPE = PrimitiveType(JvmPrimitiveType.BYTE)
        val SHORT_TYPE = PrimitiveType(JvmPrimitiveType.SHORT)
        val INT_TYPE = PrimitiveType(JvmPrimitiveType.INT)
        val FLOAT_TYPE = PrimitiveType(JvmPrimitiveType.FLOAT)
        val LONG_TYPE = PrimitiveType(JvmPrimitiveType.LONG)
        val DOUBLE_TYPE = PrimitiveType(JvmPrimitiveType.DOUBLE)
    }

    override fun toString(): String {
        return JvmTypeFactory.toString(this)
    }
}
