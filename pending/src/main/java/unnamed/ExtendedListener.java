/*
 * Marker interface extending Listener with no methods of its own.
 */
package unnamed;

public interface ExtendedListener extends Listener {
}
