/*
 * Shows an onboarding checklist built from the user's ledger transactions and saved preferences.
 * Each resume requests the ledger through the activity-scoped daily-poll view model, and the first
 * successful result goes to updateTasksFromLedger, which rebuilds eligibleTasks and completedTasks
 * and then calls buildOnboardingList. That builder walks tasks, images and three string-array
 * resources by the same index, decides which rows to show and installs a fresh adapter whose click
 * listener logs an event and opens the matching screen. bindView must run first, since it sets
 * countryId, images and isIrishOrUk, which the builder and listener read.
 */
package com.teltelin.swagbucksmobile.view.home.home

import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltelin.modules.networking.data.model.response.OnboardingOfferResponse
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.repository.model.response.LedgerResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.OnBoardStaticBean
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.viewmodel.DailyPollViewModel
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject
import unnamed.AnalyticsService
import androidx.databinding.ViewDataBinding
import com.teltelin.swagbucksmobile.databinding.FragmentHomeOnboardingBinding
import unnamed.MessageDialog
import unnamed.OnboardingAdapter
import com.teltelin.swagbucksmobile.view.home.adapter.OnItemClickListener as OnboardingItemClickListener
import unnamed.SurveyUrls
import unnamed.TaskNavigator
import unnamed.logEvent

@AndroidEntryPoint
class HomeOnboardingFragment : Hilt_HomeOnboardingFragment() {
    /**
     * Set in bindView and dereferenced with !! in buildOnboardingList, so building the list before
     * bindView throws.
     */
    private var onboardingBinding: FragmentHomeOnboardingBinding? = null

    private var adapter: OnboardingAdapter? = null

    private val dailyPollViewModel: DailyPollViewModel by activityViewModels()

    /**
     * Tasks being tracked for the current ledger; a task here that is not also in completedTasks
     * is left out of the list, while tasks never added are shown as open rows.
     */
    var eligibleTasks: HashSet<AppConstants.OnBoardingTask> = HashSet()

    /**
     * Tasks found done on the last ledger refresh; both sets are cleared at the start of every
     * refresh.
     */
    var completedTasks: HashSet<AppConstants.OnBoardingTask> = HashSet()

    private val toDoListViewModel: ToDoListViewModel by activityViewModels()

    @Inject
    @JvmField
    var taskNavigator: TaskNavigator? = null

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var prefManager: AppPreferenceManager

    /**
     * Read from the "country_code" preference in bindView; also picks the profiler URL and is
     * passed to the navigator, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var countryId: String

    override fun getLayoutResId(): Int = R.layout.fragment_home_onboarding

    /**
     * Drawable ids in the same order as tasks, indexed together in buildOnboardingList.
     */
    lateinit var images: IntArray

    private var regionCode: String? = null

    private var isIrishOrUk: Boolean = false

    /**
     * Backing list handed to each new adapter and read by its click listener, so it is cleared and
     * refilled in place rather than replaced.
     */
    private val onboardingItems = ArrayList<OnBoardStaticBean>()

    /**
     * Order matters: index i here must line up with images and the onBoardingTitle, onBoardingDesc
     * and onBoardingSBs arrays, and the title array must not be longer than this one.
     */
    var tasks = arrayOf(AppConstants.OnBoardingTask.DAILY_POLL, AppConstants.OnBoardingTask.VERIFY_ACCOUNT, AppConstants.OnBoardingTask.CHOOSE_SWAGNAME, AppConstants.OnBoardingTask.COMPLETE_PROFILER, AppConstants.OnBoardingTask.DAILY_GOAL, AppConstants.OnBoardingTask.ACTIVATE_BONUS, AppConstants.OnBoardingTask.VISIT_STORE, AppConstants.OnBoardingTask.ATTEMPT_SURVEY, AppConstants.OnBoardingTask.COMPLETE_SURVEY, AppConstants.OnBoardingTask.COMPLETE_OFFER)

