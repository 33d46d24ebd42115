/*
 * Joins a value source with RxJava's Disposable, so a store can be disposed.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface Store<T> extends ValueSource<T>, Disposable {}
