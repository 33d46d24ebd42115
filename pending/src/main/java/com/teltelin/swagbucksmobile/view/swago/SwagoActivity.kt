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
import com.teltelin.swagbucksmobile.view.ui.ExtendedBottomSheetBehavior
import com.teltelin.swagbucksmobile.view.ui.ViewPagerBottomSheetBehavior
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
import unnamed.ActivityPagerAdapter
import unnamed.ActivitySwagoBinding
import unnamed.AnalyticsService
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BindingInflater
import androidx.databinding.ViewDataBinding
import unnamed.CouponClickCallback
import unnamed.DialogType
import timber.log.Timber
import unnamed.PatternPagerAdapter
import unnamed.SupportedActivityAdapter
import unnamed.SupportedActivityPage
import unnamed.SwagoInfo
import unnamed.SwagoNavigationController
import unnamed.SwagoPopupBinding
import unnamed.applyEdgeToEdge
import unnamed.applySystemBarsPadding
import unnamed.fadeInFromZero

@AndroidEntryPoint
class SwagoActivity : Hilt_SwagoActivity(), CouponClickCallback, View.OnClickListener, PatternPagerAdapter.Listener, SupportedActivityPage.Listener, ActivityPagerAdapter.Listener {

    @Inject
    lateinit var swagoNavigationController: SwagoNavigationController

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var prefManager: AppPreferenceManager

    private var countDownTimer: CountDownTimer? = null
    var bottomSheet: ExtendedBottomSheetBehavior<*>? = null
    private var popupWindow: PopupWindow? = null
    private var viewPagerSheet: ViewPagerBottomSheetBehavior<*>? = null
    var pendingRefresh: Boolean = false
    var selectedIndex = 0
    var swagoDate: String? = null
    var swagoActive = false
    lateinit var mBinding: ActivitySwagoBinding

