/*
 * Shows a profile survey one question at a time. It loads the first question from the view model
 * at start, then sends each submitted answer and shows the response that comes back. showQuestion
 * reads each response and chooses one of three panels: the question with its answers in the
 * adapter, a celebration panel for an award, or a no-questions panel. surveyQuestion holds the
 * last response that had a question or an award, and onClick reads it for both the next and
 * answer-more buttons. Each request, and each attempt to leave the screen, first checks for a
 * network and shows a message dialog when there is none.
 */
package com.teltelin.swagbucksmobile.view.home.answer.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.AlertMessage
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityAnswerProfileSurveyBinding
import unnamed.AnalyticsService
import unnamed.AnswerOptionAdapter
import unnamed.CouponClickCallback
import com.teltelin.swagbucksmobile.view.common.DialogType
import unnamed.MessageDialog as MessageDialogState
import unnamed.OldAnswerViewModel as SurveyInteractor
import unnamed.SurveyResponse as SurveyResponseModel
import unnamed.SurveyAnswer as SurveyAnswerModel
import unnamed.applyCurrencyStyle
import unnamed.applyWindowInsets as applyWindowInsetsPadding
import unnamed.logEvent

@AndroidEntryPoint
class AnswerProfileSurveyActivity : Hilt_AnswerProfileSurveyActivity(), CouponClickCallback, View.OnClickListener {
    private lateinit var binding: ActivityAnswerProfileSurveyBinding
    private val viewModel: SurveyInteractor by viewModels()
    @Inject
    lateinit var analyticsService: AnalyticsService
    /**
     * Created in setupAnswerList and then dereferenced with !! in showQuestion and onClick, so
     * both depend on onCreate having built it.
     */
    var adapter: AnswerOptionAdapter? = null
    /**
     * Last response that carried a question or an award; answerMoreBtn and nextBtn read the
     * question inside it.
     */
    private var surveyQuestion: SurveyResponseModel? = null
    private var questionIndex = 0
    /**
     * Begins as an empty ArrayList that the adapter is built with, and is later replaced by the
     * current question's answer list.
     */
    private var answers: List<SurveyAnswerModel>? = null
    private var layoutManager: LinearLayoutManager? = null

    @Inject lateinit var messageDialog: MessageDialogState

    override fun onCreate(bundle: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(bundle)
        binding = ActivityAnswerProfileSurveyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupLayoutVisibility()
        setClickListeners()
        loadProfileQuestion()
        // Must be an ArrayList before setupAnswerList, which casts it to ArrayList when creating
        // the adapter.
        answers = ArrayList()
        setupAnswerList()
    }

    private fun setupLayoutVisibility() {
        binding.answerContainer.applyWindowInsetsPadding(top = true)
        binding.scrollView.applyWindowInsetsPadding(bottom = true)
        // The celebration panel replaces the answer container, so it takes both the top and bottom
        // insets itself.
        binding.celebrationLayout.surveyCelebration.applyWindowInsetsPadding(top = true, bottom = true)
    }
    private fun setupAnswerList() {
        adapter = AnswerOptionAdapter(this, answers as ArrayList<SurveyAnswerModel>, this)
        layoutManager = LinearLayoutManager(this)
        binding.answersRV.setLayoutManager(layoutManager)
        binding.answersRV.setAdapter(adapter)
    }

    /**
     * Sends the answer for questionId, then passes the returned response to showQuestion, which
     * shows either the next question or an award.
     */
    private fun loadNewProfileQuestion(questionId: String, answerValue: String) {
        binding.loader.setVisibility(View.VISIBLE)
        if (GlobalUtility.isNetworkAvailable(this)) {
            lifecycleScope.launch {
                // Only Success and Error are handled; on Success with null data the loader is not
                // hidden here.
                when (val result = viewModel.saveAnswer(questionId, answerValue)) {
                    is Resource.Success -> {
                        result.data?.let {
                            binding.loader.setVisibility(View.GONE)
                            val newQuestion = it
                            showQuestion(newQuestion)
                        }
                    }
                    is Resource.Error -> {
                        binding.loader.setVisibility(View.GONE)
                    }
                }

            }
        } else {
            binding.loader.setVisibility(View.GONE)
            showAlertDialog("", getString(R.string.dialog_title_message), getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK)
        }
    }

