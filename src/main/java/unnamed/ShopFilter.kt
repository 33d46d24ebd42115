package unnamed

/** A store list of the shop, by the sort value apm-74 takes for it. */
enum class ShopFilter(val sort: String) {
    FAVORITE("favorites")
}
