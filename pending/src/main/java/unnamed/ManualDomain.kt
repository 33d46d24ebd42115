/*
 * Groups six origin and root strings into one value with data-class equality and copy.
 */
package unnamed

data class ManualDomain(
    val apiOrigin: String,
    val appmOrigin: String,
    val cdnRoot: String,
    val mobileApiOrigin: String,
    val routerOrigin: String,
    val siteOrigin: String
)
