package unnamed

/**
 * One way to earn more shown in the surveys' "More Ways to Earn" sheet: its title, description and
 * reward (in SB, none when null); [isProfileSurvey] marks the profile survey, whose row opens it.
 */
data class MoreWaysItem(
    val reward: String?,
    val description: String,
    val title: String,
    val isProfileSurvey: Boolean
)
