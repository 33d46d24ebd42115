package unnamed

/**
 * Cleans the campaign value of the attribution data before it is stored: surrounding blanks and
 * any character outside letters, digits, '_' and '-' are dropped, so the stored id compares
 * equal to the ids of the settings' implicit-terms list. May answer "".
 */
object CampaignSanitizer {
    private val NOT_ALLOWED = Regex("[^A-Za-z0-9_-]")

    fun sanitize(campaign: String): String = campaign.trim().replace(NOT_ALLOWED, "")
}
