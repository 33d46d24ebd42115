/*
 * Serializes collections under the kotlin.collections.LinkedHashSet serial name.
 */
package unnamed

internal class LinkedHashSetSerializer(
	elementDesc: KSerializer,
) : CollectionSerializer(
	elementDesc,
) {

    override fun serialName(): String {
        return "kotlin.collections.LinkedHashSet"
    }
}
