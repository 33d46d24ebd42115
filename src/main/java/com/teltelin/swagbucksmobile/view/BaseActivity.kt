/*
 * Base activity that inflates a data-bound layout, shows progress and message dialogs in answer to
 * API callbacks, and passes alert button clicks to the listener last given to showDialog. Activity
 * results and permission results are forwarded to the fragment in R.id.container. The WebView file
 * chooser is handled through one launcher and one pending callback. onSuccess wipes stored data
 * and restarts the app at EntryActivity as a fresh task. The isStarted flag, set in onStart and
 * onStop, keeps the progress dialog from being shown while the activity is stopped.
 */
package com.teltelin.swagbucksmobile.view

import ai.belnovio.sdk.Belnovio
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.AlertMessage
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import com.rallelio.sdk.Button
import javax.inject.Inject
import unnamed.AlertClickListener
import unnamed.ApiResponseListener
import unnamed.DialogListener
import com.teltelin.swagbucksmobile.view.common.DialogType
import com.teltelin.swagbucksmobile.view.common.IntentKeypool
import unnamed.LayoutBinder
import unnamed.MessageDialog
import unnamed.ProgressDialogFactory

/**
 * Subclasses must supply getLayoutId and setBinding, because onCreate calls both.
 */
@Deprecated("Do not use.")
abstract class BaseActivity : AppCompatActivity(), LayoutBinder, AlertClickListener, ApiResponseListener {
    /**
     * The dialog is created on first use and reused afterwards, so only its first message is ever
     * shown.
     */
    var progressDialog: Dialog? = null
    /**
     * This is a lateinit field, so it must be injected before showDialog runs.
     */
    @Inject
    lateinit var messageDialog: MessageDialog

    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    /**
     * Each showDialog call replaces this listener. A null listener makes later button clicks do
     * nothing.
     */
    private var dialogListener: DialogListener? = null
    /**
     * Starts as true, so progress can be shown before the first onStart.
     */
    private var isStarted = true
    /**
     * Holds at most one pending WebView callback, and it is cleared as soon as it is answered.
     */
    protected var filePathCallback: ValueCallback<Array<Uri>?>? = null
    /**
     * Registered as a property initializer because the launcher must exist before the activity
     * reaches STARTED. A non-OK result answers filePathCallback with null.
     */
    protected val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                deliverFileChooserResult(
                    WebChromeClient.FileChooserParams.parseResult(
                        result.resultCode,
                        result.data
                    )
                )
            } else {
                deliverFileChooserResult(null)
            }
        }

    /**
     * The current destination must be a fragment destination, or the cast throws. The fragment is
     * matched by class name among the child fragments.
     */
    protected fun NavHostFragment.findCurrentNavFragment(): Fragment? {
        val navDest = this.navController.currentDestination
        if (navDest == null) {
            return null
        } else {
            val navClass = (navDest as FragmentNavigator.Destination)
            val className = navClass.className
            // The list is searched newest first, so the most recently added fragment of that class
            // wins.
            return this.getChildFragmentManager().getFragments()
                .reversed().firstOrNull { it.javaClass.getName() == className }
        }
    }

    /**
     * The value is computed again from preferenceManager on each read.
     */
    protected val isBitlabsEnabled: Boolean
        get() = com.teltelin.swagbucksmobile.utils.isBitlabsEnabled(true, preferenceManager)

    override fun onError() {
        toggleProgressDialog(false, "")
    }

    override fun onPositiveClick(tag: String?) {
        dialogListener?.onConfirm(tag)
    }

    /**
     * The tag is ignored, and cancel goes to the stored listener.
     */
    override fun onNegativeClick(Tag: String?) {
        dialogListener?.onCancel()
    }

    /**
     * DIALOG_OK sends only the message to showMessageDialog. The null listener clears any earlier
     * one.
     */
    override fun onNoNetwork() {
        toggleProgressDialog(false, "")
        showDialog(
            "",
            getString(R.string.dialog_title_message),
            getString(R.string.s_dialog_no_network),
            DialogType.DIALOG_OK,
            null

        )
    }

    /**
     * Data is cleared first, and then EntryActivity becomes the root of a new task, which removes
     * the whole back stack. This activity then finishes.
     */
    override fun onSuccess() {
        toggleProgressDialog(false, "")
        var intent: Intent
        try {
            if (FeatureFlag.hasFeature(Features.BUTTON)) {
                Button.clearAllData()
            }
            preferenceManager.clearSharedPreference()
        } catch (ex: Exception) {
            // The entry screen is opened even if clearing the data fails
        } finally {
            intent = Intent(this, EntryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            AppUtility.startActivityWithAnimation(this, intent = intent)

            finish()
        }
    }

    override fun showProgress() {
        toggleProgressDialog(true, getString(R.string.please_wait))
    }

    /**
     * The flag is set before super, so anything started in super.onStart may already show
     * progress.
     */
    override fun onStart() {
        isStarted = true
        super.onStart()
    }

    override fun onStop() {
        isStarted = false
        super.onStop()
    }

    /**
     * A layout id of 0 means the subclass sets its own content. If binding fails, the error is
     * only logged and the activity carries on without a view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = getLayoutId()
        if (layout != 0) {
            try {
                val mBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, layout)
                setBinding(mBinding!!)
                setContentView(mBinding.root)
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.getStackTraceString(ex)
            }
        }
    }

    /**
     * Returns early when stopped, so no dialog is shown or dismissed while the activity is in the
     * background.
     */
    protected fun toggleProgressDialog(loading: Boolean, message: String?) {
        if (!isStarted) {
            return
        }
        if (loading) {
            if (progressDialog == null) {
                progressDialog = ProgressDialogFactory.create(this, message)

            }

            progressDialog!!.show()
        } else {
            progressDialog?.dismiss()
        }

    }

    /**
     * The message is required, since it is asserted non-null, while the title and tag are
     * optional. The built AlertMessage, with its title, tag and buttons, is used only for types
     * other than DIALOG_OK.
     */
    protected fun showDialog(
        tag: String?, title: String?,
        message: String?, dialogType: DialogType, dialogListener: DialogListener?
    ) {
        this.dialogListener = dialogListener
        val alertMessage = AlertMessage(
            AlertMessage
                .AlertBuilder(
                    this,
                    message!!, dialogType
                )
        )
        title?.let { alertMessage.setTitle(it) }
        tag?.let { alertMessage.setTag(it) }
        alertMessage.setPositiveBtn(getString(R.string.label_okay))
        alertMessage.setNegativeBtn(getString(R.string.label_cancel))
        alertMessage.setListner(this)
        if (dialogType == DialogType.DIALOG_OK) {
            messageDialog.showMessageDialog(this, message)
        } else {
            messageDialog.showAlertMessage(alertMessage)
        }


    }

    /**
     * The result is sent on to the container fragment unless it carries the video request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val navHost = supportFragmentManager.findFragmentById(R.id.container)
        // VIDEO_ACTIVITY_REQ_CODE is not forwarded to the nav host fragment.
        if (navHost != null && requestCode != IntentKeypool.VIDEO_ACTIVITY_REQ_CODE) {
            navHost.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Any earlier pending callback is answered with null first, so no request is left waiting. If
     * the params or their intent are null, nothing is launched and the new callback stays pending.
     * A missing chooser app answers it with null.
     */
    open fun openFileChooser(
        callback: ValueCallback<Array<Uri>?>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        deliverFileChooserResult(null)
        filePathCallback = callback
        try {
            fileChooserParams?.createIntent()?.let { intent ->
                this.fileChooserLauncher.launch(intent)
            }

        } catch (ex: ActivityNotFoundException) {
            deliverFileChooserResult(null)
        }
    }

    /**
     * The result reaches a callback at most once. The call does nothing when no callback is
     * pending.
     */
    protected fun deliverFileChooserResult(result: Array<Uri>?) {
        filePathCallback?.onReceiveValue(result)
        filePathCallback = null
    }

    /**
     * Stops at the first permission that is not granted. An empty array returns true.
     */
    protected fun hasPermissions(permissions: Array<String>): Boolean {

        for (permission in permissions) {
            val hasPermission = ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED
            if (!hasPermission) {
                return false
            }
        }
        return true
    }

    /**
     * Passes the results to the container fragment, if there is one.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val navHost = supportFragmentManager.findFragmentById(R.id.container)
        if (navHost != null) {
            navHost.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Every touch is passed to Belnovio before normal dispatch. Each ACTION_DOWN stores the
     * current time under "intractTimer".
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        Belnovio.onTouchEvent(event);
        if (event.action == MotionEvent.ACTION_DOWN) {
            preferenceManager.save("intractTimer", System.currentTimeMillis())
        }
        return super.dispatchTouchEvent(event)
    }

}
