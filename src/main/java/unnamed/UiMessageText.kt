package unnamed

/** The text of a view model's message for an error dialog; no message gives an empty text. */
fun UiMessage?.errorText(): ErrorMessage = this?.message ?: ErrorMessage.PlainText("")
