package unnamed

import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

/**
 * The view calls the notification settings screen makes through one place: setting a text, a
 * checked state or a change listener. The on* calls mark a click, a switch change or a dialog
 * button as it is handled (instrumentation points); nothing is recorded for them here.
 */
object UiHelper {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    @JvmStatic
    fun setChecked(button: CompoundButton, checked: Boolean) {
        button.isChecked = checked
    }

    @JvmStatic
    fun setOnCheckedChangeListener(button: CompoundButton, listener: CompoundButton.OnCheckedChangeListener?) {
        button.setOnCheckedChangeListener(listener)
    }

    @JvmStatic
    fun onCheckedChanged(button: CompoundButton, checked: Boolean) {}

    @JvmStatic
    fun onClick(view: View) {}

    @JvmStatic
    fun onDialogClick(dialog: DialogInterface, which: Int) {}
}
