/*
 * Describes an inline class by its single underlying property. Both the name check and the
 * name-to-type list refer only to that property.
 */
package unnamed

class InlineClassRepresentation<Type : TypeMarker>(
    val underlyingPropertyName: Name,
    val underlyingType: Type
) : ClassRepresentation<Type>() {

    override fun hasPropertyNamed(
        name: Name
    ): Boolean = underlyingPropertyName == name

    override fun propertyNamesToTypes(): List<Pair<Name, Type>> {
        return listOf(underlyingPropertyName to underlyingType)
    }

    override fun toString(): String =
        "InlineClassRepresentation(underlyingPropertyName=$underlyingPropertyName, " +
                "underlyingType=$underlyingType)"
}
