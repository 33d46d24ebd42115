/*
 * Converts a Dp to pixels with an explicitly passed Density.
 */
@file:JvmName("TooltipShapeKt")

package com.teltelin.swagbucksmobile.utils.tooltip

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun Dp.toPx(density: Density) = with(density) {
    toPx()
}
