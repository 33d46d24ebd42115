package com.teltelin.swagbucksmobile.view.entry

import androidx.annotation.StringRes

/**
 * A dialog text that a view model hands to its screen: a string resource or a server's own text.
 */
sealed class DialogMessage {
    data class Res(@StringRes val resId: Int) : DialogMessage()
    data class Text(val text: String) : DialogMessage()
}
