/*
 * Contract for a source that accepts a non-null RxJava Observer.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

public interface ObservableSource2<T> {

    void subscribe(final @NonNull Observer<? super T> observer);
}
