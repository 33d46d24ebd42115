/*
 * Abstract base holding a mutable, nullable Node reference set at construction.
 */
package unnamed

abstract class NodeHolder(node: Node?) {
    var node: Node? = node
}
