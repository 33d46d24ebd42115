/*
 * Holds the profile screen's user details, coin count, three account links, a menu list and three
 * flags, and moves them through an Android Parcel. writeToParcel and the Parcel constructor must
 * keep the same field order, because each nested MoreWaysPathItem writes and reads its own three
 * strings inline. getFullName picks a display name, and getCapitalizedName cuts it to its first
 * letter, uppercased.
 */
package com.teltelin.swagbucksmobile.view.home.account.model

import android.os.Parcel
import android.os.Parcelable

data class ProfileUiState(
    val username: String,
    val firstname: String,
    val lastname: String,
    val email: String,
    val profileImage: String,
    val userCoins: Int,
    val accountPayout: MoreWaysPathItem,
    val accountLedger: MoreWaysPathItem,
    val accountRewards: MoreWaysPathItem,
    val menuList: List<MoreWaysPathItem> = arrayListOf(),
    val memberLevelName: String,
    val memberLevelUrl: String,
    val memberActive: Boolean,
    val loadingCoins: Boolean = false,
    val swagupsAvailable: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        MoreWaysPathItem.CREATOR.createFromParcel(parcel),
        MoreWaysPathItem.CREATOR.createFromParcel(parcel),
        MoreWaysPathItem.CREATOR.createFromParcel(parcel),
        mutableListOf<MoreWaysPathItem>().apply {
            // The list is stored as a size followed by that many items, matching the writer; a
            // wrong count would shift every field read after it.
            val count = parcel.readInt()
            repeat(count) {
                add(MoreWaysPathItem.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(firstname)
        parcel.writeString(lastname)
        parcel.writeString(email)
        parcel.writeString(profileImage)
        parcel.writeInt(userCoins)
        accountPayout.writeToParcel(parcel, flags)
        accountLedger.writeToParcel(parcel, flags)
        accountRewards.writeToParcel(parcel, flags)
        parcel.writeInt(menuList.size)
        menuList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(memberLevelName)
        parcel.writeString(memberLevelUrl)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (memberActive) 1 else 0)
        parcel.writeInt(if (loadingCoins) 1 else 0)
        parcel.writeInt(if (swagupsAvailable) 1 else 0)
    }

    override fun describeContents() = 0
    fun getFullName(): String {
        // Falls back in order: first and last name, then username, then email. For example, an
        // empty firstname with username "sam" gives "sam". A non-empty firstname with an empty
        // lastname keeps a trailing space.
        return when {
            firstname.isNotEmpty() -> "$firstname $lastname"
            username.isNotEmpty() -> username
            else -> email
        }
    }
    fun getCapitalizedName(): String {
        val fullName = getFullName()
        // Returns "" when every fallback name is empty; otherwise, for example, "ana lee" gives
        // "A".
        return if (fullName.isNotEmpty()) fullName.take(1).uppercase() else ""
    }

    companion object CREATOR : Parcelable.Creator<ProfileUiState> {
        override fun createFromParcel(parcel: Parcel): ProfileUiState {
            return ProfileUiState(parcel)
        }

        override fun newArray(size: Int): Array<ProfileUiState?> {
            return arrayOfNulls(size)
        }
    }
}
