/*
 * Builds redirect URLs that carry the stored session token, an escaped target URL with a
 * stripheaders flag, and an MD5 signature. It also checks whether a Uri is a home page of a known
 * domain. buildDynamicUrl first calls resolveUrl to turn the path into a full target, then uses
 * the two String extensions to add the stripheaders query and the signature.
 */
package com.teltelin.swagbucksmobile

import android.net.Uri
import com.teltelin.core.shared.EncryptionUtils
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.AppUtility
import unnamed.ApiDomains
import timber.log.Timber
import java.util.Locale
import unnamed.isValidHttpUrl

object WebUrlBuilder {

    /**
     * Created from the application instance when this object is first used. Because it is a var,
     * it can be reassigned, and later builds then read the token from the new manager.
     */
    var preferenceManager: AppPreferenceManager = AppPreferenceManager(SBmobileApplication.getInstance())

    fun buildDynamicUrl(
        path: String,
        isLoggedInUrl: Boolean = true,
        stripHeaders: Boolean = true,
        redirectUrl: String = AppConstants.TOKEN_REDIRECT_URL,
        domain: String? = ApiDomains.getDefaultDomain()
    ): String {

        Timber.tag("DYNAMIC_URL").d("Path: $path")

        // A null domain becomes an empty string, so the relative path "/earn" resolves to "/earn".
        val fullUrl = resolveUrl(domain ?: "", path)

        Timber.tag("DYNAMIC_URL").d("Full url: $fullUrl")

        val token = preferenceManager.getString("token")
        // The signature hashes fullUrl without the stripheaders suffix, while the escaped url
        // parameter includes it.
        val fullRedirectUrl = redirectUrl +
                "&mc=" + token +
                "&url=" + AppUtility.escapeURIPathParam(fullUrl.appendStripHeaders(stripHeaders)) +
                fullUrl.appendSignature() +
                "&appid=6" +
                "&" +
                "appversion=89" +
                "&" +
                "webview=" + (if (isLoggedInUrl) 1 else 0)

        // The session token is masked before logging
        Timber.tag("DYNAMIC_URL").d("Full redirect url: " + fullRedirectUrl.replace("&mc=$token", "&mc=***"))

        return fullRedirectUrl

    }

    /*Checks if the uri is the home page of one of our domains,
    * with no query parameters other than stripheaders*/
    fun isInternalUri(uri: Uri): Boolean {

        // Trailing slashes are trimmed first, so "/home/" matches "/home" and "/" becomes "".
        val path = uri.path?.trimEnd('/') ?: ""

        val queries = uri.queryParameterNames

        val isHomePage = (path == "" || path == "/" || path == "/home" )

        if (!isHomePage) return false

        val baseUrl = Uri.parse(ApiDomains.getBaseUrl())
        val baseUrlHttps = Uri.parse(ApiDomains.getDefaultDomain())
        val baseUrlGithub = Uri.parse(ApiDomains.getAlternateBaseUrl())

        val inputScheme = uri.scheme?.lowercase()
        val inputHost = uri.host?.lowercase()

        // all{} returns true on an empty set, so a Uri with no query parameters passes this check.
        val containsOnlyStripHeader = queries.all { it == "stripheaders" }

        // Scheme and host are compared case-insensitively against each of three known domains, and
        // a match on any one of them returns true.
        if (inputScheme == baseUrl.scheme?.lowercase()) {
            if (inputHost == baseUrl.host?.lowercase() && containsOnlyStripHeader) return true
        }

        if (inputScheme == baseUrlHttps.scheme?.lowercase()) {
            if (inputHost == baseUrlHttps.host?.lowercase() && containsOnlyStripHeader) return true
        }

        if (inputScheme == baseUrlGithub.scheme?.lowercase()) {
            if (inputHost == baseUrlGithub.host?.lowercase() && containsOnlyStripHeader) return true
        }

        return false

    }

    /**
     * A path that passes isValidHttpUrl is returned unchanged. Otherwise the slashes at the join
     * are trimmed, so "site.com/" plus "/a" gives "site.com/a".
     */
    fun resolveUrl(domain: String, path: String): String {
        return if (path.isValidHttpUrl()) {
            path
        } else {
            "${domain.trimEnd('/')}/${path.trimStart('/')}"
        }
    }

    fun String.appendSignature(): String {
        return "&sig=" + EncryptionUtils.getHashMd5FromString((this + ":" + "QS_SIGN_KEY_PLACEHOLDER"))
    }

    fun String.appendStripHeaders(stripHeaders: Boolean = true): String {
        var newUrl = this
        // Uses '&' when the URL already has a query, so "a?x=1" becomes "a?x=1&stripheaders=1",
        // while "a" becomes "a?stripheaders=1".
        newUrl += if (newUrl.contains("?")) {
            "&"
        } else {
            "?"
        }
        val stripValue = if (stripHeaders) {
            1
        } else {
            0
        }
        // Locale.US keeps the digit in ASCII whatever the device locale is.
        newUrl += String.format(Locale.US, "stripheaders=%d", stripValue)
        return newUrl
    }
}
