/*
 * An empty final class: no fields, methods or state.
 */
package unnamed;

public final class EmptyHolder3 {}
