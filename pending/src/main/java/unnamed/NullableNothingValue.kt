/*
 * A constant holding null, typed as the module's built-in nullable Nothing type.
 */
package unnamed

class NullableNothingValue : ConstantValue<Void?>(null) {
    override fun getType(module: ModuleDescriptor): AbstractKotlinType {
        return module.builtIns.nullableNothingType
    }
}
