/*
 * Runs onClose when invoked and always reports true to the caller.
 */
package unnamed

class OnCloseCallback(private val onClose: () -> Unit) : () -> Boolean {
  override fun invoke(): Boolean {
    onClose()

    return true
  }
}
