/*
 * Concrete, empty subclass that inherits everything from AbstractExtendedBase unchanged.
 */
package unnamed;

public class ExtendedBase extends AbstractExtendedBase {
}
