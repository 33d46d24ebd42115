package unnamed

/**
 * Taps in the swagcode alert list (SwagAlertAdapter): an alert row's action or remove button, by
 * adapter position (row 0 is the header); the header's clear-all reports remove at -1.
 */
interface SwagAlertItemClickListener {
    fun onActionClicked(position: Int)

    fun onRemoveClicked(position: Int)
}
