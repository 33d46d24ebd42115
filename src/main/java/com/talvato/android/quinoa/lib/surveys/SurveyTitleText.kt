/*
 * Gson-mapped survey heading: an id, a title and a body text, plus minimum and maximum
 * length-of-interview values.
 */
package com.talvato.android.quinoa.lib.surveys

import com.google.gson.annotations.SerializedName

data class SurveyTitleText(
    @SerializedName("id")    val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("text")  val text: String,
    @SerializedName("loi_min") val loi_min: Int,
    @SerializedName("loi_max") val loi_max: Int
)
