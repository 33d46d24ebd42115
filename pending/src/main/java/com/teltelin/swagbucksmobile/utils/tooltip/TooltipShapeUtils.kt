@file:JvmName("TooltipShapeKt")

package com.teltelin.swagbucksmobile.utils.tooltip

import unnamed.Density
import unnamed.Dp

/**
 * Converts using the given Density, so callers outside a Density scope can get pixel sizes.
 */
fun Dp.toPx(density: Density) = with(density) {
    toPx()
}
