package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.viewmodel.GoogleSSOReAuthViewModel

/**
 * The Google re-auth screen: the title of the web screen the member is going to, and one button
 * that re-authenticates with Google before that screen (its redirect url) opens. Back leaves.
 * While the view model works, a spinner covers the button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GoogleSSOReAuthScreen(uiState: GoogleSSOReAuthUiState, viewModel: GoogleSSOReAuthViewModel) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = uiState.screenTitle) },
                navigationIcon = {
                    IconButton(onClick = { viewModel.onNavigateBack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Button(
                    onClick = { viewModel.onContinueWithGoogle(uiState.redirectUrl) },
                    enabled = !viewModel.isLoading.value,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(R.string.continue_with_google))
                }
            }
            if (viewModel.isLoading.value) {
                CircularProgressIndicator()
            }
        }
    }
}
