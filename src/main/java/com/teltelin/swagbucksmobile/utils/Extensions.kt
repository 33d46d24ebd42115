/*
 * Extension helpers for navigation, network checks, toasts, error dialogs and a repeating
 * coroutine loop, with no shared state between them. The toast helper and the second error dialog
 * both turn an ErrorMessage into text with an exhaustive when: a string resource id or plain text.
 * The navigation helpers act on the NavController's back stack as it is when they are called.
 */
package com.teltelin.swagbucksmobile.utils

import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.teltelin.swagbucksmobile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import unnamed.ErrorMessage
import timber.log.Timber as Logger

/** Pops the back stack back to the current graph, keeping the graph itself. */
inline fun NavController.clearSubGraph(): Boolean {
    // Passing false keeps the graph's own entry and pops only the destinations above it; the
    // result is true when at least one entry was popped.
    return this@clearSubGraph.popBackStack(
        graph.id,
        false
    )
}


/** Extension property telling whether the network is available for this fragment's activity */
val Fragment.isNetworkAvailable
    get() = GlobalUtility.isNetworkAvailable(requireActivity())


/**
 * Returns the Toast without showing it, so the caller must call show(); the exception can come
 * from a resource id that does not resolve.
 */
@Throws(Resources.NotFoundException::class)
fun Context?.makeToast(
    stringResource: ErrorMessage,
    toastLength: Int
): Toast = when (stringResource) {
    is ErrorMessage.StringResourceText -> Toast.makeText(this, stringResource.resId, toastLength)
    is ErrorMessage.PlainText -> Toast.makeText(this, stringResource.contentText, toastLength)
}

/**
 * Safely navigates to a destination only if the current destination ID matches [currentDestinationId].
 */
fun NavController.navigateSafely(
    @IdRes actionId: Int,
    args: Bundle? = null,
    @IdRes currentDestinationId: Int
) {
    // A null current destination compares unequal, so navigation is skipped and logged rather than
    // attempting an action unknown to the current node.
    if (currentDestination?.id == currentDestinationId) {
        navigate(actionId, args)
    } else {
        Logger.w("Navigation skipped: current destination ${currentDestination?.id} does not match expected $currentDestinationId")
    }
}


/**
 * Runs [doOnEveryLoop] every [repeatDurationMs] milliseconds while the scope is active,
 * starting after the first delay.
 */
suspend fun CoroutineScope.repeatEvery(
    repeatDurationMs: Long,
    doOnEveryLoop: () -> Unit
) {
    // The first run waits one full period: with 5000 ms, calls come at about 5 s, then every 5 s
    // plus the action's own running time.
    delay(repeatDurationMs)
    while (isActive) {
        doOnEveryLoop()
        delay(repeatDurationMs)
    }
}

fun Fragment.showErrorDialog(message: String, onPositiveButtonClick: () -> Unit = {}) {
    AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialog).apply {
        // With cancelling disabled, back presses and outside taps do not close the dialog, so the
        // OK button is the only way to dismiss it and reach the callback.
        setCancelable(false)
        setTitle(getString(R.string.dialog_title_message))
        setMessage(message)
        setPositiveButton(getString(R.string.btn_ok)) { dialog, _ ->
            dialog?.dismiss()
            onPositiveButtonClick()
        }
    }.show()
}

fun Fragment.showErrorDialog(message: ErrorMessage, onPositiveButtonClick: () -> Unit = {}) {
    AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialog).apply {
        setCancelable(false)
        setTitle(getString(R.string.dialog_title_message))
        // Same dialog as above, but the message is a string resource id or plain text depending on
        // the ErrorMessage variant.
        when(message) {
            is ErrorMessage.PlainText -> setMessage(message.contentText)
            is ErrorMessage.StringResourceText -> setMessage(message.resId)
        }
        setPositiveButton(getString(R.string.btn_ok)) { dialog, _ ->
            dialog?.dismiss()
            onPositiveButtonClick()
        }
    }.show()
}
