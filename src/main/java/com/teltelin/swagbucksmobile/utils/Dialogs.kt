/*
 * Builds the app's alert dialogs and popup messages, each shown at once from a caller-supplied
 * context or activity. Results come back through small callback interfaces or lambdas. The lambda
 * overload of askForPermission wraps its lambda in OnUserCallback and delegates to the callback
 * version.
 */
package com.teltelin.swagbucksmobile.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import com.google.gson.Gson
import com.teltelin.swagbucksmobile.R
import androidx.core.content.ContextCompat
import unnamed.MenuItemData
import unnamed.ViewUtils2

object Dialogs {

  interface OnUserCallback {
    fun ok()
    fun cancel()
  }

  /** The same question, running [onOk] when the member accepts. */
  fun askForPermission(
          context: Context,
          title: String?,
          message: String?,
          positiveLabel: String?,
          negativeLabel: String?,
          onOk: () -> Unit
  ) = askForPermission(context, title, message, positiveLabel, negativeLabel, object : OnUserCallback {
    // Cancel is a no-op, so only acceptance reaches the caller.
    override fun ok() = onOk()
    override fun cancel() {}
  })

  fun NavController.showBonusDialog(swagUpItem: MenuItemData) {
    // The item travels as URL-encoded JSON in the swagupItem query parameter of the deep link.
    // Navigating by URI fails unless a destination in the graph declares a matching deep link.
    val productsJsonString = Gson().toJson(swagUpItem)
    val url = Uri.parse(context.getString(R.string.deeplink_swagups_dialog)+"?swagupItem=${Uri.encode(productsJsonString)}")
    navigate(url)
  }


  interface OnUserInformedCallback {
    fun ok()
  }

  fun askForPermission(
          context: Context,
          title: String?,
          message: String?,
          positiveLabel: String?,
          negativeLabel: String?,
          callback: OnUserCallback?
  ) {
    // With a null callback, both buttons still dismiss the dialog and do nothing else.
    val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setTitle(title)
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(positiveLabel) { _, _ -> callback?.ok() }
            .setNegativeButton(negativeLabel) { _, _ -> callback?.cancel() }
    builder.create().apply {
      // show() runs before the lookup below because the message view does not exist until the
      // dialog has been set up.
      show()
      if (FeatureFlag.hasFeature(Features.CUSTOM_CURRENCY_IMAGE)) {
        findViewById<TextView>(android.R.id.message)?.apply { ViewUtils2.applyCurrencyImage(this) }
      }
    }
  }

  @SuppressLint("InflateParams")
  fun getPopupWindow(activity: Activity, viewSell: View?, message: String?, useDefaultLayout: Boolean) {
    val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val view: View = if(useDefaultLayout){
      inflater.inflate(R.layout.popup_window, null)
    } else{
      inflater.inflate(R.layout.popup_window_card, null)
    }

    // Both layouts must contain a TextView with id mess, or the non-null assertion throws.
    val messageText = view.findViewById<TextView>(R.id.mess)!!
    messageText.text = message

    val width = LinearLayout.LayoutParams.MATCH_PARENT
    val height = LinearLayout.LayoutParams.WRAP_CONTENT

    // The true flag makes the popup focusable, so it takes input while shown.
    val popupWindow = PopupWindow(view, width, height, true)

    // A 1x1 bitmap serves as the background while the popup is shown, and a transparent colour
    // replaces it afterwards.
    val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    popupWindow.setBackgroundDrawable(BitmapDrawable(activity.getResources(), bitmap))
    popupWindow.showAsDropDown(viewSell)
    popupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, R.color.color_transparent)))
    popupWindow.setOnDismissListener { popupWindow.dismiss() }

  }

  fun simple(context: Context?, message: String?) {
    // Returns without showing anything when no context is given.
    if (context == null) {
      return
    }
    // OK has no listener, so it only closes the dialog.
    AlertDialog.Builder(context).setMessage(message).setTitle(R.string.dialog_title_message)
            .setPositiveButton(R.string.label_okay, null)
            .create().show()
  }

  fun warn(context: Context?, message: String?, callback: OnUserInformedCallback?) {
    if (context == null) {
      return
    }
    // The dialog is not cancelable, so back or an outside tap cannot close it. OK is the only way
    // out, and the callback runs then.
    AlertDialog.Builder(context, R.style.AppCompatAlertDialog).setTitle(R.string.dialog_title_message).setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.label_okay) { _, _ -> callback?.ok() }
            .create()
            .show()
  }
}
