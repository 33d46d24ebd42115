package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R

/**
 * The sheet a new Google member joins from: the title, the terms to accept (already accepted when
 * the member's campaign has implicit terms) and the join button, which waits for the acceptance.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TermsModal(
    title: String,
    isTermsAccepted: Boolean,
    onCloseClicked: () -> Unit,
    onJoinNowClicked: () -> Unit,
) {
    val context = LocalContext.current
    var accepted by remember { mutableStateOf(isTermsAccepted) }

    ModalBottomSheet(
        onDismissRequest = onCloseClicked,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            RegistrationHeading(title)
            if (!isTermsAccepted) {
                TermsCheckbox(
                    checked = accepted,
                    onCheckedChange = { accepted = it },
                    isError = false,
                    errorColor = ColorTokens.scheme.error(),
                ) {
                    TermsAgreementText(
                        onTermsClick = { openTermsOfUse(context) },
                        onPrivacyClick = { openPrivacyPolicy(context) },
                    )
                }
            }
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.terms_join_now),
                enabled = accepted,
                onClick = onJoinNowClicked,
            )
        }
    }
}
