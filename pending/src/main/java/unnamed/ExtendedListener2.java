/*
 * Adds no members of its own; it only extends ListenerBase.
 */
package unnamed;

public interface ExtendedListener2 extends ListenerBase {
}
