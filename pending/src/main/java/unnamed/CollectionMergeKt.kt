/*
 * Merges collections into insertion-ordered sets, and filters nullable scopes down to the
 * non-empty ones.
 */
package unnamed

import java.util.LinkedHashSet

fun <T> Collection<T>?.mergeCollections(collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) {
        return this
    }

    if (this == null) {
        return collection
    }

   // A receiver that is already a LinkedHashSet is mutated in place and returned; any other
   // receiver is copied first, so duplicates collapse and first-seen order is kept.
   return if (this is LinkedHashSet) {
        this.apply { addAll(collection) }
    } else {
        val newList = LinkedHashSet(this)
        newList.addAll(collection)
        newList
    }
}

fun Iterable<Scope?>.toActiveScopeSet(): CompactSet<Scope> {
    val tempSet = CompactSet<Scope>()
    for (element in this) {
        if (element != null && element != Scope.Empty) {
            tempSet.add(element)
        }
    }
    return tempSet
}
