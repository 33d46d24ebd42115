/*
 * Holds four nullable account fields. Hand-written componentN, copy, toString, hashCode and equals
 * give it the same behavior a data class would generate.
 */
package unnamed

/** Email, ID token and names of a Google account. */
public class GoogleAccountInformation(
  public val email: String?,
  public val idToken: String?,
  public val givenName: String?,
  public val familyName: String?,
) {
  public fun component1(): String? = email

  public fun component2(): String? = idToken

  public fun component3(): String? = givenName

  public fun component4(): String? = familyName

  /**
   * Each parameter defaults to the current value, so only the named fields change.
   */
  public fun copy(
    email: String? = this.email,
    idToken: String? = this.idToken,
    givenName: String? = this.givenName,
    familyName: String? = this.familyName,
  ): GoogleAccountInformation =
    GoogleAccountInformation(email = email, idToken = idToken, givenName = givenName, familyName =
        familyName)

  override fun toString(): String = "GoogleAccountInformation(email=${email}, idToken=${idToken}, givenName=${givenName}, familyName=${familyName})"

  public override fun hashCode(): Int {
    // Null fields contribute 0, and the fields combine in declaration order with multiplier 31, so
    // an instance with all four fields null hashes to 0.
    var result = email?.hashCode()?: 0
    result = result * 31 + (idToken?.hashCode()?: 0)
    result = result * 31 + (givenName?.hashCode()?: 0)
    result = result * 31 + (familyName?.hashCode()?: 0)
    return result
  }

  /**
   * Equality compares all four fields, which keeps it consistent with hashCode: equal instances
   * always hash alike.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GoogleAccountInformation) return false
    if (email != other.email) return false
    if (idToken != other.idToken) return false
    if (givenName != other.givenName) return false
    if (familyName != other.familyName) return false
    return true
  }
}
