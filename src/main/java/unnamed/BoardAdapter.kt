/*
 * Shows activities as board cells and plays a one-time check-off sequence on a completed item that
 * has not been animated yet. Binding such an item starts a 500 ms background colour fade; when it
 * ends, Coil loads the check drawable into the cell, and once that drawable's animation ends, or
 * at once if it has none, markItemChecked marks the item animated, stores its flag in preferences
 * and rebinds it. The shared animating flag lets only one sequence run at a time.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import com.teltelin.swagbucksmobile.databinding.LayoutBoardItemBinding

class BoardAdapter(items: ArrayList<SwagoInfo.SwagoActivity>, context: Context, listener: CouponClickCallback?, preferences: AppPreferenceManager?) :
    RecyclerView.Adapter<BoardAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(var binding: LayoutBoardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so visibility, background colour and click listener are set again
         * on every bind.
         */
        fun bind(itemData: SwagoInfo.SwagoActivity) {
            binding.idTvNumber.text = itemData.indexValue.toString()
            binding.idIvDot.visibility = if (itemData.isDotEnable && !itemData.isComplete) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the status strip's space while hidden, so the
            // highlight can show it without changing the layout.
            binding.completeStatusLl.visibility = if (!itemData.isAnimated) View.INVISIBLE else View.VISIBLE
            binding.completeStatusLl.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (itemData.isAnimated) R.color.theme_color_tertiary else R.color.theme_color_a
                )
            )
            // Only a completed item whose animation has finished gets the checked icon and loses
            // click handling; every other item stays clickable.
            if (itemData.isComplete) {
                if (itemData.isAnimated) {
                    binding.activityCheckIcon.setImageResource(R.drawable.ic_todo_checked)
                    binding.root.setOnClickListener(null)
                    return
                }
            }
            binding.root.setOnClickListener { v -> handleClick(this@BoardAdapter, itemData, v) }
        }

        private fun handleClick(adapter: BoardAdapter, itemData: SwagoInfo.SwagoActivity, v: View?) {
            // Reports the item's indexValue, not the adapter position, and does nothing when no
            // listener was given.
            if (adapter.listener != null) adapter.listener.onItemClick(itemData.indexValue)
        }
    }

    private val items: ArrayList<SwagoInfo.SwagoActivity>

    private val context: Context

    private val listener: CouponClickCallback?

    private var animating = false
    private val preferences: AppPreferenceManager?

    init {
        this.items = items
        this.context = context
        this.listener = listener
        this.preferences = preferences
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: LayoutBoardItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_board_item, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemData: SwagoInfo.SwagoActivity = items[position]
        holder.bind(itemData)

        // completed but not yet checked items get highlighted, one animation at a time
        if ((items[position].isComplete && !items[position].isAnimated)) {
            // Items bound while another highlight runs are skipped; they animate only if bound
            // again after markItemChecked clears the flag.
            if (!animating) {
                startHighlightAnimation(position, holder.binding)
            }
        }
    }


    /**
     * Keeps a comma-separated set of flags in preferences, which must be non-null here. Example:
     * stored "3,7" with flag 5 gives "3,7,5"; flag 7 saves nothing; an empty value with flag 5
     * gives "5".
     */
    private fun recordSupportedFlag(flag: Int) {
        val flags: String? = preferences!!.getString("supported_activity_flags")
        val list: ArrayList<String?>
        if (TextUtils.isEmpty(flags)) {
            list = ArrayList()
        } else {
            list = ArrayList(listOf<String?>(*flags!!.split(",").toTypedArray()))
        }
        if (!list.contains(flag.toString())) {
            list.add(flag.toString())
            preferences.save("supported_activity_flags", TextUtils.join(",", list))
        }
    }

    /**
     * Position and binding are captured here and carried through the load listener to
     * markItemChecked, the only place that clears animating.
     */
    private fun startHighlightAnimation(position: Int, binding: LayoutBoardItemBinding) {
        animating = true
        val color1: Int = ContextCompat.getColor(context, R.color.theme_color_a)
        val color2: Int = ContextCompat.getColor(context, R.color.theme_color_tertiary)
        val colorChange: ValueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), color1, color2)
        colorChange.setDuration(500)
        colorChange.addUpdateListener { valueAnimator: ValueAnimator ->
            updateHighlightColor(
                binding,
                valueAnimator
            )
        }
        colorChange.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                loadCheckIcon(position, binding)
            }
        })
        colorChange.start()
    }

    /**
     * Shows the strip on each frame, since bind hid it for unanimated items.
     */
    private fun updateHighlightColor(binding: LayoutBoardItemBinding, valueAnimator: ValueAnimator) {
        binding.completeStatusLl.visibility = View.VISIBLE
        val color: Int = valueAnimator.animatedValue as Int
        binding.completeStatusLl.setBackgroundColor(color)
    }

    private fun loadCheckIcon(position: Int, binding: LayoutBoardItemBinding) {
        val view: ImageView = binding.activityCheckIcon
        val loader = view.context.imageLoader
        val builder = ImageRequest.Builder(view.context)
            .data(R.drawable.check_circle)
            .target(view)
        builder.crossfade(0)
        // On a successful load the listener waits for the drawable's own animation before calling
        // markItemChecked.
        builder.listener(CheckIconLoadListener(binding, this, position))
        loader.enqueue(builder.build())
    }

    /**
     * Last step of the sequence: the item counts as animated, the next highlight may start, and
     * the rebind runs bind's checked branch.
     */
    internal fun markItemChecked(position: Int) {
        val item: SwagoInfo.SwagoActivity = items[position]
        item.isAnimated = true
        animating = false
        recordSupportedFlag(item.flag)
        notifyItemChanged(position)
    }

}
