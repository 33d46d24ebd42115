/*
 * Mutable Int holder whose text shows value and hex hash.
 */
package unnamed

public class IntRef(public var element: Int = 0) {
    override fun toString(): String = "IntRef(element = $element)@${hashCode().toString(16)}"
}
