/*
 * Records and opens Urban Airship push messages. handleNotification runs when a message arrives:
 * it builds a PushAlertBean, picks an alert type from the first action found in the order "^s",
 * "^p", "^d", "^u", and inserts it on an IO coroutine. launchNotification runs when a message is
 * opened: it checks actions in the same order and starts HomeActivity for signed-in users or
 * EntryActivity otherwise. Both methods overwrite the shared fields weblink, htmlPage, deeplink,
 * shareText and eventTags, which the dialog callbacks later read, so those callbacks act on
 * whichever message was handled last.
 */
package com.teltelin.swagbucksmobile.urbanairship

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf

import com.google.gson.Gson
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.WebUrlBuilder as UrlBuilder
import com.teltelin.swagbucksmobile.model.apiServices.ApiConstants
import com.teltelin.swagbucksmobile.model.repository.model.response.PushAlertBean
import com.teltelin.swagbucksmobile.model.storage.SBMobileDB
import com.teltelin.swagbucksmobile.utils.AppUtility
import com.teltelin.swagbucksmobile.utils.OfferLauncher
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.activity.SwagcodeInputActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AnalyticsService
import unnamed.DeepLinkDestination
import com.urbanairship.json.JsonList
import unnamed.NotificationDialog

class NotificationHelper(private  val database: SBMobileDB, analyticsService: AnalyticsService) : NotificationDialog.OkButtonListener, NotificationDialog.VisitListener, NotificationDialog.CancelListener {

    /**
     * Built once in init from the constructor's analyticsService; only the bundle-taking
     * onClickVisit uses it.
     */
    private var offerLauncher: OfferLauncher
    /**
     * Last action values seen by either entry method; onClickVisit(dialog, playId) opens whatever
     * weblink holds at that moment.
     */
    private var weblink: String?=null
    private var htmlPage: String?=null
    var deeplink: String?=null
    private var shareText: String?=null
    /**
     * Lets saveAlertToDb run database inserts off the caller's thread.
     */
    private val coroutineScope =  CoroutineScope(Dispatchers.IO)

    init {
        offerLauncher = OfferLauncher(analyticsService)
    }

    /**
     * Holds the tag payload parsed from the latest message. handleNotification only replaces it
     * when that message carries "^+t" or "^-t"; launchNotification clears it first, so a launched
     * message without tags passes none.
     */
    private var eventTags: HashMap<String, String?>? = null

    fun handleNotification(message: PushMessage) {
        val pushAlert = PushAlertBean()
        pushAlert.date = System.currentTimeMillis().toString()
        pushAlert.message = message.getAlert()
        pushAlert.title = message.title
        // The "token" preference must be non-null or the !! throws; an empty token means signed
        // out, and member_id stays "0".
        val auth = SBmobileApplication.getInstance().getPreferences().getString("token")!!
        var memberId = "0"
        if (auth.isNotEmpty()) {
            memberId = SBmobileApplication.getInstance().getPreferences().getString("member_id_key")!!
        }
        pushAlert.member_id = memberId

        /* Event Tagging - Starts */
      val hasTagAdded = message.actions.containsKey("^+t")
      val hasTagRemoved = message.actions.containsKey("^-t")
      // If Gson throws partway, the catch leaves eventTags as a new empty or partial map, not the
      // previous one.
      if (hasTagAdded || hasTagRemoved){
          try {
              eventTags = HashMap<String, String?>()
              val addTagGson = if (message.actions.containsKey("^+t")) {
                  Gson().toJson(message.actions["^+t"]!!.list)
              } else null

              val removeTagGson = if (message.actions.containsKey("^-t")) {
                  Gson().toJson(message.actions["^-t"]!!.list)
              } else null

              // The inner checks give null for an absent key, so a message with only "^-t" yields
              // {"add": null, "remove": "<json list>"}, the shape OnClickOKButton reads back.
              eventTags!!.put(
                  "add",
                  if (message.actions.containsKey("^+t")) addTagGson else null
              )
              eventTags!!.put(
                  "remove",
                  if (message.actions.containsKey("^-t")) removeTagGson else null
              )
          } catch (e :Exception){
             e.printStackTrace()
          }
      }
            /* Event Tagging - Ends */

        val sAction = message.actions["^s"]
        if (sAction != null) {
            shareText = sAction.string
            saveAlertToDb(pushAlert)
            return
        }

        val pAction = message.actions["^p"]
        if (pAction != null) {
            htmlPage = pAction.string
            // HTML page alerts are type 9, with the page kept in the deeplinkUrl column.
            pushAlert.swagcode_alert_type = 9
            pushAlert.deeplinkUrl = htmlPage
            saveAlertToDb(pushAlert)
            return
        }

        val dAction = message.actions["^d"]
        if (dAction != null) {
            deeplink = dAction.string
            pushAlert.swagcode_alert_type = DeepPushType(deeplink)
            pushAlert.deeplinkUrl = deeplink
            saveAlertToDb(pushAlert)
            return
        }

        val uAction = message.actions["^u"]
        if (uAction != null) {
            weblink = uAction.string
            pushAlert.deeplinkUrl = weblink
            // Web links are type 5; a message with none of the four actions is saved as -1.
            pushAlert.swagcode_alert_type = 5
        } else {
            pushAlert.swagcode_alert_type = -1
        }
        saveAlertToDb(pushAlert)
    }

