package unnamed

/** One entry of the member's home order: a section key and its value (see [MapListConverter]). */
data class HomeOrderItem(val key: String, val value: String)
