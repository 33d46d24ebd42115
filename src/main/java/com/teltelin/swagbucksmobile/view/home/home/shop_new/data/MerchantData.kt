/*
 * Describes one merchant in three forms at once: a row of the Room table merchant_access, an
 * object Gson fills from JSON, and a Parcelable that can pass between Android components.
 */
package com.teltelin.swagbucksmobile.view.home.home.shop_new.data

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Rows are keyed by merchant_id, so two merchants with the same id share one row. Properties
 * without ColumnInfo use their own names as columns. Both timestamps default to the moment the
 * object is built, and no_thanks and yes_thanks hold a Boolean as text, "false" by default.
 */
@Parcelize
@Entity(tableName = "merchant_access")
data class MerchantData(
    var s_NO: Int = 0,
    @PrimaryKey @ColumnInfo(name = "merchant_id") var id: String = "",
    @ColumnInfo(name = "merchant_name") var name: String? = null,
    @SerializedName("isButtonMerchant")
    var isButtonMerchant: Boolean = false,
    @ColumnInfo(name = "merchant_desc") var desc1: String? = null,
    var prevCashback: String? = null,
    var desc3: String? = null,
    var source_url: String? = null,
    @SerializedName("isFavorite")
    var isFav: Boolean = false,
    var bgImageUrl: String? = null,
    var bannerImageUrl: String? = null,
    var bannerUrl: String? = null,
    var logoImageUrl: String? = null,
    var colorLogoImageUrl: String? = null,
    var no_thanks_time : Long = System.currentTimeMillis(),
    var yes_time : Long = System.currentTimeMillis(),
    var no_thanks : String ?= false.toString(),
    var yes_thanks : String ?= false.toString(),

    @SerializedName("isFeatured")
var isFeatured: Boolean = false,

var isPopular: Boolean = false,
var isRecommended: Boolean = false


) : Parcelable
