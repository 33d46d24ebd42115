package unnamed

import androidx.databinding.ViewDataBinding

/**
 * A screen that names its data-binding layout and receives the binding once it is inflated
 * (a layout id of 0 means the screen sets its content itself).
 */
interface LayoutBinder {
    fun getLayoutId(): Int

    fun setBinding(binding: ViewDataBinding)
}
