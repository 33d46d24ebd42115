package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Base of the app's view models: a loading flag that Compose screens read, and three one-off event
 * streams for the screen to collect: navigation to [D], messages, and other UI actions.
 */
abstract class BaseViewModel<D> : ViewModel() {

    private var loading: Boolean by mutableStateOf(false)

    val loadingState: Boolean
        get() = loading

    protected val _navigateTo = MutableSharedFlow<D>(extraBufferCapacity = 1)
    val navigateTo: SharedFlow<D> = _navigateTo.asSharedFlow()

    /** The same stream as [navigateTo], under the name the activities collect. */
    val navigationEvents: SharedFlow<D>
        get() = navigateTo

    private val _showMessage = MutableSharedFlow<UiMessage>(extraBufferCapacity = 1)
    val showMessageFlow: SharedFlow<UiMessage> = _showMessage.asSharedFlow()

    protected val _uiAction = MutableSharedFlow<UiAction>(extraBufferCapacity = 1)
    val uiActionFlow: SharedFlow<UiAction> = _uiAction.asSharedFlow()

    fun setLoadingState(isLoading: Boolean) {
        loading = isLoading
    }

    /** Called once the screen has shown a message; the stream keeps no shown message to drop. */
    fun clearMessage() {
        _showMessage.resetReplayCache()
    }

    protected suspend fun navigateTo(destination: D) {
        _navigateTo.emit(destination)
    }

    protected suspend fun emitMessage(
        message: String,
        messageType: UiMessageType = UiMessageType.DIALOG_MESSAGE,
    ) {
        _showMessage.emit(UiMessage(ErrorMessage.PlainText(message), messageType))
    }

    protected suspend fun emitMessage(
        @StringRes messageRes: Int,
        messageType: UiMessageType = UiMessageType.DIALOG_MESSAGE,
    ) {
        _showMessage.emit(UiMessage(ErrorMessage.StringResourceText(messageRes), messageType))
    }
}
