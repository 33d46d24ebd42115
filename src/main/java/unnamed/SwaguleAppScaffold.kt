package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.AppConstants

/**
 * The scaffold of the Swagbucks offers page, above its list: the page's title and its links, each
 * handed to the host: the Play tab of the bottom bar, the help center in the in-app browser, and
 * the settings page of the home's navigation.
 */
@Composable
fun SwaguleAppScaffold(
    onBottomTabChange: (BottomNavTab) -> Unit,
    openInAppURL: (String) -> Unit,
    onNavigate: (Int, Bundle?) -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.lbl_discover), Modifier.weight(1f))
        TextButton(onClick = { onBottomTabChange(BottomNavTab.PLAY) }) { Text(stringResource(R.string.lbl_play)) }
        TextButton(onClick = { openInAppURL(AppConstants.HELP_CENTER) }) { Text(stringResource(R.string.help_center)) }
        TextButton(onClick = { onNavigate(R.id.account_fragment, null) }) { Text(stringResource(R.string.lbl_settings)) }
    }
}
