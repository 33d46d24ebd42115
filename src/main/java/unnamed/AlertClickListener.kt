package unnamed

import com.teltelin.swagbucksmobile.view.common.DialogActionListner

/**
 * The two buttons of an [com.teltelin.swagbucksmobile.model.repository.model.AlertMessage] dialog
 * as BaseActivity receives them: the dialog's OK and Cancel arrive with the dialog's tag.
 */
interface AlertClickListener : DialogActionListner {
    fun onPositiveClick(tag: String?)

    fun onNegativeClick(Tag: String?)

    override fun dialogOk(tag: String?) = onPositiveClick(tag)

    override fun dialogCancel(tag: String?) = onNegativeClick(tag)
}