    fun launchNotification(context: Context, message: PushMessage) {
        /* Event Tagging - Starts */
        val hasTagAdded = message.actions.containsKey("^+t")
        val hasTagRemoved = message.actions.containsKey("^-t")
        eventTags = null
        if (hasTagAdded || hasTagRemoved){
            try {
                eventTags = HashMap<String, String?>()
                val addTagGson = if (message.actions.containsKey("^+t")) {
                    Gson().toJson(message.actions["^+t"]!!.list)
                } else null

                val removeTagGson = if (message.actions.containsKey("^-t")) {
                    Gson().toJson(message.actions["^-t"]!!.list)
                } else null

                eventTags!!.put(
                    "add",
                    if (message.actions.containsKey("^+t")) addTagGson else null
                )
                eventTags!!.put(
                    "remove",
                    if (message.actions.containsKey("^-t")) removeTagGson else null
                )
            } catch (e :Exception){
                e.printStackTrace()
            }
        }
        /* Event Tagging - Ends */

        val sAction = message.actions["^s"]
        if (sAction != null) {
            shareText = sAction.string
            addNotificationShareText(context, message.getAlert(), shareText)
            updateSwagcode()
            return
        }

        val pAction = message.actions["^p"]
        if (pAction != null) {
            htmlPage = pAction.string
            addNotificationHtmlPage(context, message.getAlert(), htmlPage)
            updateSwagcode()
            return
        }

        val dAction = message.actions["^d"]
        if (dAction != null) {
            deeplink = dAction.string
            addNotificationDeepLink(context, message.getAlert(), deeplink)
            updateSwagcode()
            return
        }

        val uAction = message.actions["^u"]
        // Resetting the field keeps onClickVisit from opening a link left over from an earlier
        // message.
        weblink = null
        if (uAction != null) {
            weblink = uAction.string
        }
        // This is the fallback for any message without "^s", "^p" or "^d". A message without
        // "^u" passes a null weblink.
        addNotificationWebLink(context, message.getAlert(), weblink)
        updateSwagcode()
    }

