package unnamed

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

/**
 * Collapsed header row holding an optional tab for more ways to save, an optional swag-ups tab and
 * optional save items, left to right. Bit 0 of changed forces a run; each parameter then owns a
 * three-bit slot starting at bit 1.
 */
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
@Composable
fun ElevateSaveAndEarnCollapsedHeader(
    modifier: Modifier,
    showMoreWays: Boolean,
    showSwagUps: Boolean,
    swagUpsHighlighted: Boolean,
    swagUpsCount: Int,
    showSaveItems: Boolean,
    moreWaysToSaveItems: List<MoreWaysToSaveItem>,
    onMoreWaysToSaveClick: () -> Unit,
    onSwagUpsClick: () -> Unit,
    selectedTab: Int,
    composer: Composer?,
    changed: Int
) {
    // A slot the caller left at zero is unknown, so only those parameters are compared here; slots
    // already filled are kept.
    var dirty = changed
    val restartComposer = composer!!.a0(1201503198)
    // The modifier slot is bits 1-3, where 4 means changed and 2 means same. Each later slot is
    // three bits higher: showMoreWays uses 0x30 with 32/16, and selectedTab uses 0x30000000.
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.L(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changed(showMoreWays)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.changed(showSwagUps)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.changed(swagUpsHighlighted)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (restartComposer.S(swagUpsCount)) 16384 else 8192
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (restartComposer.changed(showSaveItems)) 131072 else 65536
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or if (restartComposer.s0(moreWaysToSaveItems)) 1048576 else 524288
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or if (restartComposer.s0(onMoreWaysToSaveClick)) 8388608 else 4194304
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or if (restartComposer.s0(onSwagUpsClick)) 67108864 else 33554432
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or if (restartComposer.S(selectedTab)) 536870912 else 268435456
    }
    // The body is skipped only when every slot has its "same" bit set and bit 0 is clear, meaning
    // the masked value equals 306783378. Any changed parameter or a forced call rebuilds the whole
    // row.
    if (restartComposer.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
        if (ComposerKt.l0()) {
            ComposerKt.traceEventStart(1201503198, dirty, -1, "com.teltelin.swagbucksmobile.saveandearn.ElevateSaveAndEarnCollapsedHeader (ElevateSaveAndEarnCollapsedHeader.kt:36)")
        }
        // The outer clip and both tab highlights share this radius, so their corners match.
        val cardRadius = 23f
        // The outer fill is drawn only when both tabs are shown. With one tab, Color.Companion.u()
        // is used instead.
        val collapsedHeader = PaddingKt.t(
            BackgroundKt.d(
                ClipKt.clip(modifier, RoundedCornerShapeKt.h(Dp.g(cardRadius))),
                if (showMoreWays && showSwagUps) AppColors.palette.headerBackground() else Color.Companion.u(),
                null, 2, null
            ),
            Dp.g(4f), 0.0f, 2, null
        )
        val horizontalArrangement = Arrangement.m()
        val alignment = Alignment.Companion
        val rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignment.q(), restartComposer, 54)
        val rowKeyHash = ComposablesKt.l(restartComposer, 0).hashCode()
        val rowLocalMap = restartComposer.t()
        val rowModifier = ComposedModifierKt.n(restartComposer, collapsedHeader)
        val uiNode = ComposeUiNode.Companion
        val rowFactory = uiNode.a()
        if (restartComposer.b0() == null) {
            ComposablesKt.r()
        }
        restartComposer.z()
        if (restartComposer.Y()) {
            restartComposer.createNode(rowFactory)
        } else {
            restartComposer.u()
        }
        val rowUpdater = Updater.d(restartComposer)
        Updater.n(rowUpdater, rowMeasurePolicy, uiNode.e())
        Updater.n(rowUpdater, rowLocalMap, uiNode.g())
        val setRowKeyHash = uiNode.b()
        if (rowUpdater.Y() || rowUpdater.q0() != rowKeyHash) {
            rowUpdater.g0(rowKeyHash)
            rowUpdater.apply(rowKeyHash, setRowKeyHash)
        }
        Updater.n(rowUpdater, rowModifier, uiNode.f())
        val rowScope = RowScopeInstance
        // Each branch, including the empty else, calls M with its own key and closes with I, so
        // both outcomes keep a matching pair.
        if (showMoreWays) {
            restartComposer.M(-565417504)
            // Bits 22-24 hold onMoreWaysToSaveClick's slot, and 8388608 marks it changed. The
            // stored lambda is replaced only then, or when nothing has been stored yet.
            val clickChanged = (0x1c00000 and dirty) == 8388608
            var onClick = restartComposer.q0()
            if (clickChanged || onClick == Composer.Companion.a()) {
                onClick = { onMoreWaysToSaveClick() }
                restartComposer.g0(onClick)
            }
            // A tab is highlighted only when selectedTab is 0; any value other than 0 or 1 leaves
            // both tabs plain.
            val boxModifier = RowScope.q(
                rowScope,
                BackgroundKt.d(
                    ClipKt.clip(
                        ClickableKt.j(Modifier, false, null, null, null, onClick as () -> Unit, 15, null),
                        RoundedCornerShapeKt.h(Dp.g(cardRadius))
                    ),
                    if (selectedTab == 0) AppColors.palette.selectedTabBackground() else Color.Companion.u(),
                    null, 2, null
                ),
                1.0f, false, 2, null
            )
            val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.i(), false)
            val boxKeyHash = ComposablesKt.l(restartComposer, 0).hashCode()
            val boxLocalMap = restartComposer.t()
            val materializedBoxModifier = ComposedModifierKt.n(restartComposer, boxModifier)
            val boxFactory = uiNode.a()
            if (restartComposer.b0() == null) {
                ComposablesKt.r()
            }
            restartComposer.z()
            if (restartComposer.Y()) {
                restartComposer.createNode(boxFactory)
            } else {
                restartComposer.u()
            }
            val boxUpdater = Updater.d(restartComposer)
            Updater.n(boxUpdater, boxMeasurePolicy, uiNode.e())
            Updater.n(boxUpdater, boxLocalMap, uiNode.g())
            val setBoxKeyHash = uiNode.b()
            if (boxUpdater.Y() || boxUpdater.q0() != boxKeyHash) {
                boxUpdater.g0(boxKeyHash)
                boxUpdater.apply(boxKeyHash, setBoxKeyHash)
            }
            Updater.n(boxUpdater, materializedBoxModifier, uiNode.f())
            val scope = BoxScopeInstance
            // shr 12 moves the moreWaysToSaveItems slot from bits 19-21 to bits 7-9, the callee's
            // third slot. The 0x30 fills the second slot, which receives the constant false.
            MoreWaysToSaveTab(null, false, moreWaysToSaveItems, restartComposer, dirty shr 12 and 0x380 or 0x30, 1)
            restartComposer.x()
            restartComposer.I()
        } else {
            restartComposer.M(-347575640)
            restartComposer.I()
        }
        if (showSwagUps) {
            restartComposer.M(-565399598)
            // onSwagUpsClick sits in bits 25-27, with 67108864 as its changed marker; the same
            // rebuild rule applies.
            val clickChanged = (0xe000000 and dirty) == 67108864
            var onClick = restartComposer.q0()
            if (clickChanged || onClick == Composer.Companion.a()) {
                onClick = { onSwagUpsClick() }
                restartComposer.g0(onClick)
            }
            // Only this tab gets the fixed 30dp size. It is highlighted only when selectedTab is
            // 1.
            val boxModifier = RowScope.q(
                rowScope,
                BackgroundKt.d(
                    ClipKt.clip(
                        SizeKt.i(
                            ClickableKt.j(Modifier, false, null, null, null, onClick as () -> Unit, 15, null),
                            Dp.g(30f)
                        ),
                        RoundedCornerShapeKt.h(Dp.g(cardRadius))
                    ),
                    if (selectedTab == 1) AppColors.palette.selectedTabBackground() else Color.Companion.u(),
                    null, 2, null
                ),
                1.0f, false, 2, null
            )
            val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.i(), false)
            val boxKeyHash = ComposablesKt.l(restartComposer, 0).hashCode()
            val boxLocalMap = restartComposer.t()
            val materializedBoxModifier = ComposedModifierKt.n(restartComposer, boxModifier)
            val boxFactory = uiNode.a()
            if (restartComposer.b0() == null) {
                ComposablesKt.r()
            }
            restartComposer.z()
            if (restartComposer.Y()) {
                restartComposer.createNode(boxFactory)
            } else {
                restartComposer.u()
            }
            val boxUpdater = Updater.d(restartComposer)
            Updater.n(boxUpdater, boxMeasurePolicy, uiNode.e())
            Updater.n(boxUpdater, boxLocalMap, uiNode.g())
            val setBoxKeyHash = uiNode.b()
            if (boxUpdater.Y() || boxUpdater.q0() != boxKeyHash) {
                boxUpdater.g0(boxKeyHash)
                boxUpdater.apply(boxKeyHash, setBoxKeyHash)
            }
            Updater.n(boxUpdater, materializedBoxModifier, uiNode.f())
            val scope2 = BoxScopeInstance
            // shr 6 moves swagUpsHighlighted (bits 10-12) and swagUpsCount (bits 13-15) to bits
            // 4-9, the callee's second and third slots.
            SwagUpsTab(null, swagUpsHighlighted, swagUpsCount, restartComposer, dirty shr 6 and 0x3f0, 1)
            restartComposer.x()
            restartComposer.I()
        } else {
            restartComposer.M(-347064760)
            restartComposer.I()
        }
        if (showSaveItems) {
            restartComposer.M(-347019004)
            // moreWaysToSaveItems feeds both the tab and this list. Its slot moves from bits 19-21
            // to bits 1-3.
            SaveItems(moreWaysToSaveItems, restartComposer, dirty shr 18 and 0xe)
            restartComposer.I()
        } else {
            restartComposer.M(-346953656)
            restartComposer.I()
        }
        // This closes the row node opened above, after all three optional children.
        restartComposer.x()
        if (ComposerKt.l0()) {
            ComposerKt.z0()
        }
    } else {
        restartComposer.E()
    }
    // The restart lambda repeats the call with the same arguments. changed or 1 sets bit 0, the
    // bit the skip test above requires to be clear.
    val updateScope = restartComposer.c0()
    if (updateScope != null) {
        updateScope.updateScope { nextComposer, _ ->
            ElevateSaveAndEarnCollapsedHeader(modifier, showMoreWays, showSwagUps, swagUpsHighlighted, swagUpsCount, showSaveItems, moreWaysToSaveItems, onMoreWaysToSaveClick, onSwagUpsClick, selectedTab, nextComposer, RecomposeScopeImplKt.a(changed or 1))
        }
    }
}

