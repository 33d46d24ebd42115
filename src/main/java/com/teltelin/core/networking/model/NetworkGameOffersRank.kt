/*
 * Carries one game offer group's rank change. Gson reads it from JSON through the serialized
 * names, and Android passes it between components as a Parcelable. writeToParcel and CREATOR
 * handle the same six values in the same order: five ints, then one long. Any change to the fields
 * must be made to both sides.
 */
package com.teltelin.core.networking.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Network Model data report for game offers
 */
@Keep
data class NetworkGameOffersRank(
    @SerializedName("offergroupid")val offerGroupId: Int,
    @SerializedName("is_game_offer")val isGameOffer: Int,
    @SerializedName("new_rank")val newRank: Int,
    @SerializedName("old_rank") val oldRank: Int,
    @SerializedName("placementtypeid") val placementTypeId: Int,
    @SerializedName("ts_snapshot") val snapshotDate: Long
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetworkGameOffersRank> =
            object : Parcelable.Creator<NetworkGameOffersRank> {
                // Reads values in exactly the order writeToParcel writes them, so reordering
                // either side would put values into the wrong fields.
                override fun createFromParcel(source: Parcel): NetworkGameOffersRank {
                    return NetworkGameOffersRank(
                        offerGroupId = source.readInt(),
                        isGameOffer = source.readInt(),
                        newRank = source.readInt(),
                        oldRank = source.readInt(),
                        placementTypeId = source.readInt(),
                        snapshotDate = source.readLong()
                    )
                }

                // Used when Parcel restores arrays of this type; every slot starts as null.
                override fun newArray(size: Int): Array<NetworkGameOffersRank?> = arrayOfNulls(size)
            }
    }

    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * flags is ignored because every value is written as a plain primitive.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(offerGroupId)
        dest.writeInt(isGameOffer)
        dest.writeInt(newRank)
        dest.writeInt(oldRank)
        dest.writeInt(placementTypeId)
        dest.writeLong(snapshotDate)
    }
}
