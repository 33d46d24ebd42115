/*
 * Single-method function that maps an input of one type to a value of another.
 */
package unnamed;

public interface Transformer<T, U> {
   U apply(T input);
}
