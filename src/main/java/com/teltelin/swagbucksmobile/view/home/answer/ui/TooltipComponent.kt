package com.teltelin.swagbucksmobile.view.home.answer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.teltelin.swagbucksmobile.R

/** A survey row's note ([tooltip]) over the row; a tap outside hands false to [onDismiss]. */
@Composable
fun TooltipComponent(onDismiss: (Boolean) -> Unit, tooltip: String) {
    Popup(onDismissRequest = { onDismiss(false) }) {
        Text(
            text = tooltip,
            modifier = Modifier.background(colorResource(R.color.theme_color_a)).padding(12.dp),
            color = colorResource(R.color.theme_color_e),
        )
    }
}
