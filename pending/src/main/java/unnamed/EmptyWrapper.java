/*
 * Declares a final subclass of WrapperBase that adds no members.
 */
package unnamed;

public final class EmptyWrapper extends WrapperBase {
}