    private fun loadProfileQuestion() {
        binding.loader.setVisibility(View.VISIBLE)
        // The survey layout stays hidden until the first response succeeds; on Error it stays
        // hidden and no message is shown.
        binding.surveyLayout.setVisibility(View.GONE)

        if (GlobalUtility.isNetworkAvailable(this)) {
            lifecycleScope.launch {
                when (val result = viewModel.getProfileSurvey()) {
                    is Resource.Success -> {
                        binding.loader.setVisibility(View.GONE)
                        binding.surveyLayout.setVisibility(View.VISIBLE)
                        result.data?.let {
                            val newQuestion = it
                            showQuestion(newQuestion)
                        }
                    }
                    is Resource.Error -> {
                        binding.loader.setVisibility(View.GONE)
                        binding.surveyLayout.setVisibility(View.GONE)
                    }
                }

            }
        } else {
            binding.loader.setVisibility(View.GONE)
            showAlertDialog("", getString(R.string.dialog_title_message), getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK)
        }
    }

    private fun showQuestion(response: SurveyResponseModel?) {
        // The outer branch is taken when there is no question and no positive award that was
        // granted. Inside it, the no-questions panel appears only when awardAmount is exactly 0.
        // For example, no question, wasAwarded false and awardAmount 50 takes the branch but
        // changes no views.
        if (response == null || (response.surveyQuestion == null && !(response.wasAwarded && response.awardAmount > 0))) {
            if (response!!.surveyQuestion == null && response.awardAmount == 0L) {
                binding.questionLayout.setVisibility(View.GONE)
                binding.celebrationLayout.surveyCelebration.setVisibility(View.GONE)
                binding.noQuestionsLayout.notQuesAboutMeLayout.setVisibility(View.VISIBLE)
            }
        } else {
            // Counts and progress are refreshed for both the award case and the question case.
            showQuestionCounts(response)
            // An award outranks any question in the same response. The response is still stored,
            // so answerMoreBtn can show its question afterwards.
            if (response.wasAwarded && response.awardAmount > 0) {
                surveyQuestion = response
                binding.celebrationLayout.sbTV.setText(getString(R.string.textYouWonSB, response.awardAmount.toFormattedCurrency()))
                binding.celebrationLayout.sbTV.applyCurrencyStyle()
                binding.answerContainer.setVisibility(View.GONE)
                binding.celebrationLayout.surveyCelebration.setVisibility(View.VISIBLE)
            } else {
                binding.answerContainer.setVisibility(View.VISIBLE)
                // A question is shown only if it is non-null, its toString is non-empty and it has
                // at least one answer; otherwise the no-questions panel is shown.
                if (response.surveyQuestion != null && !TextUtils.isEmpty(response.surveyQuestion!!.toString()) && response.surveyQuestion!!.answers.isNotEmpty()) {
                    surveyQuestion = response
                    binding.questionLayout.setVisibility(View.VISIBLE)
                    binding.celebrationLayout.surveyCelebration.setVisibility(View.GONE)
                    binding.noQuestionsLayout.notQuesAboutMeLayout.setVisibility(View.GONE)
                    binding.questionTV.setText(response.surveyQuestion!!.questionText)
                    answers = surveyQuestion!!.surveyQuestion!!.answers
                    adapter!!.updateAnswers(answers, response.surveyQuestion!!.questionType)
                    // Returns the scroll view to the top so each new question starts in view.
                    binding.scrollView.smoothScrollTo(0, 0)
                } else {
                    binding.questionLayout.setVisibility(View.GONE)
                    binding.celebrationLayout.surveyCelebration.setVisibility(View.GONE)
                    binding.noQuestionsLayout.notQuesAboutMeLayout.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun setQuestionIndex(position: Int) {
        questionIndex = position
    }

    private fun showQuestionCounts( sbsSurveyQuestionModel: SurveyResponseModel ) {
        // With answersProgress 3 and answersForAward 10, the count reads 3 of 10, the remaining
        // text gets 7, and the progress bar below is set to 3*100/10 = 30.
        var text = String.format( getString( R.string.textQuestions ), sbsSurveyQuestionModel.answersProgress, sbsSurveyQuestionModel.answersForAward )
        binding.questionCountTV.setText(text)
        text = String.format( getString( R.string.textMoreQuestions ), sbsSurveyQuestionModel.answersForAward - sbsSurveyQuestionModel.answersProgress )
        val spannableString = String.format( getString( R.string.earn_sbs ),
            sbsSurveyQuestionModel.awardAmount.toFormattedCurrency()
        )
        // The earn text is placed last so that buildEarnSpan, given its length, colours exactly
        // that suffix.
        binding.sbEarnTV.setText(buildEarnSpan(text + " " + spannableString, spannableString.length))
        binding.sbEarnTV.applyCurrencyStyle()
        binding.surveyProgress.setProgress((sbsSurveyQuestionModel.answersProgress * 100 / sbsSurveyQuestionModel.answersForAward).toInt())
    }

    private fun setClickListeners() {
        binding.backIV.setOnClickListener(this)
        binding.nextBtn.setOnClickListener(this)
        binding.backBtn.setOnClickListener(this)
        binding.celebrationLayout.answerMoreBtn.setOnClickListener(this)
        binding.celebrationLayout.crossIcon.setOnClickListener(this)
    }

    /**
     * Back navigation closes the screen only when a network is available; otherwise it shows the
     * no-network message and stays.
     */
    override fun onBackPressed() {
        if (GlobalUtility.isNetworkAvailable(this)) {
            finish()
        } else {
            messageDialog.showMessage(this, resources.getString(R.string.s_dialog_no_network))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backBtn, R.id.backIV, R.id.crossIcon -> if (GlobalUtility.isNetworkAvailable(this)) {
                finish()
            } else {
                messageDialog.showMessage(this, resources.getString(R.string.s_dialog_no_network))
            }
            // Shows the question kept from an award response, using the same three checks as
            // showQuestion, without making a new request.
            R.id.answerMoreBtn -> if (surveyQuestion!!.surveyQuestion == null || TextUtils.isEmpty(surveyQuestion!!.surveyQuestion.toString()) || surveyQuestion!!.surveyQuestion!!.answers.isEmpty()) {
                binding.answerContainer.setVisibility(View.VISIBLE)
                binding.questionLayout.setVisibility(View.GONE)
                binding.celebrationLayout.surveyCelebration.setVisibility(View.GONE)
                binding.noQuestionsLayout.notQuesAboutMeLayout.setVisibility(View.VISIBLE)
            } else {
                binding.questionLayout.setVisibility(View.VISIBLE)
                binding.answerContainer.setVisibility(View.VISIBLE)
                binding.celebrationLayout.surveyCelebration.setVisibility(View.GONE)
                binding.noQuestionsLayout.notQuesAboutMeLayout.setVisibility(View.GONE)
                binding.questionTV.setText(surveyQuestion!!.surveyQuestion!!.questionText)
                answers = surveyQuestion!!.surveyQuestion!!.answers
                adapter!!.updateAnswers(answers, surveyQuestion!!.surveyQuestion!!.questionType)
            }
            // An answer counts as given when the numeric value is non-zero or at least one option
            // is selected, so a numeric answer of 0 is treated as no answer.
            R.id.nextBtn -> if (adapter!!.getNumericAnswer() != 0L || adapter!!.getSelectedAnswerIds().isNotEmpty()) {
                if (surveyQuestion != null) {
                    // For any question type other than 5, selecting more than one option is
                    // rejected with a toast and nothing is sent.
                    if (surveyQuestion!!.surveyQuestion!!.questionType != 5L && adapter!!.getSelectedAnswerIds().size > 1) {
                        Toast.makeText(this, R.string.multiple_option_slection_text, Toast.LENGTH_SHORT).show()
                        return
                    } else {
                        analyticsService.logEvent("Profile_survey_answer")
                    }
                    // A numeric answer is sent as its decimal string; otherwise the selected ids
                    // are joined by commas, so ids 4 and 7 become "4,7".
                    val selectedAnswer: String =
                        if (adapter != null && adapter?.isNumericAnswer() == true) {
                            adapter!!.getNumericAnswer().toString()
                        } else {
                            TextUtils.join(",", adapter!!.getSelectedAnswerIds())
                        }
                    val questionId = surveyQuestion!!.surveyQuestion!!.questionId.toString() + ""
                    loadNewProfileQuestion(questionId, selectedAnswer)
                }
            } else {
                Toast.makeText(this, R.string.option_slection_text, Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Builds an AlertMessage with title, tag and OK/Cancel labels, but for DIALOG_OK only the
     * plain message goes to messageDialog; the builder is shown only for other dialog types.
     */
    private fun showAlertDialog(tag: String?, title: String?, message: String?, dialogOkCancel: DialogType) {
        var alertBuilder: AlertMessage? = null
        if (message != null)
            alertBuilder = AlertMessage(AlertMessage.AlertBuilder(this, message, dialogOkCancel))

        if (title != null)
            alertBuilder!!.setTitle(title)
        if (tag != null) alertBuilder!!.setTag(tag)
        alertBuilder!!.setPositiveBtn(getString(R.string.label_okay))
        alertBuilder.setNegativeBtn(getString(R.string.label_cancel))

        if (dialogOkCancel == DialogType.DIALOG_OK) {
            messageDialog.showMessage(this, message)
        } else messageDialog.showMessage(alertBuilder)
    }

    /**
     * Colours the last amount characters of text with the theme colour. For a 30-character text
     * and amount 12, the span covers indexes 18 to 30; a negative amount leaves the text
     * uncoloured.
     */
    private fun buildEarnSpan( text: String, amount: Int ): SpannableString {
        val spannable = SpannableString( text )
        if ( amount >= 0 ) {
            spannable.setSpan( ForegroundColorSpan( resources.getColor( R.color.theme_color_g ) ),
                spannable.length - amount, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE )
        }
        return spannable
    }
}
