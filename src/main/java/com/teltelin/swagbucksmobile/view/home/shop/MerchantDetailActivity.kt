/*
 * Shows the detail screen for one merchant. It reads the merchant id and type from the launch
 * intent, asks ShopViewModel for the merchant details, and binds the returned MerchantDetail into
 * the collapsing header, payout text, coupon and deal fragments, and an optional swag code card.
 * Three bottom sheets (merchant info, activate bonus, swag-up terms) share one hover view and use
 * setContentEnabled to block the content underneath while a sheet is open. Swag-up bonus state
 * comes from DailyPollViewModel when GLOBAL_SWAGUPS is off, and from a Compose view fed by
 * shopViewModel.merchantDetailSwagUpState when it is on. Shop-now taps open either a web view or
 * the purchase-path SDK flow.
 */
package com.teltelin.swagbucksmobile.view.home.shop

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.method.ScrollingMovementMethod
import android.text.style.TextAppearanceSpan
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.gson.Gson
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.core.shared.Resource as CoreResource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.SwagCodeBean
import com.teltelin.swagbucksmobile.model.repository.model.response.GetButtonMerchantInfoRequest
import com.teltelin.swagbucksmobile.model.repository.model.response.GetButtonMerchantInfoResponse
import com.teltelin.modules.networking.data.model.response.MerchantDetailResponse
import com.teltelin.modules.networking.data.model.response.MerchantDetail
import com.teltelin.swagbucksmobile.model.repository.model.response.SwagCodeResponse
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.CustomTypefaceSpan
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.SNTPClient
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.activity.ShopNowWebViewActivity
import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData
import com.teltelin.swagbucksmobile.view.home.shop.coupons.FragmentCoupons
import com.teltelin.swagbucksmobile.view.home.shop.deals.FragmentDeals
import com.teltelin.swagbucksmobile.view.home.shop.newshop.TopDealsModule
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.view.ui.ExtendedBottomSheetBehavior
import com.teltelin.swagbucksmobile.viewmodel.DailyPollViewModel
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel
import com.teltelin.swagbucksmobile.viewmodel.SwagcodeViewModel
import com.rallelio.sdk.purchasepath.PurchasePath
import com.rallelio.sdk.purchasepath.PurchasePathRequest
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FragmentMerchantDetailsBinding as ActivityMerchantDetailsBinding
import unnamed.ThemeColorProvider as AppTheme
import androidx.databinding.ViewDataBinding
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel
import com.teltelin.swagbucksmobile.model.repository.SwagcodeRepository
import unnamed.SwagUpActivation
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import unnamed.AppsFlyerAnalyticsService
import com.teltelin.swagbucksmobile.view.home.shop.SwagUpActivationContent
import unnamed.TextViewUtils

/**
 * Hilt-injected activity that is also the click listener for its controls. onClick dispatches by
 * view id to shopping, swag code redeem, the info sheet, the bonus sheet, the hover overlay and
 * the favorite toggle.
 */
@AndroidEntryPoint
class MerchantDetailActivity : Hilt_MerchantDetailActivity(), View.OnClickListener {
    /**
     * Set in setBinding and cleared last in onDestroy. Most methods dereference it with !!, so
     * they assume the activity is not yet destroyed. The few places that use ?. skip their work
     * when it is null.
     */
    private var binding: ActivityMerchantDetailsBinding? = null
    /**
     * Begun once in setBinding. bindCouponsAndDeals adds the coupon and deal fragment replacements
     * to this same transaction and commits it.
     */
    var fragmentTransaction: FragmentTransaction? = null

    @Inject
    lateinit var topDealsModule: TopDealsModule
    private var merchantType: String? = null
    /**
     * English 12-hour time with an AM/PM marker, used for swag code expiry. For example, 14:05 is
     * rendered as "02.05 PM".
     */
    var dateFormat = SimpleDateFormat("hh.mm aa", Locale.ENGLISH)
    internal val shopViewModel: ShopViewModel by viewModels()
    private val dailyPollViewModel: DailyPollViewModel by viewModels()
    val swagcodeViewModel: SwagcodeViewModel by viewModels()
    private val logoutViewModel: LogoutViewModel by viewModels()

    @Inject
    lateinit var swagcodeRepository: SwagcodeRepository

    @Inject
    lateinit var appsFlyerAnalyticsService: AppsFlyerAnalyticsService
    /**
     * When false, back opens HomeActivity on the shop tab instead of closing sheets or this
     * screen. It changes only when the launch intent carries an "is_back" extra.
     */
    var isBack: Boolean = false
    /**
     * Elapsed-realtime stamp of the last accepted favorite tap, used for the 500 ms debounce in
     * onClick.
     */
    private var lastClickTime: Long = 0
    /**
     * Counts down to Pacific midnight and shows the time left in bonusExpiryText. Because it is
     * lateinit, startCountdown and onDestroy check isInitialized before cancelling it.
     */
    lateinit var timer1: CountDownTimer
    /**
     * Id of the matched shop-bonus swag-up, set in fetchSwagUps. activateBonus converts it with
     * toInt, so it must hold a numeric id before the activate button is pressed.
     */
    private var swagupId: String = ""
    /**
     * Terms text of the matched swag-up. After a successful activation, a non-blank value opens
     * the terms sheet; otherwise the swag-ups are fetched again.
     */
    private var swagupTerms: String? = ""
    /**
     * Read from the intent. When true, the final back press returns the heart state and merchant
     * id as an OK result instead of calling super.
     */
    var isFromViewAllStores: Boolean = false
    /**
     * Page code chosen in readIntentExtras from merchantType and sent with the button merchant
     * info request.
     */
    private var page: String? = null
    /**
     * Merchant info sheet. It is created in setupMainBottomSheet, and its state is read by
     * onBackPressed and set by the hover and info-link clicks.
     */
    lateinit var bottomSheetBehavior: ExtendedBottomSheetBehavior<View>
    /**
     * Activate-bonus sheet. It is opened by showShopBonusIcon and hidden after a successful
     * activation, by the hover or by back.
     */
    lateinit var activateBonusBottomSheetBehavior: ExtendedBottomSheetBehavior<View>
    /**
     * Swag-up terms sheet. It is opened after activation when terms exist, and hiding it refetches
     * swag-ups through its callback.
     */
    lateinit var termsBottonSheetBehavior: ExtendedBottomSheetBehavior<View>
    /**
     * Parcelable merchant from the launch intent. toggleFavorite flips its isFav and sends it to
     * the view model, and updateFavoriteStorage reads its id.
     */
    var merchantData: MerchantData? = null
    /**
     * Country code from preferences. initValues maps it to currencyCode and currencySign, which
     * fill the bonus texts and choose the bonus icon.
     */
    var countryCode: String? = null
    var currencyCode: String? = null
    var currencySign: String? = null
    private val className = MerchantDetailActivity::class.java.name

    /**
     * The base class inflates this layout and passes the resulting binding to setBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_merchant_details
    }

    /**
     * Entry point after inflation, where order matters. initValues sets currencySign before
     * fetchSwagUps formats bonus texts with it. All three sheet behaviors must exist before any
     * click, back press or swag-up result touches them. readIntentExtras fills merchantId before
     * loadShopData sends the detail request.
     */
    override fun setBinding(binding: ViewDataBinding) {
        this.binding = binding as ActivityMerchantDetailsBinding
        fragmentTransaction = supportFragmentManager.beginTransaction()
        initValues()
        setupMainBottomSheet()
        setupActivateBonusSheet()
        setupTermsSheet()
        readIntentExtras()
        loadShopData()
        fetchSwagUps()
        setupShopObservers()

        // Compose swag-up activation content
        this.binding!!.swagUpComposeView.setContent {

            // The composable draws nothing while the swag-up state is null. collectAsState makes
            // it recompose whenever the flow emits a new state.
            val state = shopViewModel.merchantDetailSwagUpState
                .collectAsState()
                .value ?: return@setContent

            AppTheme {
                SwagUpActivationContent(
                    state = state,
                    activity = this@MerchantDetailActivity,
                )
            }
        }

        // Each favorite result from the view model updates the locally stored favorite id set. The
        // pair's second value is the new favorite flag.
        lifecycleScope.launch {
            shopViewModel.favoriteResult.collectLatest { isFavorite ->
                updateFavoriteStorage(isFavorite.second)
            }
        }
    }


