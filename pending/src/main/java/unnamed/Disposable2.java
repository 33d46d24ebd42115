/*
 * Interface with a single dispose method, tagged with InterfaceMarker.
 */
package unnamed;

@InterfaceMarker
public interface Disposable2 {
   void dispose();
}
