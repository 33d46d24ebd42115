/*
 * Holds one survey record read from JSON through Gson's key mapping, with every field nullable,
 * plus a local state that falls back to NEW. The record can travel through an Android Parcel.
 * writeToParcel and Creator.createFromParcel must walk the constructor fields in the same order.
 * Each nullable primitive goes through a presence flag, and strings are written directly.
 */
package com.talvato.android.quinoa.lib.surveys

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Sense360Survey(
    @SerializedName("survey_url")            val surveyUrl: String?,
    @SerializedName("survey_available")      val surveyAvailable: Boolean?,
    @SerializedName("project_id")            val projectId: String?,
    @SerializedName("survey_title")          val surveyTitle: String?,
    @SerializedName("survey_description")    val surveyDescription: String?,
    @SerializedName("length_of_interview")   val lengthOfInterview: Int?,
    @SerializedName("third_party_user_id")   val thirdPartyUserId: String?,
    @SerializedName("survey_id")             val surveyId: String?,
    @SerializedName("viewed_timestamp_utc")  val viewedTimestamp: String?,
    @SerializedName("invite_expiration_utc_ms") val inviteExpirationMs: Long?,
    @SerializedName("priority")              val priority: Int?
) : Parcelable {

    /**
     * This is declared outside the primary constructor, so data-class equals, hashCode, copy and
     * writeToParcel all ignore it.
     */
    private var state: SurveyDatabaseTable.State? = null

    /** Falls back to NEW when no state has been set. */
    fun getState(): SurveyDatabaseTable.State = state ?: SurveyDatabaseTable.State.NEW

    fun setState(newState: SurveyDatabaseTable.State) {
        state = newState
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(surveyUrl)
        // Nullable primitives use a presence flag: 0 alone means null, and 1 is followed by the
        // value. For example, false writes 1 then 0, and null writes just 0.
        if (surveyAvailable == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(if (surveyAvailable) 1 else 0) }
        out.writeString(projectId)
        out.writeString(surveyTitle)
        out.writeString(surveyDescription)
        if (lengthOfInterview == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(lengthOfInterview) }
        out.writeString(thirdPartyUserId)
        out.writeString(surveyId)
        out.writeString(viewedTimestamp)
        if (inviteExpirationMs == null) { out.writeInt(0) } else { out.writeInt(1); out.writeLong(inviteExpirationMs) }
        if (priority == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(priority) }
    }

    class Creator : Parcelable.Creator<Sense360Survey> {
        /**
         * Kotlin evaluates the arguments left to right, so each flag is read before its value,
         * matching the write order exactly.
         */
        override fun createFromParcel(parcel: Parcel) = Sense360Survey(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<Sense360Survey>(size)
    }

    companion object {
        /**
         * JvmField exposes this as a static field named CREATOR, which Android's Parcelable
         * machinery looks up.
         */
        @JvmField val CREATOR: Parcelable.Creator<Sense360Survey> = Creator()
    }
}
