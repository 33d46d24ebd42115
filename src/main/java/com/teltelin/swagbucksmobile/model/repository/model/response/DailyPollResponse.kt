/*
 * Models the daily poll reply: status, message, the poll and its vote tallies. Gson fills the
 * fields whose names match the JSON keys. PollEntity extends BaseObservable for data binding and
 * has a binding adapter that loads image urls with Picasso. VotesEntity keeps answers as raw
 * string rows and turns them into AnswersEntity objects on request. Its companion helpers parse
 * either a whole JSON string or the value under one key.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import android.text.TextUtils
import android.widget.ImageView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import org.json.JSONException
import org.json.JSONObject

class DailyPollResponse : BaseObservable() {
    var poll: PollEntity? = null
    var status: Int = 0
    var message: String? = null
    var votes: VotesEntity? = null

    var image_url: String = ""
        get() = field
        set(value) {
            field = value

        }

    class PollEntity : BaseObservable() {
        var urlTitle: String? = null
        var title: String? = null
        var description: String? = null
        var link: String? = null
        var submittedBy: Int = 0
        var pollID: Int = 0
        var pollDate: String? = null
        var pollName: String? = null
        var questionLinkText: String? = null
        var questionLink: String? = null

        @get:Bindable
        var question: String = ""
            set(value) {
                field = value
                // Sends property id 4 to bound listeners on every assignment, even when the value
                // is unchanged.
                notifyPropertyChanged(4)
            }

        var image: String = ""
            @Bindable
            get() {
                return field;
            }
            set(value) {
                field = value
            }
        var answers: ArrayList<AnswersEntity>? = null

        class AnswersEntity {
            var answerID: Int = 0
            var answer: String? = null
            var votes: Int = 0
            var percent: Int = 0
        }

        companion object {
            /**
             * Bound to the "profileUrl" attribute. A null or empty url returns early and leaves
             * the view's current image; any other url is loaded into the view by Picasso.
             */
            @BindingAdapter("profileUrl")
            fun loadImage(view: ImageView, image: String?) {
                if (image == null || image.isEmpty())
                    return

                Picasso.get().load(image).into(view)

            }
        }
    }

    class VotesEntity {
        var question: String? = null
        var questionLinkText: String? = null
        var questionLink: String? = null
        var ctaTitle: String? = null
        var ctaLink: String? = null
        var ctaDescription: String? = null
        /**
         * Rows of string cells, set by setAnswers or by Gson from a JSON array of arrays.
         */
        private var answers: Array<Array<String>>? = null

        fun setAnswers(answers: Array<Array<String>>) {
            this.answers = answers
        }

        /**
         * answers must be set first, or !! throws. Each row needs four cells, and cell 0 must be
         * numeric. For example, ["7","Yes","x","40"] gives id 7, answer Yes and percent 40. Cell 2
         * is ignored, votes stays 0, and an empty cell 3 leaves percent at 0.
         */
        fun getAnswersList(): ArrayList<PollEntity.AnswersEntity> {
            val answersEntities=ArrayList<PollEntity.AnswersEntity>()
            for (arr in answers!!){
                val answersEntity=PollEntity.AnswersEntity()
                answersEntity.answer=arr[1]
                answersEntity.answerID=arr[0].toInt()
                if (!TextUtils.isEmpty(arr[3]))
                    answersEntity.percent=arr[3].toInt()
                answersEntities.add(answersEntity)
            }
            return answersEntities;
        }

        companion object {

            /**
             * Reads str as a JSON object, takes the string under key and maps it with Gson. A
             * malformed str or missing key raises JSONException, which is printed and yields null;
             * Gson parse errors are not caught.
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
                return Gson().fromJson(str, VotesEntity::class.java)
            }

            /**
             * Works like the keyed objectFromData but expects a JSON array under key. On
             * JSONException it returns an empty list instead of null.
             */
            fun arrayVotesEntityFromData(str: String?, key: String?): ArrayList<VotesEntity> {

                try {
                    val jsonObject = JSONObject(str)

                    return Gson().fromJson(
                        jsonObject.getString(key),
                        object : TypeToken<ArrayList<VotesEntity>>() {

                        }.type
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                return ArrayList()
            }

            /**
             * The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
             * VotesEntity objects rather than generic maps.
             */
            fun arrayVotesEntityFromData(str: String?): ArrayList<VotesEntity> {

                return Gson().fromJson(
                    str, object : TypeToken<ArrayList<VotesEntity>>() {

                    }.type
                )
            }
        }
    }
}
