package unnamed

/**
 * What the swagcode screen does with the taps of its alert list: open an alert, or delete one
 * (-1 asks to delete them all). The list reports them through SwagAlertItemClickListener.
 */
interface SwagcodeInputContract : SwagAlertItemClickListener {
    fun onAlertClick(position: Int)

    fun onAlertDelete(position: Int)

    override fun onActionClicked(position: Int) = onAlertClick(position)

    override fun onRemoveClicked(position: Int) = onAlertDelete(position)
}