/**
 * Preview shows both tabs with swag-ups highlighted at count 9, tab 1 selected, and save items
 * hidden.
 */
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
@Composable
@Preview(showBackground = true)
fun ElevateSaveAndEarnCollapsedHeaderPreview(composer: Composer?, changed: Int) {
    val restartComposer = composer!!.a0(1123710705)
    // The preview takes no inputs, so any nonzero changed makes it run.
    if (restartComposer.shouldExecute(changed != 0, changed and 1)) {
        if (ComposerKt.l0()) {
            ComposerKt.traceEventStart(1123710705, changed, -1, "com.teltelin.swagbucksmobile.saveandearn.ElevateSaveAndEarnCollapsedHeaderPreview (ElevateSaveAndEarnCollapsedHeader.kt:78)")
        }
        val previewModifier = SizeKt.h(Modifier, 0.0f, 1, null)
        val items = listOf(MoreWaysToSaveItem.PRESCRIPTIONS)
        // The no-op callbacks are stored through g0 on the first run and read back with q0
        // afterwards, so later runs pass the same lambdas.
        var onMoreWaysToSaveClick = restartComposer.q0()
        val composerCompanion = Composer.Companion
        if (onMoreWaysToSaveClick == composerCompanion.a()) {
            onMoreWaysToSaveClick = { }
            restartComposer.g0(onMoreWaysToSaveClick)
        }
        var onSwagUpsClick = restartComposer.q0()
        if (onSwagUpsClick == composerCompanion.a()) {
            onSwagUpsClick = { }
            restartComposer.g0(onSwagUpsClick)
        }
        ElevateSaveAndEarnCollapsedHeader(previewModifier, true, true, true, 9, false, items, onMoreWaysToSaveClick as () -> Unit, onSwagUpsClick as () -> Unit, 1, restartComposer, 920350134)
        if (ComposerKt.l0()) {
            ComposerKt.z0()
        }
    } else {
        restartComposer.E()
    }
    val updateScope = restartComposer.c0()
    if (updateScope != null) {
        updateScope.updateScope { nextComposer, _ ->
            ElevateSaveAndEarnCollapsedHeaderPreview(nextComposer, RecomposeScopeImplKt.a(changed or 1))
        }
    }
}
