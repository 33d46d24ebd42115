/*
 * Presents the outcome of an uploaded receipt, read from the shared companion receiptResponse, in
 * two bottom sheets over a dimming overlay. When the binding arrives, setBinding builds the
 * receipt sheet and collapses it, builds the hidden review sheet, wires clicks, and sorts the
 * response into confirmed, award-pending, pending and manual-review lists. Each list gets its own
 * adapter and section, and the combined award total and a status icon and text are derived from
 * which lists are non-empty. Manual review requests go through ShopViewModel and are observed
 * until success or error. Leaving the screen goes to HomeActivity or finishes, depending on
 * source.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.repository.model.blinkSDK.Response.Offer
import com.teltelin.swagbucksmobile.model.repository.model.blinkSDK.UploadReceiptResponse
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.PayoutAndLedger
import com.teltelin.swagbucksmobile.utils.toVisibleAmount
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.view.ui.ExtendedBottomSheetBehavior
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.ActivityScanResultsBinding
import androidx.databinding.ViewDataBinding
import unnamed.ManualReviewAdapter
import unnamed.OfferItemListener
import unnamed.ReceiptOfferAdapter
import unnamed.ReviewSelection
import unnamed.applyCurrencyStyle

/**
 * Needs the static receiptResponse to hold non-null data before setBinding runs, because
 * bindReceiptStatus dereferences it with !!.
 */
