/*
 * Holds a Gson-parsed onboarding reply: a status, a maxCount, the list of option names, the
 * options already done, and the available options and offers kept as raw JsonObjects.
 * allDoneOptions1 is computed on each read from allDoneOptions and optionsArray. OnBoardingOffers
 * holds one offer, with its three flags read from the JSON keys animated, complete and expandable.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class OnboardingListResponse {
    var status            = 0
    var maxCount          = 0
    var optionsArray      : List<String>? = null
    var allDoneOptions    : List<String>? = null
    var allAvailableOptions: JsonObject?  = null
    var onboardingOffers  : JsonObject?   = null

    // Computed locally: the done options that also appear in optionsArray, without duplicates
    val allDoneOptions1: List<String>?
        get() {
            // Copies allDoneOptions first so that retainAll below trims the copy and leaves the
            // parsed list unchanged; when allDoneOptions is null, every path returns null.
            val commonOptionsList = allDoneOptions?.let { ArrayList(it) }
            optionsArray?.let {
                commonOptionsList?.retainAll(it)
                // For example, done ["a","b","a","c"] and options ["a","c"] become ["a","a","c"]
                // after retainAll, then ["a","c"] through the set, in first-seen order.
                return commonOptionsList?.toSet()?.toList()
            }
            // Reached only when optionsArray is null, so the raw done list is returned unfiltered,
            // duplicates included.
            return allDoneOptions
        }

    class OnBoardingOffers {
        var awardSubHeader  : String? = null
        var targetBlank     : String? = null
        var offerLabel      : String? = null
        var earnDetail      : String? = null
        var ctaId           : String? = null
        var iosLink         : String? = null
        var h2              : String? = null
        var awardHeader     : String? = null
        var offerLink       : String? = null
        var earnSb          : String? = null
        var offerHeader     : String? = null
        var innerWrapperId  : String? = null
        var wrapperId       : String? = null
        var androidLink     : String? = null
        var eventLabel      : String? = null
        var offerSubHeader  : String? = null
        var desc            : String? = null
        var href            : String? = null
        var onClick         : String? = null
        var cta             : String? = null
        var optionName      : String? = null

        @SerializedName("animated")
        var  isAnimated: Boolean                         = false

        @SerializedName("complete")
        var  isComplete: Boolean                         = false

        @SerializedName("expandable")
        var  isExpandable: Boolean                       = false

        var  offerType   : Int                           = 0
        var  imageId     : Int                           = 0
        var  offerIndex  : Int                           = 0
    }
}
