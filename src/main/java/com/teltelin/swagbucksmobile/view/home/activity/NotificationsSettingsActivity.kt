/*
 * Builds the notification settings screen: one master push switch, a set of per-topic switches
 * whose on/off state is kept both as a global boolean preference and as a tag on the UAirship
 * channel, and a banner shown while push is off. setBinding runs first and decides from feature
 * flags which switches and layouts appear. onStart then reconciles the master switch with the
 * system permission, applies each stored preference to its switch and tag, and finally attaches
 * the listeners. onCheckedChanged detaches every switch listener before it acts and reattaches
 * them after. This keeps the switches it sets in code from being handled as user taps.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.AppConstants.NotificationSegmentation
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant.NOTIFICATION_CHANNELS
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.Lg
import com.urbanairship.UAirship
import javax.inject.Inject
import unnamed.ActivityNotificationSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.content.ContextCompat
import unnamed.MessageDialog
import androidx.core.app.NotificationManagerCompat
import unnamed.UiHelper
import androidx.databinding.ViewDataBinding

/**
 * The activity is the checked-change listener for every switch and the click listener for the
 * disabled banner. So one onCheckedChanged serves all switches and tells them apart by view id.
 */
@AndroidEntryPoint
class NotificationsSettingsActivity : Hilt_NotificationsSettingsActivity(), CompoundButton.OnCheckedChangeListener,
    View.OnClickListener {
    /**
     * Assigned in setBinding. onStart and onCheckedChanged dereference it with !!, so setBinding
     * must have run before either is reached.
     */
    var binding: ActivityNotificationSettingsBinding? = null
    /**
     * Holds this same activity once setBinding has run. onCheckedChanged shows the permission
     * dialog only when it is non-null.
     */
    private var activity: Activity? = null
    /**
     * Snapshot of the channel tags taken near the end of each onStart. It is used only to set the
     * switch states there.
     */
    private var tags: Set<String>? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_notification_settings
    }

    /**
     * Sets up the toolbar and chooses which rows are visible, before any state is loaded. When
     * NOTIF_SETTS_M7687 is on, each topic follows its own feature flag. Otherwise a fixed older
     * arrangement is used: the simple offers switch is shown, and winit, welcome series,
     * discover/play and the extra settings are hidden. The ACCOUNT_MENU_V2 block comes last, so it
     * overrides the header logo choice made earlier.
     */
    override fun setBinding(binding: ViewDataBinding) {
        GlobalUtility.changeStatusColor(this)
        activity = this
        this@NotificationsSettingsActivity.binding = binding as ActivityNotificationSettingsBinding
        this@NotificationsSettingsActivity.binding?.let { setSupportActionBar(it.toolbarLayout.toolbar) }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setTitle(getString(R.string.notifications))
        }
        this@NotificationsSettingsActivity.binding?.toolbarLayout?.sbHeaderLogo?.visibility =
            if (FeatureFlag.hasFeature(Features.HEADER_LOGO)) VISIBLE else GONE
        if (FeatureFlag.hasFeature(Features.NOTIF_SETTS_M7687)) {
            // The discover/play block is shown when either the discover tab or the play tab
            // feature is enabled.
            this@NotificationsSettingsActivity.binding?.discoverPlayLayout?.visibility =
                if (FeatureFlag.hasFeature(Features.TAB_DISCOVER) || FeatureFlag.hasFeature(
                        Features.TAB_PLAY
                    )
                ) VISIBLE else GONE
            this@NotificationsSettingsActivity.binding?.switchOffersSimple?.setVisibility(GONE)
            // Winit is shown only when WINITS is on and SWAG_CODES_POINT_PERKS_WINIT is off. With
            // both flags on, the combined flag wins and the swag codes switch below is shown
            // instead.
            this@NotificationsSettingsActivity.binding?.switchWinit?.visibility = when {
                FeatureFlag.hasFeature(Features.SWAG_CODES_POINT_PERKS_WINIT) -> GONE
                FeatureFlag.hasFeature(Features.WINITS) -> VISIBLE
                else -> GONE
            }
            this@NotificationsSettingsActivity.binding?.switchSwagCodes?.visibility =
                if (FeatureFlag.hasFeature(Features.SWAG_CODES_POINT_PERKS_WINIT)) VISIBLE else GONE
            this@NotificationsSettingsActivity.binding?.switchSwagbucksLive?.visibility =
                if (FeatureFlag.hasFeature(Features.NOTIFICATION_OPTION_LIVE)) VISIBLE else GONE
            this@NotificationsSettingsActivity.binding?.switchSwagbucksLive?.let {
                UiHelper.setText(
                    it,
                    getString(R.string.swagbucks_live_for_daily_trivia)
                )
            }
            // In this layout, sales depends on SHOP or the receipts feature, not on
            // NOTIFICATION_OPTION_SALES as in the else branch.
            this@NotificationsSettingsActivity.binding?.switchSales?.visibility =
                if (FeatureFlag.hasFeature(Features.SHOP) || FeatureFlag.hasFeature(Features.MAGIC_RECEIPTS_WEBVIEW_US_CANADA_ONLY)) VISIBLE else GONE
            this@NotificationsSettingsActivity.binding?.swagoBingoLayout?.visibility =
                if (FeatureFlag.hasFeature(Features.SWAGO_BINGO)) VISIBLE else GONE

            this@NotificationsSettingsActivity.binding?.switchWelcomeSeries?.visibility =
                if (FeatureFlag.hasFeature(Features.ONBOARDING)) VISIBLE else GONE
        } else {
            this@NotificationsSettingsActivity.binding?.discoverPlayLayout?.visibility = GONE
            this@NotificationsSettingsActivity.binding?.switchOffersSimple?.visibility = VISIBLE
            this@NotificationsSettingsActivity.binding?.switchSwagCodes?.visibility =
                if (FeatureFlag.hasFeature(Features.SWAG_CODES_POINT_PERKS_WINIT)) VISIBLE else GONE
            this@NotificationsSettingsActivity.binding?.switchWinit?.visibility = GONE
            this@NotificationsSettingsActivity.binding?.switchSwagbucksLive?.visibility =
                if (FeatureFlag.hasFeature(Features.NOTIFICATION_OPTION_LIVE)) VISIBLE else GONE
            this@NotificationsSettingsActivity.binding?.switchSales?.visibility =
                if (FeatureFlag.hasFeature(Features.NOTIFICATION_OPTION_SALES)) VISIBLE else GONE
            // Converts 10dp to whole pixels using the screen density. For example, a density of
            // 2.0 gives 20f, which becomes 20 px.
            val topPaddingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
            ).toInt()
            // Only the top padding changes. The left, right and bottom values are read back from
            // the view, so they keep their layout values.
            this@NotificationsSettingsActivity.binding?.swagoBingoLayout?.setPadding(
                this@NotificationsSettingsActivity.binding?.swagoBingoLayout?.paddingLeft!!,
                topPaddingPx,
                this@NotificationsSettingsActivity.binding?.swagoBingoLayout?.paddingRight!!,
                this@NotificationsSettingsActivity.binding?.swagoBingoLayout?.paddingBottom!!
            )
            this@NotificationsSettingsActivity.binding?.extraSettingsLayout!!.visibility = GONE
            this@NotificationsSettingsActivity.binding?.switchWelcomeSeries?.visibility = GONE
        }

        // With ACCOUNT_MENU_V2 the logo is hidden even if HEADER_LOGO made it visible above. The
        // text title and a white back arrow are shown instead.
        if (FeatureFlag.hasFeature(Features.ACCOUNT_MENU_V2)) {
            this@NotificationsSettingsActivity.binding?.toolbarLayout?.sbHeaderLogo?.visibility = GONE
            this@NotificationsSettingsActivity.binding?.toolbarLayout?.sbTitleWebview?.visibility = VISIBLE
            UiHelper.setText(
                this@NotificationsSettingsActivity.binding!!.toolbarLayout.sbTitleWebview,
                getString(R.string.notifications)
            )
            this@NotificationsSettingsActivity.binding?.toolbarLayout?.toolbar?.setNavigationIcon(
                ContextCompat.getDrawable(
                    applicationContext,
                    R.drawable.back_arrow_white
                )
            )
        }
    }

    /**
     * Routes checked changes of all nine switches, and clicks on the disabled banner, back to this
     * activity. onStart calls it last, and onCheckedChanged calls it after each change.
     */
    fun bindSwitchListeners() {
        binding?.apply {
            notificationDisabledLayout.setOnClickListener(this@NotificationsSettingsActivity)
            UiHelper.setOnCheckedChangeListener(switchOffers, this@NotificationsSettingsActivity)
            UiHelper.setOnCheckedChangeListener(switchOffersSimple, this@NotificationsSettingsActivity)
            UiHelper.setOnCheckedChangeListener(switchSwagCodes, this@NotificationsSettingsActivity)
            UiHelper.setOnCheckedChangeListener(switchWinit, this@NotificationsSettingsActivity)
            UiHelper.setOnCheckedChangeListener(switchSales, this@NotificationsSettingsActivity)
            UiHelper.setOnCheckedChangeListener(switchSwagbucksLive, this@NotificationsSettingsActivity)
            UiHelper.setOnCheckedChangeListener(switchPromotionalLaunches, this@NotificationsSettingsActivity)
            UiHelper.setOnCheckedChangeListener(switchNotification, this@NotificationsSettingsActivity)
            UiHelper.setOnCheckedChangeListener(switchWelcomeSeries, this@NotificationsSettingsActivity)
        }
    }

    /**
     * Clears the checked-change listener on the same nine switches, so the switches can be changed
     * in code without calling onCheckedChanged. The banner's click listener is left in place.
     */
    fun unbindSwitchListeners() {
        binding?.apply {
            UiHelper.setOnCheckedChangeListener(switchOffers, null)
            UiHelper.setOnCheckedChangeListener(switchOffersSimple, null)
            UiHelper.setOnCheckedChangeListener(switchSwagCodes, null)
            UiHelper.setOnCheckedChangeListener(switchWinit, null)
            UiHelper.setOnCheckedChangeListener(switchSales, null)
            UiHelper.setOnCheckedChangeListener(switchSwagbucksLive, null)
            UiHelper.setOnCheckedChangeListener(switchPromotionalLaunches, null)
            UiHelper.setOnCheckedChangeListener(switchNotification, null)
            UiHelper.setOnCheckedChangeListener(switchWelcomeSeries, null)
        }
    }

    /**
     * Rebuilds the whole screen state on each start, so changes made in the system settings while
     * away are picked up. Listeners are attached only at the very end. Because of that, none of
     * the setChecked calls here passes through onCheckedChanged or rewrites tags and preferences.
     */
    public override fun onStart() {
        super.onStart()
        // If notifications are off at system level, the stored master flag is forced to false and
        // push is disabled. The banner and master switch below then reflect that, whatever the
        // user chose earlier.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            getPrefManager().setSharedPrefGlobalBooleanData(
                "pref_key_ua_notification", false
            )
            setPushEnabled(false)
        }
        binding!!.notificationDisabledLayout.visibility =
            if (getPrefManager().getSharedPrefGlobalBooleanData("pref_key_ua_notification")) GONE else VISIBLE
        UiHelper.setChecked(
            binding!!.switchNotification,
            getPrefManager().getSharedPrefGlobalBooleanData("pref_key_ua_notification")
        )
        // For each channel entry, the stored preference sets the switch and also adds or removes
        // the matching tag. For example, OFFERS stored as true checks switchOffers and adds the
        // offers tag; stored as false, it unchecks the switch and removes the tag.
        for (channel in NOTIFICATION_CHANNELS.entries) {
            val value = getPrefManager().getSharedPrefGlobalBooleanData(channel.key)
            when (channel) {
                NOTIFICATION_CHANNELS.OFFERS -> {
                    UiHelper.setChecked(binding!!.switchOffers, value)
                    setTagSubscribed(NotificationSegmentation.offers, value)
                }
                NOTIFICATION_CHANNELS.OFFERS_SIMPLE -> {
                    UiHelper.setChecked(binding!!.switchOffersSimple, value)
                    setTagSubscribed(NotificationSegmentation.offersSimple, value)
                }
                NOTIFICATION_CHANNELS.SWAG_CODES -> {
                    UiHelper.setChecked(binding!!.switchSwagCodes, value)
                    setTagSubscribed(NotificationSegmentation.swagCodes, value)
                }
                NOTIFICATION_CHANNELS.WINIT -> {
                    UiHelper.setChecked(binding!!.switchWinit, value)
                    setTagSubscribed(NotificationSegmentation.winits, value)
                }
                NOTIFICATION_CHANNELS.SWAGBUCKS_LIVE -> {
                    UiHelper.setChecked(binding!!.switchSwagbucksLive, value)
                    setTagSubscribed(NotificationSegmentation.swagbucksLive, value)
                }
                NOTIFICATION_CHANNELS.SALES -> {
                    UiHelper.setChecked(binding!!.switchSales, value)
                    setTagSubscribed(NotificationSegmentation.sales, value)
                }
                NOTIFICATION_CHANNELS.PROMOTIONAL_LAUNCHES -> {
                    UiHelper.setChecked(binding!!.switchPromotionalLaunches, value)
                    setTagSubscribed(NotificationSegmentation.promotionalLaunches, value)
                }
                NOTIFICATION_CHANNELS.WELCOME_SERIES -> {
                    UiHelper.setChecked(binding!!.switchWelcomeSeries, value)
                    setTagSubscribed(NotificationSegmentation.welcomeSeries, value)
                }
            }
        }
        // Reads the channel tags back after the edits above and sets each topic switch from tag
        // membership. What the screen finally shows is whatever the tag set contains at this
        // point.
        tags = UAirship.shared().channel.tags
        binding?.apply {
            UiHelper.setChecked(switchOffers, tags!!.contains(NotificationSegmentation.offers))
            UiHelper.setChecked(switchOffersSimple, tags!!.contains(NotificationSegmentation.offersSimple))
            UiHelper.setChecked(switchSwagCodes, tags!!.contains(NotificationSegmentation.swagCodes))
            UiHelper.setChecked(switchWinit, tags!!.contains(NotificationSegmentation.winits))
            UiHelper.setChecked(switchSwagbucksLive, tags!!.contains(NotificationSegmentation.swagbucksLive))
            UiHelper.setChecked(switchSales, tags!!.contains(NotificationSegmentation.sales))
            UiHelper.setChecked(switchPromotionalLaunches, tags!!.contains(NotificationSegmentation.promotionalLaunches))
            UiHelper.setChecked(switchWelcomeSeries, tags!!.contains(NotificationSegmentation.welcomeSeries))
        }

        bindSwitchListeners()
    }

    fun getToolbar(): Toolbar {
        val toolbar: Toolbar? = null
        return toolbar!!
    }

    fun onDialogReady() {}
    /**
     * Every exit, including the toolbar home button through onOptionsItemSelected, closes with a
     * fade-in/fade-out transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Handles one switch change. UiHelper is told first, then all listeners are removed, so any
     * switch set in code below does not call this method again. Listeners are restored at the end.
     * Each topic case adds or removes its channel tag and stores the same value under its
     * NOTIFICATION_CHANNELS key, which onStart reads back on the next start.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        UiHelper.onCheckedChanged(buttonView, isChecked)
        unbindSwitchListeners()
        when (buttonView.id) {
            // Turning the master switch on while the system blocks notifications is undone at
            // once. The switch is set back to false, listeners are restored, and a dialog offers
            // to open the app's notification settings. The preference and push state are not
            // changed in this case.
            R.id.switch_notification -> if (isChecked && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                if (activity != null) {
                    UiHelper.setChecked(binding!!.switchNotification, false)
                    bindSwitchListeners()
                    msgDialog.showGenericDialogWithCancel(activity!!,
                        activity!!.getString(R.string.dialog_title_message),
                        getString(R.string.permission_denied_by_user_msg_notification),
                        getString(R.string.btn_ok),
                        { dialog, which -> openAppNotificationSettings(this, dialog, which) },
                        { dialog, which -> dismissDialog(dialog, which) })
                }
            } else {
                // Reached when the master switch goes off, or goes on with system permission
                // granted. Example: when isChecked is false the banner becomes visible, the
                // preference is stored as false and push is disabled.
                Lg.i("Switch toggle", "switch_notification:" + isChecked)
                binding!!.notificationDisabledLayout.visibility = if (isChecked) GONE else VISIBLE
                getPrefManager().setSharedPrefGlobalBooleanData(
                    "pref_key_ua_notification", isChecked
                )
                setPushEnabled(isChecked)
            }

            R.id.switch_offers -> {
                Lg.i("Switch toggle", "switch_offers:" + isChecked)
                setTagSubscribed(NotificationSegmentation.offers, isChecked)
                getPrefManager().setSharedPrefGlobalBooleanData(NOTIFICATION_CHANNELS.OFFERS.key, isChecked)
            }

            R.id.switch_offers_simple -> {
                Lg.i("Switch toggle", "switch_offers_simple:" + isChecked)
                setTagSubscribed(NotificationSegmentation.offersSimple, isChecked)
                getPrefManager().setSharedPrefGlobalBooleanData(NOTIFICATION_CHANNELS.OFFERS_SIMPLE.key, isChecked)
            }

            R.id.switch_swag_codes -> {
                Lg.i("Switch toggle", "switch_swag_codes:" + isChecked)
                setTagSubscribed(NotificationSegmentation.swagCodes, isChecked)
                getPrefManager().setSharedPrefGlobalBooleanData(NOTIFICATION_CHANNELS.SWAG_CODES.key, isChecked)

            }

            R.id.switch_winit -> {
                Lg.i("Switch toggle", "switch_winits:" + isChecked)
                setTagSubscribed(NotificationSegmentation.winits, isChecked)
                getPrefManager().setSharedPrefGlobalBooleanData(NOTIFICATION_CHANNELS.WINIT.key, isChecked)
            }

            R.id.switch_swagbucks_live -> {
                setTagSubscribed(NotificationSegmentation.swagbucksLive, isChecked)
                Lg.i("Switch toggle", "switch_swagbucks_live:" + isChecked)
                getPrefManager().setSharedPrefGlobalBooleanData(NOTIFICATION_CHANNELS.SWAGBUCKS_LIVE.key, isChecked)
            }

            R.id.switch_sales -> {
                setTagSubscribed(NotificationSegmentation.sales, isChecked)
                Lg.i("Switch toggle", "switch_sales:" + isChecked)
                getPrefManager().setSharedPrefGlobalBooleanData(NOTIFICATION_CHANNELS.SALES.key, isChecked)
            }

            R.id.switch_promotional_launches -> {
                Lg.i("Switch toggle", "switch_promotional_launches:" + isChecked)
                setTagSubscribed(NotificationSegmentation.promotionalLaunches, isChecked)
                getPrefManager().setSharedPrefGlobalBooleanData(
                    NOTIFICATION_CHANNELS.PROMOTIONAL_LAUNCHES.key, isChecked
                )
            }

            R.id.switch_welcome_series -> {
                Lg.i("Switch toggle", "switch_welcome_series:" + isChecked)
                setTagSubscribed(NotificationSegmentation.welcomeSeries, isChecked)
                getPrefManager().setSharedPrefGlobalBooleanData(NOTIFICATION_CHANNELS.WELCOME_SERIES.key, isChecked)
            }
        }
        bindSwitchListeners()
    }

    /**
     * The only click listener this activity sets is on notificationDisabledLayout, so banner taps
     * reach here. They are passed straight to UiHelper.onClick.
     */
    override fun onClick(v: View) {
        UiHelper.onClick(v)
    }


    fun onSaveState(bundle: Bundle?, bundleName: String?) {}
    fun onRestoreState(bundle: Bundle?, bundleName: String?) {}
    /**
     * Every read and write of the master flag and the channel preferences goes through this
     * preferenceManager.
     */
    private fun getPrefManager() = preferenceManager

    /**
     * Adds the tag when add is true and removes it otherwise, each as a single editTags change
     * that is applied at once. It then logs the channel's full tag set.
     */
    fun setTagSubscribed(tag: String, add: Boolean) {
        if (add) {
            UAirship.shared().channel.editTags().addTag(tag).apply()
        } else {
            UAirship.shared().channel.editTags().removeTag(tag).apply()
        }
        val tagSet = UAirship.shared().channel.tags
        Lg.i("Notification Tags", tagSet.toString())
    }

    /**
     * Passes the flag to the UAirship push manager as the user-notifications-enabled setting. The
     * master switch and onStart call this alongside the stored preference.
     */
    fun setPushEnabled(set: Boolean) {
        UAirship.shared().pushManager.setUserNotificationsEnabled(set)
    }

    /**
     * The toolbar home item closes the screen. The item is still passed to super, and super's
     * result is returned.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    companion object {
        @JvmStatic
        fun openAppNotificationSettings(
            activity: NotificationsSettingsActivity, dialog: DialogInterface, which: Int
        ) {
            // Called from the dialog's confirm button. It reports the click to UiHelper and closes
            // the dialog before leaving the screen.
            UiHelper.onDialogClick(dialog, which)
            dialog.dismiss()
            // Opens the system notification settings page for this app. The package is sent under
            // Settings.EXTRA_APP_PACKAGE, and the package and uid are also sent under the plain
            // "app_package" and "app_uid" keys.
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(
                "app_package", activity.packageName
            )
            intent.putExtra(
                "app_uid", activity.applicationInfo.uid
            )
            intent.putExtra(
                Settings.EXTRA_APP_PACKAGE, activity.packageName
            )
            activity.startActivity(intent)
        }

        /**
         * Cancel action for the permission dialog. It reports the click to UiHelper and closes the
         * dialog, leaving the switch unchecked.
         */
        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) {
            UiHelper.onDialogClick(dialog, which)
            dialog.dismiss()
        }
    }

    @Inject
    lateinit var msgDialog: MessageDialog
}
