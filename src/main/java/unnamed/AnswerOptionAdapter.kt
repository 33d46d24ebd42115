package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teltelin.swagbucksmobile.R

/**
 * The answers of one profile survey question (row_profile_survey). Question type 1 is single
 * choice: a tap selects that answer only; any other type lets taps toggle answers, and an exclusive
 * answer is never combined with others. Every tap is told to [callback] with the row's position.
 * The row has no number entry, so no question is answered with a number here.
 */
class AnswerOptionAdapter(
    private val context: Context,
    private val answers: ArrayList<SurveyAnswer>,
    private val callback: CouponClickCallback?
) : RecyclerView.Adapter<AnswerOptionAdapter.OptionHolder>() {

    private val selectedAnswerIds = LinkedHashSet<Long>()
    private var singleChoice = true

    /** Shows the answers of the next question, with nothing selected. */
    fun updateAnswers(newAnswers: List<SurveyAnswer>?, questionType: Long) {
        answers.clear()
        answers.addAll(newAnswers.orEmpty())
        selectedAnswerIds.clear()
        singleChoice = questionType == 1L
        notifyDataSetChanged()
    }

    fun getSelectedAnswerIds(): List<Long> = selectedAnswerIds.toList()

    fun isNumericAnswer(): Boolean = false

    fun getNumericAnswer(): Long = 0L

    fun select(position: Int) {
        val answer = answers[position]
        when {
            singleChoice -> {
                selectedAnswerIds.clear()
                selectedAnswerIds.add(answer.answerId)
            }
            // A second tap on a selected answer removes it.
            !selectedAnswerIds.add(answer.answerId) -> selectedAnswerIds.remove(answer.answerId)
            answer.exclusive -> selectedAnswerIds.retainAll(setOf(answer.answerId))
            else -> selectedAnswerIds.removeAll(answers.filter { it.exclusive }.map { it.answerId }.toSet())
        }
        callback?.setQuestionIndex(position)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder =
        OptionHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_profile_survey, parent, false))

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val answer = answers[position]
        holder.binding.optionTV.text = answer.answerText
        holder.binding.optionRb.isChecked = answer.answerId in selectedAnswerIds
        holder.binding.rootLayout.setOnClickListener { select(holder.bindingAdapterPosition) }
        holder.binding.optionRb.setOnClickListener { select(holder.bindingAdapterPosition) }
    }

    class OptionHolder(val binding: RowProfileSurveyBindingBase) : RecyclerView.ViewHolder(binding.root)
}
