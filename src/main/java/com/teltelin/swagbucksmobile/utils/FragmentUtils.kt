package com.teltelin.swagbucksmobile.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.Permissions
import com.teltelin.swagbucksmobile.model.repository.model.AlertMessage
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.permissionscreen.BothPermissionActivity
import unnamed.BottomNavTab
import androidx.core.os.bundleOf
import com.teltelin.swagbucksmobile.view.common.DialogType
import unnamed.GameGoal
import unnamed.MessageDialog
import androidx.core.content.ContextCompat
import unnamed.PermissionType as PermissionItem
import unnamed.UserGroups

/**
 * Runs [action] with the fragment's context only while the fragment is attached and has a context.
 */
inline fun Fragment.checkIfFragmentAttached(action: Context.() -> Unit) {
    // Both checks are needed so requireContext cannot throw after the fragment detaches.
    if (isAdded && context != null) {
        action(requireContext())
    }
}

/**
 * Returns a new list in original order; an empty input gives an empty list.
 */
fun List<GameGoal>.filterOutEmptyGoals(): List<GameGoal> {
    val goalList: MutableList<GameGoal> = ArrayList()
    forEachIndexed { i, it ->
        // avoid adding the first item even if it is empty, this is done because when the game is in progress the first item of the list defines the day of the week
        val isEmpty = i != 0 && (it.payout == 0 || it.payout == null)

        // keep only goals that are explicitly not fulfilled
        val isGoalNotFulfilled = it.completed == false

        // A null isFulfilled is treated as unknown and dropped, because only an explicit false is
        // kept.
        if (isEmpty.not() && isGoalNotFulfilled) {
            goalList.add(it)
        }
    }
    return goalList
}

/**
 * Unwraps nested ContextWrapper layers until an Activity turns up; an application context throws.
 */
fun Context.findActivity(): Activity {
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    throw IllegalStateException("No Activity found")
}

fun AppPreferenceManager.getCurrentDefaultNavBarTab(): BottomNavTab {
    // Fetch the id set
    val customHomePageId = this.getInt("default_tab_id")

    // Find the BottomNavTab enum associated with this custom home page setting.
    // directly check for if the enum preference is in list of homePage values or not or its  null it just returns home as the default value.
    val foundTab =
        BottomNavTab.entries.firstOrNull { it.homePageValues?.contains(customHomePageId) == true }
            ?: BottomNavTab.HOME


    // Check feature flag to see if app hides that tab or not.
    if (!FeatureFlag.hasFeature(foundTab.featureFlag)) {
        // A tab whose feature is disabled falls back to HOME, even when the stored id matched it.
        return BottomNavTab.HOME
    }

    // If the stored id is the first Magic Receipts home page value, use it only while the Magic Receipts tab is visible.
    if (BottomNavTab.MAGIC_RECEIPTS.homePageValues?.first() == customHomePageId &&
        getBoolean("PREF_MAGIC_RECEIPTS_TAB_VISIBLE").not()
    ) {
        // Only the first Magic Receipts value is gated by the visibility preference; its other
        // values pass through.
        return BottomNavTab.HOME
    }

    return foundTab
}

/**
 * This method will verify if the given permissions are enabled or not
 */
fun Context.hasPermissions(permissions: Array<String>): Boolean {
    // An empty array returns true, since all() on no elements is true.
    return permissions.all {
        ContextCompat.checkSelfPermission(
            this,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

}

/** The same check for callers that pass the context. */
@JvmName("hasPermissionsOf")
fun hasPermissions(context: Context, permissions: Array<String>): Boolean = context.hasPermissions(permissions)


/**
 * Returns true if feature enabled as well as use in group
 */
fun isBitlabsEnabled(bldType: Boolean = false, prefManager: AppPreferenceManager): Boolean {
    // Both the feature flag and the group B membership must hold; the flag is checked first.
    return FeatureFlag.hasFeature(Features.BITLABS) && isUserInGroupB(bldType, prefManager)
}

/**
 * Utility function to check whether the user belongs to group b or not.
 *
 * @param bldType selects which of the two split checks is used
 * @param manager source of the group and member id values; when null they default to empty strings
 */
fun isUserInGroupB(
    bldType: Boolean = false,
    manager: AppPreferenceManager? = null,
    groupANumbers: String = manager?.getString("SHOP_GROUP_A") ?: "",
    groupBNumbers: String = manager?.getString("SHOP_GROUP_B") ?: "",
    memberId: String = manager?.getString("member_id_key") ?: "",
): Boolean {
    // Without a manager, all three strings default to empty and are passed to the group check as
    // such.
    return if(bldType){
        UserGroups.isGroupBAlternate(groupANumbers, groupBNumbers, memberId)
    }
    else{
        UserGroups.isGroupB(groupANumbers, groupBNumbers, memberId)
    }

}


/**
 * Utility function to open either the usage access settings or the permission activity, depending on [permissionType]
 */
fun Context.navigateToPermissionActivity(preferenceManager: AppPreferenceManager,
                                         permissionType: Int? = null,
                                         permissionsToShow: List<PermissionItem> = emptyList(),
                                         isFromAnswerTab:Boolean = false,
                                         isFromScanAndEarnTab:Boolean = false,
                                         intentBundle: Bundle? = null
){
    // APPUSAGE_REQUEST_CODE is the permission type handled by the usage access settings screen
    if (permissionType == Permissions.APPUSAGE_REQUEST_CODE){
        // Usage access is granted from system settings, so no permission screen or extras are
        // involved.
        startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        return
    }
    // Caller extras are added first, so the keys set below override any of the same name.
    val intent = Intent(this, BothPermissionActivity::class.java)
    intentBundle?.let { bundle ->
            intent.putExtras(bundle)
    }
    // A null permission type is still put, so the extra is present with a null value.
    intent.putExtra("permission_type", permissionType)
    if (isFromAnswerTab) {
        preferenceManager.save("answer_tab_seen_permissions", true) // saving the permissions checking has gone through answer tab
        intent.putExtra("IS_FROM_ANSWER_TAB", true)// Passes false or nothing if user is not from answer tab
    }
    if (isFromScanAndEarnTab) {
        intent.putExtra("IS_FROM_SCAN_AND_EARN_TAB", true)// Passes false or nothing if user is not from scan and earn tab
    }
    // Always sent, even when empty, so the permission screen always receives a list.
    intent.putExtras(bundleOf("BUNDLE_LIST_PERMISSIONS" to permissionsToShow))
    startActivity(intent)

}


/**
 * Sets the start destination of the nested graph [componentGraphId] to [actualFragmentId],
 * if that node is a graph.
 */
fun NavGraph.setStartDestinationForGraph(componentGraphId: Int, actualFragmentId: Int){
    // Nodes that are not graphs, or missing ids, are ignored without error.
    val navGraph = this.findNode(componentGraphId)
    if(navGraph is NavGraph){
        navGraph.setStartDestination(actualFragmentId)
    }
}


/**
 * Show connection dialog if we lose internet connection
 */
fun Context.showConnectionDialog(messageDialog: MessageDialog, msg: String, tag: String) {
    messageDialog.showMessage(
        AlertMessage(
            AlertMessage.AlertBuilder(
                this,
                msg,
                DialogType.DIALOG_OK
            )
        ).apply {
            title = getString(R.string.dialog_title_message)
            // No listener, so tapping OK only closes the dialog.
            listner = null
            this.tag = tag
        })
}

/**
 * Update the toolbar visibility
 */
fun Fragment.updateToolbar(isVisible: Boolean) =
    (requireActivity() as? HomeActivity)?.setToolbarVisibility(isVisible)
