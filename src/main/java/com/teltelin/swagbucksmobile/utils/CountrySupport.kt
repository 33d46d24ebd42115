package com.teltelin.swagbucksmobile.utils

import timber.log.Timber
import java.util.Locale

object CountrySupport {

    private val TAG = CountrySupport::class.java.name

    fun check(
        supportCountry: String,
        localeRestriction: String,
        userCountryResponse: String,
    ): Boolean {
        Timber.tag("Global Values").d("$supportCountry $localeRestriction")

        val userCountry: String =
            if (userCountryResponse.equals("", ignoreCase = true)) {
                ""
            } else {
                userCountryResponse
            }

        val localeCountry: String = Locale.getDefault().country.let {
            if (it.equals("", true)) "" else it
        }.toString()

        Timber.tag(TAG).d(localeCountry)
        Timber.tag(TAG).d("supportedCountries $supportCountry")
        Timber.tag(TAG).d("localeCountry %s", localeCountry)

        if (supportCountry == "") {

            //Country Restriction feature is OFF on the server side
            return true
        }

        var containsServer: Boolean
        var containsLocal: Boolean
        val countries: Array<String> = supportCountry.split("\\|").toTypedArray()

        if (userCountry == "") {
            //no user country, so it cannot match the server list
            containsServer = false
        } else {
            containsServer = countries[0].contains(userCountry)
        }

        containsLocal = countries[0].contains(localeCountry)

        Timber.tag(TAG).d("containsServer %s", containsServer)
        Timber.tag(TAG).d("containsLocal $containsLocal")
        Timber.tag(TAG).d("userCountry $userCountry")

        if (localeRestriction == "1") {
            // Locale Restriction feature is ON on the server side

            if (userCountry == "") {
                //Case: Anonymous user
                return containsLocal
            } else {
                //check locale country and server country
                return containsServer && containsLocal
            }
        } else {
            // Locale Restriction feature is OFF on the server side
            return containsServer
        }
    }
}
