package com.teltelin.swagbucksmobile.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.AlertMessage
import javax.inject.Inject
import unnamed.DialogListener
import com.teltelin.swagbucksmobile.view.common.DialogType
import com.teltelin.swagbucksmobile.view.common.DialogActionListner as MessageActionListener
import unnamed.MessageDialog
import unnamed.ProgressDialogFactory

/**
 * Base class for fragments.
 */

@Deprecated(
    "This class is outdated it's recommended to just use the Fragment class. Fragment class is not a 1 to 1 substitute though and misses key functionality that needs to be rewritten if needed."
)
abstract class BaseFragment : androidx.fragment.app.Fragment(), MessageActionListener {

    var binding: ViewDataBinding? = null

    abstract fun getLayoutResId(): Int
    abstract fun bindView(binding: ViewDataBinding, view: View)

    var progressDialog: Dialog? = null

    var dialogListener: DialogListener? = null

    @Inject
    lateinit var messageDialog: MessageDialog

    fun getStringResource(resId: Int): String = resources.getString(resId)

    fun showOkCancelDialog(
        mInstance: String?,
        dialogTitle: String?,
        dialogMessage: String?,
        dialogType: DialogType,
        listener: DialogListener?,
    ) {
        dialogListener = listener

        var alertMessage: AlertMessage? = null
        if (dialogMessage != null) {
            alertMessage = activity?.let {
                AlertMessage.AlertBuilder(
                    it,
                    dialogMessage, dialogType,
                )
            }?.let { AlertMessage(it) }
        }
        // Title and tag are skipped while the message is null or the fragment is detached,
        // because the builder runs only when both the message and the activity exist.
        dialogTitle?.let { alertMessage?.setTitle(it) }

        mInstance?.let { alertMessage?.setTag(it) }
        // Nothing is shown whenever dialogMessage is null or the fragment is
        // detached; the button labels and listener are set on every path, even for DIALOG_OK,
        // which shows only the plain message.
        if (alertMessage == null) return
        alertMessage!!.positiveBtn = getString(R.string.label_okay)
        alertMessage.negativeBtn = getString(R.string.label_cancel)
        alertMessage.listner = this@BaseFragment

        if (dialogType == DialogType.DIALOG_OK) {
            messageDialog.showMessageDialog(requireActivity(), dialogMessage)
        } else {
            messageDialog.showAlertMessage(alertMessage)
        }
    }

    /**
     * Shows or hides the progress dialog.
     *
     * @param isDialogShown true if progress dialog is need to be show else false.
     */
    fun showProgressDialog(isDialogShown: Boolean, text: String?) {
        if (isDialogShown) {
            // The dialog is created once and reused, so a later call with different text keeps the
            // first text.
            if (progressDialog == null) {
                progressDialog =
                    requireActivity().let { ProgressDialogFactory.create(it, text) };
            }
            progressDialog!!.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun dialogOk(messageTag: String?) {
        // Both dialog callbacks assume showOkCancelDialog ran first with a non-null listener;
        // otherwise the callback is ignored.
        dialogListener?.onConfirm(messageTag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding lives only between onCreateView and onDestroyView; subclasses must not touch
        // it after the view is destroyed.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragment =
            requireActivity().supportFragmentManager.findFragmentById(R.id.container)
        // Forwards the permission result to whichever fragment currently fills R.id.container,
        // skipping itself to avoid handling the result twice.
        if (fragment != this && fragment != null) fragment.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is handed over before super so subclasses wire up their views first.
        bindView(binding!!, view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun dialogCancel(messageTag: String?) {
        dialogListener?.onCancel()
    }

    /** The host's navigation callbacks, when the host activity offers them (PermissionActivity). */
    @JvmField
    var fragmentListner: com.teltelin.swagbucksmobile.view.common.OnFragmentListner? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (context is com.teltelin.swagbucksmobile.view.common.OnFragmentListner) fragmentListner = context
    }

    @Deprecated("Do not use. Use requireActivity() instead.")
    val safeActivity: Activity?
        get() = try {
            requireActivity()
        } catch (e: IllegalStateException) {
            // Fragment not attached to an Activity anymore
            null
        }
}
