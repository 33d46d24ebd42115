/*
 * Holds two composable functions written with an explicit composer and a changed bitmask. Each
 * opens a restart group under a fixed key, works out which parameters changed, lets the composer
 * skip the body when nothing changed and the call is not forced, and registers a restart scope
 * that calls the function again with the same arguments. Inspectable adds the current composition
 * data to the recorder's collection and provides it together with a true boolean local.
 * InInspectionModeOnly runs its content only while that same local reads true.
 */
package unnamed

import androidx.compose.ui.tooling.CompositionDataRecord
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.ComposableInferredTarget

/**
 * Runs [content] only while inspection mode is provided.
 */
@DiscouragedUsage(message = "This method should not be used in application code and will be removed soon.")
@Composable
@ComposableInferredTarget(scheme = "[0[0]]")
fun InInspectionModeOnly(content: (GroupComposer, Int) -> Unit, composer: GroupComposer?, changed: Int) {
    val restartComposer = composer!!.startRestartGroup(1954693855)
    // The two bits under mask 6 describe content; when both are 0 the lambda is compared by
    // instance, giving 4 if it differs and 2 if it is the same. For example, changed=0 with the
    // same lambda gives dirty=2.
    val dirty = if ((changed and 6) == 0) {
        (if (restartComposer.changedInstance(content)) 4 else 2) or changed
    } else {
        changed
    }
    // Mask 3 covers the force bit and the same bit, so the composer may skip only when the result
    // is exactly 2: dirty=2 may skip, while dirty=3 (forced) or dirty=4 (changed) executes.
    if (restartComposer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(1954693855, dirty, -1, "androidx.compose.ui.tooling.InInspectionModeOnly (Inspectable.android.kt:71)")
        }
        // Reads the boolean local that Inspectable provides as true.
        if (restartComposer.consume(DefaultFlags.getDefaultFlow())) {
            // Each branch opens its own replace group with a distinct key, so the slot table stays
            // consistent when the branch flips, even for the empty branch.
            restartComposer.startReplaceGroup(1118280938)
            // Passes content its own change bits under mask 0xe.
            content(restartComposer, dirty and 0xe)
            restartComposer.endReplaceGroup()
        } else {
            restartComposer.startReplaceGroup(1118304963)
            restartComposer.endReplaceGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    // The scope exists only when the group can restart; setting bit 1 marks the re-invocation as
    // forced before the flags go through ChangedFlags.update.
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        InInspectionModeOnly(content, nextComposer, ChangedFlags.update(changed or 1))
    }
}

/**
 * Adds the composition data of the current composer to [slotTableRecord] and runs [content]
 * with inspection mode enabled and the recorded compositions provided.
 *
 * @param slotTableRecord A recorder of the positional groups created by the Compose
 * compiler.
 * @param content The content to inspect.
 */
@ComposableInferredTarget(scheme = "[0[0]]")
@Composable
@PublishedApi
internal fun Inspectable(
    slotTableRecord: CompositionDataRecord,
    content: (GroupComposer, Int) -> Unit,
    composer: GroupComposer?,
    changed: Int,
) {
    val restartComposer = composer!!.startRestartGroup(-1504045604)
    // Bit 8 chooses how slotTableRecord is compared: by changed when clear, by changedInstance
    // when set; the result is again 4 for differing and 2 for the same.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) restartComposer.changed(slotTableRecord) else restartComposer.changedInstance(slotTableRecord)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // content's state sits under mask 0x30: 32 when the lambda instance differs, 16 when it is
        // the same.
        dirty = dirty or if (restartComposer.changedInstance(content)) 32 else 16
    }
    // Mask 0x13 takes the force bit plus the same bits of both parameters, so skipping is possible
    // only at 18; dirty=2|16 may skip, while dirty=4|16 gives 16 and executes.
    if (restartComposer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(-1504045604, dirty, -1, "androidx.compose.ui.tooling.Inspectable (Inspectable.android.kt:53)")
        }
        restartComposer.collectParameterInformation()
        // The cast throws ClassCastException unless the recorder also implements
        // ToolingObserverRegistry.
        val compositions = (slotTableRecord as ToolingObserverRegistry).compositions
        // The data is added before the collection is provided, so content sees a collection that
        // already holds its own composition.
        compositions.add(restartComposer.compositionData)
        // dirty and 0x70 keeps content's change bits in place, and STABLE_FLAGS is merged in for
        // the provided values.
        ProvidedContent.provideValues(
            arrayOf(DefaultFlags.getDefaultFlow().provides(true), InspectionTableLocals.getTablesLocal().provides(compositions)),
            content,
            restartComposer,
            (dirty and 0x70) or ProvidedLocalValue.STABLE_FLAGS,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        Inspectable(slotTableRecord, content, nextComposer, ChangedFlags.update(changed or 1))
    }
}
