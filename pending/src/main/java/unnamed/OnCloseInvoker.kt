/*
 * Adapts an offset-taking callback to onClose, ignoring the offset value.
 */
package unnamed

class OnCloseInvoker(private val onClose: () -> Unit) : (OffsetValue) -> Unit {
  fun handle(offset: Long) {
    onClose()
  }

  override fun invoke(value: OffsetValue) {
    handle(value.offset())
  }
}
