package unnamed

import android.graphics.BlendMode

/**
 * The SRC_ATOP blend mode the chip progress icons are tinted with (Android Q and later).
 */
object BlendModeHelper {
    fun srcAtopInstance(): BlendMode = BlendMode.SRC_ATOP
}
