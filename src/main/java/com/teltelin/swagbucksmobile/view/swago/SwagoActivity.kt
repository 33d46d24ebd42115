/*
 * Shows a game board screen whose content depends on server game info fetched through
 * SwagoViewModel. setBinding registers the click handlers and starts collecting uiState, and each
 * Success state goes to bindSwagoInfo. That method picks one of three layouts (playable board,
 * pre-registration, or join prompt), then sets up the two bottom sheets, starts a countdown from a
 * time-server reading and styles the header. Taps on the play button, the pattern cards and the
 * board squares either reload the data through loadSwagoData, open RememberActivity or hand the
 * square to SwagoLinkHandler. The pendingRefresh, selectedIndex, swagoDate and swagoActive fields
 * carry state from one bind or click to the next.
 */
package com.teltelin.swagbucksmobile.view.swago

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.SNTPClient
import com.teltelin.swagbucksmobile.utils.toFormattedCurrency
import com.teltelin.swagbucksmobile.databinding.InfoPopUpBinding
import com.teltelin.swagbucksmobile.view.common.DialogType
import com.teltelin.swagbucksmobile.view.swago.adapters.PatternAdapter
import com.teltelin.swagbucksmobile.view.swago.adapters.SupportedActivityAdapter
import com.teltelin.swagbucksmobile.view.swago.adapters.ViewPagerAdapter
import com.teltelin.swagbucksmobile.viewmodel.LoadState
import com.teltelin.swagbucksmobile.viewmodel.SwagoUIState
import com.teltelin.swagbucksmobile.viewmodel.SwagoViewModel
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.ActivitySwagoBinding
import unnamed.AnalyticsService
import dagger.hilt.android.AndroidEntryPoint
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import unnamed.CouponClickCallback
import timber.log.Timber
import unnamed.BoardAdapter
import unnamed.SwagoInfo
import unnamed.SwagoLinkHandler
import unnamed.WindowInsetsHelper
import unnamed.fadeInFromZero
import unnamed.logScreenView

@AndroidEntryPoint
class SwagoActivity : Hilt_SwagoActivity(), CouponClickCallback, View.OnClickListener, PatternAdapter.SubmitListener, ViewPagerAdapter.RecyclerScrollListener, SupportedActivityAdapter.SupportedActivityClickListener {

    @Inject
    lateinit var swagoNavigationController: SwagoLinkHandler

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var prefManager: AppPreferenceManager

    /**
     * Holds at most one running countdown; startCountdown cancels the previous timer before
     * replacing it, and onDestroy cancels it so ticks stop touching views.
     */
    private var countDownTimer: CountDownTimer? = null
    var bottomSheet: BottomSheetBehavior<*>? = null
    private var popupWindow: PopupWindow? = null
    private var viewPagerSheet: BottomSheetBehavior<*>? = null
    /**
     * Set by the play-button branch of onClick so that the next Success state triggers one more
     * load instead of binding the current response.
     */
    var pendingRefresh: Boolean = false
    /**
     * Index of the last pattern whose bits are all fulfilled, set in bindPatternStates; it keeps
     * its old value (0 at first) when no pattern qualifies.
     */
    var selectedIndex = 0
    /**
     * The raw swagoStartDate from the last bind; it builds the per-date pre-register preference
     * key in bindSwagoInfo and onClick.
     */
    var swagoDate: String? = null
    /**
     * Only ever set to true, in the playable branch; setSheetsExpanded keeps the pattern sheet's
     * root hidden while it is false.
     */
    var swagoActive = false
    lateinit var mBinding: ActivitySwagoBinding

