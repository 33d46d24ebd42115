/*
 * Holds one merchant record as a mutable parcelable data class, so a whole record can be passed
 * between Android components inside a Parcel.
 */
package com.teltelin.core.model.shop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcel reading and writing for every constructor property; both timestamps
 * default to construction time, and no_thanks and yes_thanks are strings defaulting to "false".
 */
@Parcelize
data class MerchantData (
    var s_NO: Int =0,
    var id: String = "",
    var name: String?=null,
    var isButtonMerchant :Boolean=false,
    var desc1 : String?=null,
    var prevCashback: String?=null,
    var desc3 : String?=null,
    var source_url: String?=null,
    var isFav: Boolean =false,
    var bgImageUrl: String?=null,
    var bannerImageUrl: String?=null,
    var bannerUrl: String?=null,
    var logoImageUrl: String?=null,
    var colorLogoImageUrl: String?=null,
    var no_thanks_time: Long=System.currentTimeMillis(),
    var yes_time: Long=System.currentTimeMillis(),
    var no_thanks: String?="false",
    var yes_thanks: String?="false",
    var isFeatured: Boolean=false,
    var isPopular: Boolean=false,
    var isRecommended: Boolean=false
    ) :Parcelable
