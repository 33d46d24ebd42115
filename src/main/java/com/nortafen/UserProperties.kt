/*
 * Holds one process-wide set of optional profile fields that are later serialized by toJson.
 * Fields are set in bulk through setProperties, which overwrites only non-null arguments, or one
 * at a time through chainable setters. Lists are stored as joined strings and dates as yyyy-MM-dd
 * strings, so toJson passes stored strings through unchanged. clearProperties resets every field,
 * and isNotEmpty reports whether any field is set. Values mirrors the same fields in their stored
 * types.
 */
package com.nortafen

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Contains a set of static properties for the user profile.
 * Interests are stored as IAB category codes.
 */

@Keep
object UserProperties {
    private var age: Int? = null

    private var email: String? = null
    private var gender: GENDER? = null

    //comma separated
    private var interests: String? = null

    //comma separated
    private var keywords: String? = null

    //store as string in YYYY-MM-DD format
    private var user_creation_date: String? = null
    private var birth_year: String? = null
    private var birth_date: String? = null

    enum class GENDER {
        M, F
    }

    /**
     * The stored and serialized form is value, for example "IAB12", not the constant's name.
     */
    enum class INTERESTS(val value: String) {
        ARTS_AND_ENTERTAINMENT("IAB1"),
        AUTOMOTIVE("IAB2"),
        BUSINESS("IAB3"),
        EDUCATION("IAB5"),
        FAMILY_AND_PARENTING("IAB6"),
        HEALTH_AND_FITNESS("IAB7"),
        HOBBIES_AND_INTERESTS("IAB9"),
        HOME_AND_GARDEN("IAB10"),
        LAW_GOVERNMENT_AND_POLITICS("IAB11"),
        NEWS("IAB12"),
        PERSONAL_FINANCE("IAB13"),
        SOCIETY("IAB14"),
        SCIENCE("IAB15"),
        PETS("IAB16"),
        SPORTS("IAB17"),
        STYLE_AND_FASHION("IAB18"),
        TECHNOLOGY_AND_COMPUTING("IAB19"),
        TRAVEL("IAB20"),
        REAL_STATE("IAB21"),
        SHOPPING("IAB22"),
        RELIGION_AND_SPIRITUALITY("IAB23"),
        UNCATEGORIZED("IAB24"),
        NON_STANDARD_CONTENT("IAB25")
    }

    /**
     * Formats in the default locale and time zone, so the same millis can give different days on
     * different devices; a failure returns null.
     */
    private fun getDateTime(millis: Long): String? {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            sdf.format(millis).toString()
        } catch (e: java.lang.Exception) {
            null
        }
    }

    fun setProperties(
        age: Int? = null,
        email: String? = null,
        gender: GENDER? = null,
        interests: List<INTERESTS>? = null,
        keywords: List<String>? = null,
        userCreationDate: Long? = null,
        birth_year: String? = null,
        birthDate: Long? = null
    ) {
        // A null argument keeps the existing value, so this cannot clear a single field; only
        // clearProperties resets fields.
        age?.let { this.age = it }
        email?.let { this.email = it }
        gender?.let { this.gender = it }
        interests?.let {
            // joinToString uses ", " by default, so [NEWS, SPORTS] becomes "IAB12, IAB17".
            this.interests = it.joinToString { interest -> interest.value }
        }
        keywords?.let {
            // Keywords are joined unchanged, so ["a", "b"] becomes "a, b", and a keyword that
            // contains a comma cannot be told apart from two keywords.
            this.keywords = it.joinToString { keyword -> keyword }
        }
        userCreationDate?.let {
            // A date that fails to format stores null here, replacing any earlier value.
            this.user_creation_date = getDateTime(it)
        }
        birth_year?.let { this.birth_year = it }
        birthDate?.let {
            this.birth_date = getDateTime(it)
        }
    }

    fun clearProperties() {
        this.age = null
        this.email = null
        this.gender = null
        this.interests = null
        this.keywords = null
        this.user_creation_date = null
        this.birth_year = null
        this.birth_date = null
    }

    /**
     * True when at least one field is non-null; an empty list passed to a setter stores "" and so
     * counts as set.
     */
    fun isNotEmpty(): Boolean {
        return (
                this.age != null
                        || this.email != null
                        || this.gender != null
                        || this.interests != null
                        || this.keywords != null
                        || this.user_creation_date != null
                        || this.birth_year != null
                        || this.birth_date != null
                )
    }

    /**
     * Each setter returns the object itself, so calls chain, for example
     * setAge(30).setGender(GENDER.F).
     */
    fun setAge(age: Int): UserProperties {
        this.age = age
        return this
    }

    fun setBirthDate(millis: Long): UserProperties {
        this.birth_date = getDateTime(millis)
        return this
    }

    fun setBirthYear(birthYear: String): UserProperties {
        this.birth_year = birthYear
        return this
    }

    fun setEmail(email: String): UserProperties {
        this.email = email
        return this
    }

    fun setGender(gender: GENDER): UserProperties {
        this.gender = gender
        return this
    }

    fun setInterests(interests: List<INTERESTS>): UserProperties {
        // Same joining as setProperties; an empty list stores "".
        this.interests = interests.joinToString { interest -> interest.value }
        return this
    }

    fun setKeywords(keywords: List<String>): UserProperties {
        this.keywords = keywords.joinToString { keyword -> keyword }
        return this
    }

    fun setUserCreationDate(millis: Long): UserProperties {
        this.user_creation_date = getDateTime(millis)
        return this
    }

    /**
     * Null fields are omitted rather than written as JSON null; with only age 30 and gender F set
     * the result is {"age":30,"gender":"F"}.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        //For all these we check if it is null instead of checking if the value is initlized
        this.age?.let {
            json.put("age", it)
        }
        this.email?.let {
            json.put("email", it)
        }
        this.gender?.let {
            // Gender is written by enum name, "M" or "F".
            json.put("gender", it.name)
        }
        this.interests?.let {
            json.put("interests", it)
        }
        this.keywords?.let {
            json.put("keywords", it)
        }
        this.user_creation_date?.let {
            json.put("user_creation_date", it)
        }
        this.birth_year?.let {
            json.put("birth_year", it)
        }
        this.birth_date?.let {
            json.put("birth_date", it)
        }
        return json
    }

    /**
     * Field names and types match the stored forms above, with interests, keywords and dates held
     * as strings.
     */
    @Keep
    data class Values(
        var age: Int? = null,
        var email: String? = null,
        var gender: GENDER? = null,
        var interests: String? = null,
        var keywords: String? = null,
        var user_creation_date: String? = null,
        var birth_year: String? = null,
        var birth_date: String? = null
    )
}
