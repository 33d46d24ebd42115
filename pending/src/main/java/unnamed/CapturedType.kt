/*
 * Ties the capture, typed-argument and equivalence roles to one list owned by the caller, so the
 * caller sees every add.
 */
package unnamed

import kotlin.reflect.KClass

// Matches every value and records each captured one in captureList
data class CapturedType<T>(val captureList: MutableList<T>, override val argumentType: KClass<*>) :
    TypeCapture<T>, ValueCapturing, TypedArgument, EquivalenceProvider {
    override fun accepts(x: T?) = true
    /**
     * Null passes at once; any other value falls to the interface's default check.
     */
    override fun acceptsNullable(x: Any?) = x == null || super.acceptsNullable(x)

    override fun constantCapture(): TypeCapture<Any> = ConstantTypeCapture(true)

    override fun add(x: Any?) {
        captureList.add(x as T)
    }

    override fun toString() = "capture<${argumentType.simpleName}?>()"
}
