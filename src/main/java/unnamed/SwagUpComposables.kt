package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R

/** The SwagUp offer of a page (the store page's banner) and the answer to its activation. */
object SwagUpComposables {

    /**
     * Shows [swagUp]'s discount and days left, with an activate button while it is not yet active
     * (status AVAILABLE is an active one; its SwagUp id is handed to [onSwagUpActivate]). An activation answer
     * ([swagUpState]) is shown in a dialog; closing it calls [onResetSwagUpState], then [onDismiss].
     */
    @Composable
    fun SwagUpDialog(
        modifier: Modifier = Modifier,
        swagUp: MerchantSwagUpState,
        swagUpState: SwagUpActivation?,
        uniqueId: String,
        onDismiss: (() -> Unit)?,
        onSwagUpActivate: (Int) -> Unit,
        onResetSwagUpState: () -> Unit,
    ) {
        Column(modifier.fillMaxWidth().padding(16.dp).testTag(uniqueId)) {
            Text(swagUp.swagUpDiscount.orEmpty())
            Text(stringResource(R.string.swagup_days_left, swagUp.timeLeftInDays))
            val id = swagUp.selectedSwagup.swagUpId
            if (!swagUp.isAvailable && id != null) {
                Button(onClick = { onSwagUpActivate(id) }) { Text(stringResource(R.string.activate_now)) }
            }
        }
        if (swagUpState != null) {
            val close: () -> Unit = {
                onResetSwagUpState()
                onDismiss?.invoke()
            }
            AlertDialog(
                onDismissRequest = close,
                text = {
                    Text(
                        when (swagUpState) {
                            is SwagUpActivation.Success -> stringResource(R.string.swagup_activated)
                            is SwagUpActivation.Failure -> swagUpState.message
                        }
                    )
                },
                confirmButton = { TextButton(onClick = close) { Text(stringResource(R.string.btn_ok)) } },
            )
        }
    }
}