    /**
     * Casts the binding, gives the list a vertical layout manager and derives region and icon
     * choices from the saved country code.
     */
    override fun bindView(binding: ViewDataBinding, view: View) {
        val fragmentBinding = binding as FragmentHomeOnboardingBinding?
        this.onboardingBinding = fragmentBinding
        fragmentBinding!!.onboardingList.layoutManager = LinearLayoutManager(activity)
        // The !! throws if the country code preference is missing.
        countryId = prefManager.getString("country_code")!!
        // Case-insensitive mapping, e.g. "gb" gives "P", "de" gives "E" and "US" falls through to
        // "D".
        if (countryId.equals("UK", ignoreCase = true) || countryId.equals("GB", ignoreCase = true)) {
            regionCode = "P"
        } else if (countryId.equals("IE", ignoreCase = true) || countryId.equals("IRL", ignoreCase = true)
                || countryId.equals("DE", ignoreCase = true) || countryId.equals("FR", ignoreCase = true) || countryId.equals("ES", ignoreCase = true)) {
            regionCode = "E"
        } else {
            regionCode = "D"
        }
        // True only for UK, IE or IRL in any case; "GB" gives false here even though it maps to
        // region "P" above.
        isIrishOrUk = (countryId.equals("UK", ignoreCase = true)
                || countryId.uppercase(Locale.getDefault()).equals("IE", ignoreCase = true) || countryId.uppercase(Locale.getDefault())
                .equals("IRL", ignoreCase = true))
        // Only the ACTIVATE_BONUS slot varies, swapping in the pound-sign bonus icon when
        // isIrishOrUk is true.
        images = intArrayOf(R.drawable.ic_daily_poll, R.drawable.ic_verify_account, R.drawable.ic_swagname, R.drawable.ic_complete_profiler, R.drawable.ic_active_daily_goal, if (isIrishOrUk) R.drawable.ic_shop_bonus_pounds else R.drawable.ic_shop_bonus, R.drawable.ic_visit_store, R.drawable.ic_attempt_survey, R.drawable.ic_complete_survey, R.drawable.ic_complete_offer)
    }

    /**
     * Throws if the fragment is detached or its host is not a HomeActivity.
     */
    private fun requireHomeActivity(): HomeActivity {
        return requireActivity() as HomeActivity
    }

    /**
     * Splits the comma-separated "categories_id" preference and looks for an exact token match,
     * e.g. "3,7" matches 7 but not 1; tokens are not trimmed, and an empty or missing value gives
     * false.
     */
    fun isCategorySelected(cat: Int): Boolean {
        val categoriesId = prefManager.getString("categories_id")
        val categoryList = if (TextUtils.isEmpty(categoriesId)) {
            ArrayList<String>()
        } else
            ArrayList(Arrays.asList(*categoriesId!!.split(",").toTypedArray()))
        return categoryList.contains(cat.toString())
    }

