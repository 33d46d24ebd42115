package unnamed

/**
 * Told which coupon or deal of a merchant's list was tapped (its index in the full list). The
 * coupon screens answer [onCouponClick], the deal and product lists (top deals, the shop-now
 * coupons) [onItemClick]; each implements the one its adapter calls.
 */
interface CouponClickCallback {
    fun onCouponClick(position: Int) {}

    fun onItemClick(position: Int) {}

    /** The profile survey's answer list: the position of the answer just picked. */
    fun setQuestionIndex(position: Int) {}
}
