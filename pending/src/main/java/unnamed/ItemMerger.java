/*
 * Merges suggestions from several iterators so that names equal after trimming and lower-casing
 * collapse into one entry, and the higher-scoring one is kept.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class ItemMerger {
    @SafeVarargs
    public static Collection<? extends Suggestion> mergeByName(@NonNull Iterator<? extends Suggestion>... iterators) {
        final HashMap<String, Suggestion> map = new HashMap<>();
        for (Iterator<? extends Suggestion> iterator : iterators) {
            while (iterator.hasNext()) {
                final Suggestion suggestion = iterator.next();
                // The key is normalised, so " Foo" and "foo" collide; toLowerCase uses the default
                // locale.
                map.merge(suggestion.name.trim().toLowerCase(), suggestion,
                        (suggestion1, suggestion2) -> ItemMerger.pickHigherScore(suggestion1, suggestion2));
            }
        }
        // This is the map's values view, in hash order rather than input order.
        return map.values();
    }

    public static Suggestion pickHigherScore(Suggestion suggestion1, Suggestion suggestion2) {
        // In HashMap.merge the first argument is the value already stored, so on equal scores the
        // suggestion seen earliest wins.
        if (suggestion1.score >= suggestion2.score) {
            return suggestion1;
        }
        return suggestion2;
    }
}
