/*
 * Marker interface with no members that carries only the ITABLE annotation.
 */
package unnamed;

@ITABLE
public interface Tagged {

}