    /**
     * Seeds four tasks as eligible so they stay hidden until marked complete, then applies the
     * ledger and preference rules below and always finishes by rebuilding the list.
     */
    fun updateTasksFromLedger(dataBean: LedgerResponse?) {
        eligibleTasks.clear()
        completedTasks.clear()
        eligibleTasks.add(AppConstants.OnBoardingTask.ATTEMPT_SURVEY)
        eligibleTasks.add(AppConstants.OnBoardingTask.COMPLETE_SURVEY)
        eligibleTasks.add(AppConstants.OnBoardingTask.VISIT_STORE)
        eligibleTasks.add(AppConstants.OnBoardingTask.CHOOSE_SWAGNAME)
        // Runs before the loop, so a saved survey flag marks the profiler done even when the
        // ledger has no transactions.
        if (prefManager.getBoolean("is_survey")) {
            if (!eligibleTasks.contains(AppConstants.OnBoardingTask.COMPLETE_PROFILER)) {
                eligibleTasks.add(AppConstants.OnBoardingTask.COMPLETE_PROFILER)
                completedTasks.add(AppConstants.OnBoardingTask.COMPLETE_PROFILER)
            }
        }
        // A null ledger or transaction list leaves only the seeded tasks and the survey flag; the
        // list is still rebuilt.
        if (dataBean?.transactions != null) {
            // Each transaction's name is lowercased and matched by substring; a null name throws
            // at the !!.
            for (i in 0..dataBean.transactions!!.size - 1) {
                if (dataBean.transactions!![i].n!!.lowercase(Locale.getDefault()).contains("daily goal")) {
                    eligibleTasks.add(AppConstants.OnBoardingTask.DAILY_GOAL)
                    // Analytics events are logged once per matching transaction, and flags that
                    // depend only on preferences log once per refresh.
                    analyticsService.logEvent("OB_Task_Complete_Activate_daily_goal")
                    completedTasks.add(AppConstants.OnBoardingTask.DAILY_GOAL)
                }
                // Preference checks sit inside the loop, so they only take effect when there is at
                // least one transaction. Completing the bonus drops VISIT_STORE from eligible,
                // though the isVisitedStore check below can add it back in the same pass.
                if (prefManager.getBoolean("swag_up_open") && !completedTasks.contains(AppConstants.OnBoardingTask.ACTIVATE_BONUS)) {
                    eligibleTasks.add(AppConstants.OnBoardingTask.ACTIVATE_BONUS)
                    eligibleTasks.remove(AppConstants.OnBoardingTask.VISIT_STORE)
                    completedTasks.add(AppConstants.OnBoardingTask.ACTIVATE_BONUS)
                    analyticsService.logEvent("OB_Task_Complete_Swag_Up_screen")
                }
                // A profiler transaction removes ATTEMPT_SURVEY from eligible, so the
                // attempt-survey row shows as open unless a later category-12 transaction
                // completes it.
                if (dataBean.transactions!![i].n!!.lowercase(Locale.getDefault()).contains("profiler")) {
                    if (!eligibleTasks.contains(AppConstants.OnBoardingTask.COMPLETE_PROFILER)) {
                        eligibleTasks.add(AppConstants.OnBoardingTask.COMPLETE_PROFILER)
                        completedTasks.add(AppConstants.OnBoardingTask.COMPLETE_PROFILER)
                    }
                    eligibleTasks.remove(AppConstants.OnBoardingTask.ATTEMPT_SURVEY)
                    analyticsService.logEvent("OB_Task_Complete_profiler")
                }
                if (prefManager.getBoolean("is_survey")) {
                    if (!eligibleTasks.contains(AppConstants.OnBoardingTask.COMPLETE_PROFILER)) {
                        eligibleTasks.add(AppConstants.OnBoardingTask.COMPLETE_PROFILER)
                        completedTasks.add(AppConstants.OnBoardingTask.COMPLETE_PROFILER)
                    }
                }
                if (dataBean.transactions!![i].n!!.lowercase(Locale.getDefault()).contains("daily poll")) {
                    eligibleTasks.add(AppConstants.OnBoardingTask.DAILY_POLL)
                    completedTasks.add(AppConstants.OnBoardingTask.DAILY_POLL)
                    analyticsService.logEvent("OB_Task_Complete_Daily_poll")
                }

                // The completedTasks check keeps the event to once per refresh even though this
                // runs for every transaction.
                if (prefManager.getBoolean("isVisitedStore")) {
                    if (!completedTasks.contains(AppConstants.OnBoardingTask.VISIT_STORE))
                        analyticsService.logEvent("OB_Task_Complete_VistAStore")
                    eligibleTasks.add(AppConstants.OnBoardingTask.VISIT_STORE)
                    completedTasks.add(AppConstants.OnBoardingTask.VISIT_STORE)
                }

                // Category 9 with "email verification" completes verification and drops
                // CHOOSE_SWAGNAME from eligible, making it an open row unless the "swagname" flag
                // below marks it done.
                if (dataBean.transactions!![i].c == 9 && dataBean.transactions!![i].n!!.lowercase(Locale.getDefault()).contains("email verification")) {
                    analyticsService.logEvent("OB_Task_Complete_VerifyYourAccount")
                    eligibleTasks.add(AppConstants.OnBoardingTask.VERIFY_ACCOUNT)
                    completedTasks.add(AppConstants.OnBoardingTask.VERIFY_ACCOUNT)
                    eligibleTasks.remove(AppConstants.OnBoardingTask.CHOOSE_SWAGNAME)
                }
                if (prefManager.getBoolean("swagname")) {
                    if (!completedTasks.contains(AppConstants.OnBoardingTask.CHOOSE_SWAGNAME))
                        analyticsService.logEvent("OB_Task_Completed_ChooseYourSwagname")
                    eligibleTasks.add(AppConstants.OnBoardingTask.CHOOSE_SWAGNAME)
                    completedTasks.add(AppConstants.OnBoardingTask.CHOOSE_SWAGNAME)
                }
                // Any category-13 transaction counts as a completed offer, whatever its name.
                if (dataBean.transactions!![i].c == 13) {
                    eligibleTasks.add(AppConstants.OnBoardingTask.COMPLETE_OFFER)
                    completedTasks.add(AppConstants.OnBoardingTask.COMPLETE_OFFER)
                    analyticsService.logEvent("OB_Task_Complete_Complete_an_Offer")
                }
                // For a non-profiler category-12 name, "Survey attempt" completes only
                // ATTEMPT_SURVEY and leaves COMPLETE_SURVEY as an open row, while "Survey
                // complete" completes both.
                if (dataBean.transactions!![i].c == 12) {
                    if (!dataBean.transactions!![i].n!!.lowercase(Locale.getDefault()).contains("profiler")) {
                        eligibleTasks.add(AppConstants.OnBoardingTask.ATTEMPT_SURVEY)
                        completedTasks.add(AppConstants.OnBoardingTask.ATTEMPT_SURVEY)
                        if (dataBean.transactions!![i].n!!.lowercase(Locale.getDefault()).contains("complete")) {
                            analyticsService.logEvent("OB_Task_Completed_CompleteASurvey")
                            eligibleTasks.add(AppConstants.OnBoardingTask.COMPLETE_SURVEY)
                            completedTasks.add(AppConstants.OnBoardingTask.COMPLETE_SURVEY)
                        } else {
                            eligibleTasks.remove(AppConstants.OnBoardingTask.COMPLETE_SURVEY)
                        }
                        analyticsService.logEvent("OB_Task_Complete_Attempt_Survey")
                    }
                }
            }
        }
        buildOnboardingList()
    }

