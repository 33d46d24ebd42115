/*
 * Models the reply to a poll result request: status, message and a nested VotesEntity, all filled
 * by Gson from JSON keys that match the field names. This VotesEntity mirrors the one in
 * DailyPollResponse, but it exposes answers as public raw string rows with no conversion. Both
 * levels carry the same four parse helpers. Keyed helpers first pull one value out of a JSON
 * object with org.json; unkeyed helpers hand the whole string to Gson.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class DailyPollResultResponse  {
    var status: Int = 0
    var message: String? = null
    var votes: VotesEntity? = null

    class VotesEntity {


        var question: String? = null
        var questionLinkText: String? = null
        var questionLink: String? = null
        var ctaTitle: String? = null
        var ctaLink: String? = null
        var ctaDescription: String? = null
        /**
         * Each inner array is one answer row, and callers read its cells by index themselves.
         */
        var answers: Array<Array<String>>? = null

        companion object {

            /**
             * Returns null when str is not a JSON object or lacks key; Gson errors still
             * propagate.
             */
            fun objectFromData(str: String?, key: String?): VotesEntity? {

                try {
                    val jsonObject = JSONObject(str)

                    return Gson().fromJson(jsonObject.getString(key), VotesEntity::class.java)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                return null
            }

            fun objectFromData(str: String?): VotesEntity {
                return Gson().fromJson(str, VotesEntity::class.java);
            }

            fun arrayVotesEntityFromData(str: String?, key: String?): ArrayList<VotesEntity> {

                try {
                    val jsonObject = JSONObject(str)

                    return Gson().fromJson(
                        jsonObject.getString(key), object : TypeToken<ArrayList<VotesEntity>>() {

                        }.type
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                return ArrayList()
            }

            fun arrayVotesEntityFromData(str: String?): ArrayList<VotesEntity> {

                return Gson().fromJson(
                    str, object : TypeToken<ArrayList<VotesEntity>>() {

                    }.type
                )
            }
        }
    }

    companion object {

        /**
         * Gson fills the nested votes through reflection, so its data must sit under a "votes" key
         * inside the extracted value.
         */
        fun objectFromData(str: String?, key: String?): DailyPollResultResponse? {

            try {
                val jsonObject = JSONObject(str)

                return Gson().fromJson(
                    jsonObject.getString(key),
                    DailyPollResultResponse::class.java
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return null
        }

        fun objectFromData(str: String?): DailyPollResultResponse {

            return Gson().fromJson(str, DailyPollResultResponse::class.java)
        }

        /**
         * The value under key must be a JSON array of reply objects. A JSONException gives an
         * empty list.
         */
        fun arrayDailyPollResultResponseFromData(
            str: String?,
            key: String?
        ): ArrayList<DailyPollResultResponse> {

            try {
                val jsonObject = JSONObject(str)

                return Gson().fromJson(
                    jsonObject.getString(key),
                    object : TypeToken<ArrayList<DailyPollResultResponse>>() {

                    }.type
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return ArrayList()
        }

        /**
         * Without a key, the whole string must be the JSON array, and nothing is caught here.
         */
        fun arrayDailyPollResultResponseFromData(str: String?): ArrayList<DailyPollResultResponse> {

            return Gson().fromJson(
                str,
                object : TypeToken<ArrayList<DailyPollResultResponse>>() {

                }.type
            )
        }
    }
}
