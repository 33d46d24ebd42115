/*
 * Function object that returns the wrapped ReflectedMember's member, read again on each call.
 */
package unnamed

import java.lang.reflect.Member

class MemberSupplier(private val outer: ReflectedMember<*>) : () -> Member? {
    override fun invoke(): Member? = outer.member
}
