package com.teltelin.swagbucksmobile.model.repository.model

import unnamed.n5g
import unnamed.rv6
import unnamed.s2a
import java.io.Serializable

@rv6
class Video : Serializable {

    /**
     * Both ids stay 0 until set, so 0 means unassigned.
     */
    var videoid: Int = 0

    var title: String = ""

    @n5g
    var link: String = ""

    var thumbUrl: String = ""

    var publish_date = ""

    var duration = ""

    var description = ""

    var player_url: String = ""

    var category = ""

    var isPermaLink = false

    var isFavorite = false

    var credit = ""
    var guid = ""

    /**
     * Long, so large offsets do not overflow an Int.
     */
    var offset = 0L

    @s2a
    var isFavAnimationState: Boolean = false
}
