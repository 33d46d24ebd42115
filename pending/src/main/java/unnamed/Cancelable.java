/*
 * Single-method contract whose implementers stop something through cancel.
 */
package unnamed;

public interface Cancelable
{
    void cancel ();
}
