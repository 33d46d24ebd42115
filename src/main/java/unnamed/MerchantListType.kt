package unnamed

/** The store lists of the shop tab, by the sort value apm-74 is asked with. */
enum class MerchantListType(val sort: String) {
    ALL("name"),
    FAVORITE("favorites"),
    FEATURED("featured"),
    POPULAR("popular"),
    RECOMMENDED("recommended")
}
