package unnamed

/** A tap on the offer at [position] of a Discover offer list. */
interface OnOfferClickListener {
    fun onOfferClick(position: Int)
}
