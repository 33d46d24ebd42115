/*
 * Single-method callback that receives one value of type O.
 */
package unnamed;

public interface ValueCallback2<O> {
   void onValue(O value);
}
