package unnamed

/**
 * The shared, empty, read-only DoubleList.
 */
@JvmField
val EMPTY: DoubleList = DoubleListBuilder(0)

/**
 * Returns the shared, empty, read-only DoubleList.
 *
 * @return An empty, read-only DoubleList.
 */
public inline fun emptyDoubleList(): DoubleList = EMPTY

/**
 * Creates a new, empty DoubleListBuilder with its default capacity.
 *
 * @return A new DoubleListBuilder.
 */
public inline fun doubleListBuilder(): DoubleListBuilder = DoubleListBuilder()

/**
 * Creates a new DoubleListBuilder containing exactly one element.
 *
 * @param element1 The element to add to the list.
 * @return A new DoubleListBuilder with one element.
 */
public fun mutableDoubleListOf(element1: Double): DoubleListBuilder = DoubleListBuilder(1).apply { add(element1) }

/**
 * Creates a new DoubleListBuilder containing two elements.
 *
 * @param element1 The first element.
 * @param element2 The second element.
 * @return A new DoubleListBuilder with two elements.
 */
public fun mutableDoubleListOf(element1: Double, element2: Double): DoubleListBuilder =
  DoubleListBuilder(2).apply {
    // The capacity is exactly 2, so these adds fill it without any growth.
    add(element1)
    add(element2)
  }

/**
 * Creates a new DoubleListBuilder containing three elements.
 *
 * @param element1 The first element.
 * @param element2 The second element.
 * @param element3 The third element.
 * @return A new DoubleListBuilder with three elements.
 */
public fun mutableDoubleListOf(element1: Double, element2: Double, element3: Double): DoubleListBuilder =
  DoubleListBuilder(3).apply {
    // The order of the adds sets the element order, with element1 at index 0.
    add(element1)
    add(element2)
    add(element3)
  }

/**
 * Creates a new DoubleListBuilder containing the given elements.
 *
 * @param elements The elements to add to the list.
 * @return A new DoubleListBuilder.
 */
public inline fun mutableDoubleListOf(vararg elements: Double): DoubleListBuilder =
  DoubleListBuilder(elements.size).apply { addAll(size, elements) }

/**
 * Builds a new, read-only DoubleList.
 *
 * This function creates a builder instance ([DoubleListBuilder]), allows it
 * to be configured in the [builderAction] block, and then returns the resulting DoubleList.
 *
 * @param builderAction A lambda with a DoubleListBuilder receiver to configure the list elements.
 * @return A new, read-only DoubleList.
 */
public inline fun buildDoubleList(builderAction: DoubleListBuilder.() -> Unit): DoubleList = DoubleListBuilder().apply(builderAction)

/**
 * Builds a new, read-only DoubleList with a specified initial capacity.
 *
 * This function creates a builder instance ([DoubleListBuilder]) with the given
 * capacity, allows it to be configured in the [builderAction] block, and then
 * returns the resulting DoubleList.
 *
 * @param capacity The initial capacity for the internal builder.
 * @param builderAction A lambda with a DoubleListBuilder receiver to configure the list elements.
 * @return A new, read-only DoubleList.
 */
public inline fun buildDoubleListWithCapacity(
  capacity: Int,
  builderAction: DoubleListBuilder.() -> Unit,
): DoubleList = DoubleListBuilder(capacity).apply(builderAction)

/**
 * Returns the shared, read-only [DoubleList] that is empty.
 * This is an alias for [emptyDoubleList].
 *
 * @return An empty, read-only [DoubleList].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun doubleListOf(): DoubleList = emptyDoubleList()

/**
 * Creates a new, read-only [DoubleList] containing exactly one element.
 *
 * @param element1 The single element for the list.
 * @return A new, read-only [DoubleList] with one element.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun doubleListOf(element1: Double): DoubleList = mutableDoubleListOf(element1)

/**
 * Creates a new, read-only [DoubleList] containing two elements.
 *
 * @param element1 The first element.
 * @param element2 The second element.
 * @return A new, read-only [DoubleList] with two elements.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun doubleListOf(element1: Double, element2: Double): DoubleList = mutableDoubleListOf(element1, element2)

/**
 * Creates a new, read-only [DoubleList] containing three elements.
 *
 * @param element1 The first element.
 * @param element2 The second element.
 * @param element3 The third element.
 * @return A new, read-only [DoubleList] with three elements.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun doubleListOf(element1: Double, element2: Double, element3: Double): DoubleList = mutableDoubleListOf(element1, element2, element3)

/**
 * Creates a new, read-only [DoubleList] containing the given elements.
 *
 * @param elements The elements to include in the list.
 * @return A new, read-only [DoubleList] with the given elements.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun doubleListOf(vararg elements: Double): DoubleList = DoubleListBuilder(elements.size).apply { addAll(size, elements) }
