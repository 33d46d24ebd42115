package unnamed

/** How a screen shows a [UiMessage]: in a dialog or as a toast. */
enum class UiMessageType {
    DIALOG_MESSAGE,
    TOAST_MESSAGE,
}