    private val viewModel: SwagoViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate so it applies to the window before content
        // is attached.
        enableEdgeToEdge()
        super.onCreate(bundle)
    }

    override fun setBinding(bindings: ViewDataBinding) {
        mBinding = bindings as ActivitySwagoBinding
        // Insets are applied to the top and bottom of the root coordinator so the content clears
        // the system bars drawn over it in edge-to-edge mode.
        WindowInsetsHelper.applyInsets(mBinding.coordinatorLayout, top = true, bottom = true)

        setClickListeners()

        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed; each emitted state goes through handleUiState in order.
        lifecycleScope.launch {
            viewModel.uiState.collect(SwagoUiStateCollector())
        }
    }

    private fun setClickListeners() {
        mBinding.leftChevron.setOnClickListener(this)
        mBinding.llPlayBtn.setOnClickListener(this)
        mBinding.hover.setOnClickListener(this)
        mBinding.readMoreTv.setOnClickListener(this)
        mBinding.playBtn.setOnClickListener(this)
    }

    private inner class SwagoUiStateCollector : FlowCollector<SwagoUIState> {
        override suspend fun emit(uiState: SwagoUIState) {
            handleUiState(uiState)
        }

        /**
         * Maps one load state to the screen: Loading shows the spinner, Success binds or reloads,
         * Error closes the screen.
         */
        private fun handleUiState(uiState: SwagoUIState) {
            when (uiState.swagoInfoStatus) {
                LoadState.Loading -> {
                    // Show loading indicator
                    mBinding.progressBar.visibility = View.VISIBLE
                }
                LoadState.Success -> {
                    mBinding.progressBar.visibility = View.GONE
                    uiState.swagoInfoResponse?.let {
                        // A Success state with a null response or with isInfoSuccess false only
                        // hides the spinner and leaves the screen as it was.
                        if (uiState.isInfoSuccess) {
                            // After a play click, the first successful response is not bound; the
                            // flag is cleared first, so loadSwagoData requests with false and the
                            // following Success binds normally.
                            if (pendingRefresh) {
                                pendingRefresh = false
                                loadSwagoData()
                            } else {
                                bindSwagoInfo(it)
                            }
                        }
                    }
                }
                LoadState.Error -> {
                    // Hide loading indicator
                    mBinding.progressBar.visibility = View.GONE
                    Toast.makeText(this@SwagoActivity, getString(R.string.swago_not_available), Toast.LENGTH_LONG).show()
                    // A failed load gives no retry here; the toast is shown and the activity
                    // closes.
                    finish()
                }
            }
        }
    }

    /**
     * Precondition: swagoBoardStyle must be non-null, since bindSwagoHeader dereferences it with
     * !!. The when picks at most one branch; if none matches, the layout views keep their previous
     * state but sheets, timer and header are still set up.
     */
    private fun bindSwagoInfo(swagoInfo: SwagoInfo) {
        if (!swagoInfo.isSwagoEnabledForMember) {
            Toast.makeText(this, getString(R.string.swago_not_available), Toast.LENGTH_LONG).show()
            finish()
            return
        }

        swagoDate = swagoInfo.swagoStartDate

        when {
            // isPlayable is tested before isSwagoEnded because both accept an active, available
            // game whose start time has passed. Only isPlayable also needs the user to be joining
            // or joined, so the third branch serves users who have not joined.
            isPlayable(swagoInfo) -> {
                swagoActive = true
                mBinding.swagoBoard.root.visibility = View.VISIBLE
                mBinding.bottomSheet.root.visibility = View.VISIBLE
                mBinding.preRegisterGame.visibility = View.GONE

                setupActivityList(swagoInfo)
                setupPatterns(swagoInfo)
                mBinding.bottomSheet.horizontalRecycler.currentItem = selectedIndex
            }
            isPreRegisterOpen(swagoInfo) -> {
                mBinding.preRegisterGame.visibility = View.VISIBLE
                mBinding.swagoTitle.setText(R.string.banner_content)
                // getMaxValue from the view model supplies the bonus amount, formatted as
                // currency, for the banner.
                mBinding.labelText.text = getString(R.string.banner_bonus, viewModel.getMaxValue(swagoInfo).toFormattedCurrency())
                mBinding.labelText.fadeInFromZero()

                // The start date is reformatted from the server pattern yyyy-MM-dd'T'HH:mm to
                // MM/dd/yyyy before being inserted into the description.
                mBinding.swagoDesc.text = String.format(
                    getString(R.string.pre_register_swago_desc),
                    AppUtility.convertDateToFormat("yyyy-MM-dd'T'HH:mm", swagoInfo.swagoStartDate, "MM/dd/yyyy")
                )
                mBinding.idTvPreRegisterRl.visibility = View.VISIBLE
                mBinding.playBtn.visibility = View.GONE
            }
            isSwagoEnded(swagoInfo) -> {
                mBinding.preRegisterGame.visibility = View.VISIBLE
                mBinding.labelText.text = getString(R.string.banner_bonus, viewModel.getMaxValue(swagoInfo).toFormattedCurrency())
                mBinding.labelText.fadeInFromZero()

                mBinding.swagoTitle.setText(R.string.join_swago_title)
                mBinding.swagoDesc.text = String.format(getString(R.string.join_swago_desc), viewModel.getMaxValue(swagoInfo).toFormattedCurrency())
                mBinding.swagoDesc.fadeInFromZero()
                // A user who is joining or already joined sees the play label; everyone else sees
                // the join label, which onClick compares against to log the join event.
                mBinding.playBtn.setText(
                    if (swagoInfo.isUserIsJoining || swagoInfo.isUserJoined)
                        R.string.play_now
                    else
                        R.string.join_swago_btn
                )
                mBinding.playBtn.visibility = View.VISIBLE
                mBinding.idTvPreRegisterRl.visibility = View.GONE
            }
        }

        // These three steps run for every bind, so each Success state re-registers the sheet
        // callbacks and restarts the countdown.
        setupBottomSheets(swagoInfo)
        syncTime(swagoInfo)
        bindSwagoHeader(swagoInfo)

        // The registered layout replaces the hover once the user is registered for a game not yet
        // started, or has tapped pre-register for this game's date.
        if ((swagoInfo.isUserIsJoining && !swagoInfo.isSwagoActive) || (!TextUtils.isEmpty(swagoDate) && prefManager.getBoolean(
                String.format("swago_%s", AppUtility.convertDateToFormat("yyyy-MM-dd'T'HH:mm", swagoDate, "yy_MM_dd"))
            ))) {
            // The stored timestamp preference is reset to 0 here, as it is in onClick and
            // onItemClick.
            prefManager.save("PREF_LAST_SWAGO_TIMESTAMP", 0L)
            mBinding.idTvPostRegistertv.visibility = View.VISIBLE
            mBinding.hover.visibility = View.GONE
        }
    }

    /**
     * Despite the local name, the compared value is the start date in milliseconds; the test is
     * true once that start time is before the current local time.
     */
    private fun isSwagoEnded(swagoInfo: SwagoInfo): Boolean {
        val swagoEndTimeMillis = AppUtility.convertDateToMillis("yyyy-MM-dd'T'HH:mm", swagoInfo.swagoStartDate)
        return swagoInfo.isSwagoEnabledForMember && swagoInfo.isSwagoActive && swagoInfo.isSwagoAvailable && swagoEndTimeMillis < AppUtility.getCurrentTimeLocal().time
    }

    /**
     * True only for a game that is available but not yet active, whose start time is still in the
     * future, and that the user is not already joining.
     */
    private fun isPreRegisterOpen(swagoInfo: SwagoInfo): Boolean {
        val swagoEndTimeMillis = AppUtility.convertDateToMillis("yyyy-MM-dd'T'HH:mm", swagoInfo.swagoStartDate)
        return swagoInfo.isSwagoEnabledForMember && !swagoInfo.isSwagoActive && swagoInfo.isSwagoAvailable && !swagoInfo.isUserIsJoining && swagoEndTimeMillis > AppUtility.getCurrentTimeLocal().time
    }

    /**
     * The same start-time and flag checks as isSwagoEnded, with the extra need that the user is
     * joining or has joined.
     */
    private fun isPlayable(swagoInfo: SwagoInfo): Boolean {
        val swagoEndTimeMillis = AppUtility.convertDateToMillis("yyyy-MM-dd'T'HH:mm", swagoInfo.swagoStartDate)
        return swagoInfo.isSwagoEnabledForMember && swagoInfo.isSwagoActive && swagoInfo.isSwagoAvailable && (swagoInfo.isUserIsJoining || swagoInfo.isUserJoined) && swagoEndTimeMillis < AppUtility.getCurrentTimeLocal().time
    }

    private fun bindSwagoHeader(swagoInfo: SwagoInfo) {
        val swagoHeaderData = swagoInfo.swagoBoardStyle!!
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // boardColor must be a valid color string.
        val color = Color.parseColor(swagoHeaderData.boardColor)

        mBinding.coordinatorLayout.setBackgroundColor(color)
        mBinding.swagoMainContent.setBackgroundColor(color)
        mBinding.idTvPreRegister.setTextColor(color)
        mBinding.howToPlayIcon.setColorFilter(color)
        mBinding.swagoBoard.card.setCardBackgroundColor(color)

        // LinkMovementMethod makes links inside the HTML copy tappable.
        mBinding.swagoMainText.text = Html.fromHtml(swagoHeaderData.swagoCopy)
        mBinding.swagoMainText.movementMethod = LinkMovementMethod.getInstance()

        // Line count is only known after layout, so a one-shot global layout listener reads it and
        // removes itself on the first pass. More than two lines reveals the read-more toggle.
        mBinding.swagoMainText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val vto = mBinding.swagoMainText.viewTreeObserver
                if (mBinding.swagoMainText.lineCount > 2) {
                    mBinding.readMoreTv.visibility = View.VISIBLE
                }
                vto.removeGlobalOnLayoutListener(this)
            }
        })

        if (!TextUtils.isEmpty(swagoHeaderData.logoUrl)) {
            // A value not starting with https, such as a protocol-relative one starting with //,
            // gets an https: prefix; both title and main images load the same logo.
            if (swagoHeaderData.logoUrl!!.startsWith("https")) {
                mBinding.swaggoTitleImage.load(swagoHeaderData.logoUrl)
                mBinding.swagoMainImage.load(swagoHeaderData.logoUrl)
            } else {
                mBinding.swaggoTitleImage.load("https:" + swagoHeaderData.logoUrl)
                mBinding.swagoMainImage.load("https:" + swagoHeaderData.logoUrl)
            }
        }
    }

    /**
     * Builds the square grid from the view model's activity list and the swipeable card pager from
     * the raw supportedActivity list; both use this activity as click listener.
     */
    private fun setupActivityList(swagoInfo: SwagoInfo) {
        val activityAdapter = BoardAdapter(viewModel.getSupportedActivityList(swagoInfo), this, this, prefManager)
        mBinding.swagoBoard.idRvSwagBoard.adapter = activityAdapter

        // A null, zero or negative gridSize falls back to 5 columns: null becomes 0 in the check,
        // so 5 is chosen, while a gridSize of 4 gives 4 columns.
        val cols = swagoInfo.swagoBoardStyle?.gridSize.let {
            if ((it ?: 0) <= 0) 5 else it
        }

        mBinding.swagoBoard.idRvSwagBoard.layoutManager = GridLayoutManager(this, cols!!, RecyclerView.VERTICAL, false)

        // With clipToPadding off and 60 px side padding, the neighbouring cards stay partly
        // visible beside the current one.
        mBinding.bottomSheet.viewPagerBottomsheet.clipToPadding = false
        mBinding.bottomSheet.viewPagerBottomsheet.setPadding(60, 0, 60, 0)
        mBinding.bottomSheet.viewPagerBottomsheet.pageMargin = 16
        // The cast needs supportedActivity to be an ArrayList at runtime, otherwise it throws
        // ClassCastException.
        mBinding.bottomSheet.viewPagerBottomsheet.adapter =
            ViewPagerAdapter(this, swagoInfo.supportedActivity as ArrayList<SwagoInfo.SwagoActivity>, this, this)
    }

    private fun setupPatterns(swagoInfo: SwagoInfo) {
        val patternList = swagoInfo.supportedPatterns
        // The patterns are shown in the order the server sends them: the apm-111 patterns carry
        // no sort order or priority.
        // find selected one
        bindPatternStates(swagoInfo)
        val patternAdapter = PatternAdapter(this, patternList!!, this)
        // The adapter and padding are posted to the next loop pass, so currentItem is set again
        // there once the adapter exists.
        Handler().post {
            mBinding.bottomSheet.horizontalRecycler.adapter = patternAdapter
            mBinding.bottomSheet.horizontalRecycler.currentItem = selectedIndex
            mBinding.bottomSheet.horizontalRecycler.clipToPadding = false
            mBinding.bottomSheet.horizontalRecycler.setPadding(60, 0, 60, 0)
            mBinding.bottomSheet.horizontalRecycler.pageMargin = 16
        }
    }

    /**
     * A pattern's flags are a bit mask. It counts as completed when every one of its bits is set
     * in fulfilledActivityBits, and as submitted when every bit is set in swagoClaimedFlag.
     */
    private fun bindPatternStates(swagoInfo: SwagoInfo) {
        if (swagoInfo.supportedPatterns == null) return
        val flagCurrent = swagoInfo.fulfilledActivityBits
        val patternTaken = swagoInfo.swagoClaimedFlag
        for (i in 0 until swagoInfo.supportedPatterns!!.size) {
            // The image is looked up by the lowercased winnerText; winnerText must be non-null,
            // and an unknown key falls back to the generic pattern drawable.
            if (viewModel.imagesMap.containsKey(swagoInfo.supportedPatterns!![i].winnerText!!.lowercase(Locale.getDefault())))
                swagoInfo.supportedPatterns!![i].patternImage = viewModel.imagesMap[swagoInfo.supportedPatterns!![i].winnerText!!.lowercase(Locale.getDefault())]!!
            else
                swagoInfo.supportedPatterns!![i].patternImage = R.drawable.ic_pattern

            // Infix and binds tighter than ==, so this is (fulfilled and flags) == flags. Example:
            // flags 0b0110 with fulfilled 0b1110 gives 0b0110, so completed; with fulfilled 0b1010
            // it gives 0b0010, so not.
            val currentPatternFlag = flagCurrent and swagoInfo.supportedPatterns!![i].flags == swagoInfo.supportedPatterns!![i].flags
            if (currentPatternFlag) {
                // The list is not re-sorted, so the index refers to the displayed order.
                selectedIndex = i
            }
            swagoInfo.supportedPatterns!![i].isCompleted = currentPatternFlag
            swagoInfo.supportedPatterns!![i].isSubmitted = swagoInfo.supportedPatterns!![i].flags and patternTaken == swagoInfo.supportedPatterns!![i].flags
        }
    }

    /**
     * Links each behavior to its sheet view: viewPagerSheet to the pattern sheet and bottomSheet
     * to the how-to-play sheet. setBottomSheetCallback replaces any callback from an earlier bind.
     */
    private fun setupBottomSheets(swagoInfo: SwagoInfo) {
        viewPagerSheet = BottomSheetBehavior.from(mBinding.bottomSheet.bottomSheetLayout)
        bottomSheet = BottomSheetBehavior.from(mBinding.howToPlay.root)
        bottomSheet!!.setFitToContents(true)

        viewPagerSheet!!.setFitToContents(true)

        // Called before the visibility check below, so the pattern sheet's root visibility already
        // reflects swagoActive when the padding is decided.
        setSheetsExpanded(false)

        bottomSheet!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // The Rv1 view is shown only while the how-to-play sheet is collapsed and
                    // hidden in every other state.
                    BottomSheetBehavior.STATE_COLLAPSED -> mBinding.Rv1.visibility = View.VISIBLE
                    else -> mBinding.Rv1.visibility = View.GONE
                }
                // For a game in the join-prompt state, hiding the how-to-play sheet returns the
                // screen to the collapsed pattern-sheet layout.
                if (newState == BottomSheetBehavior.STATE_HIDDEN && isSwagoEnded(swagoInfo)) {
                    setSheetsExpanded(false)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        viewPagerSheet!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // While the pattern sheet's root is visible, a collapse or hide calls
                    // setSheetsExpanded(false), which sets it back to collapsed, so the sheet
                    // cannot stay hidden.
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                        if (mBinding.bottomSheet.root.visibility == View.VISIBLE) {
                            setSheetsExpanded(false)
                        }
                    }
                    else -> {
                    }
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {}
        })
        Timber.d("Peek Height :" + viewPagerSheet!!.getPeekHeight())

        if (mBinding.bottomSheet.root.visibility == View.VISIBLE) {
            // Bottom padding equal to the peek height keeps the main content scrollable above the
            // collapsed pattern sheet.
            mBinding.swagoMainContent.setPadding(0, 0, 0, viewPagerSheet!!.getPeekHeight())
            val displayMetrics = resources.displayMetrics
            val height = displayMetrics.heightPixels
            // The how-to-play sheet is capped at two thirds of the screen height; a 2000 px tall
            // display gives a 1320 px maximum.
            val maxHeight = (height * 0.66).toInt()
            bottomSheet!!.setMaxHeight(maxHeight)
            bottomSheet!!.setHideable(true)
        }
    }

    /**
     * Of the views registered in setClickListeners, only playBtn reaches the last branch.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.left_chevron) {
            finish()
        } else if (view.id == R.id.llPlayBtn) {
            mBinding.Rv1.visibility = View.VISIBLE
            setSheetsExpanded(true)
        } else if (view.id == R.id.hover) {
            if (bottomSheet != null)
                // Hiding the how-to-play sheet fires its callback, which hides Rv1.
                bottomSheet!!.setState(BottomSheetBehavior.STATE_HIDDEN)

        } else if (view.id == R.id.read_more_tv) {

            mBinding.readMoreTv.isSelected = !mBinding.readMoreTv.isSelected
            mBinding.readMoreTv.text = getText(if (mBinding.readMoreTv.isSelected) R.string.show_less else R.string.read_more)
            // The selected state doubles as the expanded flag: selected shows every line and the
            // show-less label, unselected goes back to two lines.
            mBinding.swagoMainText.maxLines = if (mBinding.readMoreTv.isSelected) Int.MAX_VALUE else 2
        } else {
            // The flag is saved only while the pre-register layout is visible and a start date is
            // known; bindSwagoInfo reads the same key to show the registered layout.
            if (mBinding.idTvPreRegisterRl.visibility == View.VISIBLE && !TextUtils.isEmpty(
                    swagoDate
                )
            ) {
                // The clicked flag is stored under a key for this game's date.
                val key = String.format(
                    "swago_%s", AppUtility.convertDateToFormat(
                        "yyyy-MM-dd'T'HH:mm", swagoDate,
                        "yy_MM_dd"
                    )
                )
                prefManager.save(key, true)
            }

            if (mBinding.playBtn.text.toString().equals(getString(R.string.join_swago_btn), ignoreCase = true)) {
                analyticsService.logEvent("swago_join_game")
            }
            // Setting pendingRefresh before loading makes the Success handler do one more load
            // before the response is bound.
            pendingRefresh = true
            prefManager.save("PREF_LAST_SWAGO_TIMESTAMP", 0L)
            loadSwagoData()
        }
    }

    override fun onScrollRelease(recyclerView: RecyclerView) {
        // The material BottomSheetBehavior finds its nested scrolling child itself (the app's
        // ViewPagerBottomSheetBehavior, which took the page's list by hand, is not in the build).
    }

    override fun onScroll(recyclerView: RecyclerView) {
    }

    /**
     * Passes the chosen pattern's flag bits to RememberActivity in a bundle under the flag key.
     */
    override fun onSubmitClick(patterns: SwagoInfo.SwagoPattern) {
        analyticsService.logEvent("pattern_select")
        val bundle = Bundle()
        bundle.putInt("flag", patterns.flags)
        RememberActivity.start(this@SwagoActivity, bundle)
    }

    override fun onActivityClicked(link: SwagoInfo.SwagoActivity?) {
        if (link != null) {
            // The apm-111 activities carry no action type: every square navigates.
            swagoNavigationController.handleSupportedLink(link, this)
        }
    }

    /**
     * Shows a popup next to the tapped view listing the days on which the square can be completed.
     */
    override fun onInfoClicked(anchorView: View?, cta: SwagoInfo.SwagoActivity?) {
        val popUpsBinding: InfoPopUpBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(this),
            R.layout.info_pop_up, null, false
        ) as InfoPopUpBinding
        // The popup is focusable, so a tap outside dismisses it and runs the listener that hides
        // the dim layer.
        popupWindow = PopupWindow(popUpsBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow!!.setOnDismissListener { //hide layer
            mBinding.bottomSheet.root.bringToFront()
            mBinding.infoBg.visibility = View.GONE
        }

        // cta and its activityPlacementsArray must be non-null; the placements are joined with
        // commas into the reminder text.
        val message = String.format(
            "Reminder: This square can only\nbe completed on the %s",
            TextUtils.join(",", cta?.activityPlacementsArray!!)
        )
        popUpsBinding.messageText.text = message
        popupWindow!!.showAsDropDown(anchorView, 53, -80)
        //show layer
        mBinding.infoBg.bringToFront()
        mBinding.infoBg.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int = R.layout.activity_swago

    /**
     * Without a network connection no request is made and only the no-network dialog appears, so
     * the loading state does not change.
     */
    private fun loadSwagoData() {
        if (GlobalUtility.isNetworkAvailable(this)) {
            viewModel.getSwagoData(pendingRefresh)
        } else {
            showDialog("", getString(R.string.dialog_title_message), getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null)
        }
    }

    /**
     * True shows the how-to-play sheet collapsed and hides the pattern sheet; false does the
     * reverse. The sheet brought to front is the one being shown. Any exception is ignored, for
     * example when the behaviors are still null because no bind has run.
     */
    private fun setSheetsExpanded(isExpanded: Boolean) {
        try {
            viewPagerSheet!!.setState(if (isExpanded) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheet!!.setState(if (!isExpanded) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_COLLAPSED)
            mBinding.bottomSheet.root.visibility =
                if (isExpanded || !swagoActive) View.GONE else View.VISIBLE
            mBinding.howToPlay.root.visibility =
                if (isExpanded) View.VISIBLE else View.GONE
            val frameLayout = if (isExpanded) mBinding.howToPlay.root else mBinding.bottomSheet.root
            frameLayout.bringToFront()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Ticks once per second until the end time; on finish it swaps the label to the completed text
     * and hides the caption.
     */
    private inner class SwagoCountdownTimer(
        millisUntilFinished: Long,
    ) : CountDownTimer(millisUntilFinished, 1000) {
        override fun onFinish() {
            mBinding.timeLeftTimerTv.text = getString(R.string.lbl_completed)
            mBinding.timeLeftToCompleteTv.visibility = View.GONE
        }

        override fun onTick(millisUntilFinished: Long) {
            // Splits the remaining time into parts: 90061000 ms gives 1 day, 1 hour, 1 minute and
            // 1 second, shown as 1 day 01:01:01. Hours are taken modulo 24 because whole days are
            // shown separately.
            val seconds = (millisUntilFinished / 1000).toInt() % 60
            val minutes = (millisUntilFinished / (1000 * 60) % 60).toInt()
            val hours = (millisUntilFinished / (1000 * 60 * 60) % 24).toInt()
            val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished).toInt()
            if (days > 0) {
                mBinding.timeLeftTimerTv.text =
                    String.format(Locale.ENGLISH, if (days == 1) "%d day %02d:%02d:%02d" else "%d days %02d:%02d:%02d", days, hours, minutes, seconds)
            } else {
                mBinding.timeLeftTimerTv.text = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
            }
            mBinding.timeLeftToCompleteTv.visibility = View.VISIBLE
            mBinding.timeLeftToCompleteTv.setText(R.string.time_left_to_complete)
        }

    }

    /**
     * actualPosition is the pager page for a square index in groups of 5, and an index that is a
     * multiple of 5 moves one page back. Index 7 gives page 1 (7 / 5) and index 10 gives page 1
     * (10 / 5 - 1).
     */
    private fun scrollToPage(swagoActivity: SwagoActivity, position: Int, actualPosition: Int) {
        if (position % 5 == 0) {
            swagoActivity.mBinding.bottomSheet.viewPagerBottomsheet.currentItem = actualPosition - 1
        } else {
            swagoActivity.mBinding.bottomSheet.viewPagerBottomsheet.currentItem = actualPosition
        }
    }

    /**
     * The countdown is measured against the time-server reading in the given time-zone ID. If that
     * request fails, an empty time string is passed instead, so a countdown is started either way.
     */
    private fun syncTime(swagoInfo: SwagoInfo) {
        SNTPClient.getDate(
            this, TimeZone.getTimeZone("America/Los_Angeles"),
            object : SNTPClient.Listener {
                override fun onTimeReceived(event: String?) {
                    val millis = AppUtility.getTimeDifference(event, swagoInfo.swagoEndDate)
                    startCountdown(millis)
                }

                override fun onError(ex: Exception?) {
                    val millis = AppUtility.getTimeDifference("", swagoInfo.swagoEndDate)
                    startCountdown(millis)
                }
            })
    }

    /**
     * Cancelling first keeps a single timer ticking when binds repeat; a failure creating or
     * starting it is only printed.
     */
    private fun startCountdown(millis: Long) {
        try {
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            countDownTimer = SwagoCountdownTimer(millis)
            countDownTimer!!.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Data is reloaded on every resume, so the screen refreshes after returning from
        // RememberActivity or a linked activity.
        loadSwagoData()
        analyticsService.logScreenView("Swago", SwagoActivity::class.simpleName)
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause also runs the popup's dismiss listener, which hides the dim layer.
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Expands the pattern sheet first, then waits 500 ms before scrolling the pager so the scroll
     * happens after the sheet's state change.
     */
    private fun scrollToPosition(index: Int) {
        viewPagerSheet!!.setState(BottomSheetBehavior.STATE_EXPANDED)
        val actualPosition = index / 5
        Handler().postDelayed({ scrollToPage(this, index, actualPosition) }, 500)
    }

    /**
     * Resets the stored timestamp preference to 0, then expands the pattern sheet and scrolls to
     * the page holding the clicked square.
     */
    override fun onItemClick(position: Int) {
        prefManager.save("PREF_LAST_SWAGO_TIMESTAMP", 0L)
        scrollToPosition(position)
    }

}
