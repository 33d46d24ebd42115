/*
 * Shows the screen that follows a finished survey and picks one of two panels from the
 * POST_SUCCESS argument. Any code other than -212 shows a success panel with a reward or
 * completion message, and may prompt for a store rating (code 50 or more) or an in-app review
 * (code 35). The code -212 shows a discover panel that asks DiscoverViewModel for offers and lists
 * them through an adapter that calls back into onOfferClick. Every button on either panel
 * navigates to the surveys main screen. A 400 from the offer request opens a logout dialog that
 * cannot be cancelled.
 */
package com.teltelin.swagbucksmobile.view.home.answer

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.showErrorDialog
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel
import com.rallelio.sdk.Button
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject
import com.teltelin.swagbucksmobile.databinding.ActivityAnswerSurveySuccessBinding
import unnamed.AnalyticsService
import unnamed.DiscoverOffersAdapter as DealAdapter
import timber.log.Timber
import com.teltelin.modules.networking.data.model.response.OfferResponse as OfferWallData
import com.teltelin.modules.shared.Status
import com.teltelin.modules.networking.data.model.response.OfferBean as OfferWallItem
import unnamed.OnOfferClickListener as OnItemClickListener
import unnamed.isEmpty
import unnamed.applyCurrencyStyle as withEarnSB

/**
 * Hilt injects prefManager and analyticsService when the fragment attaches, so both are ready
 * before onCreateView reads them.
 */
@AndroidEntryPoint
class SurveySuccessFragment : Hilt_SurveySuccessFragment(), OnItemClickListener {
    /**
     * The fragment-scoped view model is created on first access, which happens only on the
     * discover path, in the offer and logout calls.
     */
    private val viewModelDelegate by viewModels<DiscoverViewModel>()
    private var _binding: ActivityAnswerSurveySuccessBinding? = null

    /**
     * Throws if called before onCreateView or after onDestroyView, because _binding is only non-null
     * between those two calls.
     */
    private fun getBinding(): ActivityAnswerSurveySuccessBinding = _binding!!
    /**
     * The initial 0 is always overwritten in onCreateView, either with a parsed code, with -1, or
     * with null when there are no arguments.
     */
    private var postSuccessCode: Int? = 0

    @Inject
    lateinit var prefManager: AppPreferenceManager

    @Inject
    lateinit var analyticsService: AnalyticsService
    /**
     * The reward amount in the app's own unit. It stays null when the fragment has no arguments,
     * and every reader falls back to 0 for it.
     */
    private var sbAmount: Int? = 0
    /**
     * Rebuilt on each successful offer response, so only the latest adapter is kept.
     */
    private var dealAdapter: DealAdapter? = null
    /**
     * The same list instance is handed to the adapter, so the adapter's row positions index
     * straight into it in onOfferClick.
     */
    private var deals: MutableList<OfferWallItem> = ArrayList()
    /**
     * Holds the impression URLs already called, so each URL fires at most once for this fragment
     * instance, however often its row is bound.
     */
    val shownOfferIds = mutableListOf<String>()
    /**
     * Set only by a successful requestReviewFlow2 and read right after in launchReviewFlow2.
     */
    private var reviewInfo: ReviewInfo? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DataBindingUtil.inflate<ActivityAnswerSurveySuccessBinding>(
                inflater,
                R.layout.activity_answer_survey_success,
                container,
                false
            )
        // getInt falls back to -1 when the key is absent. If the fragment has no arguments at all,
        // the result is null.
        // The survey web view passes both as text (the code -212 as a number): read either form.
        postSuccessCode = arguments?.let { it.get("POST_SUCCESS")?.toString()?.toIntOrNull() ?: -1 }
        sbAmount = arguments?.let { it.get("SB")?.toString()?.toIntOrNull() ?: 0 }
        // The null check adds nothing, since null is also not -212. Null, -1 and every parsed code
        // except -212 take the success panel.
        if (postSuccessCode == null || postSuccessCode != -212) {
            getBinding().successLayout.successContainer.isVisible = true
            // Only 0 shows the generic completion message. Null, -1 and any other code take the
            // reward text. For example, POST_SUCCESS "50" with SB "250" shows the earned amount
            // for 250.
            when (postSuccessCode) {
                0 -> {
                    getBinding().successLayout.sbTV.text =
                        getString(R.string.success_you_completed_a_survey)
                    getBinding().successLayout.surveyCompletedView.isVisible = true
                }

                else -> {
                    updateRewardText()
                }
            }
            getBinding().successLayout.closeButton.setOnClickListener {
                onCloseClick(it)
            }
            getBinding().successLayout.answerMoreButton.setOnClickListener {
                onAnswerMoreClick(it)
            }
            getBinding().discoverLayout.discoverContainer.isVisible = false
            // The flag is written only in openStoreListing, after a star tap. Closing the dialog
            // or tapping "not now" leaves it false, so the dialog can appear again on a later
            // success.
            val isRatingFirstTime = prefManager.getBoolean("PREF_RATING_FIRST_TIME", false)
            // For example, code 50 or 120 with the flag unset shows the dialog, while 35 or 49
            // never does.
            if (postSuccessCode != null && postSuccessCode!! >= 50 && !isRatingFirstTime) {
                showRatingDialog()
            }

            // Only code 35 requests the in-app review here, and only while the feature flag is on.
            // The discover path requests one without checking this flag.
            if (FeatureFlag.hasFeature(Features.REVIEW_APP_DIALOG)) {
                when (postSuccessCode) {
                    35 -> requestReviewFlow2()
                }

            }
        } else {
            getBinding().successLayout.successContainer.isVisible = false
            getBinding().discoverLayout.discoverContainer.isVisible = true
            // The same congratulations string as the non-flagged success path, with a missing
            // amount shown as 0.
            getBinding().discoverLayout.textView2.text =
                getString(R.string.congratulations_you_earned_x_SB, (sbAmount ?: 0).toFormattedCurrency())
            getBinding().discoverLayout.textView2.withEarnSB()
            // Loads the offer list asynchronously. The rows appear when handleOffersResource gets
            // a non-empty success.
            getDiscoverOffers()
            getBinding().discoverLayout.finishButton.setOnClickListener {
                onFinishClick(it)
            }
            getBinding().discoverLayout.noThanksButton.setOnClickListener {
                onNoThanksClick(it)
            }
        }



