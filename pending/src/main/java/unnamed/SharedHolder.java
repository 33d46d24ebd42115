/*
 * Marker interface extending Holder without adding members.
 */
package unnamed;

public interface SharedHolder extends Holder {}
