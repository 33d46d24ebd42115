/*
 * Sealed action type with one case: a tab id plus optional Bundle arguments.
 */
package unnamed

import android.os.Bundle

sealed class TabAction {
    data class TabSelected(val tabId: Int, val args: Bundle?) : TabAction()
}
