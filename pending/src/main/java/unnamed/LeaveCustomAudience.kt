/*
 * Holds a buyer and a name, and bases equality, hashing and the readable string on both fields, so
 * two instances with the same pair compare equal.
 */
package unnamed

/**
 * The parameters for leaving a custom audience.
 */
class LeaveCustomAudience(
    val buyer: BuyerIdentifier,
    val name: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaveCustomAudience) return false

        val rhs = other as LeaveCustomAudience?
        return buyer == rhs!!.buyer && name == rhs.name
    }

    override fun hashCode(): Int {
        return buyer.hashCode() * 31 + name.hashCode()
    }

    override fun toString(): String {
        return "LeaveCustomAudience: buyer=$buyer, name=$name"
    }
}
