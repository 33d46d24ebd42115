/*
 * Fills the home screen's survey section from the activity-scoped DiscoverViewModel. bindView sets
 * up click listeners and the survey list, and then loadSurveys fetches data, starts the view
 * model's repeating survey loop and observes its results. Each successful result picks one layout:
 * everything hidden when surveys are disabled, up to five surveys when the profile is complete, a
 * default task when none qualify, or the single answer task otherwise. onPause stops the loop, and
 * onResume restarts it only while the survey data still has observers. Clicks log an analytics
 * event and then hand off to HomeActivity.
 */
package com.teltelin.swagbucksmobile.view.home.home

import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.Apps
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.toVisibleAmount
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.databinding.ViewDataBinding
import unnamed.DialogListener as DialogActionListener
import com.teltelin.swagbucksmobile.view.common.DialogType
import unnamed.FragmentHomeSurveyBinding
import com.teltelin.swagbucksmobile.view.home.adapter.SurveysAdapter as SurveyAdapter
import com.teltelin.swagbucksmobile.view.home.adapter.OnItemClickListener as SurveyItemListener
import unnamed.TextViewUtils

@Deprecated(message = "Use HomeSurveyFragmentNew")
@AndroidEntryPoint
class HomeSurveyFragment : Hilt_HomeSurveyFragment(), View.OnClickListener, SurveyItemListener, DialogActionListener {
    private lateinit var mBinding: FragmentHomeSurveyBinding
    /**
     * Stays null until setupRecyclerView runs. The observer dereferences it with !!, so the
     * adapter must be created before survey data can arrive.
     */
    private var surveyAdapter: SurveyAdapter? = null

    @Inject
    lateinit var prefManager: AppPreferenceManager
    /**
     * This list is passed to the adapter and is only cleared and refilled, never reassigned.
     * onItemClick reads it by the index the adapter reports.
     */
    var surveys = ArrayList<SurveyResponseBean.SurveysEntity>()
    /**
     * Scoped to the hosting activity, so the survey loop and its data outlive this fragment's
     * view.
     */
    private val discoverViewModel: DiscoverViewModel by activityViewModels()

    companion object {
        val TAG: String = HomeSurveyFragment::class.java.name
    }

    /**
     * Only onPause sets this. On the first resume the loop is not started twice, because
     * loadSurveys has already started it.
     */
    private var surveyLoopPaused = false

