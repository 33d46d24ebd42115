/*
 * Holds a merchant list with its status code and message, and is Parcelable so it can pass between
 * Android components.
 */
package com.teltelin.swagbucksmobile.view.home.home.shop_new.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantListData(
    var merchants: List<MerchantData>?= null,
    var status: Int = 0,
    var message: String? = null
) :Parcelable
