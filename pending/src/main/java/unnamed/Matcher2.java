/*
 * Predicate over T with a single apply method whose result may be ignored; equals is redeclared
 * only to mark its argument nullable.
 */
package unnamed;

import androidx.annotation.Nullable;

@CrossPlatform
@NonNullElementsByDefault
public interface Matcher2<T> {

    @IgnorableResult
    boolean apply(@GenericNullness T input);

    @Override
    boolean equals(@Nullable Object object);
}
