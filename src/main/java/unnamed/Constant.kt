package unnamed

/**
 * Addresses of the member site that the app's own screens open.
 */
object Constant {
    /** The site's search page (SearchInputActivity adds the query); a path on the site's host. */
    const val SEARCH_URL = "search"
}
