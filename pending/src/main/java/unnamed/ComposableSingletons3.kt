package unnamed

/**
 * Each lambda here is built once and shared by every caller.
 */
object ComposableSingletons3 {
    var dragHandle: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }

    var emptyContent: @Composable () -> Unit = {
    }
}