    // Maps the deep link path to the alert type stored with the push alert
    private fun DeepPushType(deepLink: String?): Int {
        // A path with no segments list gives -1, the same code as an unmatched link.
        val uri = Uri.parse(deepLink)
        val segments = uri.pathSegments ?: return -1
        // For discovertab, a missing "tab" query gives 11. Otherwise getDiscoverTabPos picks the
        // code: position 1 → 10, 2 → 18, 3 → 30, anything else → 11. These reuse the codes of
        // REVU, PRIVONOR, GAMES and SWAGBUCKS below.
        if(segments.contains("discovertab")){
            return when (AppUtility.getDiscoverTabPos(SBmobileApplication.getInstance(), uri.getQueryParameter("tab") ?: return 11)) {
                1 -> 10
                2 -> 18
                3 -> 30
                else -> 11
            }
        }

        // Segments are scanned in path order, and the first one matching any entry wins. So if the
        // first segment equals SHOP's string, the result is 8 even when a later segment equals
        // SWAGCODE's. PLAY alone is matched with contains, so it catches any segment that includes
        // its text and did not equal an earlier entry.
        for (segment in segments) {
            if (segment.equals(DeepLinkEnum.SHOP.toString(), ignoreCase = true)) {
                return 8
            } else if (segment.equals(DeepLinkEnum.SWAGCODE.toString(), ignoreCase = true)) {
                return 6
            } else if (segment.equals(DeepLinkEnum.SEARCH.toString(), ignoreCase = true)) {
                return 23
            } else if (segment.equals(DeepLinkEnum.ANSWER.toString(), ignoreCase = true)) {
                return 16
            } else if (segment.equals(DeepLinkEnum.WATCH.toString(), ignoreCase = true)) {
                return 17
            } else if (segment.equals(DeepLinkEnum.HOMETAB.toString(), ignoreCase = true)) {
                return 20
            } else if(segment.equals(DeepLinkEnum.SHOPTAB.toString(),true)){
                return 27
            } else if (segment.equals(DeepLinkEnum.SWAGO.toString(), ignoreCase = true)) {
                return 21
            } else if (segment.equals(DeepLinkEnum.LEDGER.toString(), ignoreCase = true)) {
                return 24
            }  else if (segment.equals(DeepLinkEnum.ONBOARDING.toString(), ignoreCase = true)) {
                return 25
            }
            else if (segment.equals(DeepLinkEnum.REDEEM.toString(), ignoreCase = true)) {
                return 26
            }
            else if(segment.equals(DeepLinkEnum.INVITE.toString(), ignoreCase = true)){
                return 22
            }
            else if(segment.equals(DeepLinkEnum.OFFER.toString(), ignoreCase = true)){
                return 13
            }
            else if(segment.equals(DeepLinkEnum.REVU.toString(), ignoreCase = true)){
                return 10
            }
            else if(segment.equals(DeepLinkEnum.GAMES.toString(),true)){
                return 30
            }
            else if(segment.equals(DeepLinkEnum.PRIVONOR.toString(),true)){
                return 18
            }
            else if(segment.equals(DeepLinkEnum.SWAGBUCKS.toString(),true)){
                return 11
            }
            else if(segment.equals(DeepLinkEnum.SWAGCODEPLAINTEXT.toString(),true)){
                return 7
            }else if(segment.equals(DeepLinkEnum.INSTORE.toString(),true)){
                return 14
            } else if(segment.equals(DeepLinkEnum.SETTING.toString(),true)){
                return 15
            } else if(segment.equals(DeepLinkEnum.MAGIC_RECEIPTS.toString(),true)){
                return 28
            }else if (segment.contains(DeepLinkEnum.PLAY.toString(),true)) {
                return 29
            }
            else if (segment.equals(
                    DeepLinkEnum.OFFER_DETAIL_SCREEN_GROUP.toString(),
                    ignoreCase = true
                )
            ) {
                return 31
            }else if(segment.equals(DeepLinkEnum.TAPJOY.toString(),true)){
                return 32
            }
        }
        return -1
    }


