package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R

/**
 * Asks for usage access (the games' play-time tracking): a title, why it is needed, a button that
 * opens the system setting and one that skips.
 */
@Composable
fun UsageAccessScreen(
    onGrantClick: () -> Unit,
    onSkipClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.usage_title), style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        Text(text = stringResource(R.string.usage_permission_desc), style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
        Button(onClick = onGrantClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.grant_access))
        }
        TextButton(onClick = onSkipClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.skip))
        }
    }
}