@AndroidEntryPoint
class ScanResultsActivity : Hilt_ScanResultsActivity(), View.OnClickListener,
    OfferItemListener {

    private val viewModel: ShopViewModel by viewModels()
    /**
     * Compared against "answertab" ignoring case and "offer" with case, in three places. Any other
     * value, including the default "", routes exits to openMagicReceipts.
     */
    var source: String? = ""
    /**
     * Points at the same object as manualReviewAdapter once setupManualReviewList runs. Until then
     * it is null, and the request-review click dereferences it.
     */
    var manualReviewSelector: ReviewSelection? = null
    /**
     * Each adapter is rebuilt whenever its setup method runs. The activity passes itself as the
     * OfferItemListener.
     */
    var confirmedAdapter: ReceiptOfferAdapter? = null
    var pendingAdapter: ReceiptOfferAdapter? = null
    var awardPendingAdapter: ReceiptOfferAdapter? = null
    var manualReviewAdapter: ManualReviewAdapter? = null

    /**
     * Read in loadLedgerUrl to decide whether the recent-activity link is shown.
     */
    @Inject
    lateinit var prefManager: AppPreferenceManager
    /**
     * Assigned only in setBinding. Every method that uses it with !! must run after that.
     */
    var binding: ActivityScanResultsBinding? = null
    /**
     * Created in setupReceiptSheet. When this sheet becomes hidden, closeSheetOrScreen runs.
     */
    private var receiptSheetBehavior: ExtendedBottomSheetBehavior<View>? = null
    /**
     * Created in setupReviewSheet. Its state decides in closeSheetOrScreen whether a close only
     * hides this sheet or leaves the screen.
     */
    private var reviewSheetBehavior: ExtendedBottomSheetBehavior<View>? = null
    private var sheetBehavior: ExtendedBottomSheetBehavior<View>? = null
    /**
     * The four lists are only appended to, in bindReceiptStatus. Their sizes later drive
     * closeSheetOrScreen.
     */
    var manualReviewOffers: ArrayList<Offer>? = arrayListOf()
    var pendingOffers: ArrayList<Offer>? = arrayListOf()
    var confirmedOffers: ArrayList<Offer>? = arrayListOf()
    var awardPendingOffers: ArrayList<Offer>? = arrayListOf()
    var position = -1
    /**
     * Stays empty when no ledger preference is stored, in which case the link that would open it
     * is hidden.
     */
    var ledgerUrl = ""

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and outlives any one activity.
         */
        var receiptResponse: UploadReceiptResponse? = UploadReceiptResponse()

        /**
         * Must be called with the upload result before this screen binds its views.
         */
        fun updateReceiptResponse(response: UploadReceiptResponse?) {
            receiptResponse = response
        }
    }

    /**
     * All clicks on both sheets and on the header hover view go to the single onClick dispatcher.
     */
    private fun bindClickListeners() {
        binding!!.receiptSheet.tvReqReviw.setOnClickListener(this)
        binding!!.receiptSheet.tvReqReview.setOnClickListener(this)
        binding!!.receiptSheet.tvScanOtherReceipt.setOnClickListener(this)
        binding!!.receiptSheet.ivCross.setOnClickListener(this)
        binding!!.reviewSheet.ivDismiss.setOnClickListener(this)
        binding!!.reviewSheet.tvRequestReview.setOnClickListener(this)
        binding!!.header.hover.setOnClickListener(this)
        binding!!.receiptSheet.tvViewRecentActivity.setOnClickListener(this)
        binding!!.receiptSheet.tvNeedHelp.setOnClickListener(this)
    }

    /**
     * Configures the receipt sheet as a full-height, non-draggable sheet that starts hidden.
     * setBinding then collapses it straight away.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupReceiptSheet() {
        receiptSheetBehavior = ExtendedBottomSheetBehavior.from(binding!!.receiptSheet.root).apply {
            val displayMetrics = resources.displayMetrics
            val layoutParams = binding!!.receiptSheet.root.layoutParams as CoordinatorLayout.LayoutParams
            // The layout height and the max height are both set to the display height in pixels,
            // so the sheet can fill the screen.
            layoutParams.height = displayMetrics.heightPixels
            val maxHeight = layoutParams.height
            binding!!.receiptSheet.root.layoutParams = layoutParams
            setMaxHeight(maxHeight)
            isHideable = true
            isDraggable = false
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(object : ExtendedBottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(view: View, slideOffset: Float) {

                }

                override fun onStateChanged(view: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // The expanded state is bounced back to collapsed, so collapsed is the
                            // only visible resting state.
                            receiptSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                        }

                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            binding!!.overlay.visibility = View.VISIBLE
                        }

                        BottomSheetBehavior.STATE_HIDDEN -> {
                            // Once the receipt sheet is hidden, closeSheetOrScreen either hides an
                            // open review sheet or leaves the screen.
                            closeSheetOrScreen()
                            binding!!.overlay.visibility = View.GONE
                        }
                    }
                }

            })
        }
    }
    /**
     * The extra keys and values are the contract with HomeActivity.
     */
    private fun openAnswerTab() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("tab_key_answer", R.id.navigation_answer_tab)
        intent.putExtra("answer_tab", 2)
        intent.putExtra("IS_AFTER_RECEIPT_SCAN", true)
        // CLEAR_TOP with NEW_TASK removes the activities above an existing HomeActivity in its
        // task, so this screen is not left on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Builds a new adapter and layout manager on each call, replacing whatever the pending list
     * showed before.
     */
    fun showPendingList(pendingApproval: ArrayList<Offer>?) {
        pendingAdapter = ReceiptOfferAdapter(this)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding!!.receiptSheet.pendingList.layoutManager = mLayoutManager
        binding!!.receiptSheet.pendingList.adapter = pendingAdapter
        pendingAdapter!!.setOffers(pendingApproval)
    }

    /**
     * Fills the four lists and their sections from receiptResponse. Because it appends, it relies
     * on the lists starting empty and runs once per binding.
     */
    fun bindReceiptStatus() {
        //Confirmed
        if (receiptResponse!!.data!!.confirmed != null && receiptResponse!!.data!!.confirmed!!.offers.size > 0) {
            confirmedOffers!!.addAll(receiptResponse!!.data!!.confirmed!!.offers)
            binding!!.receiptSheet.earningsSection.visibility = View.VISIBLE
        }
        //Awards pending
        var totalAmount = 0

        if (receiptResponse!!.data!!.confirmedAndAwardPending != null && receiptResponse!!.data!!.confirmedAndAwardPending!!.offers.size > 0) {
            awardPendingOffers!!.addAll(receiptResponse!!.data!!.confirmedAndAwardPending!!.offers)
            // Only the first space-separated token of totalAward is parsed, and a null totalAward
            // counts as "0". For example, an award-pending total of "40 x" and a confirmed total
            // of "25 x" give totalAmount 65.
            val amountString = receiptResponse!!.data!!.confirmedAndAwardPending?.totalAward?.split(" ")?.get(0) ?: "0"
            totalAmount = Integer.parseInt(amountString)
            setupAwardPendingList(awardPendingOffers)
            binding!!.receiptSheet.awardPendingList.visibility = View.VISIBLE
            binding!!.receiptSheet.awardPendingHeader.visibility = View.VISIBLE
            binding!!.receiptSheet.awardPendingTitle.text = String.format(
                getString(R.string.deals_pending_awards),
                awardPendingOffers!!.size
            )
            binding!!.receiptSheet.earnedGroup.visibility = View.VISIBLE
            binding!!.receiptSheet.earningsSection.visibility = View.VISIBLE
        }
        // Checks the list rather than the response, but the list was filled from the response just
        // above, so both tests agree on a fresh screen.
        if (confirmedOffers != null && confirmedOffers?.size!! > 0) {
            val amountString = receiptResponse!!.data!!.confirmed?.totalAward?.split(" ")?.get(0) ?: "0"
            totalAmount += Integer.parseInt(amountString)
            binding!!.receiptSheet.confirmedList.visibility = View.VISIBLE
            binding!!.receiptSheet.confirmedTitle.visibility = View.VISIBLE
            binding!!.receiptSheet.confirmedTitle.text = String.format(
                getString(R.string.deals_confirmed),
                confirmedOffers!!.size
            )
            setupConfirmedList(confirmedOffers)
            binding!!.receiptSheet.earnedGroup.visibility = View.VISIBLE
        }
        // statusText first shows the earned total. The pending and manual-review branches below
        // overwrite it when nothing is confirmed or award-pending.
        binding!!.receiptSheet.statusText.text = getString(R.string.earning_value, totalAmount.toVisibleAmount())
        binding?.receiptSheet?.statusText?.applyCurrencyStyle()
        binding!!.receiptSheet.earningsText.text = getString(R.string.earning_value, totalAmount.toVisibleAmount())
        binding?.receiptSheet?.earningsText?.applyCurrencyStyle()
        // Pending approval
        if (receiptResponse!!.data!!.pending != null && receiptResponse!!.data!!.pending!!.offers.size > 0) {
            pendingOffers!!.addAll(receiptResponse!!.data!!.pending!!.offers)
        }
        if (pendingOffers != null && pendingOffers?.size!! > 0) {
            // The in-review icon and text apply only when nothing has been earned. A later
            // manual-review branch can replace them again.
            if (confirmedOffers?.size == 0 && awardPendingOffers?.size == 0) {
                binding!!.receiptSheet.statusIcon.setImageResource(R.drawable.ic_clock_time)
                binding!!.receiptSheet.statusText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
                binding!!.receiptSheet.statusText.text = getString(R.string.in_review)
                binding!!.receiptSheet.footerGroup.visibility = View.VISIBLE
            }
            // The pending group is shown whenever pending offers exist, whatever the status text
            // says.
            binding!!.receiptSheet.pendingGroup.visibility = View.VISIBLE
            showPendingList(pendingOffers)
            binding!!.receiptSheet.pendingTitle.text = String.format(
                getString(R.string.items_pending_approval),
                pendingOffers!!.size
            )
        } else {
            binding!!.receiptSheet.pendingGroup.visibility = View.GONE
        }
        //Manual review
        if (receiptResponse!!.data!!.manualReview != null && receiptResponse!!.data!!.manualReview!!.offers.size > 0) {
            manualReviewOffers!!.addAll(receiptResponse!!.data!!.manualReview!!.offers)
            binding!!.receiptSheet.manualReviewTitle.text = String.format(
                getString(R.string.items_need_your_attention),
                manualReviewOffers!!.size
            )
        }
        if (manualReviewOffers != null && manualReviewOffers?.size!! > 0) {
            // Checked after the pending branch and under the same condition, so the attention
            // state takes priority over in-review when both lists are non-empty.
            if (confirmedOffers?.size == 0 && awardPendingOffers?.size == 0) {
                binding!!.receiptSheet.statusIcon.setImageResource(R.drawable.ic_attention)
                binding!!.receiptSheet.statusText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
                binding!!.receiptSheet.statusText.text = getString(R.string.review_items)
            }
            binding!!.receiptSheet.manualReviewGroup.visibility = View.VISIBLE
            binding!!.receiptSheet.manualReviewTitle.text = String.format(
                getString(R.string.items_need_your_attention),
                manualReviewOffers!!.size
            )
            setupManualReviewList(manualReviewOffers)
        } else {
            // With no manual-review items the footer is shown. It is also shown above when only
            // pending offers exist.
            binding!!.receiptSheet.footerGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the overlay directly instead of waiting for the sheet callback, so the dimming appears
     * at once.
     */
    fun collapseSheet(sheetBehavior: ExtendedBottomSheetBehavior<*>?) {
        sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        binding!!.overlay.visibility = View.VISIBLE
    }

    /**
     * Hiding the receipt sheet this way triggers its callback and so closeSheetOrScreen.
     */
    fun hideSheet(sheetBehavior: ExtendedBottomSheetBehavior<*>) {
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onItemSelected(position: Int) {
    }

    /**
     * Both button listeners only dismiss the dialog. The title argument is passed on after the
     * message.
     */
    fun showDialog(message: String, title: String, btnLabel: String) {
        messageDialog.showGenericDialogWithNegative(this, getString(R.string.dialog_title_message),
            message,
            title,
            btnLabel,
            { dialog, _ -> dialog.dismiss() },
            { dialog, _ -> dialog.dismiss() })
    }

    /**
     * Same pattern as showPendingList, for the award-pending section.
     */
    fun setupAwardPendingList(awardPendingOffers: ArrayList<Offer>?) {
        awardPendingAdapter = ReceiptOfferAdapter(this)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding!!.receiptSheet.awardPendingList.layoutManager = mLayoutManager
        binding!!.receiptSheet.awardPendingList.adapter = awardPendingAdapter
        awardPendingAdapter!!.setOffers(awardPendingOffers)
    }

    fun setupConfirmedList(confirmedOffers: ArrayList<Offer>?) {
        confirmedAdapter = ReceiptOfferAdapter(this)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding!!.receiptSheet.confirmedList.layoutManager = mLayoutManager
        binding!!.receiptSheet.confirmedList.adapter = confirmedAdapter
        confirmedAdapter!!.setOffers(confirmedOffers)
    }

    /**
     * Uses a separate listener instead of the activity, so tapping a manual-review row submits
     * that row's offer at once.
     */
    fun setupManualReviewList(manualReviewOffers: ArrayList<Offer>?) {
        manualReviewAdapter = ManualReviewAdapter(this, object : OfferItemListener {
            override fun onItemSelected(position: Int) {
                // The position is resolved against the adapter's current offers. A missing entry
                // makes the safe calls skip the request.
                manualReviewAdapter?.getOffers()?.get(position)?.let { offer ->
                    submitManualReview(offer.uploadOfferID)
                }
            }
        })
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        binding!!.receiptSheet.manualReviewList.layoutManager = mLayoutManager
        binding!!.receiptSheet.manualReviewList.adapter = manualReviewAdapter
        // Also stored as the ReviewSelection, so the request-review button can ask which offer is
        // selected.
        manualReviewSelector = manualReviewAdapter
        manualReviewAdapter!!.setOffers(manualReviewOffers)
    }

    fun submitManualReview(itemId: Int) {
        // Without a network connection, no progress dialog is shown and no request is made; only
        // the no-network message appears.
        if (GlobalUtility.isNetworkAvailable(this)) {
            val progressDialog =
                messageDialog.showProgressDialog(this, getString(R.string.please_wait))
            // Each call starts a new request and a new observation tied to this activity's
            // lifecycle.
            viewModel.submitManualReviewRequest(itemId.toString())
                .observe(this) { result: Resource<*>? ->
                    if (result != null) {
                        when (result.status) {
                            Status.SUCCESS -> {
                                progressDialog.dismiss()
                                try {
                                    // A GeneralResponse status of 200 shows the success dialog;
                                    // any other status shows the error message.
                                    if (((result.data as GeneralResponse).status) == 200) {
                                        if (manualReviewOffers!!.isNotEmpty()) showDialog(getString(R.string.request_review_success_msg),"", getString(R.string.btn_ok))
                                        else showDialog(getString(R.string.request_review_success_msg), "",getString(R.string.btn_ok))
                                    }else{messageDialog.showMessage(this, getString(R.string.manual_req_error_msg))}
                                }catch (e: Exception){
                                    // If the cast or the dialog calls throw, the exception is only
                                    // printed, and the progress dialog has already been dismissed.
                                    e.printStackTrace()
                                }
                            }
                            // On ERROR the progress dialog is dismissed and the error alert is
                            // shown.
                            Status.ERROR -> {
                                progressDialog.dismiss()
                                messageDialog.showMessage(this, getString(R.string.manual_req_error_msg))
                            }
                            Status.LOADING -> {
                            }
                        }
                    }
                }
        } else messageDialog.showMessage(this, getString(R.string.s_dialog_no_network))
    }

    /**
     * Either a missing or a blank ledger preference hides the recent-activity link and leaves
     * ledgerUrl unchanged.
     */
    fun loadLedgerUrl() {
        val ledger = prefManager.getString(PayoutAndLedger.INSTANCE.provideLedger())
        if (ledger.isNullOrEmpty() || ledger.isBlank()) {
            binding?.receiptSheet?.tvViewRecentActivity?.visibility = View.GONE
        } else {
            ledgerUrl = WebUrlBuilder.buildDynamicUrl(ledger)
            binding?.receiptSheet?.tvViewRecentActivity?.visibility = View.VISIBLE
        }
    }

    /**
     * Built like the receipt sheet, but hiding this sheet only clears the overlay and does not
     * close the screen.
     */
    fun setupReviewSheet() {
        reviewSheetBehavior = ExtendedBottomSheetBehavior.from(binding!!.reviewSheet.root).apply {
            val displayMetrics = resources.displayMetrics
            val layoutParams = binding!!.reviewSheet.root.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = displayMetrics.heightPixels
            val maxHeight = layoutParams.height
            binding!!.reviewSheet.root.layoutParams = layoutParams
            setMaxHeight(maxHeight)
            isHideable = true
            isDraggable = false
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(object : ExtendedBottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(view: View, slideOffset: Float) {

                }

                override fun onStateChanged(view: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // As with the receipt sheet, expanded is bounced back to collapsed.
                            reviewSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                        }

                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            binding!!.overlay.visibility = View.VISIBLE
                        }

                        BottomSheetBehavior.STATE_HIDDEN -> {
                            // The overlay is cleared even though the receipt sheet stays collapsed
                            // underneath it.
                            binding!!.overlay.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    /**
     * Same flags as openAnswerTab, aimed at the magic receipts destination instead.
     */
    fun openMagicReceipts() {
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("tab_key_magic_receipts", R.id.nav_magic_receipts)
        intent.putExtra("tab_shop", 1)
        intent.putExtra("IS_AFTER_RECEIPT_SCAN", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    // Hides the open review sheet when there are results to show, otherwise leaves the screen
    fun closeSheetOrScreen(){
        // States 3 and 4 are BottomSheetBehavior.STATE_EXPANDED and STATE_COLLAPSED; the review
        // sheet is only hidden while it is showing and the screen has any offer results,
        // otherwise the call navigates away based on source.
        if ((pendingOffers?.size!! > 0 || confirmedOffers?.size!! > 0 || awardPendingOffers?.size!! > 0 || manualReviewOffers?.size!! > 0) && (reviewSheetBehavior!!.state == 3 || reviewSheetBehavior!!.state == 4)){
            // Hides only the review sheet. Its callback then clears the overlay and the receipt
            // sheet stays in place.
            reviewSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }
        else if (source.equals("answertab", true)) {
            openAnswerTab()
        }else if(source.equals("offer")){
            // Plain finish returns to whatever started this screen, without rebuilding
            // HomeActivity.
            finish()
        } else {
            openMagicReceipts()
        }
    }

    /**
     * The call order matters. The receipt sheet must exist before collapseSheet dereferences its
     * behavior, and the review sheet must exist before any path reaches closeSheetOrScreen.
     */
    override fun setBinding(bindings: ViewDataBinding) {
        binding = bindings as ActivityScanResultsBinding
        // Fullscreen is requested once the binding exists, before any sheet is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding!!.receiptSheet.scrollContainer.isNestedScrollingEnabled = false
        setupReceiptSheet()
        collapseSheet(receiptSheetBehavior)
        setupReviewSheet()
        bindClickListeners()
        // Status binding runs after both sheets exist, so the lists it fills are in place before
        // the user can close anything.
        bindReceiptStatus()
        loadLedgerUrl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_results
    }

    /**
     * Back never calls the default handler. It always goes through closeSheetOrScreen, so it
     * either hides the review sheet or navigates by source.
     */
    override fun onBackPressed() {
        closeSheetOrScreen()
    }

    /**
     * Dispatches by view id to the behaviors set up in bindClickListeners.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.hover -> {
                closeSheetOrScreen()
            }
            // Both request-review links open the review sheet in its collapsed state, which shows
            // the overlay.
            R.id.tv_req_reviw, R.id.tv_req_review -> collapseSheet(reviewSheetBehavior)
            // The close and scan-another buttons navigate by source directly, skipping the
            // review-sheet check that closeSheetOrScreen makes.
            R.id.iv_cross -> if (source.equals("answertab", true)) {
                openAnswerTab()
            }else if(source.equals("offer")){
                finish()
            } else {
                openMagicReceipts()
            }
            R.id.tv_scan_other_receipt -> if (source.equals("answertab", true)) {
                openAnswerTab()
            }else if(source.equals("offer")){
                finish()
            } else {
                openMagicReceipts()
            }
            R.id.iv_dismiss -> closeSheetOrScreen()
            // A selected id of -1 means no offer is chosen, so no request is sent.
            R.id.tv_request_review -> if (manualReviewSelector!!.selectedOfferId() != -1) submitManualReview(
                manualReviewSelector!!.selectedOfferId()
            )

            R.id.tv_view_recent_activity -> {
                // Opens the ledger URL resolved in loadLedgerUrl. The boolean passed here differs
                // from the help-center call.
                InAppWebView.start(this@ScanResultsActivity, true, ledgerUrl, getString(R.string.lbl_recent_activity))
            }
            R.id.tv_need_help -> {
                // Opens the fixed help center address under the contact-us title.
                InAppWebView.start(this@ScanResultsActivity, false, AppConstants.HELP_CENTER, getString(R.string.lbl_contactus))
            }
        }
    }
}
