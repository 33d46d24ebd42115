/*
 * Holds three composable lambdas as shared single instances, each created once with a fixed key by
 * composableLambdaInstance. Each one checks the changed bits in i to decide whether it may skip,
 * opens a trace section only while tracing is in progress, emits its content and then closes the
 * section.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object `ComposableSingletons$BottomSheetScaffoldKt` {
  /**
   * Skips only when the low two bits of i equal 2 and the composer is skipping; for example, i = 2
   * jumps straight to the group end.
   */
  val lambda_1: Function2<Composer?, Int, Unit> = composableLambdaInstance(-927355320, false, {
      mt: Composer?, i: Int ->
    if ((i and 3) == 2 && mt!!.skipping) {
          mt.skipToGroupEnd()
          return@composableLambdaInstance
    }
    if (isTraceInProgress()) {
          traceEventStart(-927355320, i, -1, "androidx.compose.material3.ComposableSingletons\$BottomSheetScaffoldKt.lambda-1.<anonymous> (BottomSheetScaffold.kt:120)")
    }
    tz1.a.a(null, 0.0f, 0.0f, null, 0L, mt, 196608, 31)
    if (isTraceInProgress()) {
          traceEventEnd()
    }
  }) as Function2<Composer?, Int, Unit>

  val lambda_2: Function3<SheetHostState, Composer?, Int, Unit> = composableLambdaInstance(923568898, false, {
      padding: SheetHostState,
      mt: Composer?,
      i: Int ->
    var i: Int = i
    // With bits 1 and 2 clear, the state of padding is unknown, so the composer is asked: changed
    // sets 4 and unchanged sets 2. For example, i = 16 with padding unchanged becomes 18, which
    // passes the skip test below.
    if ((i and 6) == 0) {
          i = i or (if (mt!!.changed(padding)) 4 else 2)
    }
    if ((i and 19) == 18 && mt!!.skipping) {
          mt.skipToGroupEnd()
          return@composableLambdaInstance
    }
    if (isTraceInProgress()) {
          traceEventStart(923568898, i, -1, "androidx.compose.material3.ComposableSingletons\$BottomSheetScaffoldKt.lambda-2.<anonymous> (BottomSheetScaffold.kt:123)")
    }
    // The value i and 14 passes on only bits 1 to 3.
    SheetHostComposables.host(padding, null, null, mt, i and 14, 6)
    if (isTraceInProgress()) {
          traceEventEnd()
    }
  }) as Function3<SheetHostState, Composer?, Int, Unit>

  /**
   * Emits nothing between its trace calls, so it renders as empty content.
   */
  val lambda_3: Function2<Composer?, Int, Unit> = composableLambdaInstance(1800698411, false, {
      mt: Composer?,
      i: Int ->
    if ((i and 3) == 2 && mt!!.skipping) {
          mt.skipToGroupEnd()
          return@composableLambdaInstance
    }
    if (isTraceInProgress()) {
          traceEventStart(1800698411, i, -1, "androidx.compose.material3.ComposableSingletons\$BottomSheetScaffoldKt.lambda-3.<anonymous> (BottomSheetScaffold.kt:358)")
    }
    if (isTraceInProgress()) {
          traceEventEnd()
    }
  }) as Function2<Composer?, Int, Unit>
}
