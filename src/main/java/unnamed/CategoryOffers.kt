package unnamed

/**
 * The offers of the category the member picked (apm-145); categoryIds may be null.
 */
data class CategoryOffers(
    val categoryIds: List<Int>?
)
