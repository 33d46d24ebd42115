/*
 * Links a TypeInfo to its parent node, where a null parent marks a root.
 */
package unnamed

internal class TypeNode(
    val type: TypeInfo,
    val parent: TypeNode?
)
