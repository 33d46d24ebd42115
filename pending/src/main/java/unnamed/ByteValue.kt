/*
 * Holds a byte constant typed as the module's built-in byte type.
 */
package unnamed

class ByteValue(value: Byte) : ConstantValue<Byte>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        return module.builtIns.byteType
    }

    override fun toString(): String = "$value.toByte()"
}
