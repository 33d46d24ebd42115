/*
 * Marker interface adding no members beyond those inherited from SpecBase.
 */
package unnamed;

public interface DerivedSpec extends SpecBase {
}
