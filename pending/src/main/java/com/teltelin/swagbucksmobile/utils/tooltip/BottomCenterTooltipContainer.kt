/*
 * Shows caller content in a Popup placed by TooltipPositionProvider from the ambient
 * LocalPositionContext, on a Surface cut to a TooltipShape with a tip at the top center. The tip
 * and corner sizes go to both the provider and the shape, while offset goes only to the provider.
 */
package com.teltelin.swagbucksmobile.utils.tooltip

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import unnamed.LocalPositionContext
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.material3.Surface
import unnamed.SurfaceColors
import unnamed.TooltipPositionProvider
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.remember

@Composable
fun BottomCenterTooltipContainer(
    modifier: Modifier = Modifier,
    offset: Dp = 8.dp,
    tipHeight: Dp = 10.dp,
    tipWidth: Dp = 10.dp,
    cornerRadius: Dp = 10.dp,
    onDismiss: (() -> Unit)? = null,
    properties: PopupProperties = remember { PopupProperties() },
    content: @Composable () -> Unit
) {
    // Built anew on each recomposition, reading the current LocalPositionContext value.
    val topPosition = TooltipPositionProvider(
        LocalPositionContext.current,
        tipWidth,
        tipHeight,
        cornerRadius,
        offset
    )

    Popup(
        popupPositionProvider = topPosition,
        onDismissRequest = onDismiss,
        properties = properties
    ) {
        // The shape sets the clip and shadow, so the tip is drawn with the body.
        Surface(
            modifier = modifier,
            shape = TooltipShape(cornerRadius, tipWidth, tipHeight),
            color = SurfaceColors.Background,
            shadowElevation = 8.dp
        ) {
            content()
        }
    }
}