    /**
     * The opened-from-push flag is set before starting. CLEAR_TASK with NEW_TASK makes
     * HomeActivity the only activity in a fresh task, and NEW_TASK is required because the
     * application context starts it. Unlike the EntryActivity path, "deeplink" here carries a
     * Bundle or null, not the raw string.
     */
    fun gotoHomePage(activity: Context, webpageUrl: String?, mess: String?, deepLink: String?, htmlPage: String?, shareText: String?, eventTags: HashMap<String, String?>?) {
        SBmobileApplication.setOpenedFromPush(true)
        val intent = Intent(activity, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("deeplink_web_url", webpageUrl)
        intent.putExtra("mess", mess)
        intent.putExtra("deeplink", deepLinkBundle(deepLink))
        intent.putExtra("html_page", htmlPage)
        intent.putExtra("share_text", shareText)
        intent.putExtra("event_tags", eventTags)

        SBmobileApplication.getInstance().startActivity(intent)
    }

    /**
     * The "deeplink" bundle HomeActivity routes (DeepLinkRouter): the first path segment of the
     * link that names a DeepLinkDestination, with the link's query as its arguments; null when
     * none does.
     */
    private fun deepLinkBundle(deepLink: String?): Bundle? {
        val uri = Uri.parse(deepLink ?: return null)
        val destination = uri.pathSegments.firstNotNullOfOrNull { segment ->
            DeepLinkDestination.entries.find { it.name.equals(segment, ignoreCase = true) }
        } ?: return null
        val arguments = Bundle()
        // getQueryParameter returns the first value of a repeated name. For example,
        // "?id=5&src=push" gives arguments {id: "5", src: "push"}.
        uri.queryParameterNames.forEach { arguments.putString(it, uri.getQueryParameter(it)) }
        return bundleOf("deeplink_destination" to destination.name, "deeplink_arguments" to arguments)
    }

    /**
     * The four payload parameters come from the single-slot wrappers below. eventTags is read from
     * the field, so it carries what launchNotification just set. Signed-in users go to
     * HomeActivity, except for the My_Rewards case; signed-out users go to EntryActivity with the
     * raw strings.
     */
    private fun addNotification(context: Context, mess: String?, weblinkUrl: String?, deepLink: String?, htmlPageUrl: String?, shareTextStr: String?) {
        val auth = SBmobileApplication.getInstance().getPreferences().getString("token")!!
        if (auth.isNotEmpty()) {
            if (SBmobileApplication.isAppInForeground()) {
                if(deepLink==null) {
                    gotoHomePage(context, weblinkUrl, mess, deepLink, htmlPageUrl, shareTextStr,eventTags)
                }else {
                    val segments = Uri.parse(deepLink).pathSegments
                    // This match is exact and case-sensitive, unlike DeepPushType's checks, and
                    // applies only while the app is in the foreground. In the background the same
                    // link goes to HomeActivity.
                    if (segments != null && segments.contains("My_Rewards")) {
                        openGiftCardsWebview()
                    } else {
                        gotoHomePage(context, weblinkUrl, mess, deepLink, htmlPageUrl, shareTextStr,eventTags)
                    }
                }
            } else {
                gotoHomePage(context, weblinkUrl, mess, deepLink, htmlPageUrl, shareTextStr,eventTags)
            }
        } else {
            val intent = Intent(context, EntryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("weblink", weblinkUrl)
            intent.putExtra("mess", mess)
            intent.putExtra("deeplink", deepLink)
            intent.putExtra("html_page", htmlPageUrl)
            intent.putExtra("share_text", shareTextStr)
            intent.putExtra("event_tags",eventTags)
            SBmobileApplication.getInstance().startActivity(intent)
        }
    }

    /**
     * Started from the application context, so NEW_TASK is needed. CLEAR_TOP closes activities
     * above an InAppWebView already running in that task.
     */
    private fun openGiftCardsWebview() {
        val url = UrlBuilder.buildDynamicUrl(ApiConstants.MYREWARDS)
        val intent = Intent(SBmobileApplication.getInstance(), InAppWebView::class.java)
        intent.putExtra("inapp-webview-source", true)
        intent.putExtra("inapp-webview-url", url)
        intent.putExtra("inapp-webview-title", "")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        SBmobileApplication.getInstance().startActivity(intent)
    }

    /**
     * Each wrapper fills exactly one of the four payload slots and leaves the rest null.
     */
    private fun addNotificationDeepLink(context: Context, mess: String?, deepLink: String?) {
        addNotification(context, mess, null, deepLink, null,null)
    }

    private fun addNotificationHtmlPage(context: Context, mess: String?, htmlPage: String?) {
        addNotification(context, mess, null, null, htmlPage,null)
    }

    private fun addNotificationWebLink(context: Context, mess: String?, weblink: String?) {
        addNotification(context, mess, weblink, null, null,null)
    }

    private fun addNotificationShareText(context: Context, mess: String?, shareTextStr: String?) {
        addNotification(context, mess, null, null, null,shareTextStr)
    }

    /**
     * Receives the eventTags map built above. Each present "add" or "remove" JSON string is parsed
     * back into a list of tag strings. Both edits go into one tag editor and are committed
     * together by apply(); an absent key just means an empty set.
     */
    override fun OnClickOKButton(map: HashMap<String,String?>?) {
        if(map==null) return
        val addTagSet= HashSet<String>()
        val addTagGson = Gson().fromJson(map["add"],JsonList::class.java)
        val removeTagGson = Gson().fromJson(map["remove"],JsonList::class.java)
        if(map["add"]!=null){
            for(event in addTagGson){
                addTagSet.add(event.optString())
            }
        }
        val removeTagSet = HashSet<String>()
        if(map["remove"]!=null){
            for(event in removeTagGson){
                removeTagSet.add(event.optString())
            }
        }
        UAirship.shared().channel.editTags().addTags(addTagSet).removeTags(removeTagSet).apply()

    }
    /**
     * Returns right away while the insert runs on the IO scope, so callers cannot assume the row
     * exists yet.
     */
    private fun saveAlertToDb(pushAlert: PushAlertBean) {
        coroutineScope.launch {
            database.pushAlertDao().insert(pushAlert)
        }
    }


    /**
     * Refreshes the alert list only when SwagcodeInputActivity is in front. A null current
     * activity throws at the !!, and the catch turns that into a printed no-op.
     */
    private fun updateSwagcode() {
        try {
            val currentActivity = SBmobileApplication.getInstance().currentActivity!!
            if (currentActivity is SwagcodeInputActivity) {
                currentActivity.refreshAlertList()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Cancelling needs no action.
     */
    override fun onClickCancel() {

    }

    override fun onClickVisit(
        dialog: Dialog?,
        response: Bundle?,
        playId: String?
    ) {
        // response must be non-null; the !! throw is not caught here.
        offerLauncher.LaunchPush(response!!,playId)
    }

    /**
     * Opens weblink with a VIEW intent from the current activity. Any exception, such as no
     * current activity or no app that can handle the link, is printed and swallowed.
     */
    override fun onClickVisit(dialog: Dialog?, playId: String?) {
        try {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(weblink)
            SBmobileApplication.getInstance().currentActivity!!.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
