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
import androidx.appcompat.app.b
import androidx.navigation.g
import com.google.gson.Gson
import com.teltelin.swagbucksmobile.R
import unnamed.ColorCompat
import unnamed.MenuItemData
import unnamed.ViewUtils2

object Dialogs {

  interface OnUserCallback {
    fun ok()
    fun cancel()
  }

  fun g.showBonusDialog(swagUpItem: MenuItemData) {
    val gson = Gson()
    val productsJsonString = gson.toJson(swagUpItem)
    val url = Uri.parse(F().getString(R.string.deeplink_swagups_dialog)+"?swagupItem=${Uri.encode(productsJsonString)}")
    l0(url)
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
    val builder = b.a(context)
            .n(message)
            .K(title)
            .g(R.mipmap.ic_launcher)
            .C(positiveLabel) { _, _ -> callback?.ok() }
            .s(negativeLabel) { _, _ -> callback?.cancel() }
    builder.a().apply {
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

    val txtUserName = view.findViewById<TextView>(R.id.mess)
    txtUserName.text = message

    val width = LinearLayout.LayoutParams.MATCH_PARENT
    val height = LinearLayout.LayoutParams.WRAP_CONTENT

    val popupWindow = PopupWindow(view, width, height, true)

    val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    popupWindow.setBackgroundDrawable(BitmapDrawable(activity.getResources(), bitmap))
    popupWindow.showAsDropDown(viewSell)
    popupWindow.setBackgroundDrawable(ColorDrawable(ColorCompat.getColor(activity, R.color.color_transparent)))
    popupWindow.setOnDismissListener { popupWindow.dismiss() }

  }

  fun simple(context: Context?, message: String?) {
    if (context == null) {
      return
    }
    b.a(context).n(message).J(R.string.dialog_title_message)
            .B(R.string.label_okay, null)
            .a().show()
  }

  fun warn(context: Context?, message: String?, callback: OnUserInformedCallback?) {
    if (context == null) {
      return
    }
    b.a(context, R.style.AppCompatAlertDialog).J(R.string.dialog_title_message).n(message)
            .d(false)
            .B(R.string.label_okay) { _, _ -> callback?.ok() }
            .a()
            .show()
  }
}
