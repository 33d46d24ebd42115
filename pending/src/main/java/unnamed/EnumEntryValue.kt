/*
 * Exposes an enum constant's name and the class id of its enum class, using enclosingClass when
 * the constant's body makes it an anonymous subclass.
 */
package unnamed

internal class EnumEntryValue(name: Name?, val value: Enum<*>) :
    inj(name),
    rqc {

    override fun getClassId(): yp3? {
        val clazz =
            if (value::class.java.isEnum) value::class.java else value::class.java.enclosingClass
        return gnj.a(clazz)
    }

    override fun getName(): Name? = Name.identifier(value.name)
}
