package unnamed

class KeyIterator<K, V>(map: OrderedMapBuilder<K, V>) : MutableIterator<K> {

    private val entryIterator = OrderedMapEntryIterator(map.firstKey(), map)

    override fun hasNext(): Boolean {
        return entryIterator.hasNext()
    }

    // Advances the underlying iterator and returns the key it just passed
    @Suppress("UNCHECKED_CAST")
    override fun next(): K {
        // The entry iterator must move first; the key is read from the position it has just
        // reached.
        entryIterator.next()
        return entryIterator.currentKey() as K
    }

    override fun remove() {
        // Removal is passed to the entry iterator, which changes the underlying map.
        entryIterator.remove()
    }
}
