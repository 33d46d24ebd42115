/*
 * Groups a set of deal text fields and a category list into one mutable data class; every field is
 * nullable and defaults to null, so an instance can be built with no arguments and filled in field
 * by field.
 */
package com.teltelin.core.networking.model.response

import java.util.ArrayList

import com.teltelin.modules.networking.data.model.response.CategoriesTopModel as DealCategory

/**
 * Values that read like numbers or flags, such as points and isFlatPayout, are stored as text, so
 * callers must parse them; categories holds CategoriesTopModel items under the imported alias
 * DealCategory.
 */
data class NetworkTopDealsData(var weeklyAdUrl: String? = null,
                         var detailsLink: String? = null,
                         var points: String? = null,
                         var origPoints: String? = null,
                         var isFlatPayout: String? = null,
                         var showUpTo: String? = null,
                         var spendBonus: String? = null,
                         var spendAmount: String? = null,
                         var seeAllLink: String? = null,
                         var title: String? = null,
                         var bonusDetails: String? = null,
                         var categories: ArrayList<DealCategory>? = null)