        return getBinding().root
    }

    // ==================
    // On Finish Click
    // ==================
    private fun onFinishClick(it: View?) {
        navigateToSurveysMain()
    }

    // ==================
    // On No Thanks Click
    // ==================
    private fun onNoThanksClick(it: View?) {
        analyticsService.logEvent("PPS_no_thanks")
        navigateToSurveysMain()
    }

    // ==================
    // On Close Click
    // ==================
    private fun onCloseClick(it: View?) {
        navigateToSurveysMain()
    }

    // ==================
    // On Ans More Click
    // ==================
    private fun onAnswerMoreClick(view: View) {
        analyticsService.logEvent("Answer_more_surveys")
        navigateToSurveysMain()
    }

    // ==================
    // On Destroy
    // ==================
    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding again in case onDestroyView was not reached first. Afterwards
        // getBinding() throws.
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any later getBinding() call throws until onCreateView inflates a new binding.
        _binding = null
    }

    // ==================
    // To Survey Main
    // ==================
    private fun navigateToSurveysMain() {
        // Shared by all four panel buttons, so a change to the destination affects both panels.
        findNavController().navigate(R.id.action_surveySuccessFragment_to_surveysMainFragment)
    }

    // =========================
    // Show App Rating Dialog
    // =========================
    private fun showRatingDialog() {
        // The dialog is independent of the fragment's binding and is not stored, so nothing
        // dismisses it when the view is destroyed.
        val inflater = LayoutInflater.from(requireContext())
        val view: View = inflater.inflate(R.layout.dialog_app_rating, null)
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        dialogBuilder.setView(view)
        val alertDialog: AlertDialog = dialogBuilder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        // A window feature must be requested before the dialog installs its content, so this has
        // to come before show().
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.show()
        // The size, gravity and transparent background are applied after show(), so the dialog's
        // own window defaults do not replace them. The transparent background lets the custom
        // layout's shape show through.
        alertDialog.window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        alertDialog.window!!.setGravity(Gravity.CENTER_HORIZONTAL)
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // These views exist only once the dialog's content is shown. The !! throws if
        // dialog_app_rating lacks any of these ids.
        val ratingStar = alertDialog.findViewById<LinearLayout>(R.id.llRatingStar)!!
        val tvNotNow = alertDialog.findViewById<TextView>(R.id.tv_notnow)!!
        val ivClose = alertDialog.findViewById<ImageView>(R.id.ivClose)!!

        ivClose.setOnClickListener {
            onRatingCloseClick(alertDialog, it)
        }
        tvNotNow.setOnClickListener {
            onRatingNotNowClick(alertDialog, it)
        }
        ratingStar.setOnClickListener {
            onRatingStarClick(alertDialog, it)
        }
    }

    // =========================
    // Rating Close Click
    // =========================
    private fun onRatingCloseClick(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()
    }

    // =========================
    // Rating Not Now Click
    // =========================
    private fun onRatingNotNowClick(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()
    }

    // =========================
    // Rating Star Click
    // =========================
    private fun onRatingStarClick(alertDialog: AlertDialog, view: View) {
        analyticsService.logEvent("rate_app_survey_success")
        // Marks the rating as done inside openStoreListing, so a star tap stops the dialog on
        // later successes.
        openStoreListing()
        alertDialog.dismiss()
    }

    // ========================
    // Open Store Listing
    // ========================
    private fun openStoreListing() {
        // The market scheme opens the store app. When no activity handles it, the browser URL is
        // used instead.
        try {
            startActivity(
                buildStoreIntent("market://details")
            )
        } catch (e: ActivityNotFoundException) {
            // This fallback call is not guarded, so the preference below is saved only when one of
            // the two launches succeeds.
            startActivity(
                buildStoreIntent("https://play.google.com/store/apps/details")
            )
        }
        prefManager.save("PREF_RATING_FIRST_TIME", true)
    }

    // ============================
    // Builds Intent For Open App In Play Store
    // ============================
    private fun buildStoreIntent(marketType: String): Intent {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(String.format("%s?id=%s", marketType, requireContext().packageName))
        )
        // Plain assignment replaces any flags already on the intent. NO_HISTORY keeps the store
        // screen out of the back stack once the user leaves it.
        intent.flags =
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        return intent
    }

    // ========================
    // Request In App Review
    // ========================
    private fun requestReviewFlow2() {
        // Both steps are asynchronous. The review is launched only from the completion callback,
        // and only when the request succeeded. A failed request shows nothing.
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                reviewInfo = task.result
                launchReviewFlow2(manager)
            }
        }
    }

    // =========================
    // Launch In App Review Flow
    // =========================
    private fun launchReviewFlow2(manager: ReviewManager) {
        reviewInfo?.let { reviewInfo ->
            val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
            flow.addOnCompleteListener { _ ->
                // The result is ignored; the app flow continues either way.
            }
        }
    }

    override fun onOfferClick(position: Int) {
        // Positions come from the adapter built over deals, so they match until the next success
        // response refills the list.
        onOfferSelected(deals[position])
    }

    private fun onOfferSelected(obj: Any) {
        // The unchecked cast throws if anything other than an offer item reaches this method.
        val offerBean = obj as OfferWallItem
        if (GlobalUtility.isNetworkAvailable(requireContext())) {
            analyticsService.logEvent("Discover_select_pps")
            // The placement id is passed as a string, together with a fixed source marker, to the
            // shared offer detail destination.
            findNavController().navigate(
                R.id.commonOfferDetailFragment,
                bundleOf(
                    "NAVIGATE_NAVCONTROLLER_FRAGMENT" to R.id.commonOfferDetailFragment,
                    "key_offer_placement_id" to offerBean.placementID.toString(),
                    "key_revu" to "RevU"
                )
            )
        } else {
            showErrorDialog(getString(R.string.s_dialog_no_network))
        }
    }

    /**
     * Saves 0 as the last call timestamp before the request is made.
     */
    private fun getDiscoverOffers() {
        //Reset timer for the discover
        prefManager.save("PREF_LAST_APM_13_CALL_TIMESTAMP", 0L)
        //Check if net is connected else show error dailog
        if (GlobalUtility.isNetworkAvailable(requireContext())) {

            viewModelDelegate.getDiscoverOffers(
                1,
                3,
                true
            )
            // The collector runs on the view's lifecycle and is cancelled when the view is
            // destroyed, so handleOffersResource uses getBinding() only while the binding exists.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModelDelegate.offerwallFlow
                    .collect { handleOffersResource(it) }
            }
        } else {
            showErrorDialog(getString(R.string.s_dialog_no_network))
        }
    }

    private fun handleOffersResource(offerBeanResource: com.teltelin.modules.shared.Resource<OfferWallData>?) {
        when (offerBeanResource?.status) {
            Status.SUCCESS -> {
                // A null or empty offer list changes nothing, so an earlier list stays on screen.
                if (offerBeanResource.data?.offers != null && offerBeanResource.data?.offers!!.isNotEmpty()) {
                    deals.clear()
                    deals.addAll(offerBeanResource.data?.offers!!)
                    // A new layout manager and adapter are attached on every non-empty success.
                    // The adapter receives this fragment as its click listener.
                    val presentActivity = requireContext()
                    getBinding().discoverLayout.offersRecyclerView.layoutManager =
                        LinearLayoutManager(presentActivity)
                    dealAdapter = DealAdapter(presentActivity, deals, this)
                    dealAdapter?.setOnImpressionListener {
                        trackOfferImpression(it)
                    }

                    // This review request runs for every non-empty success, whether or not
                    // REVIEW_APP_DIALOG is on.
                    getBinding().discoverLayout.offersRecyclerView.adapter = dealAdapter
                    // Request in-app review
                    requestReviewFlow2()
                }
            }

            Status.ERROR -> {

                // A 400 in either the resource code or the response body's own code is treated as
                // a lost session. Any other error is only logged.
                if (offerBeanResource.code == 400 || offerBeanResource.data?.responseCode == 400) {
                    showLogoutDialog(prefManager)
                } else {
                    Timber.d(offerBeanResource.message ?: "GameOffer Response is null")
                }
            }
            // No response at all is only logged. The else arm ignores any other status, leaving
            // the screen unchanged.
            null -> {
                Timber.d("GameOffer Response is null")
            }
            else -> {}
        }
    }

    private fun trackOfferImpression(offerBean: OfferWallItem) {
        // A null impression script fails the contains check but is then skipped by let, so no call
        // is made for it.
        if (!offerBean.isEmpty() && !shownOfferIds.contains(offerBean.impressionScript)) {
            offerBean.impressionScript?.let { url ->
                viewModelDelegate.callImpressionUrl(url)
                shownOfferIds.add(url)
            }
        }
    }

    private fun showLogoutDialog(prefManager: AppPreferenceManagerInterface) {
        val dialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(context, R.style.AppCompatAlertDialog)
        // The dialog cannot be cancelled, so OK is the only way out. A failed logout still signs
        // out locally.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setTitle(getString(R.string.dialog_title_message))
        dialogBuilder.setMessage(dialogBuilder.context.getString(R.string.no_longer_login_txt))
        dialogBuilder.setPositiveButton(getString(R.string.btn_ok)) { dialog, _ ->
            lifecycleScope.launch {
                // For any Resource type other than Success or Error, nothing runs and the dialog
                // stays shown.
                when (val response = viewModelDelegate.logout()) {
                    is Resource.Success, is Resource.Error -> {
                        dialog.dismiss()
                        // Stored preferences are cleared whether or not the server logout succeeds.
                        prefManager.clearSharedPreference()
                        if (FeatureFlag.hasFeature(Features.BUTTON)) Button.clearAllData()
                        // NEW_TASK with CLEAR_TASK empties the task before EntryActivity starts,
                        // and finish() closes the current activity as well.
                        val intent = Intent(requireActivity(), EntryActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        GlobalUtility.startActivityWithAnimation(requireActivity(), intent)
                        requireActivity().finish()
                    }
                }
            }
        }
        val alertDialog: AlertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    @SuppressLint("StringFormatMatches")
    private fun updateRewardText() {
        // With the flag on, the string gets the raw amount and that amount divided by 100 as a
        // float. For example, 250 gives 250 and 2.5. A null amount passes null and 0.
        if (FeatureFlag.hasFeature(Features.FULL_USD_PAYOUT)) {
            getBinding().successLayout.sbTV.text =
                getString(
                    R.string.full_congratulations_you_earned_x_SB,
                    sbAmount,
                    sbAmount?.toFloat()?.div(100) ?: 0
                )
            getBinding().successLayout.sbTV.withEarnSB()
        } else {
            getBinding().successLayout.sbTV.text =
                getString(
                    R.string.congratulations_you_earned_x_SB,
                    (sbAmount ?: 0).toFormattedCurrency()
                )
            getBinding().successLayout.sbTV.withEarnSB()
        }
        // Hides the generic completion view, which only code 0 shows, so the reward text stands
        // alone.
        getBinding().successLayout.surveyCompletedView.isVisible = false
    }


}
