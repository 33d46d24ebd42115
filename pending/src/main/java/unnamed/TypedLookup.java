/*
 * Lookup keyed by element class: implementers supply a stream per type, and the default methods
 * collect it into a new mutable ArrayList, optionally reversed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apiguardian.api.API;

@API(since = "5.0", status = API.Status.INTERNAL)
public interface TypedLookup {
    <E extends LookupElement> Stream<E> stream(Class<E> type);

    default <E extends LookupElement> List<E> toList(Class<E> type) {
        return stream(type).collect(Collectors.toCollection(ArrayList::new));
    }

    default <E extends LookupElement> List<E> toReversedList(Class<E> type) {
        List<E> list = toList(type);
        // Reverses in place; with the default toList this is a new ArrayList on each call.
        Collections.reverse(list);
        return list;
    }
}
