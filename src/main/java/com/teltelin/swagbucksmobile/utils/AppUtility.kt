/*
 * Gathers helpers that the app's screens call directly, plus two pieces of shared mutable state:
 * the ad-limit flag and a launch Bundle. The date helpers build "now" on the Pacific clock through
 * getCurrentTimeLocal, and the countdown helpers getTimeDifference and getMidnightHourPST fall
 * back to it when their input is empty or cannot be parsed. Small cached files sit under the app's
 * files folder at a path appended to it: setDataTempFile writes them, getDataTempFile reads them,
 * and removeTempFile or removeAllTempFiles deletes them, while RemoveAllTempFiles empties the
 * cache folder instead. The rest wraps platform and library calls for launches, system bars, the
 * keyboard, the clipboard, permissions, analytics, push tags and image loading, and several of
 * these only log a failure instead of throwing it.
 */
package com.teltelin.swagbucksmobile.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.DateFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ln
import timber.log.Timber
import unnamed.PermissionStatus
import unnamed.UrlConfig
import android.widget.ImageView
import com.squareup.picasso.Picasso

object AppUtility {
    /** Whether the video player's ad flow may still request an ad, as AdManager last found. */
    var isAdlimitAvailable = false
        private set

    @JvmStatic
    fun setIsAdlimitAvailable(available: Boolean) {
        isAdlimitAvailable = available
    }