    @Suppress("SpellCheckingInspection")
    private fun setupShopObservers() {
        // Registered here and removed in onDestroy with the same listener instance, so removal
        // matches registration.
        binding!!.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
    }

    /**
     * Cancels the countdown and drops LiveData observers, sheet callbacks and the offset listener
     * so none of them keeps calling into this instance. binding is nulled last because the cleanup
     * above still reads it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::timer1.isInitialized) {
            timer1.cancel()
        }
        shopViewModel.merchantDetails.removeObservers(this)
        shopViewModel.buttonMerchantInfoResponse.removeObservers(this)
        bottomSheetBehavior.setBottomSheetCallback(null)
        activateBonusBottomSheetBehavior.setBottomSheetCallback(null)
        termsBottonSheetBehavior.setBottomSheetCallback(null)
        binding?.appBarLayout?.removeOnOffsetChangedListener(offsetChangedListener)
        binding?.bannerImageView?.setImageDrawable(null)
        supportFragmentManager.fragments.clear()

        binding = null
    }

    /**
     * setIntent must come first because readIntentExtras reads getIntent. The details are reloaded
     * for the new merchant, but swag-ups are not refetched here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readIntentExtras()
        loadShopData()
    }

    /**
     * The toolbar up arrow finishes the activity, and the base result is returned either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When isBack is false, back starts HomeActivity with the shop-tab extras. When it is true,
     * back closes the first open sheet it finds, checking the info sheet before the activate-bonus
     * sheet. Only when neither is open does it leave, either returning a result (when opened from
     * view-all stores) or through super. For example, with the info sheet collapsed, the first
     * press hides it and the second press leaves.
     */
    override fun onBackPressed() {
        if (!isBack) {
            val intent = Intent(this, HomeActivity::class.java)
            intent.putExtra("tab_key_magic_receipts", R.id.nav_magic_receipts)
            intent.putExtra("tab_shop", 0)
            startActivity(intent)
        } else {
            if (bottomSheetBehavior.state == STATE_EXPANDED || bottomSheetBehavior.state == STATE_COLLAPSED) {
                bottomSheetBehavior.state = STATE_HIDDEN
            } else if (activateBonusBottomSheetBehavior.state == STATE_EXPANDED || activateBonusBottomSheetBehavior.state == STATE_COLLAPSED) {
                activateBonusBottomSheetBehavior.state = STATE_HIDDEN
            } else {
                if (isFromViewAllStores) {
                    val returnIntent = Intent()
                    // The caller gets the current heart state, so a favorite toggled here is
                    // reflected in the store list it returns to.
                    returnIntent.putExtra("IsFavorite", binding?.likeImageView?.isSelected ?: false)
                    returnIntent.putExtra("MerchantID", merchantId)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.shop_now_btn,
            R.id.sp_shop_now_btn,
            R.id.no_deals_shop_now_btn,
                -> {
                // Button merchants go through startShopFlow, and all others open the shop web
                // view. The shop_start event is logged after either call returns. Any exception
                // thrown in this block is caught and dropped.
                try {
                    if (merchantDetail?.isButtonMerchant == true) startShopFlow()
                    else startButtonShop()
                    appsFlyerAnalyticsService.logEvent("shop_start")

                } catch (e: Exception) {
                }
            }

            R.id.redeem_btn -> {
                // Redeems the code currently shown in the swag code card, as set by showSwagCode.
                redeemSwagCode(binding!!.swagCodeLayout.codeText.text.toString())
            }

            R.id.online_special_1_tv,
            R.id.online_special_2_tv,
                -> {
                // Both online-special links open the same merchant info sheet.
                loadMerchantDetailViews()
            }

            R.id.ll_activate_shop_bonus_10 -> {
                showShopBonusIcon()
            }

            R.id.back_iv -> {

                onBackPressed()
            }

            R.id.btn_activate_bonus -> {
                activateBonus()
                AppUtility.fireBaseCustomAnalytics(this@MerchantDetailActivity, "activate_10_bonus", "activate_10_bonus")
            }

            R.id.sp_close_btn -> {
                // Refetches swag-ups so the bonus banner reflects the activation before the terms
                // sheet is hidden.
                fetchSwagUps()

                termsBottonSheetBehavior.state = STATE_HIDDEN
            }

            R.id.hover -> {
                // Tapping the dim overlay re-enables the content and hides every sheet, whichever
                // one is open.
                setContentEnabled(true)
                bottomSheetBehavior.state = STATE_HIDDEN
                activateBonusBottomSheetBehavior.state = STATE_HIDDEN
                termsBottonSheetBehavior.state = STATE_HIDDEN
            }


            R.id.like_iv -> {
                AppUtility.fireBaseCustomAnalytics(this, "Add_Favorite", "Add_Favorite")
                AppUtility.removeTempFile(this, "/apm-19.fav.json")
                // Taps within 500 ms of the last accepted tap are ignored. For example, taps at
                // 1000 ms and 1300 ms elapsed toggle once, while a third tap at 1600 ms toggles
                // again. The analytics event and file removal above still run for ignored taps.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                toggleFavorite(merchantId)
            }
        }
    }

    // Favorites
    private fun animateFavoriteIn() {
        // The heart grows by 0.18 of its scale over 200 ms, then shrinks by the same amount over
        // another 200 ms, going from 1.0 to 1.18 and back to 1.0. It requests focus once the
        // second animation ends.
        binding!!.likeImageView.animate().scaleXBy(0.18f).scaleYBy(0.18f).setDuration(200)
            .withEndAction {
                binding!!.likeImageView.animate().scaleXBy(-0.18f).scaleYBy(-0.18f).setDuration(200)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding?.likeImageView?.requestFocus()
                        }
                    })
            }
    }

    /**
     * Flips the heart locally before any server answer, and animates only when becoming a
     * favorite. The stored id set is updated later from favoriteResult in setBinding. With no
     * network nothing changes, and without merchantData only the icon flips.
     */
    fun toggleFavorite(merchantId: String?) {
        if (!GlobalUtility.isNetworkAvailable(this@MerchantDetailActivity)) {
            messageDialog.showMessage(this, getString(R.string.s_dialog_no_network))
        } else if (binding != null) {
            val want = !binding!!.likeImageView.isSelected
            binding!!.likeImageView.isSelected = want
            if (want) {
                animateFavoriteIn()
            }
            merchantData?.let { data ->
                data.isFav = want
                shopViewModel.updateFavoriteMerchant(data)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Logs a screen-view event on every resume, including returns from the shop web view.
        AppUtility.setFireBaseCustomAnalyticsScreenView(
            this@MerchantDetailActivity, "Merchant Detail Screen",
            MerchantDetailActivity::class.simpleName
        )
    }

    /**
     * Stores or removes the current merchant's id depending on the favorite result. Nothing is
     * stored when merchantData is null.
     */
    private fun updateFavoriteStorage(add: Boolean) {
        merchantData?.let { data ->
            data.id.let { id ->
                saveFavoriteMerchantId(id, add)
            }
        }
    }

    /**
     * Favorites are kept as one comma-joined string under favMerchantIds. For example, stored
     * "a,b" plus adding c gives the set {a,b,c}. Because HashSet order is unspecified, the saved
     * order may change. Adding an id already present, or removing one that is absent, leaves the
     * set unchanged.
     */
    private fun saveFavoriteMerchantId(id: String, add: Boolean) {
        val key = "favMerchantIds"
        val data = preferenceManager.getString(key)
        // An empty or null value starts an empty set, because splitting an empty string on ","
        // yields one empty element that would otherwise be stored as an id.
        val ids: HashSet<String> = if (TextUtils.isEmpty(data)) {
            HashSet()
        } else {
            HashSet(listOf(*data!!.split(",").toTypedArray()))
        }
        if (add) {
            ids.add(id)
        } else {
            ids.remove(id)
        }
        preferenceManager.save(key, TextUtils.join(",", ids))
    }

    // Sheets

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTermsSheet() {
        // The sheet and its peek height both use 66% of the screen height, so collapsed already
        // shows the whole sheet. For example, a 2000 px tall screen gives a 1320 px sheet.
        termsBottonSheetBehavior = ExtendedBottomSheetBehavior.from(binding!!.swagUpTermsSheet.root)
        val displayMetrics = resources.displayMetrics
        val lp = binding!!.swagUpTermsSheet.root.layoutParams as CoordinatorLayout.LayoutParams
        val height = (displayMetrics.heightPixels * 0.66).toInt()
        lp.height = height
        binding!!.swagUpTermsSheet.root.layoutParams = lp
        termsBottonSheetBehavior.setPeekHeight(height)
        termsBottonSheetBehavior.setDraggable(true)
        termsBottonSheetBehavior.setHideable(true)
        termsBottonSheetBehavior.state = STATE_HIDDEN

        // While a finger is down on the terms text, the sheet stops dragging so the text can
        // scroll; dragging resumes on finger-up. Returning false still lets the text handle the
        // touch itself.
        binding!!.swagUpTermsSheet.termsText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                termsBottonSheetBehavior.setDraggable(false)
            } else if (event.action == MotionEvent.ACTION_UP) {
                termsBottonSheetBehavior.setDraggable(true)
            }
            return@setOnTouchListener false
        }

        termsBottonSheetBehavior.setBottomSheetCallback(
            object : ExtendedBottomSheetBehavior.BottomSheetCallback() {
                // Expanded is pushed back to collapsed, so the sheet never rests above its peek
                // height. Collapsed resizes the info sheet's terms text and shows the overlay.
                // Hidden refetches swag-ups, re-enables the content and removes the overlay.
                override fun onStateChanged(view: View, newState: Int) {
                    if (newState == STATE_EXPANDED) {
                        termsBottonSheetBehavior.state = STATE_COLLAPSED
                        return
                    }
                    if (newState == STATE_COLLAPSED) {
                        applyTermsHeight(height, displayMetrics)
                        binding!!.hoverView.visibility = View.VISIBLE
                    } else if (newState == STATE_HIDDEN) {
                        fetchSwagUps()
                        setContentEnabled(true)
                        binding!!.hoverView.visibility = View.GONE
                    }
                }

                override fun onSlide(view: View, slideOffset: Float) {
                }
            })
    }

    /**
     * Posted so the change runs after the current layout pass. It sets the info sheet's terms text
     * height to the sheet height minus 215 dp. For example, a 1320 px sheet at density 3 gives
     * 1320 − 645 = 675 px.
     */
    private fun applyTermsHeight(height: Int, displayMetrics: DisplayMetrics) {
        Handler().post {

            @SuppressLint("CutPasteId")
            val paramsT = binding!!.merchantInfoSheet.termsText.layoutParams as LinearLayout.LayoutParams
            paramsT.height = (height - 215 * displayMetrics.density).toInt()
            binding!!.merchantInfoSheet.termsText.layoutParams = paramsT
        }

    }

    /**
     * Asks SNTPClient for the current Pacific time, and AppUtility.getMidnightHourPST turns it
     * into a duration in milliseconds. The error path calls the same helper without a server date,
     * so both paths end in startCountdown.
     */
    private fun fetchMidnightTime() {
        SNTPClient.getDate(this, TimeZone.getTimeZone("America/Los_Angeles"), object : SNTPClient.Listener {
            override fun onTimeReceived(date: String?) {
                val time = AppUtility.getMidnightHourPST(date)
                startCountdown(time)
            }

            override fun onError(ex: Exception?) {
                val time = AppUtility.getMidnightHourPST("")
                startCountdown(time)
            }
        })
    }

    /**
     * Any previous timer is cancelled first, so two timers never write to the same text. It ticks
     * every second, and the text is formatted from whole seconds. For example, 3,725,000 ms left
     * becomes 3725 s, shown as "1:02:05".
     */
    private fun startCountdown(time: Long) {
        try {
            if (this::timer1.isInitialized) {
                timer1.cancel()
            }
            timer1 = object : CountDownTimer(time, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    binding?.bonusExpiryText?.text = DateUtils.formatElapsedTime(millisUntilFinished / 1000)
                }

                override fun onFinish() {
                }
            }
            timer1.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A merchantType of "featured" maps to page "63", "popular" to "64", and anything else,
     * including a missing type, to "98". Every field read here is overwritten on each call, except
     * isBack.
     */
    private fun readIntentExtras() {
        if (intent != null) {
            merchantId = intent.getStringExtra("key_merchant_id")
            merchantType = intent.getStringExtra("key_merchant_type")
            merchantData = intent.getParcelableExtra<MerchantData>("key_merchant_list")
            page = if (merchantType == "featured") {
                "63"
            } else if (merchantType == "popular") {
                "64"
            } else {
                "98"
            }
            isFromViewAllStores = intent.extras?.getBoolean("is_from_view_all_stores") ?: false
            // isBack changes only when the key is present, so a new intent without it keeps the
            // previous value.
            if (intent.extras != null && intent.extras!!.containsKey("is_back")) {
                isBack = intent.extras!!.getBoolean("is_back")
            }
        }
    }

    /**
     * Registers the detail observer once, then sends the request for merchantId. A null or empty
     * merchantId runs the back logic instead of requesting anything. With no network, only a
     * message is shown and the screen stays empty.
     */
    private fun loadShopData() {
        if (GlobalUtility.isNetworkAvailable(this)) {
            // onNewIntent calls this again, and the guard avoids stacking a second observer that
            // would bind the same result twice.
            if (!shopViewModel.merchantDetails.hasActiveObservers()) {
                shopViewModel.merchantDetails
                    .observe(this, Observer { merchantDetailResource ->
                        onMerchantDetailLoaded(merchantDetailResource)
                        // With global swag-ups on, every detail delivery also refreshes the
                        // swag-up state that feeds the Compose view.
                        if (FeatureFlag.hasFeature(Features.GLOBAL_SWAGUPS)) {
                            lifecycleScope.launch {
                                shopViewModel.updateSwagUpState()
                            }
                        }
                    })
            }

            if (merchantId == null) {
                onBackPressed()
                return
            }

            if (merchantId!!.isEmpty()) {
                onBackPressed()
                return
            }

            shopViewModel.getMerchantDetailsRequest(merchantId!!)
        } else {
            messageDialog.showMessage(this, resources.getString(R.string.s_dialog_no_network))
        }
    }

    /**
     * alpha is the collapsed fraction of the app bar. For example, with a 600 px range and an
     * offset of −300, the title image gets 0.5 and the normal toolbars get min(0.5, 0.4) = 0.4. At
     * −600 the collapsed toolbar shows at 1 and the normal toolbars at 0. Past 200 px of scroll,
     * the icons switch to grey and the content loses its rounded top.
     */
    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = kotlin.math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            binding!!.titleImageView.alpha = alpha
            var inverseAlpha = 1 - alpha
            binding!!.collapsedToolbar.alpha = if (kotlin.math.abs(verticalOffset) == appBarLayout.totalScrollRange) 1f else 0f
            binding!!.toolbarNormal.alpha =
                if (kotlin.math.abs(verticalOffset) == appBarLayout.totalScrollRange) 0f else (if (inverseAlpha < .4) inverseAlpha else .4).toFloat()
            binding!!.toolbarNormalGrey.alpha =
                if (kotlin.math.abs(verticalOffset) == appBarLayout.totalScrollRange) 0f else (if (inverseAlpha < .4) inverseAlpha else .4).toFloat()
            if (kotlin.math.abs(verticalOffset) > 200) {
                binding!!.contentContainer.setBackgroundResource(R.drawable.bg_white)
                binding!!.backImageView.setImageResource(R.drawable.left_grey_icon)
                binding!!.likeImageView.setImageResource(R.drawable.detail_fav_grey_selector)
            } else {
                binding!!.likeImageView.setImageResource(R.drawable.detail_fav_selector)
                binding!!.backImageView.setImageResource(R.drawable.white_back)
                binding!!.contentContainer.setBackgroundResource(R.drawable.bg_upper_rounded_white)
            }
        } as AppBarLayout.BaseOnOffsetChangedListener<*>

    /**
     * Fills the info sheet from the shared merchantDetail after copying merchantId into it. Terms
     * are joined with double line breaks and rendered as HTML. Collapsing the sheet fires its
     * callback, which resizes the terms text and shows the overlay.
     */
    private fun loadMerchantDetailViews() {

        setContentEnabled(false)
        merchantDetail = merchantDetail?.copy(merchantID = merchantId)
        AppUtility.loadImagePicasso(merchantDetail?.colorLogoImageUrl, binding!!.merchantInfoSheet.logoImage)
        binding!!.merchantInfoSheet.merchantNameText.text = merchantDetail?.merchantName
        binding!!.merchantInfoSheet.payoutText.text = String.format(getString(R.string.get_5_sb_per_1_spent), merchantDetail?.payoutFormatted)
        if (merchantDetail?.terms != null && merchantDetail?.terms!!.isNotEmpty()) {
            binding!!.merchantInfoSheet.termsText.movementMethod = ScrollingMovementMethod()
            binding!!.merchantInfoSheet.termsText.text = Html.fromHtml(TextUtils.join("<br><br>", merchantDetail?.terms!!))
        }
        bottomSheetBehavior.state = STATE_COLLAPSED
        binding!!.hoverView.visibility = View.VISIBLE
    }

    private fun showSwagCode(swagCode: String) {

        binding!!.swagCodeLayout.root.visibility = View.VISIBLE
        // The regex matches a single backslash, so every backslash is removed before parsing. For
        // example, escaped quotes \" become plain " so Gson can read the JSON.
        val swag = swagCode.replace("\\\\".toRegex(), "")
        val gson = Gson()
        val bean: SwagCodeBean? = gson.fromJson<SwagCodeBean>(swag, SwagCodeBean::class.java)

        if (bean != null) {
            binding!!.swagCodeLayout.codeText.text = bean.code
            var expiresOn: String
            expiresOn = getString(R.string.all_code_type)
            // placement 4 selects the mobile code-type text, and every other placement keeps the
            // all-devices text.
            if (bean.placement == 4) {
                expiresOn = getString(R.string.mobile_code_type)
            }
            val expiresAt = bean.expiresat
            val c = Calendar.getInstance()
            c.setTimeInMillis(expiresAt)
            val y = dateFormat.format(c.time)
            // An expired or already-redeemed code shows only a red message with no redeem button.
            // An expired code shows the failure text even if it is also marked redeemed.
            if (bean.isAlreadyexpired || bean.isAlreadyredeemed) {
                binding!!.swagCodeLayout.messageText.text =
                    getString(if (bean.isAlreadyexpired) R.string.err_redeem_failed else R.string.this_swag_code_redeemed)
                binding!!.swagCodeLayout.messageText.setTextColor(ContextCompat.getColor(this, R.color.theme_color_e))
            } else {
                // Only a live code gets the redeem layout and click handler. Its message combines
                // the code type, expiry time and amount.
                binding!!.swagCodeLayout.redeemButton.setOnClickListener(this)
                binding!!.swagCodeLayout.redeemLayout.visibility = View.VISIBLE
                binding!!.swagCodeLayout.messageText.text =
                    String.format(Locale.ENGLISH, getString(R.string.merchant_swagcode), expiresOn, y, bean.sbamount)
                binding?.swagCodeLayout?.messageText?.let { TextViewUtils.format(it) }
            }
        }
    }

    /**
     * A null detail is ignored. Otherwise it binds the header, banner or top-deals block,
     * description, terms header, logos and payout, then hands the coupon and deal lists to
     * bindCouponsAndDeals.
     */
    private fun bindMerchantDetail(detail: MerchantDetail?) {
        if (detail == null) return

        binding!!.merchantNameText.text = detail.merchantName
        binding!!.likeImageView.isSelected = detail.isFavorite
        // During a sale, payoutText shows saleCashback with a strike-through line. Without a sale,
        // it shows payoutFormatted unchanged.
        if (!TextUtils.isEmpty(detail.saleFormatted)) {
            binding!!.payoutText.text = detail.saleCashback
            binding!!.payoutText.paintFlags = binding!!.payoutText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding!!.payoutText.text = detail.payoutFormatted
        }

        // Merchant ids starting with "10768" get the top-deals module in place of the offer layout
        // and banner. Every other id takes the banner branch.
        if (detail.merchantID.orEmpty().startsWith("10768")) {
            topDealsModule.initialize(
                this, binding!!.topDealsContainer, shopViewModel, logoutViewModel, supportFragmentManager,
                this, preferenceManager, TAG, getAnalyticsHelper()
            )
            topDealsModule.loadDeals()
            binding!!.offerLayout.visibility = View.GONE
            binding!!.topDealsLayout.visibility = View.VISIBLE
        } else {
            // With no banner image URL, the banner is hidden. Otherwise an impression event fires
            // on each bind, and a click handler that opens the in-app web view is added only when
            // bannerUrl is set.
            if (detail.bannerImageUrl.isNullOrEmpty()) {
                binding!!.bannerImageView.visibility = View.GONE
            } else {
                AppUtility.loadImagePicasso(detail.bannerImageUrl, binding!!.bannerImageView)
                binding!!.bannerImageView.visibility = View.VISIBLE
                val bundle = Bundle()
                bundle.putString("ItemValue_banner_view", detail.merchantName)
                AppUtility.fireBaseCustomAnalytics(
                    this@MerchantDetailActivity, "banner_impression_mds",
                    "banner_impression_mds", bundle
                )
                if (!detail.bannerUrl.isNullOrEmpty()) {
                    binding!!.bannerImageView.setOnClickListener { v: View? ->
                        val bundle = Bundle()
                        bundle.putString("ItemValue_banner_click", detail.merchantName)
                        AppUtility.fireBaseCustomAnalytics(
                            this@MerchantDetailActivity, "banner_click_mds",
                            "banner_click_mds", bundle
                        )
                        InAppWebView.start(
                            this@MerchantDetailActivity,
                            false,
                            detail.bannerUrl,
                            ""
                        )
                    }
                }
            }
        }


        @Suppress("DEPRECATION")
        binding!!.descriptionText.text = Html.fromHtml((detail.description))

        // The terms header and divider are hidden when there are no terms; they are not made
        // visible again in this method.
        if (detail.terms == null || detail.terms!!.size == 0) {
            binding!!.termsTitle.visibility = View.GONE
            binding!!.termsDivider.visibility = View.GONE
        }

        binding!!.payoutPerDollarText.text = String.format(
            getString(R.string.get_5_sb_per_1_spent), detail.payoutFormatted
        )

        if (detail.colorLogoImageUrl == null || detail.colorLogoImageUrl.equals("")) {
            binding!!.merchantLogo.visibility = View.GONE
        } else AppUtility.loadImagePicasso(detail.colorLogoImageUrl, binding!!.merchantLogo)

        AppUtility.loadImagePicasso(detail.bgImageUrl, binding!!.merchantBackground)

        // Gives the heart its pressed/selected scale animation from the scale animator resource.
        val stateListAnimator =
            AnimatorInflater.loadStateListAnimator(this, R.animator.scale)
        binding!!.likeImageView.stateListAnimator = stateListAnimator

        //Payout Cashback
        bindPayoutCashback()

        //Image
        AppUtility.loadImagePicasso(detail.colorLogoImageUrl, binding!!.toolbarLogo)
        binding!!.toolbarMerchantName.text = detail.merchantName

        bindCouponsAndDeals(detail)
    }

    /**
     * Splits payoutCashback on spaces and needs it non-null. For example, "Up to 5% Cash Back"
     * shows upToText for "Up" and takes "5%" as the large token. "Cash" and "Back" build "Cash
     * Back", and "to" is dropped. The result is "5%" at 32 sp extra bold, a space, then "Cash
     * Back" at 14 sp bold.
     */
    private fun bindPayoutCashback() {
        val formattedString = merchantDetail?.payoutCashback
        val arrays = formattedString!!.split(" ").toTypedArray()
        if (arrays.isEmpty()) {
            binding!!.payoutCashbackText.text = formattedString
            return
        }

        val largeNumber: CharSequence
        var normalString: CharSequence = ""
        var largeNumberToken: CharSequence = ""
        for (i in arrays.indices) {
            if (arrays[i].equals("up", ignoreCase = true)) {
                binding!!.upToText.visibility = View.VISIBLE
            } else if (arrays[i].contains("%") || arrays[i].contains("$") || arrays[i].contains("\u00A3")) {
                largeNumberToken = arrays[i]
            } else if (arrays[i].equals("cash", ignoreCase = true) || arrays[i].equals("back", ignoreCase = true)) {
                // Each match adds a leading space, giving " Cash Back"; the trim further down
                // removes that space.
                normalString = String.format("%s %s", normalString, arrays[i])
            }
        }

        val amount = largeNumberToken.toString().trim { it <= ' ' }
        val largeNumberFormatted = SpannableString(amount)
        largeNumberFormatted.setSpan(
            TextAppearanceSpan(this, R.style.TextStyle32Sp),
            0,
            largeNumberFormatted.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        largeNumberFormatted.setSpan(
            CustomTypefaceSpan(this, CustomTypefaceSpan.EXTRA_BOLD),
            0,
            largeNumberFormatted.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        largeNumber = largeNumberFormatted

        val normalStringValue = normalString.toString().trim { it <= ' ' }
        val normalStringFormatted = SpannableString(normalStringValue)
        normalStringFormatted.setSpan(
            TextAppearanceSpan(this, R.style.TextStyle14Sp),
            0,
            normalStringFormatted.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        normalStringFormatted.setSpan(
            CustomTypefaceSpan(this, CustomTypefaceSpan.BOLD),
            0,
            normalStringFormatted.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        normalString = normalStringFormatted

        binding!!.payoutCashbackText.text = TextUtils.concat(largeNumber, " ", normalString)
    }

    // Coupons & Deals
    private fun bindCouponsAndDeals(detail: MerchantDetail) {
        if (detail.coupons!!.size == 0 && detail.deals!!.size == 0) {
            binding!!.noCouponsLayout.titleText.setText(R.string.no_coupons_deal_title)
            binding!!.noCouponsLayout.descriptionText.text = String.format(
                getString(R.string.no_coupons_deal_desc), detail.merchantName, detail.merchantName
            )
        } else {
            if (detail.coupons!!.size != 0) fragmentTransaction!!.replace(
                R.id.frameLayout_coupon,
                FragmentCoupons.newInstance(toDeals(detail.coupons!!, detail), detail.colorLogoImageUrl, detail.merchantName)
            )
            if (detail.deals!!.size != 0) fragmentTransaction!!.replace(
                R.id.frameLayout_deal,
                FragmentDeals.newInstance(toDeals(detail.deals!!, detail), detail.colorLogoImageUrl, detail.merchantName)
            )
            fragmentTransaction!!.commit()
        }
        // The no-coupons block is visible only when both lists are empty. Its button, payout and
        // earn texts are set in every case.
        binding!!.noCouponsLayout.root.visibility =
            if (detail.coupons!!.size == 0 && (detail.deals != null && detail.deals!!.size == 0)) View.VISIBLE else View.GONE
        binding!!.noCouponsLayout.shopNowButton.setOnClickListener(this@MerchantDetailActivity)
        binding!!.noCouponsLayout.payoutText.text = detail.payoutFormatted
        binding!!.noCouponsLayout.earnText.text = getString(R.string.earn_with_some_string, detail.payoutCashback)
    }

    /**
     * Does nothing when global swag-ups are on, since the Compose view covers that case. It sends
     * the token with useTimestampDate and looks for a shop-bonus swag-up of the
     * bonus_for_totalshop type. That swag-up's status then picks between an activation prompt, an
     * activated banner and a same-day countdown.
     */
    private fun fetchSwagUps() {
        var params = HashMap<String, Any?>()

        if (FeatureFlag.hasFeature(Features.GLOBAL_SWAGUPS)) return
        params["token"] = preferenceManager.getString("token")
        params["useTimestampDate"] = true
        if (GlobalUtility.isNetworkAvailable(this)) {
            toggleProgressDialog(true, "")
            lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val responseResource = dailyPollViewModel.getSwagUpData(params as Map<String, Any>)
            run {
                // The progress dialog is hidden on a Success carrying data or on an Error.
                if (responseResource.data != null && responseResource is CoreResource.Success) {
                    toggleProgressDialog(false, "")
                    if (responseResource.data != null) {
                        if (listOfNotNull(responseResource.data).isNotEmpty()) {
                            for (swagup in listOfNotNull(responseResource.data)) {

                                // A swag-up matches only when its type equals bonus_for_totalshop
                                // ignoring case and SWAG_UP_5_SHOP_BONUS is enabled. A
                                // non-matching item hides the bonus banner and shows the offer
                                // layout.
                                if (swagup.swagUpType != null && swagup.swagUpType.equals(
                                        getString(R.string.bonus_for_totalshop),
                                        true
                                    ) && FeatureFlag.hasFeature(Features.SWAG_UP_5_SHOP_BONUS)
                                ) {
                                    swagupId = swagup.id.toString()
                                    if (swagup.terms != null) {
                                        swagupTerms = swagup.terms
                                    }
                                    // An activatable bonus shows the prompt banner and fills the
                                    // sheet, with the expiry formatted as a Pacific date such as
                                    // "June 05, 2024".
                                    if (swagup.status.equals(
                                            getString(R.string.activate_now),
                                            true
                                        )
                                    ) {
                                        val date = Date(
                                            swagup.expiry!!.toLong()
                                        )
                                        val expiryDateFmt: DateFormat =
                                            SimpleDateFormat("MMMM dd, yyyy")
                                        expiryDateFmt.timeZone = TimeZone.getTimeZone("America/Los_Angeles")
                                        val expiryDate =
                                            expiryDateFmt.format(date)
                                        binding!!.shopBonusLayout.visibility = View.VISIBLE
                                        binding!!.shopBonusText.text = String.format(
                                            getString(R.string.activate_ten_shop_bonus), currencySign
                                        )
                                        binding!!.activateBonusSheet.titleText.text = String.format(
                                            getString(
                                                R.string.activate_ten_shop_bonus_without_exclam
                                            ), currencySign
                                        )
                                        binding!!.activateBonusSheet.activateBonusButton.text = String.format(
                                            getString(R.string.activate_ten_bonus), currencySign
                                        )
                                        binding!!.activateBonusSheet.useByText.text = String.format(
                                            getString(
                                                R.string.use_by_text
                                            ), expiryDate, currencySign
                                        )

                                        // Only on the first visit that finds an activatable bonus
                                        // does the sheet open by itself. The flag is saved before
                                        // opening, so later visits show only the banner.
                                        if (!preferenceManager.getBoolean("FirstMdVisit")) {

                                            preferenceManager.save("FirstMdVisit", true)
                                            showShopBonusIcon()
                                        }
                                        break
                                    } else if (swagup.status.equals(getString(R.string.available), true)) {
                                        val date = Date()
                                        val expires = swagup.expiry
                                        val todaysDate =
                                            Date(date.time)
                                        val expiryDate =
                                            Date(expires!!.toLong())
                                        val expiryDateFmt: DateFormat =
                                            SimpleDateFormat("MM/dd/yyyy")
                                        expiryDateFmt.timeZone = TimeZone.getTimeZone("America/Los_Angeles")
                                        val expiryDate1 = expiryDateFmt.format(expiryDate)
                                        // compareDays returns 1 when the expiry day is after
                                        // today. The banner then shows as activated with the
                                        // MM/dd/yyyy expiry date and stops reacting to taps.
                                        if (compareDays(expiryDate, todaysDate) == 1) {
                                            binding!!.shopBonusLayout.visibility = View.VISIBLE
                                            binding!!.shopBonusLayout.setBackgroundColor(
                                                resources.getColor(R.color.theme_color_primary)
                                            )
                                            binding!!.shopBonusText.text =
                                                currencySign + getString(R.string.ten_shop_bonus_activated)
                                            binding!!.activateBonusAction.visibility = View.GONE
                                            binding!!.bonusActivatedLayout.visibility = View.VISIBLE
                                            binding!!.bonusExpiryText.text =
                                                String.format(getString(R.string.expires_date), expiryDate1)
                                            binding!!.shopBonusLayout.setClickable(false)
                                            break
                                        } else if (compareDays(expiryDate, todaysDate) == 2) {
                                            binding!!.shopBonusLayout.visibility = View.VISIBLE
                                            binding!!.shopBonusLayout.setBackgroundColor(
                                                resources.getColor(R.color.base_red)
                                            )
                                            binding!!.shopBonusText.text =
                                                currencySign + getString(R.string.ten_bonus_activated)
                                            binding!!.activateBonusAction.visibility = View.GONE
                                            binding!!.bonusActivatedLayout.visibility = View.VISIBLE
                                            binding!!.shopBonusLayout.setClickable(false)
                                            fetchMidnightTime()
                                            break
                                        } else {
                                            binding!!.shopBonusLayout.visibility = View.GONE
                                            binding!!.offerLayout.visibility = View.VISIBLE
                                        }
                                    }
                                    // The loop stops after the first matching swag-up, whatever
                                    // its status.
                                    break
                                } else {
                                    binding!!.shopBonusLayout.visibility = View.GONE
                                    binding!!.offerLayout.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            binding!!.shopBonusLayout.visibility = View.GONE
                            binding!!.offerLayout.visibility = View.VISIBLE
                        }
                    }
                } else if (responseResource is CoreResource.Error) {
                    toggleProgressDialog(false, "")
                }
            }
            }
        }
    }

    /**
     * Needs swagupId to be numeric. It waits for the first non-null activation state, then resets
     * it so a later activation does not read this result. On success it shows a toast, hides the
     * bonus sheet and then opens the terms sheet or refetches. On failure it only hides the
     * progress dialog.
     */
    private fun activateBonus() {

        if (GlobalUtility.isNetworkAvailable(this)) {
            toggleProgressDialog(true, "")
            val params = HashMap<String, Any?>()
            params["token"] = preferenceManager.getString("token")
            params["swagup"] = swagupId
            shopViewModel.activateSwagUp(swagupId.toInt())
            lifecycleScope.launch {
                val responseResource = shopViewModel.activateSwagUpState.filterNotNull().first()
                shopViewModel.resetActivateSwagUpState()
                    if (responseResource is SwagUpActivation.Success) {
                        toggleProgressDialog(false, "")
                        run {
                            run {
                                Toast.makeText(
                                    this@MerchantDetailActivity,
                                    getString(R.string.swag_up_activated),
                                    Toast.LENGTH_SHORT
                                ).show()
                                activateBonusBottomSheetBehavior.state = STATE_HIDDEN
                                val swagupTerms = swagupTerms
                                if (swagupTerms != null && !swagupTerms.equals("")) {
                                    showTermsAndActivateBonus()
                                } else {
                                    fetchSwagUps()
                                }
                            }
                        }
                    } else {
                        toggleProgressDialog(false, "")
                    }
                }
        }
    }

    /**
     * The swag-up terms text is set only when the merchant detail has at least one term. The terms
     * sheet is then collapsed, the overlay shown and the content behind it blocked.
     */
    private fun showTermsAndActivateBonus() {
        if (merchantDetail != null) {
            if (merchantDetail?.terms != null && merchantDetail?.terms!!.size > 0) {
                binding!!.swagUpTermsSheet.termsText.movementMethod = ScrollingMovementMethod()
                binding!!.swagUpTermsSheet.termsText.text = swagupTerms
            }
        }

        termsBottonSheetBehavior.state = STATE_COLLAPSED
        binding!!.hoverView.visibility = View.VISIBLE
        setContentEnabled(false)
    }

    /**
     * Logs the shop event with the merchant name, then opens the shop web view with merchantId and
     * the merchant clickUrl. Without a network connection, it only shows a message.
     */
    private fun startButtonShop() {
        if (!GlobalUtility.isNetworkAvailable(this)) {
            messageDialog.showMessage(this, resources.getString(R.string.s_dialog_no_network))
            return
        }
        merchantDetail?.let { detail ->
            AppUtility.fireBaseCustomAnalytics(
                this@MerchantDetailActivity, "Shop_Now", "Shop_Now",
                bundleOf("ItemValue" to detail.merchantName)
            )
        }

        AppUtility.setFireBaseCustomAnalyticsScreenView(
            this, "Merchant Web View",
            MerchantDetailActivity::class.simpleName
        )

        AppUtility.startActivityWithAnimation(this, Intent(this, ShopNowWebViewActivity::class.java).apply {
            this.putExtra("key_merchant_id", merchantId)
            this.putExtra("key_offer_url", merchantDetail?.clickUrl)
        })
    }

    companion object {

        /**
         * Compares calendar days, ignoring the time of day. For example, 10 June 23:00 against 10
         * June 09:00 truncates both to midnight and returns 2, and 11 June against 10 June returns
         * 1.
         */
        fun compareDays(startDate: Date, endDate: Date): Int {
            val c1 = truncateToDay(startDate)
            val c2 = truncateToDay(endDate)
            return if (c1.before(c2)) {
                0 // c1 less than
            } else if (c1.after(c2)) {
                1 // c1 greater than
            } else 2 // c1 equal to c2
        }

        private fun truncateToDay(dt: Date): Date {
            // Truncation uses the default calendar and time zone.
            val c = Calendar.getInstance()
            c.setTime(dt)
            c[Calendar.HOUR_OF_DAY] = 0
            c[Calendar.MINUTE] = 0
            c[Calendar.SECOND] = 0
            c[Calendar.MILLISECOND] = 0
            return c.getTime()
        }

        /**
         * Companion state is shared by every instance of this activity and outlives any one of
         * them. The most recently loaded detail wins, and loadMerchantDetailViews, the shop flows
         * and the terms check all read it.
         */
        var merchantDetail: MerchantDetail? = null

        /**
         * Set by readIntentExtras and read by the request, favorite result, back result and shop
         * paths.
         */
        var merchantId: String? = null
        private val TAG = MerchantDetailActivity::class.java.name
    }

    /**
     * Same setup as the terms sheet: 66% of the screen for both height and peek, starting hidden.
     * The terms text pauses sheet dragging while touched. Its callback keeps the sheet from
     * expanding and toggles the overlay and content lock.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupMainBottomSheet() {
        bottomSheetBehavior = ExtendedBottomSheetBehavior.from(binding!!.merchantInfoSheet.root)

        val displayMetrics = resources.displayMetrics
        val lp = binding!!.merchantInfoSheet.root.layoutParams as CoordinatorLayout.LayoutParams
        val height = (displayMetrics.heightPixels * 0.66).toInt()
        lp.height = height
        binding!!.merchantInfoSheet.root.layoutParams = lp

        bottomSheetBehavior.setPeekHeight(height)
        bottomSheetBehavior.setDraggable(true)
        bottomSheetBehavior.setHideable(true)
        bottomSheetBehavior.state = STATE_HIDDEN
        binding!!.merchantInfoSheet.termsText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                bottomSheetBehavior.setDraggable(false)
            } else if (event.action == MotionEvent.ACTION_UP) {
                bottomSheetBehavior.setDraggable(true)
            }
            false
        }

        bottomSheetBehavior.setBottomSheetCallback(object : ExtendedBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                if (newState == STATE_EXPANDED) {
                    bottomSheetBehavior.state = STATE_COLLAPSED
                    return
                }
                if (newState == STATE_COLLAPSED) {
                    applyTermsHeight(height, displayMetrics)
                    binding!!.hoverView.visibility = View.VISIBLE
                } else if (newState == STATE_HIDDEN) {
                    setContentEnabled(true)
                    binding!!.hoverView.visibility = View.GONE
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {
            }
        })
    }

    /**
     * The activate-bonus sheet uses 72% of the screen height. For example, a 2000 px screen gives
     * 1440 px, and collapsing passes that height to applyTermsHeight.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupActivateBonusSheet() {
        activateBonusBottomSheetBehavior = ExtendedBottomSheetBehavior.from(binding!!.activateBonusSheet.root)

        val displayMetrics = resources.displayMetrics
        val lp = binding!!.activateBonusSheet.root.layoutParams as CoordinatorLayout.LayoutParams
        val height = (displayMetrics.heightPixels * 0.72).toInt()
        lp.height = height
        binding!!.activateBonusSheet.root.layoutParams = lp

        activateBonusBottomSheetBehavior.setPeekHeight(height)
        activateBonusBottomSheetBehavior.setDraggable(true)
        activateBonusBottomSheetBehavior.setHideable(true)
        activateBonusBottomSheetBehavior.state = STATE_HIDDEN
        activateBonusBottomSheetBehavior.setBottomSheetCallback(object : ExtendedBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {

                if (newState == STATE_EXPANDED) {
                    activateBonusBottomSheetBehavior.state = STATE_COLLAPSED
                    return
                }
                if (newState == STATE_COLLAPSED) {
                    applyTermsHeight(height, displayMetrics)
                    binding!!.hoverView.visibility = View.VISIBLE
                } else if (newState == STATE_HIDDEN) {

                    setContentEnabled(true)
                    binding!!.hoverView.visibility = View.GONE
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Does nothing when global swag-ups are on. Otherwise it locks the content, picks the icon by
     * currency (P for pounds, E for euro, anything else the default icon) and opens the sheet with
     * the overlay.
     */
    private fun showShopBonusIcon() {
        if (FeatureFlag.hasFeature(Features.GLOBAL_SWAGUPS)) return
        setContentEnabled(false)
        when (currencyCode) {
            "P" -> binding!!.activateBonusSheet.shopBonusIcon.setImageResource(R.drawable.ic_shop_bonus_pounds)
            "E" -> binding!!.activateBonusSheet.shopBonusIcon.setImageResource(R.drawable.ic_shop_bonus_euro)
            else -> binding!!.activateBonusSheet.shopBonusIcon.setImageResource(R.drawable.ic_shop_bonus)
        }
        activateBonusBottomSheetBehavior.state = STATE_COLLAPSED
        binding!!.hoverView.visibility = View.VISIBLE
    }

    /**
     * Maps the stored country code, ignoring case. UK or GB give P and £. IE, IRL, DE, FR or ES
     * give E and €. A null or any other value gives D and $. For example, "gb" yields £.
     */
    private fun initValues() {
        countryCode = preferenceManager.getString("country_code")
        if (countryCode.equals("UK", true) || countryCode.equals("GB", true)) {
            currencyCode = "P"
            currencySign = "\u00A3"
        } else if (countryCode.equals("IE", true) ||
            countryCode.equals("IRL", true) ||
            countryCode.equals("DE", true) ||
            countryCode.equals("FR", true) ||
            countryCode.equals("ES", true)
        ) {
            currencyCode = "E"
            currencySign = "\u20AC"
        } else {
            currencyCode = "D"
            currencySign = "$"
        }
    }

    /**
     * ERROR hides the progress dialog and shows a server-error alert that finishes the screen on
     * OK. LOADING shows the progress dialog. SUCCESS needs non-null data: it stores the merchant
     * in the companion, binds it and shows any swag code.
     */
    private fun onMerchantDetailLoaded(listResource: Resource<MerchantDetailResponse>) {
        when (listResource.status) {
            Status.ERROR -> {
                shopViewModel.merchantDetails.removeObserver(Observer { merchantDetailResource ->
                    onMerchantDetailLoaded(
                        merchantDetailResource
                    )
                })
                toggleProgressDialog(false, getString(R.string.please_wait))
                messageDialog.showAlert(
                    this@MerchantDetailActivity,
                    getString(R.string.app_name),
                    getString(R.string.s_dialog_server_error),
                    getString(R.string.btn_ok)
                ) { dialog, which ->
                    finish()
                }
            }

            Status.LOADING -> {
                toggleProgressDialog(true, getString(R.string.please_wait))
            }

            Status.SUCCESS -> {
                toggleProgressDialog(false, getString(R.string.please_wait))
                shopViewModel.merchantDetails.removeObserver(Observer { merchantDetailResource ->
                    onMerchantDetailLoaded(
                        merchantDetailResource
                    )
                })
                if (listResource.data!!.merchant != null) {
                    merchantDetail = listResource.data?.merchant
                    bindMerchantDetail(listResource.data?.merchant)
                    // Any exception while parsing or showing the swag code is caught, so the rest
                    // of the detail stays bound.
                    if (!TextUtils.isEmpty(listResource.data?.swagcode)) {
                        try {
                            showSwagCode(listResource.data?.swagcode!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (listResource.message != null) {

                    // A message equal to "Not Logged In", ignoring case, opens the error dialog
                    // with the logout view model. Any other message shows an alert that finishes
                    // the screen.
                    val message = listResource.message!!
                    if (message.equals("Not Logged In", true))
                        messageDialog.showErrorDialog(this, this, listResource.message, logoutViewModel)
                    else messageDialog.showAlert(
                        this@MerchantDetailActivity,
                        getString(R.string.app_name),
                        listResource.message,
                        getString(R.string.btn_ok)
                    ) { dialog, which ->
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Acts only on SUCCESS. Status 200 logs the redeemed amount and shows the result; if the
     * amount does not parse, only the analytics step is skipped. Status 400 opens the error
     * dialog, and other statuses do nothing.
     */
    private fun handleSwagCodeResource(swagCodeRes: Resource<SwagCodeResponse>?) {
        if (swagCodeRes == null) return
        when (swagCodeRes.status) {
            Status.ERROR -> {}
            Status.LOADING -> {}
            Status.SUCCESS -> if (swagCodeRes.data!!.status == 200) {
                try {
                    val bundle = Bundle()
                    bundle.putString("ItemValue", binding!!.swagCodeLayout.codeText.text.toString())
                    bundle.putInt("Swagbucks", Integer.parseInt(swagCodeRes.data?.swagbucks_earned!!))
                    AppUtility.fireBaseCustomAnalytics(
                        this@MerchantDetailActivity,
                        "Swagcode_MDS_redeemed", "Swagcode_MDS_redeemed", bundle
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showSwagCodeResult(swagCodeRes.data)
            } else if (swagCodeRes.data != null && swagCodeRes.data?.status == 400) {
                messageDialog.showErrorDialog(
                    this@MerchantDetailActivity,
                    this@MerchantDetailActivity,
                    swagCodeRes.data?.message,
                    logoutViewModel
                )
            }
        }
    }

    /**
     * Hides the redeem controls, then picks a message in order: not logged in, not authorized,
     * success, already used, invalid, otherwise retry. The response and its message must be
     * non-null.
     */
    private fun showSwagCodeResult(swagCodeResponse: SwagCodeResponse?) {
        binding!!.swagCodeLayout.messageText.setTextColor(ContextCompat.getColor(this, R.color.theme_color_e))
        binding!!.swagCodeLayout.redeemLayout.visibility = View.GONE
        if (!TextUtils.isEmpty(swagCodeResponse!!.message!!)) {
            if (swagCodeResponse.status == 400 && swagCodeResponse.message!!.lowercase(Locale.getDefault())
                    .contains("not logged in")
            ) {
                messageDialog.showMessage(
                    this@MerchantDetailActivity,
                    getString(R.string.err_user_status_not_logged)
                )
                binding!!.swagCodeLayout.messageText.text = String.format(
                    "%s ", getString(
                        R.string.err_user_status_not_logged
                    )
                )
            } else if (swagCodeResponse.status == 400 && swagCodeResponse.message!!.lowercase(Locale.getDefault())
                    .contains("not authorized")
            ) {
                messageDialog.showMessage(
                    this@MerchantDetailActivity, getString(
                        R.string.err_user_status_not_authorized
                    )
                )
                binding!!.swagCodeLayout.messageText.text = String.format(
                    "%s %s", getString(R.string.err_user_status_not_authorized), getString(
                        R.string.err_part2
                    )
                )
            } else if (swagCodeResponse.status == 200 && swagCodeResponse.errorCodes == 0) {
                // The success text uses a singular suffix only when the earned amount is exactly
                // "1". For example, "25" gets the plural suffix.
                binding!!.swagCodeLayout.messageText.text =
                    getString(
                        R.string.congratulations_you_earned, swagCodeResponse.swagbucks_earned, getString(
                            if (swagCodeResponse.swagbucks_earned.equals("1")) R.string.sb_exclamation else R.string.sbs_exclamation
                        )
                    )
            } else {
                // Error code 4, or a message containing "Already redeemed Swag", shows the
                // used-code text.
                if (swagCodeResponse.errorCodes == 4 || swagCodeResponse.message!!
                        .contains("Already redeemed Swag")
                ) {
                    binding!!.swagCodeLayout.messageText.text =
                        getString(R.string.err_redeem_usedswag)
                } else {
                    // Code 128 together with "invalid code" shows the invalid text. Any other
                    // error brings the redeem layout back so the user can try again.
                    if (swagCodeResponse.errorCodes == 128 && swagCodeResponse.message!!
                            .contains("invalid code")
                    ) {
                        binding!!.swagCodeLayout.messageText.text =
                            getString(R.string.err_redeem_invalidswag)
                    } else {
                        binding!!.swagCodeLayout.redeemLayout.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            // An empty message is treated as a failure and the redeem layout is shown again.
            binding!!.swagCodeLayout.messageText.text = getString(R.string.err_redeem_failed)
            binding!!.swagCodeLayout.redeemLayout.visibility = View.VISIBLE
        }

        binding?.swagCodeLayout?.messageText?.let { TextViewUtils.format(it) }
    }

    /**
     * Does nothing when the BUTTON feature is off. It builds the request from merchantId and page
     * and registers the result observer once. Setting the request on the view model starts the
     * load, and the result arrives in handleButtonMerchantInfo.
     */
    private fun startShopFlow() {
        if (FeatureFlag.hasFeature(Features.BUTTON).not()) return
        if (GlobalUtility.isNetworkAvailable(this)) {
            merchantDetail?.let { detail ->
                AppUtility.fireBaseCustomAnalytics(
                    this@MerchantDetailActivity, "Shop_Now", "Shop_Now",
                    bundleOf("ItemValue" to detail.merchantName)
                )
            }

            val buttonMerchantInfoRequest =
                GetButtonMerchantInfoRequest()
            buttonMerchantInfoRequest.id = merchantId
            buttonMerchantInfoRequest.page = page
            if (!shopViewModel.buttonMerchantInfoResponse.hasActiveObservers()) {
                shopViewModel.buttonMerchantInfoResponse
                    .observe(
                        this,
                        Observer { getButtonMerchantInfoResponseResource ->
                            handleButtonMerchantInfo(
                                getButtonMerchantInfoResponseResource
                            )
                        }
                    )
            }
            shopViewModel
                .setButtonMerchantInfoRequest(buttonMerchantInfoRequest)
        } else {
            messageDialog.showMessage(
                this@MerchantDetailActivity, resources.getString(
                    R.string.s_dialog_no_network
                )
            )
        }
    }

    /**
     * ERROR shows the server-error alert only while the activity is alive. SUCCESS with a data
     * status of 400 shows the server message, and any other data opens the purchase path. SUCCESS
     * without data does nothing.
     */
    private fun handleButtonMerchantInfo(
        buttonMerchantInfoResponseResource: Resource<GetButtonMerchantInfoResponse>
    ) {
        if (FeatureFlag.hasFeature(Features.BUTTON).not()) return
        when (buttonMerchantInfoResponseResource.status) {
            Status.ERROR -> {
                shopViewModel.buttonMerchantInfoResponse
                    .removeObserver(
                        Observer { getButtonMerchantInfoResponseResource ->
                            handleButtonMerchantInfo(
                                getButtonMerchantInfoResponseResource
                            )
                        }
                    )
                toggleProgressDialog(false, getString(R.string.please_wait))
                if (!isDestroyed) messageDialog.showAlert(
                    this@MerchantDetailActivity,
                    getString(R.string.app_name),
                    getString(R.string.s_dialog_server_error),
                    getString(R.string.btn_ok)
                ) { dialog, which -> }
            }

            Status.LOADING -> {
                toggleProgressDialog(true, getString(R.string.please_wait))
            }

            Status.SUCCESS -> {
                toggleProgressDialog(false, getString(R.string.please_wait))

                shopViewModel.buttonMerchantInfoResponse
                    .removeObserver(
                        Observer { getButtonMerchantInfoResponseResource ->
                            handleButtonMerchantInfo(
                                getButtonMerchantInfoResponseResource
                            )
                        }
                    )
                if (buttonMerchantInfoResponseResource.data != null) {
                    if (buttonMerchantInfoResponseResource.data != null &&
                        buttonMerchantInfoResponseResource.data?.status == 400
                    ) {
                        messageDialog.showMessage(
                            this@MerchantDetailActivity,
                            buttonMerchantInfoResponseResource.data?.message
                        )
                    } else {
                        openButtonPurchasePath(buttonMerchantInfoResponseResource)
                    }
                }
            }
        }
    }

    /**
     * Needs a non-null url. clickID is passed as the pub reference through toString, so a null id
     * becomes the text "null". The path starts only when the SDK returns one, and a returned
     * exception leaves the screen unchanged.
     */
    private fun openButtonPurchasePath(
        buttonMerchantInfoResponseResource: Resource<GetButtonMerchantInfoResponse>
    ) {
        if (FeatureFlag.hasFeature(Features.BUTTON).not()) return
        val request = PurchasePathRequest(
            buttonMerchantInfoResponseResource.data!!.url
        )
        request.setPubRef(buttonMerchantInfoResponseResource.data?.clickID.toString())
        com.rallelio.sdk.Button.purchasePath().fetch(
            request,
            { purchasePath: PurchasePath?, exception: Throwable? ->
                if (purchasePath != null) {
                    purchasePath.start(this@MerchantDetailActivity)
                }
            })
    }

    /**
     * When disabled, touch listeners on the coordinator, app bar and scroll view return true and
     * consume every touch; nested scrolling and app bar dragging also stop. Each call replaces the
     * previous listeners, so the latest call decides.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setContentEnabled(enabled: Boolean) {
        binding!!.coordinatorLayout.isEnabled = enabled
        binding!!.appBarLayout.isEnabled = enabled
        binding!!.coordinatorLayout.isFocusableInTouchMode = enabled
        binding!!.appBarLayout.isFocusableInTouchMode = enabled

        binding!!.coordinatorLayout.setOnTouchListener { _, _ -> if (enabled) false else true }
        binding!!.appBarLayout.setOnTouchListener { _, _ -> if (enabled) false else true }
        binding!!.nestedScrollView.setOnTouchListener { _, _ -> if (enabled) false else true }
        binding!!.nestedScrollView.isNestedScrollingEnabled = enabled

        setAppBarScrollEnabled(enabled)
    }

    /**
     * Requires the app bar's layout behavior to be an AppBarLayout.Behavior, or the !! throws. The
     * drag callback returns the captured flag, so the bar can be dragged only while the content is
     * enabled.
     */
    private fun setAppBarScrollEnabled(enabled: Boolean) {
        val lp = binding!!.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = (lp.behavior as AppBarLayout.Behavior?)
        behavior!!.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return enabled
            }
        })
        lp.behavior = behavior
    }

    /**
     * Observes the LiveData returned for this code with this activity as lifecycle owner, and each
     * emission goes to handleSwagCodeResource. With no network, only a message is shown.
     */
    private fun redeemSwagCode(code: String) {
        if (GlobalUtility.isNetworkAvailable(this)) {
            swagcodeRepository.redeemSwagcode(code)
                .observe(this, Observer { resource ->
                    handleSwagCodeResource(resource)
                })
        } else {
            messageDialog.showMessage(this, getString(R.string.s_dialog_no_network))
        }
    }
}
