package unnamed

import com.teltelin.swagbucksmobile.config.Configuration

/** The profiler survey's link for each country, a format pattern filled with the member id. */
object SurveyUrls {
    val defaultUrl get() = Configuration.USA_SURVEY_URL
    val canadaUrl get() = Configuration.CANADA_SURVEY_URL
    val australiaUrl get() = Configuration.AUST_SURVEY_URL
    val ukUrl get() = Configuration.UK_SURVEY_URL
    val irelandUrl get() = Configuration.IR_SURVEY_URL
}
