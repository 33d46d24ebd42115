/*
 * Shows a screen of push-notification switches and keeps each one in step with a global boolean
 * preference and a tag on the UAirship channel. setBinding runs first and only decides which
 * switches are visible, based on feature flags. onStart then reads the master push preference,
 * forcing it to false when the OS blocks notifications. It restores each category switch from its
 * preference and pushes that value to the channel as a tag, then resets the switches from the
 * channel's tag set. onCheckedChanged writes each toggle back to both the tag and the preference,
 * and listeners are detached around every programmatic change so those writes do not re-enter the
 * handler.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.AppConstants.NotificationSegmentation
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant as PreferenceConstant
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant.NOTIFICATION_CHANNELS
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.Lg
import com.urbanairship.UAirship

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.ActivityNotificationSettingsBinding
import androidx.databinding.ViewDataBinding
import unnamed.MessageDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationManagerCompat

/**
 * Display application Notification Settings to the user.
 */
@AndroidEntryPoint
class LegacyNotificationsSettingsActivity : Hilt_LegacyNotificationsSettingsActivity(), CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Holds this same instance, set in setBinding. While it is null, turning the master switch on
     * without OS permission does nothing at all: no dialog, no preference write.
     */
    private var activity: Activity? = null
    /**
     * Assigned in setBinding. onStart and onCheckedChanged dereference it with !!, so setBinding
     * must have run before either of them.
     */
    var binding: ActivityNotificationSettingsBinding? = null
    /**
     * Snapshot of the channel tags taken in onStart and read only there. The !! uses require the
     * channel to return a non-null set.
     */
    private var tags: Set<String>? = null

    /**
     * Injected by Hilt and used only for the permission dialog shown from onCheckedChanged.
     */
    @Inject
    lateinit var msgDialog: MessageDialog

    fun onNegativeClick(savedInstanceState: Bundle?, tag: String?) {
    }

    /**
     * Sets up only the toolbar and which switches are visible. It attaches no listeners and sets
     * no checked states; onStart does both.
     */
    override fun setBinding(dataBinding: ViewDataBinding) {
        GlobalUtility.changeStatusColor(this)
        activity = this
        // Because the cast is nullable, a binding of another type throws ClassCastException here,
        // while a null binding fails on the !! in the next line.
        binding = dataBinding as ActivityNotificationSettingsBinding?
        setSupportActionBar(binding!!.toolbarLayout.toolbar)
        val actionBar: ActionBar? = this.supportActionBar
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            //Set toolbar title
            it.setTitle(getString(R.string.notifications))
        }
        // Decides the header logo first. The ACCOUNT_MENU_V2 block at the end hides it again, so
        // that block must stay after this one.
        if (FeatureFlag.hasFeature(Features.HEADER_LOGO)) {
            binding!!.toolbarLayout.sbHeaderLogo.visibility = View.VISIBLE
        } else {
            binding!!.toolbarLayout.sbHeaderLogo.visibility = View.GONE
        }
        // Picks between two layouts. With this flag, switchOffersSimple is hidden and the
        // discover/play, bingo and welcome-series rows depend on their own flags. Without it, the
        // legacy layout shows switchOffersSimple and hides discover/play, the extra settings and
        // the welcome series.
        if(FeatureFlag.hasFeature(Features.NOTIF_SETTS_M7687)){
            binding?.let {
                it.discoverPlayLayout.visibility = if(FeatureFlag.hasFeature(Features.TAB_DISCOVER) || FeatureFlag.hasFeature(Features.TAB_PLAY))
                    View.VISIBLE else View.GONE
                it.switchOffersSimple.visibility = View.GONE
                // switchWinit and switchSwagCodes never show together under this flag. For
                // example, with SWAG_CODES_POINT_PERKS_WINIT off and WINITS on, switchWinit is
                // visible and switchSwagCodes is gone; with SWAG_CODES_POINT_PERKS_WINIT on, the
                // reverse holds whatever WINITS says.
                it.switchWinit.visibility =  if(FeatureFlag.hasFeature(Features.SWAG_CODES_POINT_PERKS_WINIT)){
                    View.GONE
                }else{
                    if(FeatureFlag.hasFeature(Features.WINITS)) View.VISIBLE else View.GONE
                }
                it.switchSwagCodes.visibility = if(FeatureFlag.hasFeature(Features.SWAG_CODES_POINT_PERKS_WINIT)){
                    View.VISIBLE
                }else{
                    View.GONE
                }

                it.switchSwagbucksLive.visibility = if(FeatureFlag.hasFeature(Features.NOTIFICATION_OPTION_LIVE)) View.VISIBLE else View.GONE
                // The label is replaced only in this flagged layout; the legacy layout keeps the
                // text from the layout file.
                it.switchSwagbucksLive.text = getString(R.string.swagbucks_live_for_daily_trivia)


                // Here Sales shows when either SHOP or MAGIC_RECEIPTS_WEBVIEW_US_CANADA_ONLY is
                // on. The legacy branch uses NOTIFICATION_OPTION_SALES instead.
                it.switchSales.visibility = if(FeatureFlag.hasFeature(Features.SHOP)
                    || FeatureFlag.hasFeature(Features.MAGIC_RECEIPTS_WEBVIEW_US_CANADA_ONLY)) View.VISIBLE else View.GONE
                it.swagoBingoLayout.visibility = if(FeatureFlag.hasFeature(Features.SWAGO_BINGO)) View.VISIBLE else View.GONE

                it.switchWelcomeSeries.visibility = if(FeatureFlag.hasFeature(Features.ONBOARDING)) View.VISIBLE else View.GONE

            }

        }else{
            binding?.let {
                it.discoverPlayLayout.visibility = View.GONE
                it.switchOffersSimple.visibility = View.VISIBLE
                it.switchSwagCodes.visibility = if (FeatureFlag.hasFeature(Features.SWAG_CODES_POINT_PERKS_WINIT)) View.VISIBLE else View.GONE
                it.switchWinit.visibility = View.GONE
                it.switchSwagbucksLive.visibility = if(FeatureFlag.hasFeature(Features.NOTIFICATION_OPTION_LIVE)) View.VISIBLE else View.GONE
                it.switchSales.visibility = if(FeatureFlag.hasFeature(Features.NOTIFICATION_OPTION_SALES)) View.VISIBLE else View.GONE
                // Converts 10dp to pixels for this device, so a density of 2.0 gives 20px. That
                // value replaces only the top padding of the bingo row, and the other three
                // paddings are kept.
                val margin = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 10.0f, resources.displayMetrics).toInt()
                it.swagoBingoLayout.setPadding(it.swagoBingoLayout.paddingLeft, margin, it.swagoBingoLayout.paddingRight, it.swagoBingoLayout.paddingBottom)
                it.extraSettingsLayout.visibility = View.GONE
                it.switchWelcomeSeries.visibility = View.GONE
            }
        }

        // Runs last so it overrides the logo visibility chosen above. It shows a text title and
        // swaps in a white back-arrow icon.
        if (FeatureFlag.hasFeature(Features.ACCOUNT_MENU_V2)) {
            binding!!.toolbarLayout.sbHeaderLogo.visibility = View.GONE
            binding!!.toolbarLayout.sbTitleWebview.visibility = View.VISIBLE
            binding!!.toolbarLayout.sbTitleWebview.text = getString(R.string.notifications)
            binding!!.toolbarLayout.toolbar.navigationIcon = AppCompatResources.getDrawable(applicationContext,R.drawable.back_arrow_white)
        }
    }

    /**
     * Layout whose generated binding is cast in setBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_notification_settings
    }

    fun getToolbar(): Toolbar {
        return null!!
    }

    fun onPositiveClick(savedInstanceState: Bundle?, tag: String?) {

    }

    fun refresh() {
    }

    /**
     * method to set listeners
     */
    private fun setListeners() {
        // Attaches this activity as the checked-change listener of every switch. Clicks on the
        // disabled-notifications banner go to onClick.
        binding?.let {
            it.notificationDisabledLayout.setOnClickListener(this)
            it.switchOffers.setOnCheckedChangeListener(this)
            it.switchOffersSimple.setOnCheckedChangeListener(this)
            it.switchSwagCodes.setOnCheckedChangeListener(this)
            it.switchWinit.setOnCheckedChangeListener(this)
            it.switchSales.setOnCheckedChangeListener(this)
            it.switchSwagbucksLive.setOnCheckedChangeListener(this)
            it.switchPromotionalLaunches.setOnCheckedChangeListener(this)
            it.switchNotification.setOnCheckedChangeListener(this)
            it.switchWelcomeSeries.setOnCheckedChangeListener(this)
        }
    }

    /**
     * method to remove listeners
     */
    private fun clearListeners() {
        // Detaches the check listeners so that setting isChecked in code does not call
        // onCheckedChanged, which would write preferences and tags back again.
        binding?.let {
            it.switchOffers.setOnCheckedChangeListener(null)
            it.switchOffersSimple.setOnCheckedChangeListener(null)
            it.switchSwagCodes.setOnCheckedChangeListener(null)
            it.switchWinit.setOnCheckedChangeListener(null)
            it.switchSales.setOnCheckedChangeListener(null)
            it.switchSwagbucksLive.setOnCheckedChangeListener(null)
            it.switchPromotionalLaunches.setOnCheckedChangeListener(null)
            it.switchNotification.setOnCheckedChangeListener(null)
            it.switchWelcomeSeries.setOnCheckedChangeListener(null)
        }
    }

    /**
     * Pressing the toolbar home/up button finishes the activity, and the call still falls through
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every return to the screen, including after visiting system settings, so it picks up
     * any permission change made there.
     */
    override fun onStart() {
        super.onStart()
        // Listeners must be off while the switches are restored below; otherwise every assignment
        // would be handled as a user toggle.
        clearListeners()
        //check if push is enabled for user's device. If not, set the shared preference to be false
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // If the OS blocks notifications, the master preference and UAirship user
            // notifications are both turned off. The master switch then reads off even if the user
            // turned it on earlier.
            getPrefUtils().setSharedPrefGlobalBooleanData("pref_key_ua_notification", false)
            setPushEnabled(false)
        }
        // The disabled banner is visible exactly when the master preference is false.
        binding!!.notificationDisabledLayout.visibility = if (getPrefUtils().getSharedPrefGlobalBooleanData("pref_key_ua_notification")) View.GONE else View.VISIBLE
        binding!!.switchNotification.isChecked = getPrefUtils().getSharedPrefGlobalBooleanData("pref_key_ua_notification")
        // Every channel entry matched below both sets its switch and adds or removes its tag, so
        // stored preferences are pushed to the channel on each start. An entry with no matching
        // case is skipped.
        for (channel in NOTIFICATION_CHANNELS.entries) {
            //read values of switches from shared preference
            val channelValue = getPrefUtils().getSharedPrefGlobalBooleanData(channel.key)
            when (channel) {
                NOTIFICATION_CHANNELS.OFFERS -> {
                    binding!!.switchOffers.isChecked = channelValue
                    updateTag(NotificationSegmentation.offers, channelValue)
                }

                NOTIFICATION_CHANNELS.OFFERS_SIMPLE -> {
                    binding!!.switchOffersSimple.isChecked = channelValue
                    updateTag(NotificationSegmentation.offersSimple, channelValue)
                }

                NOTIFICATION_CHANNELS.SWAG_CODES -> {
                    binding!!.switchSwagCodes.isChecked = channelValue
                    updateTag(NotificationSegmentation.swagCodes, channelValue)
                }

                NOTIFICATION_CHANNELS.WINIT -> {
                    binding!!.switchWinit.isChecked = channelValue
                    updateTag(NotificationSegmentation.winits, channelValue)
                }

                NOTIFICATION_CHANNELS.SWAGBUCKS_LIVE -> {
                    binding!!.switchSwagbucksLive.isChecked = channelValue
                    updateTag(NotificationSegmentation.swagbucksLive, channelValue)
                }

                NOTIFICATION_CHANNELS.SALES -> {
                    binding!!.switchSales.isChecked = channelValue
                    updateTag(NotificationSegmentation.sales, channelValue)
                }

                NOTIFICATION_CHANNELS.PROMOTIONAL_LAUNCHES -> {
                    binding!!.switchPromotionalLaunches.isChecked = channelValue
                    updateTag(NotificationSegmentation.promotionalLaunches, channelValue)
                }
                NOTIFICATION_CHANNELS.WELCOME_SERIES -> {
                    binding!!.switchWelcomeSeries.isChecked = channelValue
                    updateTag(NotificationSegmentation.welcomeSeries, channelValue)
                }

            }
        }
        // The switches are then reset from the channel's own tags, overwriting the values just
        // read from preferences. A tag absent from this set leaves its switch off.
        tags = UAirship.shared().channel.tags
        //sync switches with the channel's current tags
        binding?.let {
            it!!.switchOffers.isChecked = this.tags!!.contains(NotificationSegmentation.offers)
            it!!.switchOffersSimple.isChecked = this.tags!!.contains(NotificationSegmentation.offersSimple)
            it!!.switchSwagCodes.isChecked = this.tags!!.contains(NotificationSegmentation.swagCodes)
            it!!.switchWinit.isChecked = this.tags!!.contains(NotificationSegmentation.winits)
            it!!.switchSwagbucksLive.isChecked = this.tags!!.contains(NotificationSegmentation.swagbucksLive)
            it!!.switchSales.isChecked = this.tags!!.contains(NotificationSegmentation.sales)
            it!!.switchPromotionalLaunches.isChecked = this.tags!!.contains(NotificationSegmentation.promotionalLaunches)
            it!!.switchWelcomeSeries.isChecked = this.tags!!.contains(NotificationSegmentation.welcomeSeries)
        }
        // Listeners go back on only after every switch holds its final state.
        setListeners()
    }

    override fun onClick(v: View) {

    }

    /**
     * Listeners come off first because this handler itself may set switchNotification in code.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        clearListeners()
        when (compoundButton.getId()) {
            // Turning the master switch on while the OS blocks notifications reverts the switch to
            // off without writing the preference. It then shows a dialog whose OK button opens
            // system settings and whose cancel button just dismisses it. Turning it off, or on
            // when notifications are allowed, takes the else branch.
            R.id.switch_notification -> if (isChecked && !NotificationManagerCompat.from(this@LegacyNotificationsSettingsActivity).areNotificationsEnabled()) {
                if (activity != null) {
                    binding!!.switchNotification.isChecked = false
                    setListeners()
                    msgDialog.showGenericDialogWithCancel(
                        activity!!,
                        activity!!.getString(R.string.dialog_title_message),
                        getString(R.string.permission_denied_by_user_msg_notification),
                        getString(R.string.btn_ok),
                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                            openNotificationSettings(
                                dialog,
                                which
                            )
                        },
                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                            dismissDialog(
                                dialog,
                                which
                            )
                        })
                }
            } else {
                // For example, isChecked=false shows the banner, stores false and disables
                // UAirship user notifications.
                Lg.i("Switch toggle", "switch_notification:$isChecked")
                //set switch status in shared preference
                binding!!.notificationDisabledLayout.visibility = if (isChecked) View.GONE else View.VISIBLE
                getPrefUtils().setSharedPrefGlobalBooleanData(
                    "pref_key_ua_notification",
                    isChecked
                )
                setPushEnabled(isChecked)
            }

            // Each category switch updates its channel tag and then stores the same value under
            // the key that onStart reads back.
            R.id.switch_offers -> {
                Lg.i("Switch toggle", "switch_offers:$isChecked")
                updateTag(NotificationSegmentation.offers, isChecked)
                getPrefUtils().setSharedPrefGlobalBooleanData(
                    PreferenceConstant.NOTIFICATION_CHANNELS.OFFERS.key,
                    isChecked
                )
            }

            R.id.switch_offers_simple -> {
                Lg.i("Switch toggle", "switch_offers_simple:$isChecked")
                updateTag(NotificationSegmentation.offersSimple, isChecked)
                getPrefUtils().setSharedPrefGlobalBooleanData(
                    PreferenceConstant.NOTIFICATION_CHANNELS.OFFERS_SIMPLE.key,
                    isChecked
                )
            }

            R.id.switch_swag_codes -> {
                Lg.i("Switch toggle", "switch_swag_codes:$isChecked")
                updateTag(NotificationSegmentation.swagCodes, isChecked)
                getPrefUtils().setSharedPrefGlobalBooleanData(
                    PreferenceConstant.NOTIFICATION_CHANNELS.SWAG_CODES.key,
                    isChecked
                )
            }

            R.id.switch_winit -> {
                Lg.i("Switch toggle", "switch_winits:$isChecked")
                updateTag(NotificationSegmentation.winits, isChecked)
                getPrefUtils().setSharedPrefGlobalBooleanData(
                    PreferenceConstant.NOTIFICATION_CHANNELS.WINIT.key,
                    isChecked
                )
            }

            // Logging after the tag update here, unlike the other cases, has no effect on the
            // result.
            R.id.switch_swagbucks_live -> {
                updateTag(NotificationSegmentation.swagbucksLive, isChecked)
                Lg.i("Switch toggle", "switch_swagbucks_live:$isChecked")
                getPrefUtils().setSharedPrefGlobalBooleanData(
                    PreferenceConstant.NOTIFICATION_CHANNELS.SWAGBUCKS_LIVE.key,
                    isChecked
                )
            }

            R.id.switch_sales -> {
                updateTag(NotificationSegmentation.sales, isChecked)
                Lg.i("Switch toggle", "switch_sales:$isChecked")
                getPrefUtils().setSharedPrefGlobalBooleanData(
                    PreferenceConstant.NOTIFICATION_CHANNELS.SALES.key,
                    isChecked
                )
            }

            R.id.switch_promotional_launches -> {
                Lg.i("Switch toggle", "switch_promotional_launches:$isChecked")
                updateTag(NotificationSegmentation.promotionalLaunches, isChecked)
                getPrefUtils().setSharedPrefGlobalBooleanData(
                    PreferenceConstant.NOTIFICATION_CHANNELS.PROMOTIONAL_LAUNCHES.key,
                    isChecked
                )
            }

            R.id.switch_welcome_series -> {
                Lg.i("Switch toggle", "switch_welcome_series:$isChecked")
                updateTag(NotificationSegmentation.welcomeSeries, isChecked)
                getPrefUtils().setSharedPrefGlobalBooleanData(
                    PreferenceConstant.NOTIFICATION_CHANNELS.WELCOME_SERIES.key,
                    isChecked
                )
            }

        }
        // Re-attaches listeners for every case. The master-switch branch already did this before
        // its dialog, and attaching the same listener again is harmless.
        setListeners()
    }

    /**
     * A true value adds the tag and false removes it, each as its own applied edit, then the whole
     * tag set is logged. A null tag throws on the !!. onStart calls this once per matched channel,
     * so one start makes one edit per channel.
     */
    private fun updateTag(tag: String?, addTag: Boolean) {
        if (addTag) {
            UAirship.shared().channel.editTags().addTag(tag!!).apply()
        } else {
            UAirship.shared().channel.editTags().removeTag(tag!!).apply()
        }
        val tagSet = UAirship.shared().channel.tags
        Lg.i("Notification Tags", tagSet.toString())
    }

    /**
     * To forward/put the User to the Application Settings, so that he/she can enable the Notifications
     */
    private fun openNotificationSettings(dialog: DialogInterface, i: Int) {
        // close dialog
        dialog.dismiss()
        // go to settings screen
        val intent = Intent()
        // Opens the app's notification settings page. Both the app_package/app_uid extras and
        // android.provider.extra.APP_PACKAGE are set so that older and newer platform versions can
        // find the package.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        startActivity(intent)
    }

    /**
     * Function to set whether push is enabled or not
     *
     * @param isPushEnabled : push state to be set
     */
    private fun getPrefUtils() = preferenceManager

    /**
     * Changes only the UAirship user-notification state. Callers store pref_key_ua_notification
     * themselves, in onStart and in the master-switch branch.
     */
    private fun setPushEnabled(isPushEnabled: Boolean) {
        //Enable or disable user notifications.
        UAirship.shared().pushManager.setUserNotificationsEnabled(isPushEnabled)
    }

    /**
     * Also reached through the home button, so leaving by either route fades the screen out.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    companion object {
        /**
         * Kept in the companion because it uses no instance state. It serves as the dialog's
         * cancel action and only closes the dialog.
         */
        private fun dismissDialog(dialog: DialogInterface, i: Int) {
            dialog.dismiss()
        }
    }
}
