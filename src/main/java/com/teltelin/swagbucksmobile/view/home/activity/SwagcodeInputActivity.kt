/*
 * Shows a screen where the user types or receives a swag code, sends it to SwagcodeViewModel for
 * redemption, and lists alerts that can be tapped to jump elsewhere in the app. A code reaches
 * redeemSwagcode from the keyboard action, the Done menu item, a "swagcode" intent extra or a type
 * 6 alert. The view model's result comes back in handleRedeemResult, which passes status 200
 * responses to handleRedeemResponse to choose the message shown in contentLayout. Whether
 * contentLayout is visible is shared state: back, home, toolbar navigation and Cancel all check it
 * first and return to the input view before leaving. setupToolbar must run before handleIntent
 * because it creates mEditSwagcode, which handleIntent writes to.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.braze.support.BundleUtils
import com.braze.ui.support.UriUtils
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.account.fragment.AccountFragment
import com.teltelin.swagbucksmobile.view.swago.SwagoActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.teltelin.swagbucksmobile.viewmodel.SwagcodeViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import unnamed.ActivityInjector
import unnamed.ActivitySwagcodeInputBinding
import unnamed.AnalyticsTracker
import unnamed.DialogListener
import androidx.databinding.ViewDataBinding
import unnamed.LogoutUseCase
import timber.log.Timber
import unnamed.MessageDialog
import unnamed.RedeemResponse
import unnamed.SwagAlertAdapter
import unnamed.SwagcodeInputContract
import unnamed.UrlConfig
import unnamed.ViewUtils2
import unnamed.applyWindowInsets
import unnamed.logEvent
import unnamed.logScreen

@AndroidEntryPoint
class SwagcodeInputActivity : Hilt_SwagcodeInputActivity(), SwagcodeInputContract {

    @Inject
    lateinit var mPreferenceManager: AppPreferenceManager

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    /**
     * Shows every dialog on this screen: no-network notices, server messages with a logout
     * callback, and the delete confirmation.
     */
    @Inject
    lateinit var mMessageDialog: MessageDialog

    val viewModel: SwagcodeViewModel by viewModels()
    var swagcode: String? = null
    private lateinit var mBinding: ActivitySwagcodeInputBinding
    /**
     * Tracks whether the field holds text; onCreateOptionsMenu turns it into the Done or Cancel
     * title, and onCancelClicked later reads that title back rather than this flag.
     */
    private var hasInput: Boolean = false
    /**
     * Assigned only in onCreateOptionsMenu, so onCancelClicked throws if it runs before the menu
     * has been created.
     */
    private lateinit var mCancelMenuItem: MenuItem
    private lateinit var mEditSwagcode: EditText
    private var alertAdapter: SwagAlertAdapter? = null
    /**
     * True only from onCreate with saved state until setBinding finishes its first handleIntent,
     * so a recreated activity does not redeem its launch code again while later onNewIntent calls
     * still can.
     */
    private var isRestored: Boolean = false

    companion object {
        const val ORIGINATING_FRAGMENT_KEY = "IntentOriginatingFragment"
    }

    override fun getLayoutId(): Int = R.layout.activity_swagcode_input

    override fun setBinding(binding: ViewDataBinding) {
        // Order matters: setupToolbar creates mEditSwagcode, which handleIntent writes to, and
        // isRestored is cleared only after handleIntent has checked it.
        this.mBinding = binding as ActivitySwagcodeInputBinding
        setupToolbar()
        handleIntent()
        isRestored = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInjector.injectIfNeeded(this)
        // Set before super.onCreate so the flag is already in place for any setBinding call made
        // during it.
        isRestored = savedInstanceState != null
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.swagcode_menu, menu)
        // The menu is rebuilt on every invalidateOptionsMenu, so the title follows hasInput:
        // typing "a" gives Done, deleting it gives Cancel again.
        mCancelMenuItem = menu.findItem(R.id.cancel)
        if (hasInput) {
            mCancelMenuItem.setTitle(R.string.lable_done)
        } else {
            mCancelMenuItem.setTitle(R.string.cancel)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The cancel item's action depends on its current title (see onCancelClicked) and then
            // falls through to super, while home returns true itself.
            R.id.cancel -> onCancelClicked()
            android.R.id.home -> {
                if (isPushVisible()) {
                    showPushLayout(false)
                } else {
                    AppUtility.hideKeyboard(this)
                    AppUtility.finishActivityWithNoAnimation(this)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the result panel is showing, back only returns to the input view and the activity
        // stays open.
        if (isPushVisible()) {
            showPushLayout(false)
            return
        }
        super.onBackPressed()
        // After super handles the press, an Account origin closes with a plain finish and any
        // other origin with the no-animation finish helper.
        if (isOriginFragmentAccount()) {
            finish()
        } else {
            AppUtility.finishActivityWithNoAnimation(this)
        }
    }

    private fun setupToolbar() {
        mBinding.toolbar.applyWindowInsets(top = true)
        setSupportActionBar(mBinding.toolbar)
        // Same rule as the home menu item: close the result panel first, otherwise hide the
        // keyboard and leave.
        mBinding.toolbar.setNavigationOnClickListener {
            if (isPushVisible()) {
                showPushLayout(false)
            } else {
                AppUtility.hideKeyboard(this)
                AppUtility.finishActivityWithNoAnimation(this)
            }
        }
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_back)

        val viewactionbar: View = layoutInflater.inflate(R.layout.searchbar_input, null)
        supportActionBar?.apply {
            setDisplayOptions(15)
            title = ""
            // The custom view takes the title's place, so the search-bar layout holding the code
            // field sits inside the toolbar.
            customView = viewactionbar
            setDisplayShowCustomEnabled(true)
        }

        // The code field lives in the action bar's custom view, not in mBinding, so it is looked
        // up here and every later method relies on this assignment.
        mEditSwagcode = viewactionbar
            .findViewById<View>(R.id.searchbar_input_EditText) as EditText
        mEditSwagcode.hint = ""
        mEditSwagcode.setHint(R.string.lbl_enter_swagcode)
        // The TextWatcher is attached only after this prefill, so hasInput and the menu are
        // updated by hand here; redeeming the extra happens later in handleIntent.
        if (intent.hasExtra("swagcode")) {
            val prefilledCode = intent.getStringExtra("swagcode")
            if (prefilledCode != null) {
                mEditSwagcode.setText(prefilledCode)
                mEditSwagcode.setSelection(mEditSwagcode.text.length)
                hasInput = true
                invalidateOptionsMenu()
                AppUtility.hideKeyboard(this)
            }
        }
        mEditSwagcode.imeOptions = EditorInfo.IME_ACTION_GO
        // Fires on the GO or DONE action and on a key-down of Enter or Search; an empty field
        // returns false, so the key is not consumed and nothing is sent.
        mEditSwagcode.setOnEditorActionListener { _, actionId, event ->
            if (((actionId == EditorInfo.IME_ACTION_GO) ||
                (actionId == EditorInfo.IME_ACTION_DONE) || (
                event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) ||
                (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_SEARCH))
            ) {
                if (mEditSwagcode.text.isNotEmpty()) {
                    // trim with it <= ' ' strips leading and trailing characters up to and
                    // including the space, so "  ABC\n" is sent as "ABC".
                    redeemSwagcode(mEditSwagcode.text.toString().trim { it <= ' ' })
                    AppUtility.hideKeyboard(this)
                    return@setOnEditorActionListener true
                } else {
                    return@setOnEditorActionListener false
                }
            }
            false
        }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Each change re-derives hasInput from the whole text, so the setText("") after a
            // successful redeem also flips the item back to Cancel.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    hasInput = true
                    invalidateOptionsMenu()
                } else {
                    hasInput = false
                    invalidateOptionsMenu()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        }
        mEditSwagcode.addTextChangedListener(textWatcher)
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, so coming back from any activity started here counts the screen
        // again.
        analyticsService.logScreen(
            "Swag Code",
            SwagcodeInputActivity::class.simpleName,
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes handleIntent read this intent's extras; setBinding has already cleared
        // isRestored, so a new swagcode extra is redeemed.
        setIntent(intent)
        handleIntent()
    }

    /**
     * This runs from setBinding and again from onNewIntent. A "swagcode" extra, which may arrive
     * in a later intent, fills the field and redeems it at once, but not when the activity is
     * recreated from saved state. The network is checked here as
     * well as in redeemSwagcode, so an offline user sees the dialog once from this path.
     */
    fun handleIntent() {
        // The list and a fresh adapter are rebuilt on every call, including each onNewIntent.
        refreshAlertList()
        setupAlertList()
        if (!isRestored && this.intent.extras != null &&
            this.intent.extras?.containsKey("swagcode") == true
        ) {
            // The code is stored in the swagcode field because the analytics event on a successful
            // redeem reads it. redeemSwagcode also stores each code it sends there.
            swagcode = this.intent.extras?.getString("swagcode")
            mEditSwagcode.setText(swagcode)
            // Places the cursor after the last character; a null extra value skips this step.
            swagcode?.let { mEditSwagcode.setSelection(it.length) }

            AppUtility.hideKeyboard(this)

            if (GlobalUtility.isNetworkAvailable(this)) {
                redeemSwagcode(mEditSwagcode.text.toString().trim { it <= ' ' })
            } else {
                mMessageDialog.showMessage(this, getString(R.string.s_dialog_no_network))
            }
        }
    }

    fun refreshAlertList() {
        // Hands the view model a new mutable copy of its current alerts, so the adapter built next
        // receives the list as setAlertList leaves it.
        viewModel.setAlertList(viewModel.alertList.toMutableList())
    }

    fun setupRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The activity is passed as the adapter's callback, which reaches onAlertClick and
        // onAlertDelete with adapter positions.
        alertAdapter = SwagAlertAdapter(this, mPreferenceManager, viewModel.alertList, this)
        mBinding.recyclerView.adapter = alertAdapter
    }

    private fun setupAlertList() {
        setupRecyclerView()
    }

    fun isOriginFragmentAccount(): Boolean {
        // Compares the stored origin with AccountFragment's fully qualified class name, so any
        // other origin, or none, counts as not Account.
        return viewModel.originFragment == AccountFragment::class.java.name
    }

    /**
     * contentLayout is the result panel that handleRedeemResponse fills; its visibility is the
     * state every back path checks.
     */
    fun isPushVisible(): Boolean = mBinding.contentLayout.visibility == View.VISIBLE

    private fun isRecentlyRegistered(): Boolean {
        // The registration date is read from preferences in MM/dd/yyyy form. Example: 3.9 days ago
        // truncates to 3 and returns true if ONBOARDING is on, while 4 days returns false; abs
        // makes a future date count the same way.
        val cal = Calendar.getInstance()
        val today = cal.timeInMillis
        val mCreated: Long = AppUtility.convertDateToMillis(
            "MM/dd/yyyy",
            mPreferenceManager.getString("regesteredDate"),
        )
        // whole days since registration
        val days = abs((today - mCreated) / 86400000L)
        return days <= 3L && FeatureFlag.hasFeature(Features.ONBOARDING)
    }

    override fun onAlertDelete(position: Int) {
        // Adapter positions sit one above list indices, so position 3 deletes list index 2; -1
        // instead asks for confirmation first.
        if (position == -1) {
            confirmDeleteNotifications()
        } else {
            viewModel.deletePush(position - 1)
        }
        // The whole list is redrawn because a deletion can shift any position.
        alertAdapter?.notifyDataSetChanged()
    }

    fun openRecentActivity() {
        val urls = UrlConfig

        // Opens only a non-blank configured URL, passed through WebUrlBuilder.buildDynamicUrl
        // before the in-app web view shows it under the Recent Activity title; a null or blank URL
        // does nothing.
        if (!urls.recentActivityUrl().isNullOrEmpty()) {
            if (!urls.recentActivityUrl().isNullOrBlank()) {
                var webUrl = urls.recentActivityUrl()!!
                webUrl = WebUrlBuilder.buildDynamicUrl(webUrl)
                InAppWebView.start(
                    this,
                    true,
                    webUrl,
                    getString(R.string.lbl_recent_activity),
                )
            }
        }
    }

    fun openRedeemSb() {
        val urls = UrlConfig

        // Same steps as openRecentActivity, using the redeem URL and its title.
        if (!urls.redeemSbUrl().isNullOrEmpty()) {
            if (!urls.redeemSbUrl().isNullOrBlank()) {
                var webUrl = urls.redeemSbUrl()!!
                webUrl = WebUrlBuilder.buildDynamicUrl(webUrl)
                InAppWebView.start(
                    this,
                    true,
                    webUrl,
                    getString(R.string.lbl_redeem_sb),
                )
            }
        }
    }

    fun onCancelClicked() {
        // The menu title is the mode: Done means the field has text and submits it, anything else
        // acts as Cancel.
        if (mCancelMenuItem.title.toString() == getString(R.string.lable_done)) {
            AppUtility.hideKeyboard(this)

            if (GlobalUtility.isNetworkAvailable(this)) {
                // Uses trim(), which removes Unicode whitespace, unlike the <= ' ' rule on the
                // other redeem paths.
                redeemSwagcode(mEditSwagcode.text.toString().trim())
            } else {
                mMessageDialog.showMessage(this, getString(R.string.s_dialog_no_network))
            }
        } else {
            if (isPushVisible()) {
                showPushLayout(false)
            } else {
                // From Account it just finishes; from anywhere else it opens the refer-and-earn
                // screen in HomeActivity before leaving.
                if (isOriginFragmentAccount()) {
                    finish()
                } else {
                    openReferAndEarn()
                    AppUtility.hideKeyboard(this)
                    AppUtility.finishActivityWithNoAnimation(this)
                }
            }
        }
    }

    fun redeemSwagcode(sc: String) {
        // Shows the progress bar and records the code before launching, so handleRedeemResult can
        // hide the bar and log the same code; the coroutine belongs to lifecycleScope and is
        // cancelled if the activity is destroyed first.
        if (GlobalUtility.isNetworkAvailable(this)) {
            mBinding.progressBar.visibility = View.VISIBLE
            swagcode = sc
            lifecycleScope.launch {
                val result = viewModel.redeemSwagcode(sc)
                handleRedeemResult(result)
            }
        } else {
            mMessageDialog.showMessage(this, getString(R.string.s_dialog_no_network))
        }
    }

    fun handleRedeemResult(result: Resource<RedeemResponse>?) {
        // Only Success and Error hide the progress bar; a null result or any other Resource
        // subtype leaves it showing. Error keeps the typed code, Success clears it.
        when (result) {
            is Resource.Success -> {
                mBinding.progressBar.visibility = View.GONE
                mEditSwagcode.setText("")
                // Only status 200 reaches handleRedeemResponse; 400 shows the server message and
                // logs out when the dialog's callback runs; any other status changes nothing
                // beyond the cleared field.
                if (result.data?.statusCode == 200) {
                    try {
                        // amount is a String, so toInt throws on a non-numeric value; the catch
                        // keeps that from stopping handleRedeemResponse below.
                        analyticsService.logEvent(
                            "Swagcode_earned_SB",
                            params = mapOf(
                                "ItemValue" to swagcode,
                                "Swagbucks" to (result.data?.amount?.toInt() ?: 0),
                            ),
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    handleRedeemResponse(result.data)
                } else {
                    if (result.data?.statusCode == 400) {
                        mMessageDialog.showMessageWithCallback(
                            this,
                            result.data?.message,
                        ) {
                            performLogout()
                        }
                    }
                }
            }

            is Resource.Error -> {
                mBinding.progressBar.visibility = View.GONE
            }

            else -> {}
        }
    }

    fun handleRedeemResponse(result: RedeemResponse?) {
        // A message exactly equal to the empty string skips every branch and shows the generic
        // failure text; a null message or null result still goes through the when below.
        if (!(result?.message == "")) {
            when {
                // The message is lowercased with the default locale, so "Not Logged In" matches.
                // These first two branches show a dialog and fill messageText but keep the input
                // view instead of the panel.
                result != null && result.statusCode == 400 && result.message
                    ?.lowercase(Locale.getDefault())
                    ?.contains("not logged in") == true
                -> {
                    mMessageDialog.showMessage(
                        this,
                        getString(R.string.err_user_status_not_logged),
                    )
                    mBinding.messageText.setText(getString(R.string.err_user_status_not_logged) + " ")
                    showPushLayout(false)
                }
                result != null && result.statusCode == 400 && result.message
                    ?.lowercase(Locale.getDefault())
                    ?.contains("not authorized") == true
                -> {
                    mMessageDialog.showMessage(
                        this,
                        getString(R.string.err_user_status_not_authorized),
                    )
                    mBinding.messageText.setText(
                        getString(R.string.err_user_status_not_authorized) + " " +
                            getString(R.string.err_part2),
                    )
                    showPushLayout(false)
                }
                // Any other 400 response shows the server's own text through showRedeemError.
                result != null && result.statusCode == 400 -> {
                    showRedeemError(result)
                }
                // Branch order settles overlaps: a 200 with errorCode 0 is a success even if its
                // message says already redeemed. Example: amount "1" takes the singular suffix,
                // "5" the plural, appended right after the number.
                result != null && result.statusCode == 200 && result.errorCode == 0 -> {
                    mBinding.messageText.setText(
                        "Congratulations, you have earned " + result.amount + getString(
                            if (result.amount == "1") R.string.sb_exclamation else R.string.sbs_exclamation,
                        ),
                    )
                    showPushLayout(true)
                }
                (result != null && result.errorCode == 4) ||
                    result?.message?.contains("Already redeemed Swag") == true
                -> {
                    // Matches errorCode 4 with any status, or the exact case-sensitive phrase
                    // anywhere in the message.
                    mBinding.messageText.setText(getString(R.string.err_redeem_usedswag))
                    showPushLayout(true)
                }
                result != null && result.errorCode == 128 && result.message
                    ?.contains("invalid code") == true
                -> {
                    // Needs both errorCode 128 and the lowercase phrase "invalid code"; 128 alone
                    // falls through to showRedeemError.
                    showPushLayout(true)
                    mBinding.messageText.setText(getString(R.string.err_redeem_invalidswag))
                }
                else -> showRedeemError(result)
            }
        } else {
            mBinding.messageText.setText(getString(R.string.err_redeem_failed))
            showPushLayout(true)
        }

        // Runs after every branch, including those that leave the panel hidden.
        ViewUtils2.animateIn(mBinding.messageText)
    }

    private fun performLogout() {
        // showProgress, onSuccess and onError are not defined in this file; any result that is not
        // Success, including Error, goes to onError.
        lifecycleScope.launch {
            showProgress()
            val result = logoutUseCase.logout()
            when (result) {
                is Resource.Success -> onSuccess()
                else -> onError()
            }
        }
    }

    fun showRedeemError(result: RedeemResponse?) {
        var message = getString(R.string.err_redeem_failed)
        // Uses the server's message, trimmed by the <= ' ' rule, when it has at least one
        // character, otherwise the generic failure text.
        if (result?.message != null && (result?.message?.length ?: 0) > 0) {
            message = result?.message?.trim { it <= ' ' }.toString()
        }
        mBinding.messageText.text = message
        showPushLayout(true)
    }

    fun showPushLayout(show: Boolean) {
        // true shows the result panel and hides the swagcode_push_lyt view, false does the
        // reverse; the !! throws if the current layout lacks that id.
        if (show) {
            findViewById<View>(R.id.swagcode_push_lyt)!!.visibility = View.GONE
            mBinding.contentLayout.visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.swagcode_push_lyt)!!.visibility = View.VISIBLE
            mBinding.contentLayout.visibility = View.GONE
        }
    }

    fun confirmDeleteNotifications() {
        // The -1 that onAlertDelete received is passed to deletePush only after Yes; No does
        // nothing.
        val dialogCallback: DialogListener = object : DialogListener {
            override fun onConfirm(value: String?) {
                viewModel.deletePush(-1)
                alertAdapter?.notifyDataSetChanged()
            }

            override fun onCancel() {}
        }
        mMessageDialog.showConfirmDialog(
            this,
            getString(R.string.confirm_delete),
            getString(R.string.delete_old_notifications),
            getString(R.string.yes),
            getString(R.string.no),
            dialogCallback,
        )
    }

    fun openReferAndEarn() {
        // Starts HomeActivity with the refer-and-earn destination id under
        // NAVIGATE_NAVCONTROLLER_FRAGMENT and a fade transition; this activity is not finished
        // here.
        val referAndEarnIntent = Intent(this, HomeActivity::class.java)
        referAndEarnIntent.putExtras(
            bundleOf(
                "NAVIGATE_NAVCONTROLLER_FRAGMENT" to R.id.refer_earn_fragment,
            ),
        )
        this.startActivity(referAndEarnIntent)
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onAlertClick(position: Int) {
        // Position 0 is ignored and the others map to list index position - 1, as in
        // onAlertDelete. The alert's swagcodeAlertTypeValue picks the action, and a type not
        // listed below does nothing.
        if (position > 0) {
            val positionClicked = position - 1
            analyticsService.logEvent("latest_alerts")
            Timber.d("position clicked -  $positionClicked")
            val content: String =
                viewModel.alertList[positionClicked].messageText
            val deepLink: String? =
                viewModel.alertList[positionClicked].deeplinkUrlText
            when (viewModel.alertList[positionClicked].swagcodeAlertTypeValue) {
                // The alert's message text becomes the code and is redeemed through the same steps
                // as an intent extra.
                6 -> {
                    swagcode = content
                    mEditSwagcode.setText(swagcode)
                    swagcode?.let { mEditSwagcode.setSelection(it.length) }

                    AppUtility.hideKeyboard(this)

                    if (GlobalUtility.isNetworkAvailable(this)) {
                        redeemSwagcode(mEditSwagcode.text.toString().trim { it <= ' ' })
                    } else {
                        mMessageDialog.showMessage(this, getString(R.string.s_dialog_no_network))
                    }
                }

                8 -> {
                    // Reads merchant_id from the deep link's query; with no link or no such
                    // parameter, nothing starts.
                    var params: Bundle? = null

                    deepLink?.let {
                        params = parseUriQuery(it)
                    }

                    params?.getString("merchant_id")?.let {
                        val deepLinkIntent = Intent(this, HomeActivity::class.java)
                        deepLinkIntent.putExtras(
                            bundleOf(
                                "NAVIGATE_NAVCONTROLLER_FRAGMENT" to R.id.action_global_merchantDetail,
                                "key_merchant_id" to it,
                                "key_merchant_type" to "popular",
                            ),
                        )
                        startActivity(deepLinkIntent)
                    }
                }

                10,
                11,
                18,
                30,
                ->
                    {
                        // Every type here sets tab_key_discover; the tab_discover index is 1, 0, 2
                        // or 3 for types 10, 11, 18 and 30.
                        val deepLinkIntent = Intent(this, HomeActivity::class.java)
                        deepLinkIntent.putExtra("tab_key_discover", true)
                        when (viewModel.alertList[positionClicked].swagcodeAlertTypeValue) {
                            10 ->
                                deepLinkIntent.putExtra(
                                    "tab_discover",
                                    1,
                                )
                            11 ->
                                deepLinkIntent.putExtra(
                                    "tab_discover",
                                    0,
                                )
                            18 ->
                                deepLinkIntent.putExtra(
                                    "tab_discover",
                                    2,
                                )
                            30 ->
                                deepLinkIntent.putExtra(
                                    "tab_discover",
                                    3,
                                )
                            else -> {}
                        }
                        startActivity(deepLinkIntent)
                    }

                5 -> {
                    try {
                        // The deep link opens outside the app; any exception, such as no app being
                        // able to handle it, is caught and the tap does nothing.
                        val launchBrowser = Intent(Intent.ACTION_VIEW)
                        launchBrowser.setData(Uri.parse(deepLink))
                        startActivity(launchBrowser)
                    } catch (e: Exception) {
                    }
                }

                13 -> {
                    // Same query parsing as type 8, but reads id into key_offer_placement_id.
                    var params: Bundle? = null

                    deepLink?.let {
                        params = parseUriQuery(it)
                    }

                    params?.getString("id")?.let {
                        val deepLinkIntent = Intent(this, HomeActivity::class.java)
                        deepLinkIntent.putExtras(
                            bundleOf(
                                "NAVIGATE_NAVCONTROLLER_FRAGMENT" to R.id.commonOfferDetailFragment,
                                "key_offer_placement_id" to it,
                            ),
                        )
                        startActivity(deepLinkIntent)
                    }
                }

                16,
                17,
                ->
                    {
                        // Type 16 selects the answer tab and 17 the more tab, both with tab_shop
                        // 0.
                        val selectedParent = if (viewModel.alertList[positionClicked].swagcodeAlertTypeValue == 16) {
                            R.id.navigation_answer_tab
                        } else {
                            R.id.nav_more
                        }
                        val deepLinkIntent = Intent(this, HomeActivity::class.java)
                        deepLinkIntent.putExtra(
                            "tab_key_shop",
                            selectedParent,
                        )
                        deepLinkIntent.putExtra(
                            "tab_shop",
                            0,
                        )
                        startActivity(deepLinkIntent)
                    }

                // Closes this screen without starting anything else.
                20 ->
                    finish()

                25 -> {
                    // Within the recent-registration window with ONBOARDING on it opens
                    // onboarding, otherwise the home tab.
                    if (isRecentlyRegistered()) {
                        val deepLinkIntent = Intent(this, HomeActivity::class.java)
                        deepLinkIntent.putExtra(
                            "NAVIGATE_NAVCONTROLLER_FRAGMENT",
                            R.id.action_global_onboarding,
                        )
                        startActivity(deepLinkIntent)
                    } else {
                        val deepLinkIntent = Intent(this, HomeActivity::class.java)
                        deepLinkIntent.putExtra(
                            "tab_key_shop",
                            R.id.nav_home,
                        )
                        deepLinkIntent.putExtra(
                            "tab_shop",
                            0,
                        )
                        startActivity(deepLinkIntent)
                    }
                }

                21 ->
                    GlobalUtility.startActivityWithAnimation(
                        this,
                        Intent(this, SwagoActivity::class.java),
                    )

                22 -> {
                    openReferAndEarn()
                }

                24 -> {
                    openRecentActivity()
                }

                26 -> {
                    openRedeemSb()
                }

                15 -> {
                    // Sets tab_key_magic_receipts together with tab_shop 1.
                    val deepLinkIntent = Intent(this, HomeActivity::class.java)
                    deepLinkIntent.putExtra("tab_key_magic_receipts", true)
                    deepLinkIntent.putExtra(
                        "tab_shop",
                        1,
                    )
                    startActivity(deepLinkIntent)
                }
            }
        }
    }

    /**
     * Converts the link's query parameters into a Bundle of strings, so a link ending in
     * ?merchant_id=42&y=1 yields merchant_id "42" and y "1".
     */
    fun parseUriQuery(url: String): Bundle = BundleUtils.toBundle(UriUtils.getQueryParameters(Uri.parse(url)))
}
