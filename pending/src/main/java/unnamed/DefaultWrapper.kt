/*
 * Subclasses NodeHolder, passing it an optional node that defaults to null.
 */
package unnamed

class DefaultWrapper(value: Node? = null) : NodeHolder(value)
