package com.teltelin.core.database.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Merchant row cached in the `merchant_access` table.
 *
 * [no_thanks] / [yes_thanks] are `"true"`/`"false"` string flags, and
 * [no_thanks_time] / [yes_time] are their timestamps, defaulting to the
 * creation time.
 */
@Parcelize
@Entity(tableName = "merchant_access")
data class MerchantEntity(
    var s_NO: Int = 0,
    @PrimaryKey
    @ColumnInfo(name = "merchant_id")
    var id: String = "",
    @ColumnInfo(name = "merchant_name")
    var name: String? = null,
    @SerializedName("isButtonMerchant")
    var isButtonMerchant: Boolean = false,
    @ColumnInfo(name = "merchant_desc")
    var desc1: String? = null,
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
    var no_thanks_time: Long = System.currentTimeMillis(),
    var yes_time: Long = System.currentTimeMillis(),
    var no_thanks: String? = "false",
    var yes_thanks: String? = "false",
    @SerializedName("isFeatured")
    var isFeatured: Boolean = false,
    var isPopular: Boolean = false,
    var isRecommended: Boolean = false
) : Parcelable
