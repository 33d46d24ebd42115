/*
 * Holds a title, path and icon string and moves them through an Android Parcel. writeToParcel
 * writes the three strings in order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.teltelin.swagbucksmobile.view.home.account.model

import android.os.Parcel
import android.os.Parcelable

data class MoreWaysPathItem(
    val title: String,
    val path: String,
    val icon: String
) : Parcelable {

    /**
     * Throws if any string read back is null, so the parcel must hold three non-null strings in
     * title, path, icon order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(path)
        parcel.writeString(icon)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MoreWaysPathItem> {
        override fun createFromParcel(parcel: Parcel): MoreWaysPathItem {
            return MoreWaysPathItem(parcel)
        }

        override fun newArray(size: Int): Array<MoreWaysPathItem?> {
            return arrayOfNulls(size)
        }
    }
}
