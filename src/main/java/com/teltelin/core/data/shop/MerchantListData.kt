/*
 * Holds a merchant list with a status code and message, and flattens it to and from an Android
 * Parcel. writeToParcel and Creator.createFromParcel must read and write the same fields in the
 * same order.
 */
package com.teltelin.core.data.shop

import android.os.Parcel
import android.os.Parcelable
import com.teltelin.core.model.shop.MerchantData

data class MerchantListData(
    public var merchants: List<MerchantData>? = null, public var status: Int = 0,
    public var message: String? = null
) : Parcelable {
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, i: Int) {
        // A leading 0 or 1 flag records whether the list was null, so it comes back as null rather
        // than empty.
        if (this.merchants == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the elements so the reader knows how many to read.
            dest.writeInt(this.merchants!!.size)
            val iterator: Iterator<*> = this.merchants!!.iterator()
            while (iterator.hasNext()) {
                dest.writeParcelable(iterator.next() as Parcelable, i)
            }
        }
        // Status and message follow the list; this order must match createFromParcel.
        dest.writeInt(status)
        dest.writeString(message)
    }

    class Creator : Parcelable.Creator<MerchantListData> {
        @Suppress("UNCHECKED_CAST")
        public override fun createFromParcel(parcel: Parcel): MerchantListData {
            val arrayList: ArrayList<MerchantData?>?
            if (parcel.readInt() == 0) {
                arrayList = null
            } else {
                val readInt = parcel.readInt()
                arrayList = ArrayList<MerchantData?>(readInt)
                for (i in 0 until readInt) {
                    // The class loader lets readParcelable find the MerchantData class while
                    // rebuilding each entry.
                    arrayList.add(parcel.readParcelable<MerchantData>(MerchantListData::class.java.getClassLoader()))
                }
            }
            return MerchantListData(arrayList as List<MerchantData>?, parcel.readInt(), parcel.readString())
        }

        public override fun newArray(i: Int): Array<MerchantListData?> {
            return kotlin.arrayOfNulls<MerchantListData?>(i)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantListData> = Creator()
    }
}