    /**
     * The !! on the token throws if it is missing; when offline nothing is requested and the
     * current list stays as it is.
     */
    fun loadUserLedger() {
        val request = HashMap<String, String>()
        request["token"] = prefManager.getString("token")!!
        if (GlobalUtility.isNetworkAvailable(activity)) {
            // Each call gets a LiveData from the view model and attaches a new observer to it.
            val userLedger = dailyPollViewModel.getUserLedger(request)
            // The observer is tied to the fragment, and it is removed using the fragment as owner.
            userLedger.observe(this
            ) { dataBeanResource ->
                if (dataBeanResource != null && dataBeanResource.data != null && dataBeanResource.status == Status.SUCCESS) {
                    // Observers are removed after the first successful result so later emissions
                    // do not rebuild the list; loading states are ignored, and on error the
                    // observers are removed only while the fragment still has an activity.
                    userLedger.removeObservers(this)
                    updateTasksFromLedger(dataBeanResource.data)

                } else if (dataBeanResource != null && dataBeanResource.status == Status.LOADING) {
                    // nothing to do while the ledger is loading
                } else if (dataBeanResource != null && dataBeanResource.status == Status.ERROR) {
                    if (activity != null) {
                        userLedger.removeObservers(this)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the rows from the current task sets, then replaces the adapter and listener.
     */
    fun buildOnboardingList() {
        if (onboardingItems.isNotEmpty()) {
            onboardingItems.clear()
        }

        // Read in step with tasks and images, one entry per task index.
        val onboardingTitle = resources.getStringArray(R.array.onBoardingTitle)
        val onboardingDescriptions = resources.getStringArray(R.array.onBoardingDesc)
        val sbText = resources.getStringArray(R.array.onBoardingSBs)
        var item: OnBoardStaticBean
        for (i in onboardingTitle.indices) {
            // tracked tasks are only listed once they are completed
            if (eligibleTasks.contains(tasks[i]) && !completedTasks.contains(tasks[i])) {
                continue
            }

            item = OnBoardStaticBean()
            item.catId = tasks[i]
            item.imageId = images[i]
            item.title = onboardingTitle[i]
            item.subTitle =
                    if (tasks[i] === AppConstants.OnBoardingTask.DAILY_POLL) String.format(onboardingDescriptions[i], AppUtility.getPSTDate()) else ""
            item.sbText = sbText[i]

            // A completed task is dropped if its enum ordinal appears in "categories_id"; open
            // tasks are always added, marked incomplete.
            if (completedTasks.contains(tasks[i])) {
                if (!isCategorySelected(tasks[i].ordinal)) {
                    item.isComplete = completedTasks.contains(tasks[i])
                    onboardingItems.add(item)
                }
            } else {
                item.isComplete = completedTasks.contains(tasks[i])
                onboardingItems.add(item)
            }
        }
        // A new adapter and click listener are built on every rebuild, over onboardingItems, the
        // list refilled here, which the listener reads too.
        adapter = OnboardingAdapter(requireContext(), onboardingItems, isIrishOrUk, prefManager, analyticsService)
        // Positions index into onboardingItems, so they refer to the list as it stood when this
        // adapter was built.
        adapter!!.setOnItemClickListener(object : OnboardingItemClickListener {
            override fun onItemClick(position: Int) {
                if (onboardingItems.isNotEmpty() && position >= 0) {
                    when (onboardingItems[position].catId) {
                        AppConstants.OnBoardingTask.DAILY_POLL -> {
                            analyticsService.logEvent("OB_Task_Click_Daily_poll")
                            // Toggles the row's expanded state and refreshes the whole adapter.
                            onboardingItems[position].isExpandable = !onboardingItems[position].isExpandable
                            adapter!!.notifyDataSetChanged()
                        }
                        AppConstants.OnBoardingTask.VERIFY_ACCOUNT -> {
                            analyticsService.logEvent("OB_Task_Click_VerifyYourAccount")
                            val activity = activity
                            activity?.let { AppUtility.openDefaultEmailApp(it) }
                        }
                        AppConstants.OnBoardingTask.CHOOSE_SWAGNAME -> {
                            analyticsService.logEvent("OB_Task_Click_ChooseSwagname")
                            // Saving the flag before navigating lets the next refresh mark
                            // CHOOSE_SWAGNAME done, provided the ledger has a transaction.
                            prefManager.save("swagname", true)
                            taskNavigator!!.navigateToSwagname(requireHomeActivity())
                        }
                        AppConstants.OnBoardingTask.COMPLETE_PROFILER -> {
                            // The URL is picked by country code, e.g. "gb" falls back to the
                            // default, then filled with the member id and passed to the survey web
                            // view as a bundle argument.
                            var url = SurveyUrls.defaultUrl
                            when (countryId.uppercase(Locale.getDefault())) {
                                "CA" -> url = SurveyUrls.canadaUrl
                                "AU" -> url = SurveyUrls.australiaUrl
                                "UK" -> url = SurveyUrls.ukUrl
                                "IE" -> url = SurveyUrls.irelandUrl
                            }

                            analyticsService.logEvent("OB_Task_Click_complete_profiler")

                            url = String.format(Locale.ENGLISH, url, prefManager.getString("member_id_key"))

                            findNavController().navigate(R.id.action_global_surveyWebViewFragment, bundleOf("NAVIGATE_CAPACITOR_DEEPLINK" to url))
                        }
                        // Only an event is logged; no screen is opened for this task.
                        AppConstants.OnBoardingTask.DAILY_GOAL -> analyticsService.logEvent("OB_Task_Click_Activate_daily_goal")
                        AppConstants.OnBoardingTask.ACTIVATE_BONUS -> {
                            analyticsService.logEvent("OB_Task_Click_Swag_Up_screen")
                            // Sets the flag that updateTasksFromLedger reads to complete
                            // ACTIVATE_BONUS on a later refresh.
                            prefManager.save("swag_up_open", true)
                            taskNavigator!!.navigateToSwagUp(countryId, requireHomeActivity())
                        }
                        AppConstants.OnBoardingTask.ATTEMPT_SURVEY -> {
                            // Both survey tasks switch the home activity to the same tab.
                            analyticsService.logEvent("OB_Task_Click_Attempt_Survey")
                            (activity as HomeActivity?)!!.setPushSelectedTab(16, 0)
                        }
                        AppConstants.OnBoardingTask.COMPLETE_SURVEY -> {
                            analyticsService.logEvent("OB_Task_Click_CompleteASurvey")
                            (activity as HomeActivity?)!!.setPushSelectedTab(16, 0)
                        }
                        AppConstants.OnBoardingTask.COMPLETE_OFFER -> {
                            analyticsService.logEvent("OB_Task_Click_Complete_an_Offer")
                            taskNavigator!!.navigateToOffers(countryId, requireHomeActivity())
                        }
                        AppConstants.OnBoardingTask.VISIT_STORE -> {
                            analyticsService.logEvent("OB_Task_Click_VistAStore")
                            // Sets the flag that updateTasksFromLedger reads to complete
                            // VISIT_STORE on a later refresh.
                            prefManager.save("isVisitedStore", true)
                            taskNavigator!!.navigateToStore(countryId, requireHomeActivity())
                        }
                        else -> {}
                    }
                }
            }
        })
        // With no rows left, the global task_done flag is set and the container hidden; nothing
        // here makes the container visible again.
        if (onboardingItems.size == 0) {
            prefManager.setSharedPrefGlobalBooleanData("task_done", true)
            onboardingBinding!!.onboardingContainer.visibility = View.GONE
        }
        // Attached on every rebuild, replacing any earlier adapter.
        onboardingBinding!!.onboardingList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the ledger and the checklist each time the fragment returns to the foreground.
        loadUserLedger()
    }

    companion object {
        private val TAG = HomeOnboardingFragment::class.java.name

        /**
         * Exposes the class name, for example as a fragment tag.
         */
        val tagName: String
            get() = TAG
    }
}
