package unnamed

import androidx.lifecycle.ViewModel
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the in-app web view screen, bound to its layout: with PROJECT_ELEVATE the elevate
 * toolbar shows instead of the default one (the screen makes the same toolbar its action bar).
 */
data class InAppWebViewUiState(
    val useElevateTheme: Boolean = FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)
)

class InAppWebViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(InAppWebViewUiState())
    val uiState: StateFlow<InAppWebViewUiState> = _uiState.asStateFlow()
}
