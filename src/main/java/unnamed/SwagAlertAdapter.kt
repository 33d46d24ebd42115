/*
 * RecyclerView adapter that shows one header row followed by one row per PushAlert. Position 0 is
 * always the header, so item rows read alerts[position - 1]. A null list shows nothing at all,
 * while an empty list still shows the header. Header clicks either close the info panel and save
 * that in preferences, or report clear-all to the listener. Item clicks report their adapter
 * position, which counts the header.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.databinding.LayoutSwagcodeInfoBinding
import com.teltelin.swagbucksmobile.databinding.RowSwagcodeItemBinding
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.SBAnimationUtils

class SwagAlertAdapter(
    private val mContext: Context,
    var mPreferenceManager: AppPreferenceManager,
    private var alerts: List<PushAlert>?,
    private val swagAlertItemClickListener: SwagAlertItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * One extra row holds the header, e.g. 3 alerts give 4 rows, while a null list gives 0.
     */
    override fun getItemCount(): Int = if (alerts == null) 0 else (alerts?.size
        ?: 0) + 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The else branch builds an item row, so an unknown view type is treated like
        // VIEW_TYPE_ITEM.
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                // The generic inflate result is cast to the binding class generated for that
                // layout.
                val binding = (DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(mContext),
                    R.layout.layout_swagcode_info,
                    parent,
                    false
                ) as LayoutSwagcodeInfoBinding)
                SwagcodeHeaderViewHolder(binding)
            }
            VIEW_TYPE_ITEM -> {
                val binding = (DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(mContext),
                    R.layout.row_swagcode_item,
                    parent,
                    false
                ) as RowSwagcodeItemBinding)
                SwagcodeItemViewHolder(binding)
            }
            else -> {
                val binding = (DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(mContext),
                    R.layout.row_swagcode_item,
                    parent,
                    false
                ) as RowSwagcodeItemBinding)
                SwagcodeItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is SwagcodeItemViewHolder) {
            // Holder position p shows alerts[p - 1], e.g. position 1 shows the first alert. The !!
            // relies on getItemCount being 0 whenever alerts is null, so no item row exists then.
            holder.bind(alerts!![position - 1])
        } else if (holder is SwagcodeHeaderViewHolder) {
            holder.bind()
        }
    }

    inner class SwagcodeHeaderViewHolder(
        private val binding: LayoutSwagcodeInfoBinding
    ) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind() {
            // Clear-all is shown only when there is at least one alert.
            if (alerts != null && !alerts!!.isEmpty()) {
                binding.clearAllBtn.setVisibility(View.VISIBLE)
            } else {
                binding.clearAllBtn.setVisibility(View.GONE)
            }
            // The flag is kept in preferences, so once the panel is closed every later bind hides
            // it.
            if (mPreferenceManager.getBoolean("is_swagcode_info_closed")) {
                binding.swagcodeInfoChildLyt.setVisibility(View.GONE)
            } else {
                binding.swagcodeInfoChildLyt.setVisibility(View.VISIBLE)
            }
            // Listeners are set again on every bind, so a recycled header view always calls this
            // holder's handlers.
            binding.closeInfoBtn.setOnClickListener({ view -> onHeaderCloseClick(view) })
            binding.clearAllBtn.setOnClickListener({ view -> onHeaderInfoClick(view) })
        }

        private fun closeInfo() {
            // Saving the flag first means any later bind hides the panel directly. The view on
            // screen is left to SBAnimationUtils.animateFadeView.
            mPreferenceManager.save("is_swagcode_info_closed", true)
            SBAnimationUtils.animateFadeView(
                mContext,
                binding.swagcodeInfoChildLyt,
                false
            )
        }

        private fun onHeaderInfoClick(view: View) {
            // Clear-all uses the same callback as a single removal, with -1 as the position.
            swagAlertItemClickListener.onRemoveClicked(-1)
        }

        private fun onHeaderCloseClick(view: View) {
            closeInfo()
        }
    }

    inner class SwagcodeItemViewHolder(
        var binding: RowSwagcodeItemBinding
    ) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(alertData: PushAlert) {
            // If dateText is null or not a number, the date is shown blank; any other exception is
            // swallowed and the row keeps what was already set, including the listeners from an
            // earlier bind.
            try {
                // The trim drops leading and trailing characters up to and including space, so
                // control characters are removed as well as blanks.
                binding.messageTxt.setText(alertData.messageText!!.trim { it <= ' ' })
                binding.messageTxt.setTextSize(13.0f)
                binding.dateTxt.setTextSize(13.0f)
                binding.dateTxt.setPadding(0, 5, 0, 5)
                binding.dateTxt.setText(
                    alertData.dateText?.toLongOrNull()?.let { AppUtility.getDateHumanReadable(it) } ?: ""
                )
                binding.deleteBtn.setOnClickListener({ view ->
                    onItemRemoveClick(view)
                })
                binding.actionBtn.setOnClickListener({ view ->
                    onItemActionClick(view)
                })
            } catch (e: Exception) {
            }
        }

        private fun onItemActionClick(view: View) {
            // getAdapterPosition counts the header, so the first alert reports 1, not 0.
            swagAlertItemClickListener.onActionClicked(getAdapterPosition())
        }

        private fun onItemRemoveClick(view: View) {
            swagAlertItemClickListener.onRemoveClicked(getAdapterPosition())
        }
    }

    companion object {
        /**
         * getItemViewType returns HEADER only at position 0 and ITEM everywhere else.
         */
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }
}

// The rows' views under the names this adapter uses (the binding classes name them by their ids).
private val LayoutSwagcodeInfoBinding.clearAllBtn get() = sb2SwagcodeInputAlertTitleCloseIv
private val LayoutSwagcodeInfoBinding.closeInfoBtn get() = sb2SwagcodeInputScTitleCloseIv
/**
 * The message view is cast to TextView so that setText and setTextSize can be called on it.
 */
private val RowSwagcodeItemBinding.messageTxt get() = sbSwagcodeAlertRowMessage as android.widget.TextView
private val RowSwagcodeItemBinding.dateTxt get() = sbSwagcodeAlertRowTitle
private val RowSwagcodeItemBinding.deleteBtn get() = deleteNotification
private val RowSwagcodeItemBinding.actionBtn get() = messageRowLL
