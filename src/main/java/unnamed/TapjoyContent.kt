package unnamed

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import featureflag.tapjoysdk.TapjoySdkImplEnabled
import kotlinx.coroutines.launch

/**
 * The content of the Tapjoy tab (TapjoyFragment). The offer wall itself opens in the SDK's own
 * screen: the tab connects the member to the SDK, waits until the placement has content and shows
 * it; while it waits a progress indicator is shown, and "content not ready" when none came.
 */
class TapjoyContent private constructor(private val tapjoySdk: TapjoySdk) {

    fun content(): @Composable () -> Unit = { TapjoyTab(tapjoySdk) }

    companion object {
        /** One SDK connection for every Tapjoy tab. */
        val instance: TapjoyContent by lazy { TapjoyContent(TapjoySdkImplEnabled()) }
    }
}

@Composable
private fun TapjoyTab(tapjoySdk: TapjoySdk) {
    val context = LocalContext.current
    var ready by remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(tapjoySdk) {
        // connect returns when the placement request ends; the content poll runs beside it.
        launch {
            tapjoySdk.connect(context, AppPreferenceManager(context.applicationContext as Application).getString("member_id_key"))
        }
        tapjoySdk.isContentReady().collect { isReady ->
            if (isReady) tapjoySdk.showContent()
            ready = isReady
        }
    }
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        when (ready) {
            null -> CircularProgressIndicator()
            true -> Text(stringResource(R.string.tab_tapjoy_title))
            false -> Text(stringResource(R.string.content_not_ready))
        }
    }
}
