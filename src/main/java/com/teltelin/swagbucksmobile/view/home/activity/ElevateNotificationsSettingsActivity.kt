/*
 * Shows a notification settings screen with one master push switch and several per-topic switches,
 * and keeps them in step with stored preferences and the UAirship channel's tag set. setBinding
 * picks which switches are visible from feature flags. onStart reloads each switch from
 * preferences and then from the channel tags, and onCheckedChanged writes a user's toggle back to
 * both stores. Each programmatic change to a switch's checked state happens while checked-change
 * listeners are detached and is followed by setSwitchListeners, so restoring state never runs as a
 * user toggle.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.Toolbar

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.constants.PrefernceConstant as PreferenceConstant
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.Lg
import com.urbanairship.UAirship

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.ActivityNotificationSettingsElevateBinding
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import unnamed.MessageDialog
import androidx.core.app.NotificationManagerCompat

/**
 * setBinding and getLayoutId override hooks of the base class; the binding handed to setBinding is
 * kept in binding and used by every later method that touches the switches.
 */
@AndroidEntryPoint
class ElevateNotificationsSettingsActivity : Hilt_ElevateNotificationsSettingsActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Null until setBinding runs. The helpers check for null, but onStart dereferences it with !!,
     * so setBinding has to run before onStart.
     */
    var binding: ActivityNotificationSettingsElevateBinding? = null
    /**
     * Set to this activity in setBinding and used as the dialog context in onCheckedChanged. While
     * it is null, a blocked master-switch toggle shows no dialog and the switch is not reset here.
     */
    private var activity: Activity? = null
    /**
     * Snapshot of the channel tags taken near the end of onStart; only read there, to set the
     * topic switches.
     */
    private var notificationTags: Set<String>? = null

    /**
     * Injected dialog helper, used only to explain why the master switch could not be turned on.
     */
    @Inject
    lateinit var msgDialog: MessageDialog

    override fun setBinding(binding: ViewDataBinding) {
        GlobalUtility.changeStatusColor(this)
        val activity = this
        this.activity = activity
        this.binding = binding as ActivityNotificationSettingsElevateBinding
        // Installing the bound toolbar as the action bar lets the home arrow enabled below raise
        // android.R.id.home, which onOptionsItemSelected handles.
        setSupportActionBar(this.binding!!.toolbarLayout.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            // The empty title leaves the toolbar to the logo or to the text title that
            // ACCOUNT_MENU_V2 sets further down.
            supportActionBar!!.setTitle("")
        }

        // This logo choice can be overridden by the ACCOUNT_MENU_V2 block at the end of this
        // method.
        val logoImageView = this.binding!!.toolbarLayout.sbHeaderLogo
        logoImageView.visibility =
            if (FeatureFlag.hasFeature(Features.HEADER_LOGO)) View.VISIBLE else View.GONE

        // NOTIF_SETTS_M7687 picks the sectioned layout here or the single offers switch layout in
        // the else branch. In this branch the offers section shows when either tab flag is on, and
        // the plain offers switch is always hidden.
        if (FeatureFlag.hasFeature(Features.NOTIF_SETTS_M7687)) {
            var tabPlayOfferVisibility = View.GONE
            if (FeatureFlag.hasFeature(Features.TAB_DISCOVER) || FeatureFlag.hasFeature(Features.TAB_PLAY)) {
                tabPlayOfferVisibility = View.VISIBLE
            } else {
                tabPlayOfferVisibility = View.GONE
            }
            this.binding!!.offersSection.visibility = tabPlayOfferVisibility

            this.binding!!.switchOffersSimple.visibility = View.GONE

            // Example: with SWAG_CODES_POINT_PERKS_WINIT off and WINITS on, switchWinit shows and
            // switchSwagCodes hides. With SWAG_CODES_POINT_PERKS_WINIT on, switchSwagCodes shows
            // and switchWinit hides, whatever WINITS is.
            var isSwagCodesPointPerksWinitAvailable = false
            if (FeatureFlag.hasFeature(Features.SWAG_CODES_POINT_PERKS_WINIT)) {
                isSwagCodesPointPerksWinitAvailable = true
                this.binding!!.switchWinit.visibility = View.GONE
            } else if (FeatureFlag.hasFeature(Features.WINITS)) {
                isSwagCodesPointPerksWinitAvailable = false

                this.binding!!.switchWinit.visibility = View.VISIBLE
            } else {
                isSwagCodesPointPerksWinitAvailable = false

                this.binding!!.switchWinit.visibility = View.GONE
            }
            this.binding!!.switchSwagCodes.visibility =
                if (isSwagCodesPointPerksWinitAvailable) View.VISIBLE else View.GONE
            this.binding!!.switchSwagbucksLive.visibility =
                if (FeatureFlag.hasFeature(Features.NOTIFICATION_OPTION_LIVE)) View.VISIBLE else View.GONE
            // The live switch label is replaced with the daily trivia string only in this layout.
            this.binding!!.switchSwagbucksLive.setText(getString(R.string.daily_trivia_live))
            // The same variable is reused for the sales switch, which shows when SHOP or
            // MAGIC_RECEIPTS_WEBVIEW_US_CANADA_ONLY is on.
            tabPlayOfferVisibility = if (FeatureFlag.hasFeature(Features.SHOP) || FeatureFlag.hasFeature(
                    Features.MAGIC_RECEIPTS_WEBVIEW_US_CANADA_ONLY
                )
            ) View.VISIBLE else View.GONE
            this.binding!!.switchSales.visibility = tabPlayOfferVisibility

            this.binding!!.swagoBingoSection.visibility =
                if (FeatureFlag.hasFeature(Features.SWAGO_BINGO)) View.VISIBLE else View.GONE

            this.binding!!.switchWelcomeSeries.visibility =
                if (FeatureFlag.hasFeature(Features.ONBOARDING)) View.VISIBLE else View.GONE
        } else {
            // The other layout shows one offers switch instead of the offers section and no winit
            // switch. The swag codes switch follows its flag directly, with no WINITS fallback,
            // and sales follows NOTIFICATION_OPTION_SALES.
            this.binding!!.offersSection.visibility = View.GONE

            this.binding!!.switchOffersSimple.visibility = View.VISIBLE

            this.binding!!.switchSwagCodes.visibility =
                if (FeatureFlag.hasFeature(Features.SWAG_CODES_POINT_PERKS_WINIT)) View.VISIBLE else View.GONE
            this.binding!!.switchWinit.visibility = View.GONE
            this.binding!!.switchSwagbucksLive.visibility =
                if (FeatureFlag.hasFeature(Features.NOTIFICATION_OPTION_LIVE)) View.VISIBLE else View.GONE
            this.binding!!.switchSales.visibility =
                if (FeatureFlag.hasFeature(Features.NOTIFICATION_OPTION_SALES)) View.VISIBLE else View.GONE

            // 10dp top padding
            val pixel = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                resources.displayMetrics
            )
                .toInt()
            // applyDimension multiplies 10 by the screen density and toInt truncates, so at
            // density 2.625 the top padding becomes 26 px; the other three sides keep their
            // current padding.
            this.binding!!.swagoBingoSection.setPadding(
                this.binding!!.swagoBingoSection.paddingLeft,
                pixel,
                this.binding!!.swagoBingoSection.paddingRight,
                this.binding!!.swagoBingoSection.paddingBottom
            )
            // The new settings section and the welcome series switch are hidden only in this
            // layout; the branch above leaves the section's visibility as the layout sets it.
            this.binding!!.newSettingsSection.visibility = View.GONE
            this.binding!!.switchWelcomeSeries.visibility = View.GONE
        }
        // Runs after both branches, so it overrides the logo choice made above and shows a text
        // title in its place.
        if (FeatureFlag.hasFeature(Features.ACCOUNT_MENU_V2)) {
            this.binding!!.toolbarLayout.sbHeaderLogo.visibility = View.GONE
            this.binding!!.toolbarLayout.sbTitleWebview.visibility = View.VISIBLE
            this.binding!!.toolbarLayout.sbTitleWebview.text = getString(R.string.elevate_notifications)
            val toolbar = this.binding!!.toolbarLayout.toolbar
            val drawableId = R.drawable.back_arrow_white
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of the same back-arrow resource. If the drawable cannot be loaded, null is set and
            // the toolbar shows no navigation icon.
            val navigationIcon = AppCompatResources.getDrawable(applicationContext, drawableId)?.mutate()
            if (navigationIcon != null) {
                navigationIcon.setTint(getColor(R.color.elevate_menu_black))
            }
            toolbar.navigationIcon = navigationIcon
        }
    }

    override fun getLayoutId(): Int {
        // By data binding naming, this layout yields ActivityNotificationSettingsElevateBinding,
        // the type setBinding casts to; any other layout would make that cast throw.
        return R.layout.activity_notification_settings_elevate
    }

    fun onDialogShown(bundle: Bundle?, str: String?) {
    }

    fun onDialogDismissed(bundle: Bundle?, str: String?) {
    }

    fun onMessageDialogClosed() {
    }

    fun getToolbar(): Toolbar {
        return null!!
    }

    /**
     * Attaches this activity to the nine switches and to the layout click. Calling it twice just
     * sets the same listener again, since each view holds a single listener of each kind.
     */
    fun setSwitchListeners() {
        if (binding != null) {
            binding!!.notificationSettingsLayout.setOnClickListener(this)
            binding!!.switchOffers.setOnCheckedChangeListener(this)
            binding!!.switchOffersSimple.setOnCheckedChangeListener(this)
            binding!!.switchSwagCodes.setOnCheckedChangeListener(this)
            binding!!.switchWinit.setOnCheckedChangeListener(this)
            binding!!.switchSales.setOnCheckedChangeListener(this)
            binding!!.switchSwagbucksLive.setOnCheckedChangeListener(this)
            binding!!.switchPromotionalLaunches.setOnCheckedChangeListener(this)
            binding!!.switchNotification.setOnCheckedChangeListener(this)
            binding!!.switchWelcomeSeries.setOnCheckedChangeListener(this)
        }
    }

    /**
     * Listeners are detached first so that a switch changed inside this method, such as the master
     * switch reset below, does not re-enter it; they are attached again at the end.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, z: Boolean) {
        clearSwitchListeners()
        val id = compoundButton.id
        if (id == R.id.switch_notification) {
            // Turning off is always accepted. Turning on goes through only while the OS still lets
            // the app post notifications. An accepted value updates topic-switch enablement, the
            // stored master flag and UAirship push together.
            if (!z || NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                Lg.i("Switch toggle", "switch_notification:$z")
                setSwitchesEnabled(z)
                getAppPreferences().setSharedPrefGlobalBooleanData(
                    "pref_key_ua_notification",
                    z
                )
                setPushEnabled(z)
            } else {
                if (activity != null) {
                    // The switch already shows on, so it is set back to off while listeners are
                    // detached, and listeners are attached again before the dialog opens.
                    binding!!.switchNotification.setChecked(false)
                    setSwitchListeners()
                    msgDialog.showGenericDialogWithCancel(
                        this.activity!!, activity!!.getString(R.string.dialog_title_message),
                        getString(R.string.permission_denied_by_user_msg_notification),
                        getString(R.string.btn_ok),
                        DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                            // OK opens the system notification settings for this app. Both the
                            // older app_package and app_uid extras and the platform
                            // EXTRA_APP_PACKAGE key are set, so that screen can find the app
                            // across Android versions.
                            val intent = Intent()
                            intent.action =
                                "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("app_package", packageName)
                            intent.putExtra(
                                "app_uid",
                                applicationInfo.uid
                            )
                            intent.putExtra(
                                "android.provider.extra.APP_PACKAGE",
                                packageName
                            )
                            startActivity(intent)
                        },
                        DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() })
                }
            }
        } else if (id == R.id.switch_offers) {
            // Each topic branch follows one pattern: update the channel tag, then store the same
            // value under the channel's preference key so onStart can restore it.
            Lg.i("Switch toggle", "switch_offers:$z")
            updateNotificationTag(
                AppConstants.NotificationSegmentation.offers,
                z
            )
            getAppPreferences().setSharedPrefGlobalBooleanData(
                PreferenceConstant.NOTIFICATION_CHANNELS.OFFERS.key,
                z
            )
        } else if (id == R.id.switch_offers_simple) {
            Lg.i("Switch toggle", "switch_offers_simple:$z")
            updateNotificationTag(
                AppConstants.NotificationSegmentation.offersSimple,
                z
            )
            getAppPreferences().setSharedPrefGlobalBooleanData(
                PreferenceConstant.NOTIFICATION_CHANNELS.OFFERS_SIMPLE.key,
                z
            )
        } else if (id == R.id.switch_swag_codes) {
            Lg.i("Switch toggle", "switch_swag_codes:$z")
            updateNotificationTag(
                AppConstants.NotificationSegmentation.swagCodes,
                z
            )
            getAppPreferences().setSharedPrefGlobalBooleanData(
                PreferenceConstant.NOTIFICATION_CHANNELS.SWAG_CODES.key,
                z
            )
        } else if (id == R.id.switch_winit) {
            Lg.i("Switch toggle", "switch_winits:$z")
            updateNotificationTag(
                AppConstants.NotificationSegmentation.winits,
                z
            )
            getAppPreferences().setSharedPrefGlobalBooleanData(
                PreferenceConstant.NOTIFICATION_CHANNELS.WINIT.key,
                z
            )
        } else if (id == R.id.switch_swagbucks_live) {
            updateNotificationTag(
                AppConstants.NotificationSegmentation.swagbucksLive,
                z
            )
            Lg.i("Switch toggle", "switch_swagbucks_live:$z")
            getAppPreferences().setSharedPrefGlobalBooleanData(
                PreferenceConstant.NOTIFICATION_CHANNELS.SWAGBUCKS_LIVE.key,
                z
            )
        } else if (id == R.id.switch_sales) {
            // Example: turning switch_sales on adds the sales tag and stores true under SALES.key;
            // turning it off removes the tag and stores false.
            updateNotificationTag(AppConstants.NotificationSegmentation.sales, z)
            Lg.i("Switch toggle", "switch_sales:$z")
            getAppPreferences().setSharedPrefGlobalBooleanData(
                PreferenceConstant.NOTIFICATION_CHANNELS.SALES.key,
                z
            )
        } else if (id == R.id.switch_promotional_launches) {
            Lg.i("Switch toggle", "switch_promotional_launches:$z")
            updateNotificationTag(
                AppConstants.NotificationSegmentation.promotionalLaunches,
                z
            )
            getAppPreferences().setSharedPrefGlobalBooleanData(
                PreferenceConstant.NOTIFICATION_CHANNELS.PROMOTIONAL_LAUNCHES.key,
                z
            )
        } else if (id == R.id.switch_welcome_series) {
            Lg.i("Switch toggle", "switch_welcome_series:$z")
            updateNotificationTag(AppConstants.NotificationSegmentation.welcomeSeries, z)
            getAppPreferences().setSharedPrefGlobalBooleanData(
                PreferenceConstant.NOTIFICATION_CHANNELS.WELCOME_SERIES.key,
                z
            )
        }
        setSwitchListeners()
    }

    /**
     * Enables or disables the eight topic switches together. switchNotification is left out so the
     * user can still turn the master switch back on.
     */
    fun setSwitchesEnabled(enabled: Boolean) {
        if (binding != null) {
            binding!!.switchOffers.isEnabled = enabled
            binding!!.switchOffersSimple.isEnabled = enabled
            binding!!.switchSwagCodes.isEnabled = enabled
            binding!!.switchWinit.isEnabled = enabled
            binding!!.switchSales.isEnabled = enabled
            binding!!.switchSwagbucksLive.isEnabled = enabled
            binding!!.switchPromotionalLaunches.isEnabled = enabled
            binding!!.switchWelcomeSeries.isEnabled = enabled
        }
    }

    /**
     * Detaches checked-change listeners from the same nine switches that setSwitchListeners
     * covers; the layout click listener is left in place.
     */
    fun clearSwitchListeners() {
        if (binding != null) {
            binding!!.switchOffers.setOnCheckedChangeListener(null)
            binding!!.switchOffersSimple.setOnCheckedChangeListener(null)
            binding!!.switchSwagCodes.setOnCheckedChangeListener(null)
            binding!!.switchWinit.setOnCheckedChangeListener(null)
            binding!!.switchSales.setOnCheckedChangeListener(null)
            binding!!.switchSwagbucksLive.setOnCheckedChangeListener(null)
            binding!!.switchPromotionalLaunches.setOnCheckedChangeListener(null)
            binding!!.switchNotification.setOnCheckedChangeListener(null)
            binding!!.switchWelcomeSeries.setOnCheckedChangeListener(null)
        }
    }

    override fun onClick(view: View) {
    }

    /**
     * Each call opens a tag editor, applies a single add or remove, then logs the channel's full
     * tag set. A null tag throws at tag!! before UAirship is touched.
     */
    fun updateNotificationTag(tag: String?, enabled: Boolean) {
        if (enabled) {
            UAirship.shared().channel.editTags().addTag(tag!!).apply()
        } else {
            UAirship.shared().channel.editTags().removeTag(tag!!).apply()
        }
        Lg.i("Notification Tags", UAirship.shared().channel.tags.toString())
    }

    /**
     * Single access point for the preferenceManager property, which holds pref_key_ua_notification
     * and one boolean per NOTIFICATION_CHANNELS key.
     */
    private fun getAppPreferences() = preferenceManager

    /**
     * Sets UAirship's user notification flag. Every caller here writes the same value to
     * pref_key_ua_notification just before, so the two stay equal.
     */
    fun setPushEnabled(enabled: Boolean) {
        UAirship.shared().pushManager.setUserNotificationsEnabled(enabled)
    }

    /**
     * The toolbar home arrow closes the screen. super still runs for every item, including home.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Runs each time the screen becomes visible, so a change made in system settings while the
     * user was away is picked up on return.
     */
    override fun onStart() {
        super.onStart()
        clearSwitchListeners()
        // If the OS has blocked notifications, the stored master flag and UAirship push are forced
        // off before anything is read, so the master switch cannot show on.
        if (!NotificationManagerCompat.from(this)
                .areNotificationsEnabled()
        ) {
            getAppPreferences().setSharedPrefGlobalBooleanData(
                "pref_key_ua_notification",
                false
            )
            setPushEnabled(false)
        }
        // Topic switches are enabled only when the stored master flag is true.
        setSwitchesEnabled(
            getAppPreferences().getSharedPrefGlobalBooleanData(
                "pref_key_ua_notification"
            )
        )
        // This is set while listeners are detached at the start of onStart, so it
        // does not trigger the permission prompt.
        binding!!.switchNotification.isChecked = getAppPreferences().getSharedPrefGlobalBooleanData(
            "pref_key_ua_notification"
        )
        // First pass: each handled channel's stored boolean sets its switch and is pushed to the
        // channel tags, bringing the tag set in line with preferences.
        for (channels in PreferenceConstant.NOTIFICATION_CHANNELS.entries) {
            val sharedPrefGlobalBooleanData =
                getAppPreferences().getSharedPrefGlobalBooleanData(
                    channels.key
                )
            when (channels) {
                PreferenceConstant.NOTIFICATION_CHANNELS.OFFERS -> {
                    binding!!.switchOffers.isChecked = sharedPrefGlobalBooleanData
                    updateNotificationTag(
                        AppConstants.NotificationSegmentation.offers,
                        sharedPrefGlobalBooleanData
                    )
                }
                PreferenceConstant.NOTIFICATION_CHANNELS.OFFERS_SIMPLE -> {
                    binding!!.switchOffersSimple.isChecked = sharedPrefGlobalBooleanData
                    updateNotificationTag(
                        AppConstants.NotificationSegmentation.offersSimple,
                        sharedPrefGlobalBooleanData
                    )
                }
                PreferenceConstant.NOTIFICATION_CHANNELS.SWAG_CODES -> {
                    binding!!.switchSwagCodes.isChecked = sharedPrefGlobalBooleanData
                    updateNotificationTag(
                        AppConstants.NotificationSegmentation.swagCodes,
                        sharedPrefGlobalBooleanData
                    )
                }
                PreferenceConstant.NOTIFICATION_CHANNELS.WINIT -> {
                    binding!!.switchWinit.isChecked = sharedPrefGlobalBooleanData
                    updateNotificationTag(
                        AppConstants.NotificationSegmentation.winits,
                        sharedPrefGlobalBooleanData
                    )
                }
                PreferenceConstant.NOTIFICATION_CHANNELS.SWAGBUCKS_LIVE -> {
                    binding!!.switchSwagbucksLive.isChecked = sharedPrefGlobalBooleanData
                    updateNotificationTag(
                        AppConstants.NotificationSegmentation.swagbucksLive,
                        sharedPrefGlobalBooleanData
                    )
                }
                PreferenceConstant.NOTIFICATION_CHANNELS.SALES -> {
                    binding!!.switchSales.isChecked = sharedPrefGlobalBooleanData
                    updateNotificationTag(
                        AppConstants.NotificationSegmentation.sales,
                        sharedPrefGlobalBooleanData
                    )
                }
                PreferenceConstant.NOTIFICATION_CHANNELS.PROMOTIONAL_LAUNCHES -> {
                    binding!!.switchPromotionalLaunches.isChecked = sharedPrefGlobalBooleanData
                    updateNotificationTag(
                        AppConstants.NotificationSegmentation.promotionalLaunches,
                        sharedPrefGlobalBooleanData
                    )
                }
                PreferenceConstant.NOTIFICATION_CHANNELS.WELCOME_SERIES -> {
                    binding!!.switchWelcomeSeries.isChecked = sharedPrefGlobalBooleanData
                    updateNotificationTag(
                        AppConstants.NotificationSegmentation.welcomeSeries,
                        sharedPrefGlobalBooleanData
                    )
                }
            }
        }
        // Second pass: switches are set again from the tag set as read here, so the final checked
        // state is whatever the tags contain. A tag missing at this point leaves its switch
        // unchecked even if the preference was true.
        notificationTags = UAirship.shared().channel.tags
        if (binding != null) {
            binding!!.switchOffers.isChecked = notificationTags!!.contains(
                AppConstants.NotificationSegmentation.offers
            )
            binding!!.switchOffersSimple.isChecked = notificationTags!!.contains(
                AppConstants.NotificationSegmentation.offersSimple
            )
            binding!!.switchSwagCodes.isChecked = notificationTags!!.contains(
                AppConstants.NotificationSegmentation.swagCodes
            )
            binding!!.switchWinit.isChecked = notificationTags!!.contains(
                AppConstants.NotificationSegmentation.winits
            )
            binding!!.switchSwagbucksLive.isChecked =
                notificationTags!!.contains(AppConstants.NotificationSegmentation.swagbucksLive)
            binding!!.switchSales.isChecked =
                notificationTags!!.contains(AppConstants.NotificationSegmentation.sales)
            binding!!.switchPromotionalLaunches.isChecked =
                notificationTags!!.contains(AppConstants.NotificationSegmentation.promotionalLaunches)
            binding!!.switchWelcomeSeries.isChecked = notificationTags!!.contains(
                AppConstants.NotificationSegmentation.welcomeSeries
            )
        }

        // Listeners come back only after every switch is set, so none of the restores above reach
        // onCheckedChanged.
        setSwitchListeners()
    }

    /**
     * Leaving through finish, as the home arrow does, uses a fade-in and fade-out transition
     * instead of the default one.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
