/*
 * Marker interface adding no members beyond those inherited from ComponentBase.
 */
package unnamed;

public interface ComponentSpec extends ComponentBase {
}
