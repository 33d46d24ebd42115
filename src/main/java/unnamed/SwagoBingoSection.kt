package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R

/**
 * The Swago (bingo) card of the home screen, shown while the member has a Swago to take part in
 * (any status but UNAVAILABLE). A tap hands [onLaunchClick] the amount won once the member has
 * claimed (the congrats screen), and null otherwise (the board).
 */
@Composable
fun SwagoBingoSection(
    state: PromotionsUiState,
    onLaunchClick: (Int?) -> Unit,
) {
    if (state.swagoStatus == SwagoStatus.UNAVAILABLE) return
    val amount = if (state.swagoStatus == SwagoStatus.CLAIMED) state.swagoAmount else null
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { onLaunchClick(amount) },
        shape = RoundedCornerShape(8.dp),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.swago), fontWeight = FontWeight.Bold)
            Text(
                text = state.swagoDate,
                modifier = Modifier.padding(start = 12.dp),
            )
        }
    }
}
