package unnamed

/** Told which row of a scanned receipt's offer list was tapped (its adapter position). */
interface OfferItemListener {
    fun onItemSelected(position: Int)
}
