package unnamed

/** A message a view model hands to its screen, with the way it is to be shown. */
data class UiMessage(
    val message: ErrorMessage,
    val type: UiMessageType = UiMessageType.DIALOG_MESSAGE,
)
