/*
 * Single-method contract for releasing what an implementer holds, through dispose.
 */
package unnamed;

public interface Disposable
{
    void dispose ();
}