    private val viewModel: SwagoViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, so it is in place before the layout is
        // set.
        applyEdgeToEdge()
        super.onCreate(bundle)
    }

    override fun initUI(bindings: ViewDataBinding) {
        mBinding = bindings as ActivitySwagoBinding
        mBinding.swagoParentLl.applySystemBarsPadding(top = true, bottom = true)

        setClickListeners()

        lifecycleScope.launch {
            viewModel.uiState.collect(SwagoUiStateCollector())
        }
    }

    private fun setClickListeners() {
        mBinding.leftChevron.setOnClickListener(this)
        mBinding.llPlayBtn.setOnClickListener(this)
        mBinding.hover.setOnClickListener(this)
        mBinding.readMoreTv.setOnClickListener(this)
    }

    private inner class SwagoUiStateCollector : FlowCollector<SwagoUIState> {
        override suspend fun emit(uiState: SwagoUIState) {
            handleUiState(uiState)
        }

        private fun handleUiState(uiState: SwagoUIState) {
            when (uiState.swagoInfoStatus) {
                LoadState.Loading -> {
                    // Show loading indicator
                    mBinding.progressBar.visibility = View.VISIBLE
                }
                LoadState.Success -> {
                    mBinding.progressBar.visibility = View.GONE
                    uiState.swagoInfoResponse?.let {
                        if (uiState.isInfoSuccess) {
                            // A refresh requested by the play button is consumed here by reloading
                            // once more, so this successful response is dropped and only the
                            // following one is bound.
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
                    // Any load error closes the screen after the toast.
                    Toast.makeText(this@SwagoActivity, getString(R.string.swago_not_available), Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }
    }

    private fun bindSwagoInfo(swagoInfo: SwagoInfo) {
        // A disabled game closes the screen before any state is stored or views are changed.
        if (!swagoInfo.isEnabled) {
            Toast.makeText(this, getString(R.string.swago_not_available), Toast.LENGTH_LONG).show()
            finish()
            return
        }

        swagoDate = swagoInfo.startDate

        // The checks run in order and only the first match applies. Playable and ended both need
        // the start time to be past, so playable wins when the user is registered or joined. If
        // none match, only the shared setup below runs.
        when {
            isPlayable(swagoInfo) -> {
                swagoActive = true
                mBinding.rvActivity.root.visibility = View.VISIBLE
                mBinding.layoutContainer.root.visibility = View.VISIBLE
                mBinding.layoutBanner.visibility = View.GONE

                setupActivityList(swagoInfo)
                setupPatterns(swagoInfo)
                mBinding.layoutContainer.viewpagerPattern.currentItem = selectedIndex
            }
            isPreRegisterOpen(swagoInfo) -> {
                mBinding.layoutBanner.visibility = View.VISIBLE
                mBinding.header.setText(R.string.banner_content)
                mBinding.swagoAmountTitle.text = getString(R.string.banner_bonus, viewModel.getMaxValue(swagoInfo).toFormattedCurrency())
                mBinding.swagoAmountTitle.fadeInFromZero()

                mBinding.swagoDesc.text = String.format(
                    getString(R.string.pre_register_swago_desc),
                    AppUtility.convertDateToFormat("yyyy-MM-dd'T'HH:mm", swagoInfo.startDate, "MM/dd/yyyy")
                )
                mBinding.tvPreRegister.visibility = View.VISIBLE
                mBinding.buttonPlay.visibility = View.GONE
            }
            isSwagoEnded(swagoInfo) -> {
                mBinding.layoutBanner.visibility = View.VISIBLE
                mBinding.swagoAmountTitle.text = getString(R.string.banner_bonus, viewModel.getMaxValue(swagoInfo).toFormattedCurrency())
                mBinding.swagoAmountTitle.fadeInFromZero()

                mBinding.header.setText(R.string.join_swago_title)
                mBinding.swagoDesc.text = String.format(getString(R.string.join_swago_desc), viewModel.getMaxValue(swagoInfo).toFormattedCurrency())
                mBinding.swagoDesc.fadeInFromZero()
                mBinding.buttonPlay.setText(
                    if (swagoInfo.isRegistered || swagoInfo.isJoined)
                        R.string.play_now
                    else
                        R.string.join_swago_btn
                )
                mBinding.buttonPlay.visibility = View.VISIBLE
                mBinding.tvPreRegister.visibility = View.GONE
            }
        }

        setupBottomSheets(swagoInfo)
        syncTime(swagoInfo)
        bindSwagoHeader(swagoInfo)

        // The registered layout replaces the hover once the user is registered for a game not yet
        // started, or has ever tapped pre-register, since that flag is never cleared here.
        if ((swagoInfo.isRegistered && !swagoInfo.isStarted) || prefManager.getBoolean("SWAGO_PRE_REGISTER_CLICKED")) {
            prefManager.save("PREF_LAST_SWAGO_TIMESTAMP", 0L)
            mBinding.registeredLayout.visibility = View.VISIBLE
            mBinding.hover.visibility = View.GONE
        }
    }

    private fun isSwagoEnded(swagoInfo: SwagoInfo): Boolean {
        // Despite the name, this value comes from startDate, parsed with the same pattern as the
        // other checks.
        val swagoEndTimeMillis = AppUtility.convertDateToMillis("yyyy-MM-dd'T'HH:mm", swagoInfo.startDate)
        return swagoInfo.isEnabled && swagoInfo.isStarted && swagoInfo.isEligible && swagoEndTimeMillis < AppUtility.getCurrentTimeLocal().time
    }

    private fun isPreRegisterOpen(swagoInfo: SwagoInfo): Boolean {
        val swagoEndTimeMillis = AppUtility.convertDateToMillis("yyyy-MM-dd'T'HH:mm", swagoInfo.startDate)
        return swagoInfo.isEnabled && !swagoInfo.isStarted && swagoInfo.isEligible && !swagoInfo.isRegistered && swagoEndTimeMillis > AppUtility.getCurrentTimeLocal().time
    }

    private fun isPlayable(swagoInfo: SwagoInfo): Boolean {
        val swagoEndTimeMillis = AppUtility.convertDateToMillis("yyyy-MM-dd'T'HH:mm", swagoInfo.startDate)
        return swagoInfo.isEnabled && swagoInfo.isStarted && swagoInfo.isEligible && (swagoInfo.isRegistered || swagoInfo.isJoined) && swagoEndTimeMillis < AppUtility.getCurrentTimeLocal().time
    }

    private fun bindSwagoHeader(swagoInfo: SwagoInfo) {
        val swagoHeaderData = swagoInfo.config!!
        // config must be non-null, and color must be a string that Color.parseColor accepts, or
        // binding throws.
        val color = Color.parseColor(swagoHeaderData.color)

        mBinding.swagoParentLl.setBackgroundColor(color)
        mBinding.bottomPadding.setBackgroundColor(color)
        mBinding.textBannerTitle.setTextColor(color)
        mBinding.imageInfo.setColorFilter(color)
        mBinding.rvActivity.cardActivity.setCardBackgroundColor(color)

        mBinding.swagoBannerDesc.text = Html.fromHtml(swagoHeaderData.description)
        mBinding.swagoBannerDesc.movementMethod = LinkMovementMethod.getInstance()

        // Line count is only known after layout. The listener removes itself after the first pass,
        // so Read more is shown at most once for text longer than 2 lines.
        mBinding.swagoBannerDesc.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val vto = mBinding.swagoBannerDesc.viewTreeObserver
                if (mBinding.swagoBannerDesc.lineCount > 2) {
                    mBinding.readMoreTv.visibility = View.VISIBLE
                }
                vto.removeGlobalOnLayoutListener(this)
            }
        })

        if (!TextUtils.isEmpty(swagoHeaderData.imageUrl)) {
            // Protocol-relative URLs such as //host/img get https: prepended. An empty or null URL
            // loads nothing.
            if (swagoHeaderData.imageUrl!!.startsWith("https")) {
                mBinding.swaggoTitleImage.load(swagoHeaderData.imageUrl)
                mBinding.swagoMainImage.load(swagoHeaderData.imageUrl)
            } else {
                mBinding.swaggoTitleImage.load("https:" + swagoHeaderData.imageUrl)
                mBinding.swagoMainImage.load("https:" + swagoHeaderData.imageUrl)
            }
        }
    }

    private fun setupActivityList(swagoInfo: SwagoInfo) {
        val activityAdapter = SupportedActivityAdapter(viewModel.getSupportedActivityList(swagoInfo), this, this, prefManager)
        mBinding.rvActivity.recyclerView.adapter = activityAdapter

        // A missing, zero or negative column count falls back to 5 columns, so the grid never gets
        // a zero span count.
        val cols = swagoInfo.config?.columnCount.let {
            if ((it ?: 0) <= 0) 5 else it
        }

        mBinding.rvActivity.recyclerView.layoutManager = GridLayoutManager(this, cols!!, RecyclerView.VERTICAL, false)

        mBinding.layoutContainer.viewpagerActivity.clipToPadding = false
        mBinding.layoutContainer.viewpagerActivity.setPadding(60, 0, 60, 0)
        mBinding.layoutContainer.viewpagerActivity.pageMargin = 16
        mBinding.layoutContainer.viewpagerActivity.adapter =
            ActivityPagerAdapter(this, swagoInfo.supportedActivities as ArrayList<SwagoInfo.SupportedLink>, this, this)
    }

    private fun setupPatterns(swagoInfo: SwagoInfo) {
        val patternList = swagoInfo.patterns
        // Sorts descending by sortOrder. bindPatternStates then sorts again by isPrioritized, and
        // that sort is stable, so prioritized patterns come first while keeping this order within
        // each group.
        Collections.sort(patternList) { a: SwagoInfo.Pattern, b: SwagoInfo.Pattern -> Integer.compare(b.sortOrder, a.sortOrder) }
        // find selected one
        bindPatternStates(swagoInfo)
        val patternAdapter = PatternPagerAdapter(this, patternList!!, this)
        // The adapter and padding are posted to the next loop pass, so the currentItem set in
        // bindSwagoInfo happens before the adapter exists.
        Handler().post {
            mBinding.layoutContainer.viewpagerPattern.adapter = patternAdapter
            mBinding.layoutContainer.viewpagerPattern.clipToPadding = false
            mBinding.layoutContainer.viewpagerPattern.setPadding(60, 0, 60, 0)
            mBinding.layoutContainer.viewpagerPattern.pageMargin = 16
        }
    }

    private fun bindPatternStates(swagoInfo: SwagoInfo) {
        if (swagoInfo.patterns == null) return
        val flagCurrent = swagoInfo.currentPatternFlags
        val patternTaken = swagoInfo.takenPatternFlags
        for (i in 0 until swagoInfo.patterns!!.size) {
            // Names are lowercased so the image lookup ignores case. Unknown names get the generic
            // pattern icon.
            if (viewModel.getImagesMap().containsKey(swagoInfo.patterns!![i].name!!.lowercase(Locale.getDefault())))
                swagoInfo.patterns!![i].imageRes = viewModel.getImagesMap()[swagoInfo.patterns!![i].name!!.lowercase(Locale.getDefault())]!!
            else
                swagoInfo.patterns!![i].imageRes = R.drawable.ic_pattern

            // A pattern is current when all of its flag bits are set in the current flags. For
            // example, with flag 0b0100 and current 0b0110, it matches. If several match, the last
            // index wins.
            val currentPatternFlag = flagCurrent and swagoInfo.patterns!![i].flag == swagoInfo.patterns!![i].flag
            if (currentPatternFlag) {
                // The index is taken before the prioritized re-sort below, so it refers to the
                // order from setupPatterns.
                selectedIndex = i
            }
            swagoInfo.patterns!![i].isSelected = currentPatternFlag
            swagoInfo.patterns!![i].isTaken = swagoInfo.patterns!![i].flag and patternTaken == swagoInfo.patterns!![i].flag
        }
        Collections.sort(swagoInfo.patterns) { a: SwagoInfo.Pattern, b: SwagoInfo.Pattern ->
            java.lang.Boolean.compare(b.isPrioritized, a.isPrioritized)
        }
    }

    private fun setupBottomSheets(swagoInfo: SwagoInfo) {
        viewPagerSheet = ViewPagerBottomSheetBehavior.from(mBinding.layoutContainer.bottomSheet)
        bottomSheet = ExtendedBottomSheetBehavior.from(mBinding.layoutInfo.bottomSheet)
        bottomSheet!!.setFitToContents(true)

        viewPagerSheet!!.setFitToContents(true)

        setSheetsExpanded(false)

        bottomSheet!!.addBottomSheetCallback(object : ExtendedBottomSheetBehavior.BottomSheetStateCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> mBinding.appBar.visibility = View.VISIBLE
                    else -> mBinding.appBar.visibility = View.GONE
                }
                // When the info sheet is hidden after the game has ended, the pager sheet is
                // collapsed again.
                if (newState == BottomSheetBehavior.STATE_HIDDEN && isSwagoEnded(swagoInfo)) {
                    setSheetsExpanded(false)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        viewPagerSheet!!.setBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                        // Collapsing or hiding the pager sheet while its container is visible
                        // resets both sheets to the collapsed layout.
                        if (mBinding.layoutContainer.root.visibility == View.VISIBLE) {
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

        if (mBinding.layoutContainer.root.visibility == View.VISIBLE) {
            // Bottom padding equals the pager peek height, so content is not covered by the
            // collapsed sheet.
            mBinding.bottomPadding.setPadding(0, 0, 0, viewPagerSheet!!.getPeekHeight())
            val displayMetrics = resources.displayMetrics
            val height = displayMetrics.heightPixels
            // The info sheet is capped at 66% of screen height. For example, a 2400 px tall screen
            // gives 1584 px.
            val maxHeight = (height * 0.66).toInt()
            bottomSheet!!.setMaxHeight(maxHeight)
            bottomSheet!!.setHideable(true)
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.left_chevron) {
            finish()
        } else if (view.id == R.id.llPlayBtn) {
            mBinding.appBar.visibility = View.VISIBLE
            setSheetsExpanded(true)
        } else if (view.id == R.id.hover) {
            if (bottomSheet != null)
                bottomSheet!!.setState(BottomSheetBehavior.STATE_HIDDEN)

        } else if (view.id == R.id.read_more_tv) {

            mBinding.readMoreTv.isSelected = !mBinding.readMoreTv.isSelected
            mBinding.readMoreTv.text = getText(if (mBinding.readMoreTv.isSelected) R.string.show_less else R.string.read_more)
            mBinding.swagoBannerDesc.maxLines = if (mBinding.readMoreTv.isSelected) Int.MAX_VALUE else 2
        } else {
            if (mBinding.tvPreRegister.visibility == View.VISIBLE && !TextUtils.isEmpty(
                    swagoDate
                )
            ) {
                // The key is built but not stored; only the shared clicked flag below is saved.
                val key = String.format(
                    "swago_%s", AppUtility.convertDateToFormat(
                        "yyyy-MM-dd'T'HH:mm", swagoDate,
                        "yy_MM_dd"
                    )
                )
                prefManager.save("SWAGO_PRE_REGISTER_CLICKED", true)
            }

            if (mBinding.buttonPlay.text.toString().equals(getString(R.string.join_swago_btn), ignoreCase = true)) {
                analyticsService.logEvent("swago_join_game")
            }
            // Set before loading so the view model is asked for a refresh and the next success
            // triggers one more reload instead of binding.
            pendingRefresh = true
            prefManager.save("PREF_LAST_SWAGO_TIMESTAMP", 0L)
            loadSwagoData()
        }
    }

    override fun onRecyclerDetached(view: RecyclerView?) {
        // Clears the pager sheet's scrolling child when a list detaches, so the behavior holds no
        // detached RecyclerView.
        viewPagerSheet!!.setScrollingChild(null)
    }

    override fun onRecyclerAttached(recyclerView: RecyclerView) {
        viewPagerSheet!!.setScrollingChild(recyclerView)
        val root = mBinding.layoutContainer.root
        bindScrollingChild(root, recyclerView)
    }

    fun bindScrollingChild(view: View, recyclerView: RecyclerView) {
        val p: ViewGroup.LayoutParams = view.layoutParams
        if (p is CoordinatorLayout.LayoutParams) {
            val behavior = p.behavior
            // Only a ViewPagerBottomSheetBehavior on the container's CoordinatorLayout params is
            // updated. Other parents are ignored.
            if (behavior is ViewPagerBottomSheetBehavior<*>) {
                behavior.updateScrollingChild(recyclerView)
            }
        }
    }

    override fun onPatternClicked(patterns: SwagoInfo.Pattern) {
        analyticsService.logEvent("pattern_select")
        val bundle = Bundle()
        bundle.putInt("flag", patterns.flag)
        RememberActivity.start(this@SwagoActivity, bundle)
    }

    override fun onActivityClicked(link: SwagoInfo.SupportedLink?) {
        if (link != null) {
            // Only action types 0 and 4 or higher navigate. Types 1 to 3 and negative values are
            // ignored.
            if (link.actionType >= 0 && (link.actionType >= 4 || link.actionType == 0)) {
                swagoNavigationController.navigate(link, this)
            }
        }
    }

    /**
     * Shows a popup next to the tapped view listing the days on which the square can be completed.
     */
    override fun onInfoClicked(anchorView: View?, cta: SwagoInfo.SupportedLink?) {
        val popUpsBinding: SwagoPopupBinding = BindingInflater.inflate<ViewDataBinding>(
            LayoutInflater.from(this),
            R.layout.info_pop_up, null, false
        ) as SwagoPopupBinding
        popupWindow = PopupWindow(popUpsBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Dismissing the popup undoes the dim layer and restores the container to the front.
        popupWindow!!.setOnDismissListener { //hide layer
            mBinding.layoutContainer.root.bringToFront()
            mBinding.imageItemLayer.visibility = View.GONE
        }

        val message = String.format(
            "Reminder: This square can only\nbe completed on the %s",
            TextUtils.join(",", cta?.availableDays!!)
        )
        popUpsBinding.welcomeTour.text = message
        popupWindow!!.showAsDropDown(anchorView, 53, -80)
        //show layer
        mBinding.imageItemLayer.bringToFront()
        mBinding.imageItemLayer.visibility = View.VISIBLE
    }

    override val layoutId: Int
        get() = R.layout.activity_swago

    private fun loadSwagoData() {
        if (GlobalUtility.isNetworkAvailable(this)) {
            viewModel.getSwagoData(pendingRefresh)
        } else {
            showMessageDialog("", getString(R.string.dialog_title_message), getString(R.string.s_dialog_no_network), DialogType.DIALOG_OK, null)
        }
    }

    private fun setSheetsExpanded(isExpanded: Boolean) {
        try {
            // Both sheets are always driven to opposite states: expanding shows the info sheet
            // collapsed and hides the pager sheet, collapsing does the reverse. Any failure while
            // switching, such as a behavior not yet set up, is swallowed so a tap never crashes
            // the screen.
            viewPagerSheet!!.setState(if (isExpanded) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheet!!.setState(if (!isExpanded) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_COLLAPSED)
            // The pattern container is shown only when collapsing and the game is active, so the
            // banner states never reveal the pattern pager.
            mBinding.layoutContainer.root.visibility =
                if (isExpanded || !swagoActive) View.GONE else View.VISIBLE
            mBinding.layoutInfo.root.visibility =
                if (isExpanded) View.VISIBLE else View.GONE
            val frameLayout = if (isExpanded) mBinding.layoutInfo.root else mBinding.layoutContainer.root
            frameLayout.bringToFront()
        } catch (ignored: Exception) {
        }
    }

    private inner class SwagoCountdownTimer(
        millisUntilFinished: Long,
    ) : CountDownTimer(millisUntilFinished, 1000) {
        override fun onFinish() {
            mBinding.tvTimeleft.text = getString(R.string.lbl_completed)
            mBinding.tvTimeleftValue.visibility = View.GONE
        }

        override fun onTick(millisUntilFinished: Long) {
            // Splits the remaining time into its parts. For example, 90,061,000 ms is 1 day,
            // 01:01:01. Hours wrap at 24 because days are shown separately.
            val seconds = (millisUntilFinished / 1000).toInt() % 60
            val minutes = (millisUntilFinished / (1000 * 60) % 60).toInt()
            val hours = (millisUntilFinished / (1000 * 60 * 60) % 24).toInt()
            val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished).toInt()
            if (days > 0) {
                mBinding.tvTimeleft.text =
                    String.format(Locale.ENGLISH, if (days == 1) "%d day %02d:%02d:%02d" else "%d days %02d:%02d:%02d", days, hours, minutes, seconds)
            } else {
                mBinding.tvTimeleft.text = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
            }
            mBinding.tvTimeleftValue.visibility = View.VISIBLE
            mBinding.tvTimeleftValue.setText(R.string.time_left_to_complete)
        }

    }

    private fun scrollToPage(swagoActivity: SwagoActivity, position: Int, actualPosition: Int) {
        // Multiples of 5 step back one page. For example, index 10 goes to page 1, not page 2.
        if (position % 5 == 0) {
            swagoActivity.mBinding.layoutContainer.viewpagerActivity.currentItem = actualPosition - 1
        } else {
            swagoActivity.mBinding.layoutContainer.viewpagerActivity.currentItem = actualPosition
        }
    }

    private fun syncTime(swagoInfo: SwagoInfo) {
        SNTPClient.getDate(
            this, TimeZone.getTimeZone("America/Los_Angeles"),
            object : SNTPClient.Listener {
                override fun onTimeReceived(event: String?) {
                    // The server time from SNTP is used for the remaining time, so the countdown
                    // does not depend on the device clock.
                    val millis = AppUtility.getTimeDifference(event, swagoInfo.endDate)
                    startCountdown(millis)
                }

                override fun onError(ex: Exception?) {
                    // When SNTP fails, an empty time string is passed instead.
                    val millis = AppUtility.getTimeDifference("", swagoInfo.endDate)
                    startCountdown(millis)
                }
            })
    }

    private fun startCountdown(millis: Long) {
        try {
            // Any earlier timer is cancelled first so repeated binds never leave two timers
            // writing the same label.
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
        // Data is reloaded on every resume, so the screen always rebinds after returning from
        // other screens.
        loadSwagoData()
        analyticsService.logScreen("Swago", SwagoActivity::class.simpleName)
    }

    override fun onPause() {
        super.onPause()
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun scrollToPosition(index: Int) {
        viewPagerSheet!!.setState(BottomSheetBehavior.STATE_EXPANDED)
        // Each page holds 5 items, so the page is index / 5. For example, index 12 is page 2.
        val actualPosition = index / 5
        // Waits 500 ms so the sheet expansion above can start before the pager moves.
        Handler().postDelayed({ scrollToPage(this, index, actualPosition) }, 500)
    }

    override fun onActivityItemSelected(position: Int) {
        // Resets the stored last-load timestamp to 0 before scrolling. The play button and the
        // registered state do the same.
        prefManager.save("PREF_LAST_SWAGO_TIMESTAMP", 0L)
        scrollToPosition(position)
    }

}