    /** Whether the app may draw over other apps (the cash-back overlay needs it). */
    /** Today's date on the Pacific clock (the site's day), as MM/dd/yyyy. */
    @JvmStatic
    fun getPSTDate(): String =
        java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.ENGLISH)
            .apply { timeZone = java.util.TimeZone.getTimeZone("America/Los_Angeles") }
            .format(java.util.Date())

    @JvmStatic
    fun canDrawOverlays(context: android.content.Context): Boolean =
        android.provider.Settings.canDrawOverlays(context)

    /** True when an app with this package name is installed (the Twitter app, for sharing). */
    @JvmStatic
    fun isPackageInstalled(packageName: String, context: Context?): Boolean =
        try {
            // A null context makes the left side null, so the result is false without a lookup; an
            // unknown package throws NameNotFoundException, which also gives false.
            context?.packageManager?.getPackageInfo(packageName, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /**
     * Launch extras the cash-back setup keeps until its skip or finish hands them on to home;
     * cleared once handed on.
     */
    @JvmStatic
    var bundle: Bundle? = null

    /**
     * Whether accessibility is on and the app's cash-back service is among the enabled
     * accessibility services.
     */
    @JvmStatic
    fun isAccessibilitySettingsOn(context: Context): Boolean {
        // A device with no such setting is treated like one with accessibility turned off.
        val enabled = try {
            android.provider.Settings.Secure.getInt(context.contentResolver, android.provider.Settings.Secure.ACCESSIBILITY_ENABLED)
        } catch (e: android.provider.Settings.SettingNotFoundException) {
            0
        }
        if (enabled != 1) return false
        val services = android.provider.Settings.Secure.getString(
            context.contentResolver, android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        val service = android.content.ComponentName(context, com.teltelin.swagbucksmobile.accessibilityservice.CustomAccessibilityService::class.java)
        // The enabled list holds flattened component names joined by ':'. Each entry is
        // unflattened and compared to this app's service component, so both the full and the short
        // class-name forms match, and an empty entry unflattens to null and never matches.
        return services.split(':').any { android.content.ComponentName.unflattenFromString(it) == service }
    }

    /**
     * The position of a Discover sub-tab named by a push's "tab" parameter: 1 RevU, 2 Privonor,
     * 3 Games; 0 for any other name (the Swagbucks offers tab).
     */
    @JvmStatic
    fun getDiscoverTabPos(context: Context, tab: String): Int {
        // Names are compared ignoring case, so "games" and "GAMES" both give 3; the context
        // argument is not read.
        return when {
            tab.equals(com.teltelin.swagbucksmobile.urbanairship.DeepLinkEnum.REVU.toString(), true) -> 1
            tab.equals(com.teltelin.swagbucksmobile.urbanairship.DeepLinkEnum.PRIVONOR.toString(), true) -> 2
            tab.equals(com.teltelin.swagbucksmobile.urbanairship.DeepLinkEnum.GAMES.toString(), true) -> 3
            else -> 0
        }
    }

    /**
     * Formats the current instant as Pacific wall time to the minute, then parses that text in the
     * device's own time zone. The returned Date therefore reads, on the device clock, what a
     * Pacific clock shows. For example, on a device set to UTC at 20:30:45 in summer (Pacific is
     * UTC−7), the text is "13:30" and the result is 13:30:00 UTC, seven hours before the real
     * instant and with the seconds dropped.
     */
    @JvmStatic
    fun getCurrentTimeLocal(): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("America/Los_Angeles")
        val dateStr: String =
            sdf.format(Calendar.getInstance().time)

        var myDate: Date? = null
        val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        try {
            myDate = sdf1.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
            // The parse should not fail on text this method just formatted; if it does, the plain
            // device time is returned instead.
            myDate = Calendar.getInstance().time
        }

        return myDate!!
    }

    fun getPackageName(): String {
        return "com.teltelin.swagbucksmobile"
    }

    // Uses the typed lookup on Android 13 and newer, the untyped one before.
    inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return getParcelable(key, T::class.java)
        }
        @Suppress("DEPRECATION")
        return getParcelable<Parcelable>(key) as? T
    }

    /**
     * Returns currDate minus showDate in milliseconds, so the result is positive once the show
     * time has passed. For example, a show at 10:00:00-000 and a current time of 10:30 give
     * 1,800,000. Both strings are read in the device's time zone.
     */
    fun getTimeDifference(showDate: String?, currDate: String?): Long {
        val calendar = Calendar.getInstance()
        val currentCal =
            Calendar.getInstance()
        var showDateTime: Date? = null

        if (!TextUtils.isEmpty(showDate)) {
            try {
                // The pattern expects a literal '-' and then three millisecond digits after the
                // seconds.
                showDateTime = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss-SSS",
                    Locale.ENGLISH
                ).parse(showDate) as Date
                // Only the minutes are read from currDate. A null currDate throws here, and the
                // catch below handles it like any other parse failure.
                val currentDate = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm",
                    Locale.ENGLISH
                ).parse(currDate)
                currentCal.timeInMillis = currentDate.time
            } catch (e: Exception) {
                e.printStackTrace()
                // On any failure, both ends are set to the same Pacific-shifted "now", so the
                // result is about 0 (the two calls can fall in different minutes).
                showDateTime = getCurrentTimeLocal()
                currentCal.timeInMillis =
                    getCurrentTimeLocal().time
            }
        } else {
            // An empty showDate leaves currentCal on the real device clock, while the show time is
            // the Pacific-shifted "now". The result is then the gap between those two clocks,
            // which is not 0 unless the device itself is on Pacific time.
            showDateTime = getCurrentTimeLocal()
        }


        calendar.timeInMillis = showDateTime!!.time

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        Timber.tag("date1").d("date1%s", (sdf.format(currentCal.time)))
        Timber.tag("date1").d("date2%s", (sdf.format(calendar.time)))

        // Example: if the current time is 10:30 and the show is at 10:00, the result is 1,800,000
        // ms; a show still in the future gives a negative value.
        return currentCal.timeInMillis - calendar.timeInMillis
    }

    /**
     * Returns the milliseconds from the show time to 23:59:00.000 of the same calendar day in the
     * device's time zone, which is the countdown to the end of that day. An empty or unparsable
     * showDate uses the Pacific-shifted "now" from getCurrentTimeLocal.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun getMidnightHourPST(showDate: String?): Long {
        val calendar = Calendar.getInstance()
        val currentCal =
            Calendar.getInstance()
        var showDateTime: Date?

        if (!TextUtils.isEmpty(showDate)) {
            try {
                showDateTime = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss-SSS",
                    Locale.ENGLISH
                ).parse(showDate)!!

            } catch (e: Exception) {
                showDateTime = getCurrentTimeLocal()
            }
        } else {
            showDateTime = getCurrentTimeLocal()
        }

        // Both calendars start from the same instant, so only the fields set below separate them.
        calendar.timeInMillis = showDateTime!!.time
        currentCal.timeInMillis = showDateTime.time

        // Move currentCal to 23:59 of the same day
        currentCal[Calendar.HOUR_OF_DAY] = 23
        currentCal[Calendar.MINUTE] = 59
        currentCal[Calendar.SECOND] = 0
        currentCal[Calendar.MILLISECOND] = 0


        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        Timber.tag("date1").d("date1%s", (sdf.format(currentCal.time)))
        Timber.tag("date1").d("date2%s", (sdf.format(calendar.time)))

        // Example: a show at 22:00:00-000 gives 23:59 − 22:00 = 7,140,000 ms; a show at 23:59:30
        // gives −30,000.
        return currentCal.timeInMillis - calendar.timeInMillis
    }


    /**
     * A video's length in seconds as the watch list shows it: "m:ss", or "h:mm:ss" from an hour
     * on; a value that is not a number of seconds is shown as it is.
     */
    @JvmStatic
    fun getTimeStringFromSeconds(seconds: String?): String? {
        // Examples: "3725" becomes 1 h, 2 m, 5 s, shown as "1:02:05", and " 65 " becomes "1:05".
        // Null and non-numeric text come back unchanged.
        val total = seconds?.trim()?.toIntOrNull() ?: return seconds
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) String.format(Locale.ENGLISH, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.ENGLISH, "%d:%02d", m, s)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun lockPortraitMode(activity: Activity?) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * The path is appended straight to the files folder's path without a separator, so it must
     * begin with "/", as in "/apm-19.fav.json". A null context writes nothing.
     */
    @JvmStatic
    fun setDataTempFile(context: Context?, data: String?, path: String) {
        context ?: return

        val file = File(context.filesDir.path + path)
        // The old file is removed first, so the writer always starts from an empty file.
        if (file.exists()) {
            file.delete()
        }

        try {
            // A writer failure leaves the old file already deleted. The writer is closed even if
            // write throws.
            val fileWriter = FileWriter(file)
            fileWriter.use { it.write(data) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads with readLine, which drops line breaks, so "a\nb" comes back as "ab". A missing or
     * unreadable file, or any other exception, gives null.
     */
    @JvmStatic
    fun getDataTempFile(context: Context, path: String): String? {
        try {
            val file = File(context.filesDir.path + path)
            val fileReader = FileReader(file)
            val stringBuffer = StringBuffer()
            val bufferedReader = BufferedReader(fileReader)
            var line: String?

            bufferedReader.use { reader ->
                while ((reader.readLine().also { line = it }) != null) {
                    stringBuffer.append(line)
                }
            }

            return stringBuffer.toString()
        } catch (e: Exception) {
        }

        return null
    }


    /**
     * Uses the same path rule as setDataTempFile. A missing file or a null context does nothing,
     * and exceptions are ignored.
     */
    fun removeTempFile(context: Context?, path: String?) {
        if (context != null) try {
            val file = File(context.filesDir.path + path)
            if (file.exists()) {
                file.delete()
            }
        } catch (_: java.lang.Exception) {
        }
    }

    /**
     * Deletes the five fixed list files from the files folder. It needs a current activity,
     * because the !! throws when there is none.
     */
    fun removeAllTempFiles() {
        removeTempFile(SBmobileApplication.instance.currentActivity!!, "/apm-19.fav.json")
        removeTempFile(SBmobileApplication.instance.currentActivity!!, "/apm-19.most.json")
        removeTempFile(SBmobileApplication.instance.currentActivity!!, "/apm-19.all.json")
        removeTempFile(SBmobileApplication.instance.currentActivity!!, "/apm-19.feature.json")
        removeTempFile(SBmobileApplication.instance.currentActivity!!, "/apm-19.recommended.json")
    }

    /**
     * AdvertisingIdClient.getAdvertisingIdInfo blocks and throws IllegalStateException on the main
     * thread, so calling this from the main thread always takes the fallback path below.
     */
    @JvmStatic
    fun getGoogleAdvertisingId(context: Context?): GoogleAdId? {
        var gAdInfo: AdvertisingIdClient.Info? = null
        var googleAdInfo: GoogleAdId? = null
        try {
            // A null context throws at the !! and is caught by the Throwable branch, which leads
            // to the same fallback.
            gAdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context!!)
        } catch (e: IOException) {
            // Unrecoverable error connecting to Google Play services.
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Google Play services is not available entirely.

        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (gAdInfo == null) {
            // With no live lookup, the values saved in DeviceUtils are used; an empty saved id
            // gives null.
            if (DeviceUtils.ADVERTISER_ID!!.isNotEmpty()) {
                googleAdInfo = GoogleAdId()
                googleAdInfo.google_ad_id = DeviceUtils.ADVERTISER_ID
                googleAdInfo.is_tracking_enabled = DeviceUtils.isLimitAdTrackingEnabled
            }
            return googleAdInfo
        } else {
            val id = gAdInfo.id
            // is_tracking_enabled receives the limit-ad-tracking flag, so it is true when the user
            // has limited ad tracking.
            val isLAT = gAdInfo.isLimitAdTrackingEnabled
            googleAdInfo = GoogleAdId()
            googleAdInfo.google_ad_id = id
            googleAdInfo.is_tracking_enabled = isLAT
        }

        return googleAdInfo
    }

    /**
     * Returns false only for a null context or a destroyed activity. Any other context, such as a
     * service or a wrapper around an activity, counts as available.
     */
    fun isContextAvailable(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (context is Application) {
            return true
        }

        if (context is FragmentActivity) {
            if (context.isDestroyed) {
                return false
            }
        } else if (context is Activity) {
            if (context.isDestroyed) {
                return false
            }
        }

        return true
    }

    @JvmStatic
    fun getFormattedNo(number: Int): String {
        // Groups digits with commas whatever the device locale, e.g. 1234567 gives "1,234,567".
        return NumberFormat.getNumberInstance(Locale.ENGLISH).format(number.toLong())
    }

    /** The one-argument form of the Java screens: the app's default cache duration. */
    @JvmStatic
    fun isCacheTime(cachedAt: Long): Boolean = isCacheTime(cachedAt, UrlConfig.CACHE_DURATION)

    /** Loads an image URL into the view with Picasso (the scan and store lists). */
    @JvmStatic
    fun loadImagePicasso(url: String?, imageView: ImageView) {
        if (url.isNullOrEmpty()) return
        Picasso.get().load(url).into(imageView)
    }

    /**
     * True while the cached data is still within its lifetime. For example, data cached 5,000 ms
     * ago with a duration of 10,000 gives true. A cachedAt of 0 gives false, and a cachedAt in the
     * future gives a negative elapsed time, which gives true.
     */
    @JvmStatic
    fun isCacheTime(cachedAt: Long, cacheDuration: Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsed = currentTimeMillis - cachedAt
        Timber.tag("TimeZone").d("$currentTimeMillis $cacheDuration $elapsed")
        return elapsed <= cacheDuration
    }

    @JvmStatic
    fun openDefaultEmailApp(activity: Context) {
        try {
            // Opens the user's mail app on its main screen; no address or message is passed.
            val emailAppIntent = Intent(Intent.ACTION_MAIN)
            emailAppIntent.addCategory(Intent.CATEGORY_APP_EMAIL)
            // NEW_TASK lets this start from a non-activity context. Any launch failure, including
            // having no mail app, shows the toast.
            emailAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(emailAppIntent)
        } catch (e: Exception) {
            Toast.makeText(
                activity,
                "No supported activity found",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Draws edge to edge and hides both the status and navigation bars; with the sticky immersive
     * flag, a swipe shows the bars only for a short time before they hide again.
     */
    fun hideSystemUI(mDecorView: Window) {
        mDecorView.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mDecorView.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

    }

    /**
     * Undoes hideSystemUI by clearing both window flags and resetting the visibility to
     * layout-stable only, which brings the bars back.
     */
    fun showSystemUI(mDecorView: Window) {
        mDecorView.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mDecorView.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

    }

    fun hideKeyboard(activity: Activity) {
        try {
            val input = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view, a new View is used; it is not attached to any window, so its
            // token is null. Any exception is ignored.
            input.hideSoftInputFromWindow(
                (activity.currentFocus ?: View(activity)).windowToken,
                0
            )
        } catch (e: Exception) {
        }
    }


    @JvmStatic
    @JvmOverloads
    fun openWeb(activity: Context, link: String, parseExternalLinks: Boolean = true) {
        try {
            val unquotedLink = link.replace("\"", "")
            var nativeLink = ""
            nativeLink = unquotedLink

            if (parseExternalLinks && !unquotedLink.startsWith("http:") && !unquotedLink.startsWith(
                    "https:"
                )
            ) {
                // The prefix goes on the original link, which may still hold quotes; the parse
                // below removes them again.
                nativeLink = "http://$link"
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(nativeLink.replace("\"", ""))
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @SuppressLint("SimpleDateFormat")
    @JvmStatic
    fun convertDateToFormat(inputFormat: String?, date: String?, outputFormat: String?): String {
        if (TextUtils.isEmpty(date)) {
            return ""
        }

        // Both formatters use the device's default locale, so month and day names in either
        // pattern follow it. An empty or null date gives "" before any parsing, and a parse
        // failure also gives "".
        val sdf = SimpleDateFormat(inputFormat)
        val finalFormat = SimpleDateFormat(outputFormat)
        try {
            val parsedDate = sdf.parse(date)
            return if (parsedDate != null) {
                finalFormat.format(parsedDate)
            } else {
                ""
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    @JvmStatic
    fun convertDateToMillis(inputFormat: String?, date: String?): Long {
        if (TextUtils.isEmpty(date)) {
            return Calendar.getInstance().timeInMillis
        }

        // An empty or unparsable date gives the current time instead of an error.
        val sdf = SimpleDateFormat(inputFormat, Locale.ENGLISH)
        try {
            val parsedDate = sdf.parse(date)
            return if (parsedDate != null) {
                parsedDate.time
            } else {
                Calendar.getInstance().timeInMillis
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return Calendar.getInstance().timeInMillis
    }

    // Returns 0 if the first date is earlier, 1 if later, 2 if equal or unparsable.
    fun compareTwoDates(firstDate: String?, secondDate: String?): Int {
        try {
            // The formatter is lenient, so out-of-range fields roll over instead of failing: month
            // 13 reads as January of the next year. Null input throws and is caught, which gives
            // 2.
            val sdf: DateFormat = SimpleDateFormat("MM/dd/yyyy")
            val first = sdf.parse(firstDate)
            val second = sdf.parse(secondDate)
            if (first.before(second)) {
                return 0
            }
            if (first.after(second)) {
                return 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 2
    }

    @JvmStatic
    fun startActivityWithAnimation(ctx: Activity, intent: Intent?) {
        ctx.startActivity(intent)
        // Must follow startActivity directly, because it sets the transition for the launch that
        // was just requested.
        ctx.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun finishActivityWithNoAnimation(ctx: Activity) {
        ctx.finish()
        // Zero resources mean the closing activity leaves with no animation.
        ctx.overridePendingTransition(0, 0)
    }

    fun showAppOnPlaystore(context: Activity, url: String, finishActivity: Boolean) {
        try {
            val uri = Uri.parse(url)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            if (finishActivity) {
                finishActivityWithNoAnimation(context)
            }
        } catch (e: ActivityNotFoundException) {
            // The fallback runs only while the activity is not finishing.
            if (!context.isFinishing) {
                // No app handles the link; fall back to the Play Store web page
                try {
                    val webUrl = if (url.startsWith("market://")) {
                        url.replace("market://", "https://play.google.com/store/apps/")
                    } else if (url.startsWith("intent://")) {
                        "https://play.google.com/store/apps/"
                    } else {
                        url
                    }
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
                    if (finishActivity) {
                        finishActivityWithNoAnimation(context)
                    }
                } catch (fallbackError: Exception) {
                    Timber.e(fallbackError, "ShowAppOnPlaystore Failed to open URL: $url")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "ShowAppOnPlaystore Invalid URL or unexpected error: $url")
        }
    }

    @JvmStatic
    fun getDateHumanReadable(milliseconds: Long): String {
        // Zero is treated as no date and gives ""; any other value is formatted in the device's
        // locale and time zone.
        if (milliseconds != 0L) {
            val format = DateFormat.getDateTimeInstance()
            return format.format(Date(milliseconds))
        }
        return ""
    }

    @JvmStatic
    fun getFullCurrentMonth(): String {
        val calendar = Calendar.getInstance()
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)
    }

    @JvmStatic
    fun getFullNextMonth(): String {
        val calendar = Calendar.getInstance()
        // Adding a month carries the year, so in December this gives "January".
        calendar.add(Calendar.MONTH, 1)
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)
    }

    @JvmStatic
    fun getFullLastMonth(nextMonth: Int): String {
        val calendar = Calendar.getInstance()
        // Calendar months count from 0, so a 1-based month number gives that month's own name: 3
        // sets index 2, which is "March". Because the calendar is lenient, 0 sets −1, which
        // becomes December.
        calendar.set(Calendar.MONTH, nextMonth - 1)
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)
    }

    @JvmStatic
    fun startActivityWithAnimation(ctx: Context, intent: Intent?) {
        val options =
            ActivityOptionsCompat.makeCustomAnimation(
                ctx,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        // The fade is passed as launch options instead of through overridePendingTransition, so
        // this form also works from a context that is not an activity.
        ctx.startActivity(intent, options.toBundle())
    }


    fun copyText(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is the app's name. The toast is shown whatever text was copied,
        // including null.
        val clip =
            ClipData.newPlainText(context.getString(R.string.app_name), text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, context.getText(R.string.code_copied), Toast.LENGTH_SHORT).show()
    }

    // A character is unsafe unless it is a letter, a digit or one of / ? . ~ _ -
    @Suppress("KotlinConstantConditions")
    private fun isUnsafe(c: Char): Boolean {
        // The ranges stop one past 'z', 'Z' and '9', so each range covers exactly a–z, A–Z and
        // 0–9.
        return !(c >= 'a' && c < '{' || c >= 'A' && c < '[' || c >= '0' && c < ':' || c == '/' || c == '?' || c == '.' || c == '~' || c == '_' || c == '-')
    }


    private fun toHex(ch: Int): Char {
        // Maps 0–9 to '0'–'9' and 10–15 to 'A'–'F'.
        return (if (ch < 10) '0' + ch else 'A' + ch - 10)
    }

    @JvmStatic
    fun escapeURIPathParam(input: String): String {
        val resultStr = StringBuilder()
        for (ch in input.toCharArray()) {
            if (isUnsafe(ch)) {
                resultStr.append('%')
                // Example: a space (code 32) becomes '%', then toHex(2) and toHex(0), which gives
                // "%20".
                resultStr.append(toHex(ch.code / 16))
                resultStr.append(toHex(ch.code % 16))
            } else {
                resultStr.append(ch)
            }
        }
        // The returned value comes from URLEncoder, which form-encodes the input: a space becomes
        // "+" and '~' becomes "%7E". The percent string built above is returned only when UTF-8 is
        // not supported.
        return try {
            URLEncoder.encode(input, "UTF-8")
        } catch (ex: UnsupportedEncodingException) {
            ex.printStackTrace()
            resultStr.toString()
        }
    }

    fun log2(x: Int): Int {
        // Gives the floor of log₂ for positive values, e.g. 10 gives 3 (3.32 truncated). Zero
        // gives −Infinity, which converts to Int.MIN_VALUE, and negative values give NaN, which
        // converts to 0.
        return (ln(x.toDouble()) / ln(2.0)).toInt()
    }


    // Swallows the Google Play services "Results have already been set" crash on threads
    // other than the one that installed the handler; everything else goes to the previous handler.
    @JvmStatic
    fun handleGMSException() {
        // Saves the handler that is installed when this is called. Every crash this filter does
        // not swallow goes on to that handler, and if there was none, those crashes are dropped.
        val defaultExceptionHandler: Thread.UncaughtExceptionHandler? =
            Thread.getDefaultUncaughtExceptionHandler()
        // The calling thread's id is saved; crashes on that thread always pass through to the
        // saved handler.
        val appThreadId = Thread.currentThread().id

        Thread.setDefaultUncaughtExceptionHandler(Thread.UncaughtExceptionHandler { t, e ->
            var isHandled = false
            // On other threads, a crash is swallowed only when its top stack frame names the
            // com.google.android.gms package and its message contains the quoted text. A swallowed
            // crash ends that thread without going to the saved handler.
            if (t.id != appThreadId) {
                (e.stackTrace).let {
                    if (it.isNotEmpty() && it[0].toString()
                            .contains("com.google.android.gms") && e.message != null && e.message!!.contains(
                            "Results have already been set"
                        )
                    ) {
                        isHandled = true
                    }
                }
            } else {
                isHandled = false
            }
            if (!isHandled) {
                defaultExceptionHandler?.uncaughtException(t, e)
            }
        })
    }

    fun showToastMsg(mContext: Context?, msg: String?) {
        // The layout is inflated with the current activity's inflater, so a current activity is
        // required, while the toast itself is built from mContext. Passing null as the root means
        // the root attributes of the layout are not applied.
        val inflater = SBmobileApplication.instance.currentActivity!!.layoutInflater
        val layout = inflater.inflate(R.layout.toast_view, null)
        layout.findViewById<TextView>(R.id.message)!!.text = msg

        with(Toast(mContext)) {
            duration = Toast.LENGTH_LONG
            view = layout
            show()
        }
    }

    fun checkSelfPermissions(context: Context): PermissionStatus {
        // Coarse location is reported as "on" or "off"; the other three values are booleans.
        val locationStatus = if (isPermissionGranted(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) "on" else "off"
        val isPreciseLocation =
            isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val isCameraEnabled = isPermissionGranted(context, Manifest.permission.CAMERA)
        val isNotificationEnabled =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS)
            } else {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        return PermissionStatus(
            locationStatus,
            isPreciseLocation,
            isCameraEnabled,
            isNotificationEnabled
        )
    }

    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /** A Firebase Analytics event of the older screens: [eventName] with its item value and any extra parameters. */
    fun fireBaseCustomAnalytics(context: Context, eventName: String, itemValue: String, bundle: Bundle? = null) {
        // When a bundle is passed, the item name is written into that same object, so the caller
        // sees the added entry.
        val params = bundle ?: Bundle()
        params.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_NAME, itemValue)
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
    }

    /** Loads the image at [url] into [imageView] (the member level badge of the older daily goal card). */
    fun loadSVGlide(context: Context, url: String?, imageView: android.widget.ImageView) {
        com.bumptech.glide.Glide.with(context).load(url).into(imageView)
    }

    /** A screen view of the older screens (Firebase's screen_view with the screen's name and class). */
    fun setFireBaseCustomAnalyticsScreenView(activity: Activity, screenName: String, screenClass: String?) {
        val params = Bundle()
        params.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        params.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity).logEvent(com.google.firebase.analytics.FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    /** Logs a custom analytics event of the legacy screens ("Logged_in", "Register"), the value under the event's name. */
    @JvmStatic
    fun FireBaseCustomAnalytics(context: Context, eventName: String, value: String) {
        val params = Bundle()
        // The value is stored under a parameter key equal to the event name.
        params.putString(eventName, value)
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
    }

    /** Records an Airship custom event (logged in, registered account) for the member. */
    @JvmStatic
    fun addUAEvent(eventName: String, memberId: String?) {
        com.urbanairship.UAirship.shared().analytics.addEvent(eventName, memberId)
    }

    /** Deletes the temporary files the app keeps in its cache folder, as a new session starts. */
    @JvmStatic
    fun RemoveAllTempFiles() {
        // Empties the cache folder but keeps the folder itself. A folder that cannot be listed
        // gives null, and nothing is deleted. The files that removeAllTempFiles deletes are in the
        // files folder, not here.
        SBmobileApplication.getInstance().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * The location permission's outcome ("Always", "When In Use", "Denied", "Restricted"), logged as
     * the authorization-change event the permission screens send.
     */
    @JvmStatic
    fun logFirebaseEvent(access: String, activity: Activity?) {
        if (activity == null) return
        val params = Bundle()
        params.putString("auth_status", access)
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity).logEvent("didChangeAuthorization", params)
    }

    /**
     * Tags the Airship channel with the member's location permission state; the other location
     * states' tags are taken off, since only one holds at a time.
     */
    @JvmStatic
    fun addUALocationTags(tag: String) {
        // The new tag is taken out of the set, so it is never removed. A tag that is not one of
        // the five constants still causes all five to be removed.
        val others = setOf(
            com.teltelin.swagbucksmobile.model.constants.AppConstants.UAirshipConstant.locationAlwaysAllow,
            com.teltelin.swagbucksmobile.model.constants.AppConstants.UAirshipConstant.locationWhenInUse,
            com.teltelin.swagbucksmobile.model.constants.AppConstants.UAirshipConstant.locationAllow,
            com.teltelin.swagbucksmobile.model.constants.AppConstants.UAirshipConstant.locationDontAllow,
            com.teltelin.swagbucksmobile.model.constants.AppConstants.UAirshipConstant.locationNotSet,
        ) - tag
        // Removing and adding happen in one editor and are applied together.
        com.urbanairship.UAirship.shared().channel.editTags().removeTags(others).addTag(tag).apply()
    }
    /** Loads the image at [url] into [imageView] with Glide (the partner offer wall rows). */
    @JvmStatic
    fun loadImageGlide(url: String?, imageView: android.widget.ImageView) {
        com.bumptech.glide.Glide.with(imageView.context).load(url).into(imageView)
    }

    /** The same URI with [key]'s value set to [newValue] (added when missing); the other parameters keep their order. */
    @JvmStatic
    fun replaceUriParameter(uri: Uri, key: String, newValue: String?): Uri {
        // The query is cleared and rebuilt from the old URI's parameters; the path and fragment
        // are kept.
        val builder = uri.buildUpon().clearQuery()
        var found = false
        // Names come in order of first appearance, and each name appears once. So with
        // "a=1&b=2&a=3", key "a" and value "9", every "a" collapses into one and the result is
        // "a=9&b=2".
        for (name in uri.queryParameterNames) {
            if (name == key) {
                builder.appendQueryParameter(name, newValue)
                found = true
            } else {
                uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
            }
        }
        if (!found) builder.appendQueryParameter(key, newValue)
        return builder.build()
    }

    /** The SHA-1 of [text]'s UTF-8 bytes in hex (the signature of the partner offer wall requests). */
    @JvmStatic
    fun sha1(text: String): String =
        java.security.MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { String.format("%02X", it) }

    /**
     * Milliseconds from the network time [rawServerDate] (SNTPClient's "yyyy-MM-dd'T'HH:mm:ssZ"; the
     * device clock when it is empty or unreadable) to the answer promo's end [endDate] (epoch
     * milliseconds); negative once the promo is over.
     */
    @JvmStatic
    fun getBonusTime(rawServerDate: String, endDate: Long): Long {
        // The "Z" pattern letter reads a numeric offset such as "-0800", and text after the
        // pattern is ignored. An empty string fails to parse, so the device clock is used.
        // Example: with the end 10,000 ms after now, the result is 10,000.
        val now = try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).parse(rawServerDate)?.time
        } catch (e: ParseException) {
            null
        } ?: System.currentTimeMillis()
        return endDate - now
    }
}
