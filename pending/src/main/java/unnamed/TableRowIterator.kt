package unnamed

/**
 * An iterator over the objects stored for a row within a [PackedRecordTable].
 *
 * `TableRowIterator` provides sequential access to the objects stored within a specific row
 * of a table, using a [NodeDescriptor] to limit the traversal and to leave out the data
 * ranges of its child descriptors.
 */
class TableRowIterator(
    val table: PackedRecordTable,
    rowIndex: Int,
    descriptor: NodeDescriptor,
) : Iterable<Any?>,
    Iterator<Any?> {
    
    /** The absolute starting offset of this row's data within the table's main object list. */
    private val offset =
        table.rows().let { idx ->
            idx[rowIndex * 5 + 4]
        } 
    
    /** The position, relative to the start of the row, at which iteration begins, as given by the `NodeDescriptor`. */
    private val count = descriptor.dataStart() 
    
    /** The end of this row's data, relative to its start: the descriptor's end if positive, else the row's full size. */
    private val length: Int =
        (
            descriptor.dataEnd().takeIf { it > 0 }
                ?: (
                    (
                        if (rowIndex + 1 < table.rowCount()) {
                            // The row table holds five ints per row and the fifth is the row's
                            // start offset, so row 3's start is at index 19.
                            table.rows().let { idx ->
                                idx[(rowIndex + 1) * 5 + 4]
                            } 
                        } else {
                            // The last row has no successor, so its data runs to the end of the
                            // object list.
                            table.objectCount()
                        }
                    ) - offset
                )
        )

    /** Holds the data ranges of child descriptors; used to find the next position to read. */
    private val remap = IndexRemapper()

    /** The current data position, relative to the start of the row. */
    private var index = 0

    init {
        // Register the data ranges of the child descriptors.
        descriptor.children()?.forEach { child ->
            if (child is NodeDescriptor) {
                // Child ranges are skipped so that this iterator yields only the objects that
                // belong directly to this descriptor.
                remap.markRange(child.dataStart(), child.dataEnd())
            }
        }
        // Iteration starts at the first unmarked position at or after dataStart, so a child range
        // that begins there is skipped.
        index = remap.nextUnmarked(count)
    }

    /**
     * Marked child ranges do not shorten the length, so the end is still this row's full end.
     */
    override fun hasNext(): Boolean = index < length

    override fun iterator(): Iterator<Any?> = this

    override fun next(): Any? {
        val tbl = table
        val off = offset
        val len = length
        val idx = index
        // Positions outside the row give null rather than reading another row's objects.
        val value = if (idx >= 0 && idx < len) tbl.objects()[off + idx] else null
        // The next position is found after each read, so hasNext always sees the position that the
        // next call will read.
        index = remap.nextUnmarked(index + 1)
        return value
    }
}
