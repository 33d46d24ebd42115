/*
 * One "more ways to earn" menu entry, filled field by field while settings are converted.
 */
package com.teltelin.modules.networking.data.model

data class MoreWaysToEarnItem(
    var icon: String = "",
    var path: String = "",
    var title: String = ""
)
