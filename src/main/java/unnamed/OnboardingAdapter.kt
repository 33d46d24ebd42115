package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.databinding.RowTodolistTaskBinding
import com.teltelin.swagbucksmobile.model.repository.model.response.OnBoardStaticBean
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.view.BaseActivity
import com.teltelin.swagbucksmobile.view.home.adapter.OnItemClickListener
import com.teltelin.swagbucksmobile.view.home.home.DailyPollFragment

/**
 * The rows of the home onboarding list (HomeOnboardingFragment), in the to-do card's row
 * (row_todolist_task): icon, title, the description, the SB text and a check once done. An
 * expanded row (the daily poll task) runs the daily poll inline. A tap reports the row's position.
 */
class OnboardingAdapter(
    private val context: Context,
    private val items: ArrayList<OnBoardStaticBean>,
    private val isIrishOrUk: Boolean,
    private val prefManager: AppPreferenceManager,
    private val analyticsService: AnalyticsService,
) : RecyclerView.Adapter<OnboardingAdapter.TaskHolder>() {

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TaskHolder(RowTodolistTaskBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: TaskHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            rowTodoTitleTv.text = item.title
            rowTodoDetail.text = item.subTitle
            rowTodoDetail.visibility = if (item.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            rowTodoSbTv.text = item.sbText
            rowTodoThumbIv.setImageResource(item.imageId)
            todoCheckIcon.setImageResource(if (item.isComplete) R.drawable.todo_checked_checkmark else R.drawable.todo_empty_checkmark)
            titleDescLL.setOnClickListener { onItemClickListener?.onItemClick(holder.adapterPosition) }
            // An expanded row runs the daily poll in place; closing the poll folds the row.
            val showPoll = item.isExpandable && context is BaseActivity
            dailyPollsRootLyt.root.visibility = if (showPoll) View.VISIBLE else View.GONE
            if (showPoll) {
                DailyPollFragment.newInstance(context as BaseActivity, dailyPollsRootLyt, {
                    item.isExpandable = false
                    notifyDataSetChanged()
                }, prefManager)
            }
        }
    }

    class TaskHolder(val binding: RowTodolistTaskBinding) : RecyclerView.ViewHolder(binding.root)
}
