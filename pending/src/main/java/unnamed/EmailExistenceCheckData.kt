/*
 * Holds one nullable, mutable email address string, null by default.
 */
package unnamed

data class EmailExistenceCheckData(
    var emailaddress: String? = null
)
