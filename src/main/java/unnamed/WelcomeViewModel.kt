package unnamed

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The welcome screen's view model (WelcomeActivity injects it as a field). The screen reads
 * nothing from it, so it holds no state.
 */
class WelcomeViewModel @Inject constructor() : ViewModel()
