/*
 * Joins the Observer2 contract for T and the ValueSource contract for R in one type, adding no
 * members of its own.
 */
package unnamed;

public interface TypedTransform<T, R> extends Observer2<T>, ValueSource<R> {

}
