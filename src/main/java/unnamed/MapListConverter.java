/*
 * Converts a list of string maps into HomeOrderItem pairs, taking from each map only its first key
 * and its first value in iteration order. A null list gives null, and an empty list gives an empty
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import androidx.annotation.Nullable;

public final class MapListConverter {

    @Nullable
    public static final List<HomeOrderItem> toKeyValuePairs(@Nullable List<? extends Map<String, String>> list) {
        if (list == null) {
            return null;
        }
        ArrayList<HomeOrderItem> items = new ArrayList<>();
        for (Map<String, String> map : list) {
            String key = CollectionsKt.firstOrNull(map.keySet());
            String value = CollectionsKt.firstOrNull(map.values());
            // Entries without a key or a value are skipped
            if (key != null && value != null) {
                items.add(new HomeOrderItem(key, value));
            }
        }
        return items;
    }
}
