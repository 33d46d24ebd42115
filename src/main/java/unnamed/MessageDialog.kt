/*
 * Builds and shows the app's alert and progress dialogs for an activity, with a preference manager
 * injected for the logout flow. Three fields each keep one dialog of a kind: genericDialog is
 * replaced by every showGeneric* call, singleDialog blocks further single dialogs until its OK
 * resets it, and logoutDialog with logoutShowing lets a pending logout prompt be re-shown. The
 * application's isInitialized flag is shared as a gate: showMessageDialog sets it while its dialog
 * is up, both it and showAlertMessage skip showing while it is true, and several dismiss paths
 * clear it. showErrorDialog chains the logout prompt to a LogoutViewModel response that clears
 * preferences and restarts at the entry screen.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.widget.TextView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.model.repository.model.AlertMessage
import com.teltelin.swagbucksmobile.view.common.DialogType
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import java.lang.ref.WeakReference
import javax.inject.Inject

@Deprecated("For UI messages it's encouraged to use BaseViewModel's flow")
class MessageDialog @Inject constructor() {

    /**
     * Field-injected; only showErrorDialog's logout callback reads it, so it must be injected
     * before that callback runs or the lateinit access throws.
     */
    @Inject
    lateinit var appPreferenceManager: AppPreferenceManager

    /**
     * The last dialog made by any of the three showGeneric* methods; each call dismisses it,
     * unless the activity is finishing, before overwriting it.
     */
    private var genericDialog: AlertDialog? = null

    private var singleDialog: AlertDialog? = null

    var logoutDialog: AlertDialog? = null
    /**
     * Set when a logout prompt is shown and cleared only by its OK button; while true,
     * showLogoutConfirmation shows the prompt for any message, not just null or "Not Logged In"
     * ones.
     */
    private var logoutShowing = false

    /** The "no longer logged in" prompt of the legacy screens: the one of [showErrorDialog]. */
    fun showLogoutDialog(activity: androidx.fragment.app.FragmentActivity, context: Context, message: String?,
                         logoutViewModel: com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel) =
        showErrorDialog(activity, context, message, logoutViewModel)

    /**
     * Shows the non-cancelable sign-in prompt only when message is null, contains "Not Logged In"
     * in any letter case, or a prompt is already pending; for example "Server error" with no
     * pending prompt shows nothing. The text shown is always the no-longer-logged-in string, never
     * message. OK clears both fields before calling onConfirmLogout.
     */
    fun showLogoutConfirmation(activity: Activity, message:String?, onConfirmLogout:()->Unit){
        if(message == null || message.contains("Not Logged In",ignoreCase = true) || logoutShowing){
            logoutShowing = true
            val builder = AlertDialog.Builder(activity,  R.style.AppCompatAlertDialog);
            builder.setCancelable(false)
            builder.setTitle(SBmobileApplication.getInstance().getString(R.string.dialog_title_message))
            builder.setMessage(activity.applicationContext.getString(R.string.no_longer_login_txt))
            builder.setPositiveButton(SBmobileApplication.getInstance().getString(R.string.btn_ok) , DialogInterface.OnClickListener { dialog, which ->
                logoutShowing = false
                logoutDialog?.dismiss()
                logoutDialog = null
                onConfirmLogout()
            })
            // A prompt already on screen is replaced, so only one can run the logout.
            if (logoutDialog?.isShowing == true) logoutDialog?.dismiss()
            logoutDialog = builder.create()
            logoutDialog?.show()

        }
    }

    /**
     * A one-button alert whose button runs the given listener (the home screen's inactive-account
     * notice, which logs out on OK).
     */
    fun showAlert(
        activity: Activity, title: String?, message: String?, label: String?,
        listener: DialogInterface.OnClickListener
    ) {
        val builder = AlertDialog.Builder(activity, R.style.AppCompatAlertDialog)
        // Not cancelable, so back or an outside tap can't dismiss it and the button is the only
        // way out.
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(label, listener)
        builder.create().show()
    }

    /** The legacy screens' plain message (no network, ...): the single dialog with the message title and OK. */
    fun simpleMsg(activity: Activity, msg: String?) =
        showSingleDialog(activity, activity.getString(R.string.dialog_title_message), msg, activity.getString(R.string.btn_ok))

    /**
     * The whole body sits in try, so any exception while building or showing, such as a null
     * context reaching the builder, clears singleDialog and isInitialized instead of propagating.
     */
    fun showSingleDialog(context: Activity?, title: String?, message: String?, label: String?) {
        try {
            // While singleDialog is non-null, further calls are ignored. Only the positive button
            // or a failed show resets it to null.
            if (singleDialog == null) {
                val builder = AlertDialog.Builder(context,R.style.AppCompatAlertDialog)
                builder.setCancelable(false)
                builder.setTitle(title)
                builder.setMessage(message)
                builder.setPositiveButton(label) { dialog, which ->
                    SBmobileApplication.getInstance().isInitialized = false
                    dialog.dismiss()
                    singleDialog = null
                }
                singleDialog = builder.create()
                singleDialog!!.setOnDismissListener(DialogInterface.OnDismissListener { SBmobileApplication.getInstance().isInitialized = false })
                if (!singleDialog!!.isShowing) singleDialog!!.show()
            }
        } catch (e: Exception) {
            singleDialog = null
            SBmobileApplication.getInstance().isInitialized = false
        }
    }

    /**
     * Dismisses the tracked generic dialog, builds a non-cancelable one with a single positive
     * button, and shows it unless the activity is finishing. A null listener leaves a button that
     * only dismisses.
     */
    fun showGenericDialog(
        activity: Activity,
        title: String?,
        message: String?,
        label: String?,
        listener: DialogInterface.OnClickListener?
    ) {
        if (!activity.isFinishing)
        {
            if (genericDialog != null) {
                if (genericDialog!!.isShowing) {
                    genericDialog!!.dismiss()
                }
            }
        }
        val builder = AlertDialog.Builder(activity,R.style.AppCompatAlertDialog)
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(label, listener)
        genericDialog = builder.create()
        // A finishing activity still gets genericDialog replaced but nothing shown, so the next
        // call finds a dialog that is not showing.
        if (!activity.isFinishing) {
            if (!genericDialog!!.isShowing) genericDialog!!.show()
        }
    }

    /**
     * Same flow as showGenericDialog plus a negative button with the fixed label "Cancel" that
     * runs cancel; it shares genericDialog, so it replaces a dialog made by either sibling method.
     */
    fun showGenericDialogWithCancel(
        activity: Activity,
        title: String?,
        message: String?,
        label: String?,
        listener: DialogInterface.OnClickListener?,
        cancel: DialogInterface.OnClickListener?
    ) {
        if (!activity.isFinishing)
        {
            if (genericDialog != null) {
                if (genericDialog!!.isShowing) {
                    genericDialog!!.dismiss()
                }
            }
        }
        val builder = AlertDialog.Builder(activity,R.style.AppCompatAlertDialog)
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setNegativeButton("Cancel", cancel)
        builder.setPositiveButton(label, listener)
        genericDialog = builder.create()
        if (!activity.isFinishing) {
            if (!genericDialog!!.isShowing) genericDialog!!.show()
        }
    }

    /**
     * label1 goes on the negative button and label2 on the positive one, so callers pass the
     * negative label first; showConfirmDialog relies on this order.
     */
    fun showGenericDialogWithNegative(
        activity: Activity,
        title: String?,
        message: String?,
        label1: String?,
        label2: String?,
        positive: DialogInterface.OnClickListener?,
        negative: DialogInterface.OnClickListener?,
    ) {
        if (!activity.isFinishing)
        {
            if (genericDialog != null) {
                if (genericDialog!!.isShowing) {
                    genericDialog!!.dismiss()
                }
            }
        }
        val builder = AlertDialog.Builder(activity,R.style.AppCompatAlertDialog)
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setNegativeButton(label1, negative)
        builder.setPositiveButton(label2, positive)
        genericDialog = builder.create()
        if (!activity.isFinishing) {
            if (!genericDialog!!.isShowing) genericDialog!!.show()
        }
    }

    /**
     * Builds the progress dialog without showing it, so the caller must show and dismiss it. The
     * WeakReference is read at once while context is still strongly held, so get() is non-null
     * here. A null or empty message leaves the text view as the layout sets it.
     */
    fun buildProgressDialog(context: Activity, message: String?): Dialog {
        val weak = WeakReference(context)
        val dialog = Dialog(weak.get()!!, R.style.stylePTRDialog)
        dialog.setContentView(R.layout.dialog_progress)
        if (!TextUtils.isEmpty(message)) {
            dialog.findViewById<TextView>(R.id.progress_dialog_message_tv)!!.text =
                message
        }
        return dialog
    }

    /**
     * Same construction as buildProgressDialog, but the dialog is shown before it is returned; the
     * caller owns dismissing it.
     */
    fun showProgressDialog(context: Activity, message: String?): Dialog {
        val weak = WeakReference(context)
        val dialog = Dialog(weak.get()!!, R.style.stylePTRDialog)
        dialog.setContentView(R.layout.dialog_progress)
        if (!TextUtils.isEmpty(message)) {
            dialog.findViewById<TextView>(R.id.progress_dialog_message_tv)!!.text =
                message
        }
        dialog.show()
        return dialog
    }

    /**
     * A null context returns without showing anything, and a null or empty title falls back to the
     * app name. Each button is added only when its label is non-null, so passing both labels as
     * null leaves a non-cancelable dialog with no buttons.
     */
    fun showSimpleAlert(
        context: Context?, title: String?, message: String?,
        positiveBtnText: String?, negativeBtnText: String?, listener:  DialogListener?
    ) {
        if (context == null) {
            return
        }
        val alertDialogBuilder = AlertDialog.Builder(context,R.style.AppCompatAlertDialog)
        alertDialogBuilder
            .setTitle(
                if (TextUtils.isEmpty(title)) context.getString(R.string.app_name) else title
            )
            .setMessage(message)
            .setCancelable(false)
        if (positiveBtnText != null) {
            alertDialogBuilder.setPositiveButton(positiveBtnText) {
                    dialog, which -> dialog.dismiss()
                // onConfirm receives an empty string here, whereas showConfirmDialog passes null.
                listener?.onConfirm("")
            }
        }
        if (negativeBtnText != null) {
            alertDialogBuilder.setNegativeButton(
                negativeBtnText
            ) { dialog, which ->
                dialog.dismiss()
                listener?.onCancel()
            }
        }
        // A failure to show is printed and swallowed, so callers get no signal that nothing
        // appeared.
        try {
            alertDialogBuilder.create().show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows only while the application's isInitialized flag is false and never sets the flag
     * itself, so it stays silent while a showMessageDialog dialog is up. Cancelability comes from
     * the message. DIALOG_OK adds only the positive button; DIALOG_OK_CANCEL adds both.
     */
    fun showAlertMessage(alertMessage: AlertMessage) {
        if (!SBmobileApplication.getInstance().isInitialized) {
            val dialogBuilder = AlertDialog.Builder(alertMessage.context, R.style.AppCompatAlertDialog)
            dialogBuilder.setCancelable(alertMessage.isCancelable)
            val title = if (alertMessage.title.isEmpty())
                alertMessage.context.resources.getString(R.string.app_name)
            else alertMessage.title
            dialogBuilder.setTitle(title)
            dialogBuilder.setMessage(alertMessage.message)
            when (alertMessage.dialogType) {
                DialogType.DIALOG_OK -> addPositiveButton(dialogBuilder, alertMessage)
                DialogType.DIALOG_OK_CANCEL -> {
                    addPositiveButton(dialogBuilder, alertMessage)
                    addNegativeButton(dialogBuilder, alertMessage)
                }
            }
            val dlg = dialogBuilder.create()
            if (!dlg.isShowing) dlg.show()
        }
    }

    /**
     * An empty positiveBtn becomes the OK string, resolved through the builder's context. The
     * click dismisses, then passes the message's tag to the listener's dialogOk; with a null
     * listener it only dismisses.
     */
    private fun addPositiveButton(dialogBuilder: AlertDialog.Builder, msg: AlertMessage) {
        val context = dialogBuilder.context
        val positiveBtn = if (msg.positiveBtn.isEmpty())
            context.resources.getString(R.string.btn_ok)
        else msg.positiveBtn
        dialogBuilder.setPositiveButton(positiveBtn) { dialog, which ->
            dialog.dismiss()
            if (msg.listner != null) {
                msg.listner!!.dialogOk(msg.tag)
            }
        }
    }

    /**
     * Mirrors addPositiveButton: an empty negativeBtn becomes the cancel string, and the click
     * calls dialogCancel with the tag.
     */
    private fun addNegativeButton(dialogBuilder: AlertDialog.Builder, msg: AlertMessage) {
        val context = dialogBuilder.getContext()
        val negativeBtn = if (msg.negativeBtn.isEmpty())
            context.resources.getString(R.string.cancel)
        else msg.negativeBtn
        dialogBuilder.setNegativeButton(negativeBtn) { dialog, which ->
            dialog.dismiss()
            if (msg.listner != null) {
                msg.listner!!.dialogCancel(msg.tag)
            }
        }
    }

    /**
     * Uses isInitialized as a one-at-a-time lock. It returns when the flag is set or the message
     * is null or empty, sets the flag after a successful show, and clears it on OK, on any
     * dismiss, when the activity is finishing, or on an exception. For example, two quick calls
     * with "A" then "B" show only "A" until it is dismissed.
     */
    fun showMessageDialog(activity: Activity, message: String?) {
        try {
            if (SBmobileApplication.getInstance().isInitialized || TextUtils.isEmpty(message)) {
                return
            }
            val builder = AlertDialog.Builder(activity, R.style.AppCompatAlertDialog)
            builder.setCancelable(false)
            builder.setTitle(activity.getString(R.string.dialog_title_message))
            builder.setMessage(message)
                builder.setPositiveButton(activity.getString(R.string.btn_ok)) { dialog, which ->
                    SBmobileApplication.getInstance().isInitialized = false
                    dialog?.dismiss()
                }
            val alertDialog = builder.create()
            alertDialog.setOnDismissListener { SBmobileApplication.getInstance().isInitialized = false }
            // The flag is set only after show returns, so a show that throws lands in the catch
            // and leaves it false.
            if (!activity.isFinishing&& !alertDialog.isShowing){
                alertDialog.show()
                SBmobileApplication.getInstance().isInitialized = true}
            else SBmobileApplication.getInstance().isInitialized = false
        } catch (e: Exception) {
            SBmobileApplication.getInstance().isInitialized = false
        }
    }

    /** A plain message with OK (the message dialog above). */
    fun showMessage(activity: Activity, message: String?) = showMessageDialog(activity, message)

    /** A message built with AlertMessage.AlertBuilder (title, buttons, listener). */
    fun showMessage(alertMessage: AlertMessage) = showAlertMessage(alertMessage)

    /** A message with OK that runs [onOk] once the member taps OK. */
    fun showMessageWithCallback(activity: Activity, message: String?, onOk: () -> Unit) {
        // Unlike showMessageDialog, this ignores isInitialized and shows even a null message; a
        // finishing activity returns without ever calling onOk.
        if (activity.isFinishing) return
        val builder = AlertDialog.Builder(activity, R.style.AppCompatAlertDialog)
        builder.setCancelable(false)
        builder.setTitle(activity.getString(R.string.dialog_title_message))
        builder.setMessage(message)
        builder.setPositiveButton(activity.getString(R.string.btn_ok)) { dialog, _ ->
            dialog?.dismiss()
            onOk()
        }
        builder.create().show()
    }

    /** Asks to confirm: [positive] calls the listener's onConfirm, [negative] its onCancel. */
    fun showConfirmDialog(
        activity: Activity,
        title: String?,
        message: String?,
        positive: String?,
        negative: String?,
        listener: DialogListener?,
    ) = showGenericDialogWithNegative(
        activity, title, message, negative, positive,
        { dialog, _ -> dialog?.dismiss(); listener?.onConfirm(null) },
        { dialog, _ -> dialog?.dismiss(); listener?.onCancel() },
    )

    /**
     * A refused store list (code 400): the sign-in prompt of [showLogoutConfirmation]; its OK logs
     * the member out through [logoutViewModel] and, once the server answers (a failed logout too),
     * opens the entry screen.
     */
    fun showErrorDialog(
        activity: androidx.fragment.app.FragmentActivity,
        context: Context,
        message: String?,
        logoutViewModel: com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel
    ) {
        // Nothing observes the logout response until the member taps OK. If the prompt isn't shown
        // because the message doesn't match and none is pending, no logout happens.
        showLogoutConfirmation(activity, message) {
            // Observation is tied to the activity's lifecycle. Statuses other than SUCCESS or
            // ERROR are ignored, and preferences are cleared before the entry screen starts.
            logoutViewModel.getLogoutResponse().observe(activity) { resource ->
                if (resource.status == com.teltelin.modules.shared.Status.SUCCESS || resource.status == com.teltelin.modules.shared.Status.ERROR) {
                    appPreferenceManager.clearSharedPreference()
                    val intent = android.content.Intent(context, com.teltelin.swagbucksmobile.view.entry.EntryActivity::class.java)
                        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
    }
}
