/*
 * A full-screen loading state that centers a circular progress indicator in the space left below
 * the top bar.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * @param paddingTopBar The padding of the Top Bar.
 */
@Composable
fun LoadingScreen(
    paddingTopBar: PaddingValues
) {
    Column(
        Modifier
            .padding(paddingTopBar)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color and stroke width come from the Material 3 circular indicator defaults.
        ProgressIndicatorComposable.circular(
            color = ProgressIndicatorDefaults.circularColor,
            strokeWidth = ProgressIndicatorDefaults.CircularStrokeWidth
        )
    }
}
