/*
 * Describes each permission screen as one of four serializable singletons, each holding the
 * drawable and string resources for its icon, title, description, button and optional background.
 * The icon and button label are picked from elevateEnabled when each object is first created.
 * getAnnotatedDescription loads the description resource and turns its links into clickable spans.
 * Each clicked link is passed through resolveHref and, if that gives a URL, opens in InAppWebView.
 * Only Location and BackgroundLocation resolve any links.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen

import android.content.Context
import android.text.Spanned

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.text.AnnotatedString

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.toAnnotatedString
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView

import kotlinx.serialization.Serializable

@Serializable
sealed class PermissionsData(
    @DrawableRes val iconResId: Int? = null,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @StringRes val buttonTextRes: Int,
    @DrawableRes val backgroundResId: Int? = null
) {
    /**
     * Notifications is the only screen that sets backgroundResId; the others keep the null
     * default.
     */
    @Serializable
    data object Notifications : PermissionsData(
        iconResId = if (elevateEnabled) R.drawable.ic_permission_notifications_elevate else R.drawable.ic_permission_notifications,
        titleRes = R.string.notifications_permission_screen_title,
        descriptionRes = R.string.notifications_permission_screen_description,
        buttonTextRes = if (elevateEnabled) R.string.continue_button else R.string.permission_button_enable,
        backgroundResId = R.drawable.bg_notifications_permission
    )

    @Serializable
    data object Location : PermissionsData(
        iconResId = if (elevateEnabled) R.drawable.ic_permission_location_elevate else R.drawable.ic_permission_location,
        titleRes = R.string.location_permission_screen_title,
        descriptionRes = R.string.location_permission_screen_description,
        buttonTextRes = if (elevateEnabled) R.string.continue_button else R.string.location_permission_button,
    ) {
        /**
         * The href must equal "terms" or "privacy" exactly; any other link returns null, so
         * clicking it opens nothing.
         */
        override fun resolveHref(href: String): String? {
            return when (href) {
                "terms" -> getTermsUrl()
                "privacy" -> getPrivacyPolicyUrl()
                else -> null
            }
        }
    }

    @Serializable
    data object BackgroundLocation : PermissionsData(
        iconResId = if (elevateEnabled) R.drawable.ic_permission_location_elevate else R.drawable.ic_permission_location,
        titleRes = R.string.bg_location_permission_screen_title,
        descriptionRes = R.string.bg_location_permission_screen_description,
        buttonTextRes = if (elevateEnabled) R.string.continue_button else R.string.bg_location_permission_button,
    ) {
        /**
         * Same mapping as Location, so both location screens send their terms and privacy links to
         * the same regional URLs.
         */
        override fun resolveHref(href: String): String? {
            return when (href) {
                "terms" -> getTermsUrl()
                "privacy" -> getPrivacyPolicyUrl()
                else -> null
            }
        }
    }

    @Serializable
    data object Camera : PermissionsData(
        iconResId = if (elevateEnabled) R.drawable.ic_permission_camera_elevate else R.drawable.ic_permission_camera,
        titleRes = R.string.camera_permission_screen_title,
        descriptionRes = R.string.camera_permission_screen_description,
        buttonTextRes = if (elevateEnabled) R.string.continue_button else R.string.camera_permission_button,
    )

    /**
     * By default no href resolves, so links in the Notifications and Camera descriptions do
     * nothing when clicked.
     */
    open fun resolveHref(href: String): String? = null

    fun getAnnotatedDescription(context: Context): AnnotatedString {
        // getText keeps any markup in the resource, while getString would drop it; if the result
        // is not Spanned, the plain string is returned with no clickable links.
        val text = context.getText(descriptionRes) as? Spanned ?: return AnnotatedString(context.getString(descriptionRes))
        // The callback given here receives an href from the text's links and turns it into a URL
        // through the screen's own resolveHref.
        return text.toAnnotatedString { href ->
            val url = resolveHref(href)
            // A null URL skips the launch, so an unknown link is silently ignored.
            url?.let {
                // The caller's context is passed on to start the web view, with the standard
                // toolbar and no title.
                InAppWebView.start(
                    context = context,
                    useBlackToolbar = false,
                    url = it,
                    title = null,
                )
            }
        }
    }
}
