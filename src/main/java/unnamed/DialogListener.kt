package unnamed

/**
 * The caller's answer to a two-button dialog: confirm carries the dialog's tag (or value), cancel
 * carries nothing.
 */
interface DialogListener {
    fun onConfirm(value: String?)

    fun onCancel()
}