    override fun onPause() {
        super.onPause()
        discoverViewModel.stopSurveyLoop()
        surveyLoopPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Restarts the loop that onPause stopped, while this screen still observes its results.
        if (surveyLoopPaused && discoverViewModel.surveyData.hasObservers()) {
            surveyLoopPaused = false
            discoverViewModel.startSurveyLoop()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_survey
    }

    override fun bindView(binding: ViewDataBinding, view: View) {
        // Relies on getLayoutResId inflating fragment_home_survey. Any other binding type makes
        // this cast throw.
        mBinding = binding as FragmentHomeSurveyBinding
        mBinding.run {
            answerTask.root.setOnClickListener(this@HomeSurveyFragment)
            defaultAnswerTask.root.setOnClickListener(this@HomeSurveyFragment)
            FeatureFlag.currentFlavor.ifIsOneOf(Apps.EasyBucks, Apps.PollPay) {
                mBinding.titleText.gravity = Gravity.START
            }
            // Must run before loadSurveys, because the observer calls surveyAdapter!!.
            setupRecyclerView()
            loadSurveys()
            setupTitleScreen()
        }
    }

    private fun setupRecyclerView() {
        surveyAdapter = SurveyAdapter(requireActivity(), surveys, this)
        mBinding.surveysRecyclerView.run {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = surveyAdapter
        }
    }

    private fun setupTitleScreen() {
        // When the flag is on, the title screen with its two view-all controls replaces the plain
        // title.
        val hasFeature = FeatureFlag.hasFeature(Features.TMP_TITLE_SCREEN_MOB_8458)
        if (hasFeature) {
            mBinding.titleText.visibility = View.GONE
            with(mBinding) {
                titleScreenLayout.visibility = View.VISIBLE
                viewAllButton.setOnClickListener { navigateToAnswerTab() }
                viewAllIcon.setOnClickListener { navigateToAnswerTab() }
            }
        } else {
            mBinding.titleText.visibility = View.VISIBLE
            mBinding.titleScreenLayout.visibility = View.GONE
        }
    }

    // Keeps at most five surveys and leaves out project types 101 and 104.
    fun updateSurveyList(list: ArrayList<SurveyResponseBean.SurveysEntity>) {
        surveys.run {
            clear()
            var count = 0
            for (i in list.indices) {
                // Example: for project types [101, 3, 104, 5, 5, 5, 5, 5], the 101 and 104 entries
                // are skipped and the next five are kept, so the loop stops before the last entry.
                if (count == 5) break
                if (!(list[i].project_type == 104 || list[i].project_type == 101)) {
                    surveys.add(list[i])
                    count++
                }
            }
        }
    }

    fun navigateToAnswerTab() {
        // Logs the event first and then switches HomeActivity to the answer tab. The cast throws
        // if the host is any other activity.
        AppUtility.fireBaseCustomAnalytics(requireContext(), "answers_view_all_home", "answers_view_all_home")
        (requireActivity() as HomeActivity).setPushSelectedTab(R.id.navigation_answer_tab, 0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.home_answer_task, R.id.home_default_answer_task -> {
                // Skips the click when the fragment is detached. Both task views open the survey
                // flow with no specific survey.
                if (activity != null) {
                    AppUtility.fireBaseCustomAnalytics(requireContext(), "Profile_Survey_select_home", "Profile_Survey_select_home")
                    (activity as HomeActivity).openSurvey(null)
                }
            }
        }
    }

    override fun onItemClick(i: Int) {
        if (activity != null) {
            AppUtility.fireBaseCustomAnalytics(requireContext(), "Survey_select_home", "Survey_select_home")
            // Stores the chosen survey through HomeActivity's class-level setter before opening
            // that same entry.
            HomeActivity.setSelectedSurvey(surveys[i])
            (activity as HomeActivity).openSurvey(surveys[i])
        }
    }

    fun onItemMessage(text: String?) {}

    private fun loadSurveys() {
        if (discoverViewModel.surveyData.hasObservers()) {
            // Removes observers registered by this fragment, so repeated calls to loadSurveys do
            // not stack observers.
            discoverViewModel.surveyData.removeObservers(this)
        }
        // When offline, no fetch, loop or observer is set up and only the dialog is shown. The
        // observer check in onResume then keeps the loop off unless something else observes the
        // data.
        if (GlobalUtility.isNetworkAvailable(context)) {
            // Requests data once right away, before the loop takes over the repeated requests.
            discoverViewModel.getSurveyData()
            discoverViewModel.startSurveyLoop()
            discoverViewModel.surveyData.observe(this, object : Observer<Resource<SurveyResponseBean>?> {
                override fun onChanged(resource: Resource<SurveyResponseBean>?) {
                    // Only a SUCCESS result that carries data changes the screen. Other non-error
                    // states are ignored.
                    if (resource?.data != null && resource.status == Status.SUCCESS) {
                        // Saves true when surveys are disabled or the profile is complete, and
                        // false otherwise.
                        prefManager.save("is_survey", resource.data?.isSurveys_disabled == true || resource.data?.isProfile_complete == true)

                        resource.data?.surveys?.let { surveyList ->
                            if (surveyList.size == 1) {
                                mBinding.answerTask.run {
                                    rewardText.text = getString(R.string.earn_sbs, surveyList[0].sb.toVisibleAmount().toString())
                                }
                                mBinding.answerTask?.rewardText?.let { TextViewUtils.format(it) }
                            }
                        }

                        // The disabled check comes first, so a response that is both disabled and
                        // profile-complete hides the section.
                        if (resource.data?.isSurveys_disabled == true) {
                            mBinding.run {
                                answerTask.root.visibility = View.GONE
                                surveysHeader.visibility = View.GONE
                                titleText.visibility = View.GONE
                                surveysRecyclerView.visibility = View.GONE
                            }
                        } else if (resource.data?.isProfile_complete == true) {
                            mBinding.run {
                                surveysSection.visibility = View.VISIBLE
                                resource.data?.surveys!!.run {
                                    if (isEmpty()) {
                                        defaultAnswerTask.root.visibility = View.VISIBLE
                                        answerTask.root.visibility = View.GONE
                                        surveysRecyclerView.visibility = View.GONE
                                    } else {
                                        // The filter can leave nothing. For example, two surveys
                                        // of types 101 and 104 produce an empty list, and the else
                                        // branch below shows the default task.
                                        updateSurveyList(resource.data?.surveys!!)
                                        // Only a positive multiplier is passed to the adapter.
                                        // Zero leaves the adapter's multiplier unchanged by this
                                        // response.
                                        if (resource.data?.answerPromoMultiplier!! > 0.0) {
                                            surveyAdapter!!.setPromoMultiplier(resource.data?.answerPromoMultiplier!!)
                                        }
                                        if (!surveys.isEmpty()) {
                                            surveyAdapter!!.notifyDataSetChanged()
                                            surveysHeader.visibility = View.VISIBLE
                                            titleText.visibility = View.VISIBLE
                                            answerTask.root.visibility = View.GONE
                                            defaultAnswerTask.root.visibility = View.GONE
                                            surveysRecyclerView.visibility = View.VISIBLE
                                        } else {
                                            defaultAnswerTask.root.visibility = View.VISIBLE
                                            answerTask.root.visibility = View.GONE
                                            surveysRecyclerView.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        } else {
                            // For an incomplete profile, the single answer task is shown in place
                            // of the list.
                            mBinding.run {
                                surveysSection.visibility = View.VISIBLE
                                answerTask.root.visibility = View.VISIBLE
                                surveysRecyclerView.visibility = View.GONE
                            }
                        }
                    } else if (resource != null) {
                        // An error without data detaches this observer, so later loop results no
                        // longer update this screen. onResume also stops restarting the loop
                        // unless another observer remains.
                        if (resource.data == null && resource.status == Status.ERROR) {
                            discoverViewModel.surveyData.removeObserver(this)
                            return
                        }
                    }
                }
            })
        } else {
            showOkCancelDialog(
                "", getString(R.string.dialog_title_message),
                getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, this
            )
        }
    }

    /**
     * The dialog offers only OK, and both callbacks do nothing, so dismissing the offline dialog
     * does not retry the load.
     */
    override fun onConfirm(value: String?) {}

    override fun onCancel() {}
}
